package callback;

import com.code.bibleproject.chat.guide_msg.ModelGuideMsg;
import com.code.bibleproject.remote.LangConfig;

/**
 * Receives a downloaded content config announced by the remote config; kind 9 is the chat guide
 * messages.
 */
public final class ParseCallback implements ResultCallback {
    public final LangConfig config;
    public final int kind;

    public ParseCallback(LangConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String content) {
        switch (kind) {
            default:
                ModelGuideMsg.parseGuideMsgConfig(config, content);
                break;
        }
    }
}
