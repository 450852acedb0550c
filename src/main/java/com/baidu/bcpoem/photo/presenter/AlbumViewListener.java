package com.baidu.bcpoem.photo.presenter;

import com.baidu.bcpoem.photo.bean.AlbumFolderInfo;
import com.baidu.bcpoem.photo.bean.AlbumViewData;

/**
 * The album screen: shown the scanned folders, and told which folder was picked.
 */
public interface AlbumViewListener {
    void refreshAlbumData(AlbumViewData viewData);

    void switchAlbumFolder(AlbumFolderInfo albumFolderInfo);
}
