package app.bible;

/**
 * Config versions of the quiz data and the quiz backgrounds: bundled/cached file, announced by
 * the server, and downloaded.
 */
public class BibleConfigStore {
    public static final State quizState = new State();
    public static final State quizBgState = new State();

    public static class State {
        public int fileVc;
        public int fileConfigVersion;
        public int remoteVc;
        public int remoteConfigVersion;
        public int loadedVc;
        public int loadedConfigVersion;
    }
}
