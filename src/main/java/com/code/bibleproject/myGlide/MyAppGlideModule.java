package com.code.bibleproject.myGlide;

import resource.ResourceListener;

import cache.CacheDirectoryConfig;

import callback.AdFailCallback;

import web.JsReplyProxy;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import analytics.Analytics;

import loader.LoaderRegistry;

public class MyAppGlideModule extends Analytics {

    public MyAppGlideModule() {
        super(1);
    }

    @Override
    public final void applyOptions(Context context, JsReplyProxy builder) {
        // The cache lives under the app's files directory, not its cache directory, so the system
        // does not clear it on low storage.
        String cachePath = context.getFilesDir().getAbsolutePath() + "/basic";
        CacheDirectoryConfig diskCacheFactory = new CacheDirectoryConfig();
        diskCacheFactory.path = cachePath;
        // 1073741824 is 2^30, which is 1024 × 1024 × 1024.
        AdFailCallback factory = new AdFailCallback(diskCacheFactory, 1073741824L);
        builder.diskCacheFactory = factory;
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        ResourceListener resourceListener = new ResourceListener(0);
        LoaderRegistry loaderRegistry = registry.a;
        // The append and the clearing of cached entries happen under one lock, so no lookup sees
        // the new entry without the cache also being reset.
        synchronized (loaderRegistry) {
            loaderRegistry.factory.append(resourceListener);
            loaderRegistry.cache.entries.clear();
        }
    }
}
