/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib, see PictureSelector): a picked
 * image's compressed copy, if one was made.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
