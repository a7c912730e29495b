package com.code.bibleproject.daily_img.basic;

import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.remote.BaseConfig;
import com.code.bibleproject.remote.LangConfig;
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD;
import com.code.bibleproject.recommend_nad.ModelRecommendNAD;

import callback.ResultCallback;

/**
 * Routes a fetched config by type: 0 daily image, 1 notify image, 3 recommended game card, 4
 * recommended card, any other value quiz background. A new type needs its own case before default.
 */
public final class ConfigCallback implements ResultCallback {
    public final int type;
    public final BaseConfig config;

    public ConfigCallback(BaseConfig config, int type) {
        this.type = type;
        this.config = config;
    }

    @Override
    public final void onSuccess(String s) {
        switch (this.type) {
            case 0:
                ModelDailyImage.applyConfig(this.config, s);
                return;
            case 1:
                ModelNotifyImage.handleConfigContent(this.config, s);
                return;
            case 3:
                ModelRecommendGameNAD.onConfigDownloaded((LangConfig) this.config, s);
                return;
            case 4:
                ModelRecommendNAD.onConfigDownloaded((LangConfig) this.config, s);
                return;
            default:
                ModelQuizBg.onBgConfigLoaded(this.config, s);
                return;
        }
    }
}
