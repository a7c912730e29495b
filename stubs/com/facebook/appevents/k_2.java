// Stand-in for the Facebook SDK's flush behavior (minified name k_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook.appevents;

public enum k_2 {
    AUTO, EXPLICIT_ONLY
}
