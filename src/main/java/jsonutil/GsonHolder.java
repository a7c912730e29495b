package jsonutil;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance.
 */
public class GsonHolder {
    public static final Gson GET_GSON = new Gson();
}
