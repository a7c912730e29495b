/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (androidx.sqlite SupportSQLiteProgram).
 */
package sqlite;

public interface SqlProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
