package favorite;

/**
 * A favorite row: which of the day's morning prayer, night prayer and devotion the user marked.
 */
public class Favorite {
    public int year;
    public int month;
    public int day;
    public boolean isMorningFavorite;
    public boolean isNightFavorite;
    public boolean isDevotionFavorite;
}
