// Stand-in for the Facebook SDK's access token manager holder (its Companion): only lets the copy of that SDK code which
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package tokens;

import com.facebook.d_2;

public class TokenManagerHolder {
    private d_2 instance;

    public synchronized d_2 getInstance() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }
}
