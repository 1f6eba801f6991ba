/*
 * Adapts GalleryFinal's image loader interface to Universal Image Loader. Each display call builds
 * new options and hands a file URI, a wrapper around the target view and the requested size to the
 * shared ImageLoader.
 */
package com.bradenor.zhongxingheyi.mvc.base.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * GalleryFinal 用 Universal Image Loader 显示本地图片。
 * ImageLoader 需先由调用方初始化。
 */
public class UILImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // 本地文件不做缓存
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .cacheInMemory(false)
                .showImageOnLoading(defaultDrawable)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // RGB_565 (set above) stores two bytes per pixel instead of four. The ImageSize makes the
        // loader decode toward width by height rather than the full size of the file.
        ImageSize imageSize = new ImageSize(width, height);
        ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(imageView), options, imageSize, null, null);
    }

    @Override
    public void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }
}
