/*
 * Stand-in for PictureSelector (com.luck.picture.lib): the served one needs AndroidX and lacks
 * members the app calls. Only the called members: openGallery(...).forResult(code) opens the
 * system's image picker for the activity or fragment, and obtainMultipleResult turns the picked
 * images into LocalMedia, each with a compressed JPEG copy in the app's cache when compress(true)
 * was asked for.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // the last selection's settings, which the picker's result does not carry back
    static Context context;
    static boolean compress;
    static int quality;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        context = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void start(Intent picker, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(picker, requestCode);
        } else {
            activity.startActivityForResult(picker, requestCode);
        }
    }

    /** The picked images of a picker's result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> picked = new ArrayList<>();
        // The picks come from the system picker's ClipData or data URI, not from the library's
        // LocalMedia list extra.
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : picked) {
            // Without compress each item has no path at all, where the library always gives the
            // original one.
            result.add(new LocalMedia(compress ? compressedCopy(uri) : null));
        }
        return result;
    }

    /**
     * The copy is made inside this call, on the caller's thread; the library compresses before its
     * picker returns.
     */
    private static String compressedCopy(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            File copy = File.createTempFile("picture_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
