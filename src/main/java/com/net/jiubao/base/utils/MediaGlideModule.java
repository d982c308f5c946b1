/*
 * Glide module that puts a String loader in front of the built-in ones, so image addresses are
 * first passed through RxHttpUtils.mediaUrl. When mediaUrl changes an address, the rewritten one
 * is fetched through Glide's GlideUrl loader. When the address comes back unchanged, handles()
 * returns false and Glide's own String loaders take over.
 */
package com.net.jiubao.base.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;

import java.io.InputStream;

/**
 * Glide 模块（清单 meta-data 注册）：图片地址里代码写定的图片域名（*.example）与下载一样换成设置 jiubao.media.url
 * （RxHttpUtils.mediaUrl）。
 */
public class MediaGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend, rather than append, gives this loader priority over Glide's built-in String
        // loaders.
        registry.prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                // The actual network fetch is delegated to the GlideUrl loader from the factory.
                ModelLoader<GlideUrl, InputStream> urls = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                        // mediaUrl runs here and again in handles, so it must give the same result
                        // for the same input both times.
                        return urls.buildLoadData(new GlideUrl(RxHttpUtils.mediaUrl(model)), width, height, options);
                    }

                    @Override
                    public boolean handles(String model) {
                        // An address that is equal after mapping means this loader declines the
                        // request.
                        return !RxHttpUtils.mediaUrl(model).equals(model);
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
