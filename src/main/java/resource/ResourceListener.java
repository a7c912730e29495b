package resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Glide loader factory of images named "decode:<url or file path>" (kind 0). The stored image
 * data is plain, so such a model loads as the URL or path after the prefix.
 */
public class ResourceListener implements ModelLoaderFactory<String, InputStream> {
    public static final String PREFIX = "decode:";

    final int kind;

    public ResourceListener(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        ModelLoader<String, InputStream> plain = multiFactory.build(String.class, InputStream.class);
        return new ModelLoader<String, InputStream>() {
            @Nullable
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
                return plain.buildLoadData(model.substring(PREFIX.length()), width, height, options);
            }

            @Override
            public boolean handles(@NonNull String model) {
                return model.startsWith(PREFIX);
            }
        };
    }

    @Override
    public void teardown() {
    }
}
