/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide RecyclableBufferedInputStream).
 */
package bitmap;

public class StreamBuffer {
    public byte[] buffer = new byte[0];
    public int markLimit;
}
