/*
 * Glide configuration module. It moves Glide's disk cache into the app's files directory with a
 * fixed size limit, and adds a loader factory for String models that produce InputStream data.
 */
package com.code.bibleproject.myGlide;

import resource.ResourceListener;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public class MyAppGlideModule extends AppGlideModule {

    public MyAppGlideModule() {
        super();
    }

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        String cachePath = context.getFilesDir().getAbsolutePath() + "/basic";
        // 1073741824 bytes is 1024^3, a 1 GiB cap. The folder sits under getFilesDir, which is
        // app-private and is not the system cache directory.
        DiskLruCacheFactory factory = new DiskLruCacheFactory(cachePath, 1073741824L);
        builder.setDiskCache(factory);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        ResourceListener resourceListener = new ResourceListener(0);
        // Registry.append also clears the loader cache, so no lookup misses the new entry.
        registry.append(String.class, InputStream.class, resourceListener);
    }
}
