// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package e6;

// Material DropdownMenuEndIconDelegate
public class n_2 {
    public android.text.TextWatcher e;
    public boolean j;

    public void g(boolean showing) {
    }
}
