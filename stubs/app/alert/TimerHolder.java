/*
 * Stand-in for the AppCompat alert controller state that app/jigsaw/ClickActionListener kind 10
 * carries merged in (the real class is package-private): the clicked button, the handler that
 * dismisses on message 1, and the dialog sent as that message's obj. Nothing in the app creates
 * that kind.
 */
package app.alert;

import android.os.Handler;
import android.widget.Button;

public class TimerHolder {
    public Button button;
    public Handler handler;
    public Object index;
}
