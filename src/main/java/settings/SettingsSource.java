package settings;

/**
 * Points at the holder that owns a settings action; holder.holder is the callback object.
 */
public final class SettingsSource {
    public Holder holder;

    public static final class Holder {
        public Object holder;
    }
}
