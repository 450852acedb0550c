package com.baidu.bcpoem.photo.bean;

import java.util.List;

/**
 * What a scan of the pictures found: the folders that hold pictures.
 */
public class AlbumViewData {
    private final List<AlbumFolderInfo> albumFolderInfoList;

    public AlbumViewData(List<AlbumFolderInfo> albumFolderInfoList) {
        this.albumFolderInfoList = albumFolderInfoList;
    }

    public List<AlbumFolderInfo> getAlbumFolderInfoList() {
        return albumFolderInfoList;
    }
}
