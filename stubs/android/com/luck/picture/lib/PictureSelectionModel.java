/*
 * Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib, see PictureSelector):
 * the options the app sets, then forResult opens the system's image picker.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 1;
    private int compressGrade = 3;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Luban's grades 1 to 4: the higher, the smaller the copy. */
    public PictureSelectionModel compressGrade(int compressGrade) {
        this.compressGrade = compressGrade;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    // The system's picker has its own grid, preview, camera and crop, and the copy is always made
    // on the device: these options are taken and change nothing.
    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    /** Opens the system's image picker; the result comes back under requestCode. */
    public void forResult(int requestCode) {
        PictureSelector.compress = compress;
        // Luban is not used: the grade becomes a JPEG quality instead, so grade 3 gives 100 - 15 *
        // 3 = 55.
        PictureSelector.quality = 100 - 15 * compressGrade;
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        // This only turns on multiple choice; unlike the library, nothing holds the count to
        // maxSelectNum.
        if (maxSelectNum > 1) {
            picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        selector.start(picker, requestCode);
    }
}
