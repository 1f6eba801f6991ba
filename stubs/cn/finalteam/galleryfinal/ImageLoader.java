/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served): photos are picked through
 * the system picker or taken with the camera app. The image loader the app hands to CoreConfig.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
