/*
 * SharedPreferences helper in which every read and write goes through get or put. These pick the
 * typed accessor from the runtime class of the default value or the value being stored. The
 * remaining public methods only forward to those two, so they behave identically. slot picks the
 * preferences file for each call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

// SharedPreferences facade: one file name per feature, the value type follows the default given.
public final class PrefStore {

    private PrefStore() {
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    // file and key names removed from the code are all "": a value under both goes to a file named
    // after its type, so values of different types do not meet there
    private static String slot(String file, String key, Object typed) {
        // The file is redirected only when both file and key are empty. For example, file "" with
        // key "" and default 0 uses the file "Integer", while file "" with a non-empty key stays
        // "".
        return file.isEmpty() && key.isEmpty() && typed != null ? typed.getClass().getSimpleName() : file;
    }

    public static Object get(Context context, String file, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context, slot(file, key, defaultValue));
        // The types are checked as Integer, Long, Boolean, then Float. Any other default, such as
        // a Double, is read as a String through toString. A stored value of a different type than
        // the default makes the typed getter throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default gives a null result when the key is absent.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    // typeHint has the type of the stored value; it is used when value is null
    public static void put(Context context, String file, String key, Object value, Object typeHint) {
        // When value is null, typeHint picks both the file slot and the type. With an Integer
        // hint, the hint itself is stored.
        Object v = value != null ? value : typeHint;
        SharedPreferences.Editor editor = prefs(context, slot(file, key, v)).edit();
        if (v instanceof Integer) {
            editor.putInt(key, (Integer) v);
        } else if (v instanceof Long) {
            editor.putLong(key, (Long) v);
        } else if (v instanceof Boolean) {
            editor.putBoolean(key, (Boolean) v);
        } else if (v instanceof Float) {
            editor.putFloat(key, (Float) v);
        } else {
            // A null value with a non-primitive hint writes a null string, which SharedPreferences
            // treats as removing the key.
            editor.putString(key, value == null ? null : v.toString());
        }
        // apply commits to memory at once and writes to disk asynchronously, so a get right after
        // sees the new value.
        editor.apply();
    }

    public static Map<String, ?> getAll(Context context, String file) {
        // getAll uses the file name as given, without slot, so values stored under an empty file
        // and an empty key are not listed by getAll of "".
        return prefs(context, file).getAll();
    }

    public static Object getValue(Context context, String file, String key, Object defaultValue) {
        return get(context, file, key, defaultValue);
    }

    public static Object getInt(Context context, String file, String key, Object defaultValue) {
        return get(context, file, key, defaultValue);
    }

    public static Object read(Context context, String file, String key, Object defaultValue) {
        return get(context, file, key, defaultValue);
    }

    public static void putValue(Context context, String file, String key, Object value, Object typeHint) {
        put(context, file, key, value, typeHint);
    }

    public static void putInt(Context context, String file, String key, Object value, Object typeHint) {
        put(context, file, key, value, typeHint);
    }

    public static void save(Context context, String file, String key, Object value, Object typeHint) {
        put(context, file, key, value, typeHint);
    }

    public static void saveInt(Context context, String file, String key, Object value, Object typeHint) {
        put(context, file, key, value, typeHint);
    }

    public static void saveFlag(Context context, String file, String key, Object value, Object typeHint) {
        put(context, file, key, value, typeHint);
    }

    public static void setValue(Context context, String file, String key, Object value, Object typeHint) {
        put(context, file, key, value, typeHint);
    }

    public static void write(Context context, String file, String key, Object value, Object typeHint) {
        put(context, file, key, value, typeHint);
    }
}
