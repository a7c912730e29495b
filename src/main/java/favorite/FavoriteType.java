package favorite;

/**
 * What a favorite marks: the morning prayer, the night prayer or the devotion of a day.
 */
public enum FavoriteType {
    MORNING, NIGHT, DEVOTION
}
