// Stand-in: only lets the library code that app/jigsaw/TaskRunnable carries merged in (step 4:
// release every queue and tell its callback, then drop the holder's listener) compile; the app
// never runs it.
package app.media;

public class MediaLoaderTask {
    public Queue[] activity = new Queue[0];
    public Holder mode = new Holder();

    public static class Queue {
        public Callback callback;
        public Object owner;
        public Object target;

        public void release(boolean force) {
        }
    }

    public interface Callback {
        void onPermissionDenied(Object target);
    }

    public static class Holder {
        public Object d;
        public Object f;
    }
}
