package task;

import com.code.bibleproject.recommend_nad.ConfRecommendNAD;
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;

import java.io.InputStream;

/**
 * Saves a downloaded recommendation config once its animation archive has arrived: kind 0 the
 * game card config, kind 1 the general card config.
 */
public final class ConfigTask implements ModelRecommendGameNAD.Callback, ModelRecommendNAD.Callback {
    public final Object conf;
    public final String confJson;
    public final int kind;

    public ConfigTask(Object conf, String confJson, int kind) {
        this.conf = conf;
        this.confJson = confJson;
        this.kind = kind;
    }

    @Override
    public void onSuccess(InputStream in) {
        switch (kind) {
            case 0:
                ModelRecommendGameNAD.saveRecommendGameNAD((ConfRecommendNAD) conf, confJson, in);
                break;
            default:
                ModelRecommendNAD.saveRecommendNAD((ConfRecommendNAD) conf, confJson, in);
                break;
        }
    }
}
