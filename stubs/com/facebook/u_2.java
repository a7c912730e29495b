// Stand-in for the Facebook SDK's request batch (minified name u_2): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.facebook;

import java.util.List;

public class u_2 {
    public List<b_2> f;
}
