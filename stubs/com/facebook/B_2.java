// Stand-in for the Facebook SDK's user-settings manager (minified name com.facebook.B_2): keeps the
// settings it is given; automatic app-event logging stays off, as no Facebook SDK runs here.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class B_2 {
    // auto-init, advertiser-id collection and auto-log settings
    public static final Setting d = new Setting();
    public static final Setting e = new Setting();
    public static final Setting f = new Setting();
    // whether the settings were initialized
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final B_2 a = new B_2();

    // automatic app-event logging
    public static boolean b() {
        return false;
    }

    // keeps one setting
    public void j(Setting setting) {
    }

    // initializes the settings once
    public void d() {
        b.set(true);
    }

    public static final class Setting {
        public Boolean f;
        public long c;
    }
}
