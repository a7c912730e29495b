package database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema migration between two versions; kind picks the database. Kind 7 is my_prayer 1 to 2,
 * which adds the mood column (0 for existing rows).
 */
public final class VersionMigration extends Migration {
    public final int kind;

    public VersionMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `my_prayer` ADD COLUMN `mood_id` INTEGER NOT NULL DEFAULT 0");
    }
}
