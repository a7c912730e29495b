package store;

import configstate.BibleConfigState;

/**
 * Config version state of the audio list.
 */
public final class BibleConfigStore {
    public static final BibleConfigState state = new BibleConfigState("AudioLang");

    private BibleConfigStore() {
    }
}
