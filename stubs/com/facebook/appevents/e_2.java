// Stand-in for the Facebook SDK's app event (minified name e_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook.appevents;

public class e_2 {
}
