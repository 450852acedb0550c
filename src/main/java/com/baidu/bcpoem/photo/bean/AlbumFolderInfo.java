package com.baidu.bcpoem.photo.bean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One folder of pictures: its name, its pictures, and the picture shown as its cover (the
 * newest). Folders are the same when their paths are.
 */
public class AlbumFolderInfo implements Serializable {
    private final File folder;
    private final ArrayList<ImageInfo> imageInfoList = new ArrayList<>();

    public AlbumFolderInfo(File folder) {
        this.folder = folder;
    }

    public String getFolderName() {
        return folder.getName();
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public File getFrontCover() {
        return imageInfoList.isEmpty() ? null : imageInfoList.get(0).getImageFile();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumFolderInfo && ((AlbumFolderInfo) o).folder.equals(folder);
    }

    @Override
    public int hashCode() {
        return folder.hashCode();
    }
}
