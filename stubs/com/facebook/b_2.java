// Stand-in for the Facebook SDK's token refresh state (minified name b_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public RefreshResult a;
    public AccessToken b;
    public AtomicBoolean c;
    public Set<String> d;
    public Set<String> e;
    public Set<String> f;
    public d_2 g;

    public static class RefreshResult {
        public String token;
        public int errorCode;
        public Long expiresAt;
        public String dataAccessToken;
        public int expiresIn;
    }
}
