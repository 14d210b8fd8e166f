/*
 * Registers a String loader in front of Glide's own that rewrites an http address with
 * ApiConfig.resolve and hands it, as a GlideUrl, to Glide's URL loader, so fetching and caching
 * stay Glide's. Addresses that resolve leaves unchanged are declined and fall through to the later
 * loaders.
 */
package belmevo.app.application;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import belmevo.app.backend.common.api.request.ApiConfig;

/**
 * Images load from where the app's requests go: with the setting that points the app's hosts elsewhere
 * (belmevo.api.base, ApiConfig.resolve), an image address keeps its path and goes to that base. Glide finds this
 * module through the manifest.
 */
@SuppressWarnings("deprecation")
public class ApiHostGlideModule implements com.bumptech.glide.module.GlideModule {
    /**
     * Nothing to set here: the module changes no defaults and only adds a loader.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend, not append, so this factory is asked before the String loaders Glide already
        // registers.
        registry.prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                // Looked up once per build call and shared by every load the returned loader
                // serves.
                ModelLoader<GlideUrl, InputStream> urls = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
                        return urls.buildLoadData(new GlideUrl(ApiConfig.resolve(model)), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull String model) {
                        // Declines non-http strings before resolve runs, and any address that
                        // resolve returns unchanged; resolve thus runs twice for a handled load,
                        // here and in buildLoadData.
                        return model.startsWith("http") && !model.equals(ApiConfig.resolve(model));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
