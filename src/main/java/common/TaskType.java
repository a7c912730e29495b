package common;

/**
 * The daily tasks of the check-in record; task is the number the daily record stores it under.
 */
public enum TaskType {
    MORNING_PRAYER(2),
    NIGHT_PRAYER(3),
    DEVOTION(4),
    READ(5),
    QUIZ(6);

    public final int task;

    TaskType(int task) {
        this.task = task;
    }
}
