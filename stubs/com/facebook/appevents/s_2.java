// Stand-in for the Facebook SDK's persisted events (minified name s_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook.appevents;

public class s_2 {
}
