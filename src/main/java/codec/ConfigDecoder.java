package codec;

import java.nio.charset.StandardCharsets;

// Turns a stored config text into its bytes. The configs ship plain, so the text is handed on
// unchanged.
public final class ConfigDecoder {

    private ConfigDecoder() {
    }

    public static byte[] decode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
