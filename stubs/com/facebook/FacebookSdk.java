/* Stand-in for the Facebook SDK entry class (members the app calls). */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static Context applicationContext;

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            applicationContext = m_2.a();
        }
        return applicationContext;
    }
}
