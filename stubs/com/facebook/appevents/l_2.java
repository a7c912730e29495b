// Stand-in for the Facebook SDK's app-events logger (minified name com.facebook.appevents.l_2):
// events go to Logcat.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public class l_2 {
    public void g(Bundle params, String eventName) {
        Log.i("FacebookAppEvents", eventName + (params == null ? "" : " " + params));
    }
}
