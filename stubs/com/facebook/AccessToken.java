// Stand-in for the Facebook SDK's AccessToken: only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
    public final Date b;
    public final Set<String> c;
    public final Set<String> d;
    public final Set<String> f;
    public final String g;
    public final Object h;
    public final String j;
    public final String k;
    public final Date l;
    public final String m;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
            Collection<String> declinedPermissions, Collection<String> expiredPermissions, Object source,
            Date expires, Date lastRefresh, Date dataAccessExpiration, String graphDomain) {
        g = token;
        j = applicationId;
        k = userId;
        c = new HashSet<>(permissions);
        d = new HashSet<>(declinedPermissions);
        f = new HashSet<>(expiredPermissions);
        h = source;
        b = expires;
        l = dataAccessExpiration;
        m = graphDomain;
    }
}
