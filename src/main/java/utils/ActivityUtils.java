/*
 * Mostly single-purpose helpers: checks that an Activity is still usable, checks connectivity,
 * reads files and parses JSON. The per-feature daily marks live in the FILE_DONE preferences under
 * a key that includes today's date, so a mark set by recordEntry or one of its aliases only
 * affects isEnabledFor until the calendar day changes.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;

import entry.EntryPoint;
import prefs.PrefStore;

// Activity checks, the "done today" marks of the features, and the text-to-bytes step of the
// stored data (the data is kept plain, so the bytes are handed on unchanged).
public final class ActivityUtils {
    private static final String FILE_DONE = "FILE_NAME_ENTRY_DONE";

    private ActivityUtils() {
    }

    /**
     * Null-safe: a null Activity, or one that is finishing or destroyed, counts as invalid. Each
     * alias below returns exactly this result.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean isActive(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean isValid(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean canQuit(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean canAutoPlay(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean isPromptAllowed(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean isNetworkReady(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service and no active network both count as not ready.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Key is the entry name plus year, month and day, without zero padding. Calendar.MONTH is
     * 0-based, hence the +1, so March 5 gives the suffix "_3_5". The key changes at local
     * midnight, which resets every mark.
     */
    private static String todayKey(EntryPoint entry) {
        Calendar c = Calendar.getInstance();
        return String.format(Locale.US, "%s_%d_%d_%d", entry.name(), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    // marks the feature as done today
    public static void recordEntry(Context context, EntryPoint entry) {
        PrefStore.put(context, FILE_DONE, todayKey(entry), Boolean.TRUE, Boolean.FALSE);
    }

    public static void markCompleted(Context context, EntryPoint entry) {
        recordEntry(context, entry);
    }

    public static void notifyCompletion(Context context, EntryPoint entry) {
        recordEntry(context, entry);
    }

    public static void launchFrom(Context context, EntryPoint entry) {
        recordEntry(context, entry);
    }

    // a feature is still offered (result page cards) while it is not done today
    public static boolean isEnabledFor(Context context, EntryPoint entry) {
        // With no mark saved, the FALSE default makes the feature enabled; the unboxed Boolean is
        // negated.
        return !(Boolean) PrefStore.get(context, FILE_DONE, todayKey(entry), Boolean.FALSE);
    }

    public static byte[] decode(String data) {
        // A null string stays null instead of throwing.
        return data == null ? null : data.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toBytes(String data) {
        return decode(data);
    }

    public static byte[] decodeBytes(String data) {
        return decode(data);
    }

    // the file's text ("" when it can't be read)
    public static String readFile(File file) {
        // A missing file throws FileNotFoundException, which is an IOException, so it also yields
        // "".
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static JsonElement parseJson(String json) {
        // Malformed text makes Gson throw JsonSyntaxException; nothing is caught here.
        return JsonParser.parseString(json);
    }
}
