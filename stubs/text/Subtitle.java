/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (ExoPlayer Subtitle).
 */
package text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List getCues(long timeUs);
}
