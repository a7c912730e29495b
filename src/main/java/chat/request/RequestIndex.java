package chat.request;

import android.content.Context;

/**
 * A chat request; context is the one its clicks are logged with.
 */
public class RequestIndex {
    public final Context context;

    public RequestIndex(Context context) {
        this.context = context;
    }
}
