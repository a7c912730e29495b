/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Firebase JSON encoder context; writes a value as a JSON string). */
package app.encoders;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;

    public JsonEncoderContext(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(String.valueOf(value));
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
