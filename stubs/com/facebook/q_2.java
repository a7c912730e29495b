// Stand-in for the Facebook SDK's request callback (minified name q_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook;

public interface q_2 {
    void a(v_2 response);
}
