/*
 * Holds one picture's file; the folder scan makes one for each image still on disk.
 */
package com.baidu.bcpoem.photo.bean;

import java.io.File;
import java.io.Serializable;

/**
 * One picture of the album.
 */
public class ImageInfo implements Serializable {
    private final File imageFile;

    public ImageInfo(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
