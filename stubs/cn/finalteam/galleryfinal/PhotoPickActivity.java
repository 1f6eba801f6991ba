/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served): photos are picked through
 * the system picker or taken with the camera app. This screen shows nothing: it starts the system
 * image picker (ACTION_GET_CONTENT image/*) or the camera (ACTION_IMAGE_CAPTURE into a cache file
 * served by the support library's FileProvider), takes the result, copies a picked content Uri
 * into a cache file, hands the file's path to GalleryFinal's callback and finishes.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "gf_camera";
    private static final String STATE_OUTPUT = "gf_output";
    private static final int REQUEST_PICK = 1;

    private File outputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String output = savedInstanceState.getString(STATE_OUTPUT);
            outputFile = output == null ? null : new File(output);
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            outputFile = new File(getCacheDir(), "gf_camera_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".galleryfinal", outputFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            GalleryFinal.deliver(null, "No app can pick or take a photo");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outputFile != null)
            outState.putString(STATE_OUTPUT, outputFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            GalleryFinal.deliver(null, "Cancelled");
        } else if (outputFile != null) {
            if (outputFile.length() > 0)
                GalleryFinal.deliver(outputFile.getPath(), null);
            else
                GalleryFinal.deliver(null, "The camera saved no photo");
        } else {
            Uri uri = data == null ? null : data.getData();
            if (uri == null)
                GalleryFinal.deliver(null, "No photo was picked");
            else if ("file".equals(uri.getScheme()))
                GalleryFinal.deliver(uri.getPath(), null);
            else
                deliverCopy(uri);
        }
        finish();
    }

    private void deliverCopy(Uri uri) {
        File file = new File(getCacheDir(), "gf_pick_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null)
                throw new IOException("No stream for " + uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0)
                    out.write(buffer, 0, n);
            } finally {
                in.close();
                out.close();
            }
            GalleryFinal.deliver(file.getPath(), null);
        } catch (IOException e) {
            GalleryFinal.deliver(null, "The picked photo could not be read: " + e.getMessage());
        }
    }
}
