/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served): photos are picked through
 * the system picker or taken with the camera app. Each call starts PhotoPickActivity, which runs
 * the picker or camera and hands the photo's file path back to the callback (one photo).
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;
    private static int pendingRequestCode;
    private static OnHanlderResultCallback pendingCallback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, false, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, true, callback);
    }

    private static void open(int requestCode, boolean camera, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            callback.onHanlderFailure(requestCode, "GalleryFinal.init was not called");
            return;
        }
        pendingRequestCode = requestCode;
        pendingCallback = callback;
        Intent intent = new Intent(coreConfig.context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_CAMERA, camera);
        if (!(coreConfig.context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }

    /** Called by PhotoPickActivity with the picked file's path, or null and why not. */
    static void deliver(String path, String errorMsg) {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback == null)
            return;
        if (path == null) {
            callback.onHanlderFailure(pendingRequestCode, errorMsg);
            return;
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(path);
        List<PhotoInfo> list = new ArrayList<>();
        list.add(photo);
        callback.onHanlderSuccess(pendingRequestCode, list);
    }
}
