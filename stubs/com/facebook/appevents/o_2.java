// Stand-in for the Facebook SDK's flush reason (minified name o_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook.appevents;

public enum o_2 {
    EVENT_THRESHOLD
}
