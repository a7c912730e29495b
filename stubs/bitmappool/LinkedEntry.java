/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide GroupedLinkedMap.LinkedEntry).
 */
package bitmappool;

import java.util.ArrayList;

public final class LinkedEntry {
    public final PoolKey key;
    public ArrayList values;
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(PoolKey key) {
        this.key = key;
    }
}
