package app.codec;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads stored quiz data and backgrounds. The shipped data is plain, so toBytes hands the text on
 * unchanged as UTF-8 bytes.
 */
public class DataCodec {
    public static byte[] toBytes(String content) {
        if (content == null) {
            return new byte[0];
        }
        return content.getBytes(StandardCharsets.UTF_8);
    }

    // "" when the file cannot be read
    public static String readFileAsString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
