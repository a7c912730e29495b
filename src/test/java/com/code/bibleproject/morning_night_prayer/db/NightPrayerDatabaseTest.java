/*
 * Checks the night-prayer repository on the Robolectric application's database. A second entity
 * with the same three constructor values is dropped and leaves the first prayer in place, and
 * marking that entry as a favorite makes it the only row in the favorites list.
 */
package com.code.bibleproject.morning_night_prayer.db;

import static org.junit.Assert.assertEquals;


import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NightPrayerDatabaseTest {
    /**
     * Every entity built here gets the same constructor values and verse 19:4:8, so two calls
     * collide on their key and differ only in prayer text.
     */
    private static NightPrayerEntity prayer(String text) {
        NightPrayerEntity entity = new NightPrayerEntity(2024, 5, 6);
        entity.setBook(19);
        entity.setChapter(4);
        entity.setVerse(8);
        entity.setPrayer(text);
        return entity;
    }

    @Test
    public void storesOnePrayerPerDayAndMarksFavorites() {
        NightPrayerRepository repository = new NightPrayerRepository(RuntimeEnvironment.getApplication());
        repository.insertNightPrayerEntity(prayer("first"));
        // INSERT OR IGNORE: a second row for the same date is dropped
        assertEquals(-1, repository.insertNightPrayerEntity(prayer("second")));
        // The stored text is still "first", so the ignored insert did not overwrite the row.
        assertEquals("first", repository.getNightPrayerEntity(2024, 5, 6).getPrayer());

        repository.updateFavoriteNightPrayerEntity(2024, 5, 6);
        // Exactly one favorite exists, and its book 19 comes from the helper above.
        assertEquals(1, repository.getAllFavoritesNightPrayerEntities().size());
        assertEquals(19, repository.getAllFavoritesNightPrayerEntities().get(0).getBook());
    }
}
