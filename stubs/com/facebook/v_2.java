// Stand-in for the Facebook SDK's request response (minified name v_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook;

public class v_2 {
}
