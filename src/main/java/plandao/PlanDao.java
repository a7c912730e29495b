package plandao;

import androidx.room.RoomDatabase;

import com.code.bibleproject.plan.convert.PlanItemConverter;

/**
 * DAO object of the legacy plan database (t_plan): database is the PlanEntryDatabase_Impl its
 * queries run on, converter turns the planData column into plan items.
 */
public final class PlanDao {
    public final RoomDatabase database;
    public final PlanItemConverter converter = new PlanItemConverter();

    public PlanDao(RoomDatabase database) {
        this.database = database;
    }
}
