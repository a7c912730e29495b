/*
 * Checks that a negative addChatCount uses today's free messages before the gained ones, and that
 * getChatCount returns the total of both kinds.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class ChatCountTest {

    @Test
    public void sentMessagesUseTodaysFreeOnesBeforeGainedOnes() {
        // Robolectric's application supplies the Context for the preference store.
        Context context = RuntimeEnvironment.getApplication();
        // one free message left today, then 3 gained in the exchange shop
        PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FREE", 1, 0);
        Analytics.addChatCount(3, context);
        assertEquals(4, Analytics.getChatCount(context));

        // Two messages sent: the single free one goes first, bringing the free count to 0, then
        // one gained is used, leaving 2 of the 3.
        Analytics.addChatCount(-2, context);
        assertEquals(0, (int) (Integer) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FREE", 0));
        assertEquals(2, Analytics.getChatCount(context));
    }
}
