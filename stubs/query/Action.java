/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (androidx.sqlite SupportSQLiteQuery without getArgCount).
 */
package query;

import sqlite.SqlProgram;

public interface Action {
    String getSql();

    void bindTo(SqlProgram program);
}
