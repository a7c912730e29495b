/*
 * Stores one devotion keyed by year, month and day through DailyDevotionRepository, then marks and
 * unmarks it as a favorite by the same three values. The favorites query must list it only while
 * it is marked.
 */
package com.code.bibleproject.dailydevotion.db;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyDevotionDatabaseTest {
    @Test
    public void storesTheDayDevotionAndItsFavoriteFlag() {
        DailyDevotionRepository repository = new DailyDevotionRepository(RuntimeEnvironment.getApplication());
        // The three constructor values are the key the favorite calls below must repeat; other
        // values would match no stored row.
        DailyDevotionEntity devotion = new DailyDevotionEntity(2024, 5, 6);
        devotion.setTitle("Rest");
        devotion.setDevotion("Come to me.");
        repository.insertDailyDevotionEntity(devotion);

        repository.updateFavoriteDailyDevotionEntity(2024, 5, 6);
        // The favorites list is read by index 0, so it must hold at least this devotion after the
        // update.
        assertEquals("Rest", repository.getAllFavoritesMorningPrayerEntities().get(0).getTitle());
        repository.updateUnfavorableDailyDevotionEntity(2024, 5, 6);
        assertEquals(0, repository.getAllFavoritesMorningPrayerEntities().size());
    }
}
