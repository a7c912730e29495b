package entry;

// Where a screen was entered from (notification kinds and features). The code switches on the
// ordinals (AppHelper, NotificationActivity, ResultPageActivity), so the order is fixed:
// 3 MN prayer, 4 quiz, 5 plan, 6 free prayer, 8 verse, 9 mood, 10 devotion, 11 chat,
// 12-15 the fixed-time notifications, 17 psychological test. RESERVED_* keep unused ordinals.
public enum EntryPoint {
    NONE,
    READ,
    APPLY_NOTIFY,
    MORNING_NIGHT_PRAYER,
    QUIZ,
    PLAN,
    FREE_PRAYER,
    RESERVED_7,
    RECOMMEND_BIBLE_VERSE,
    MOOD_RECORD,
    DAILY_DEVOTION,
    CHAT,
    FIXED_READ,
    FIXED_QUIZ,
    FIXED_MN,
    FIXED_FREE_PRAYER,
    RESERVED_16,
    PSYCHOLOGICAL_TEST
}
