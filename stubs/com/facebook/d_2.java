// Stand-in for the Facebook SDK's access token manager (minified name d_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

import tokens.TokenManagerHolder;

public class d_2 {
    public static final TokenManagerHolder f = new TokenManagerHolder();

    public AccessToken c;
    public final AtomicBoolean d = new AtomicBoolean(false);

    public void c(AccessToken token, boolean save) {
        c = token;
    }
}
