/*
 * Loads the path of every image in the media store through a CursorLoader, newest first, groups
 * them by parent folder and hands the folders to the AlbumViewListener. Folders keep the order in
 * which their newest picture appears, and pictures in a folder stay newest first, so each folder's
 * cover is its newest picture.
 */
package com.baidu.bcpoem.photo.presenter;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.baidu.bcpoem.photo.bean.AlbumFolderInfo;
import com.baidu.bcpoem.photo.bean.AlbumViewData;
import com.baidu.bcpoem.photo.bean.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the pictures from the media store, newest first, and groups them by folder.
 */
public class ImageScannerPresenterImpl implements ImageScannerPresenter {

    /**
     * With the same id, a repeated initLoader reuses the existing loader and its data instead of
     * starting a second query.
     */
    private static final int LOADER_ID = 1;
    private final AlbumViewListener albumViewListener;

    public ImageScannerPresenterImpl(AlbumViewListener albumViewListener) {
        this.albumViewListener = albumViewListener;
    }

    @Override
    public void startScanImage(final Context context, LoaderManager loaderManager) {
        loaderManager.initLoader(LOADER_ID, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                // Runs again whenever the loader reloads after a media store change, each time
                // rebuilding the whole folder list.
                albumViewListener.refreshAlbumData(new AlbumViewData(groupByFolder(cursor)));
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    private static ArrayList<AlbumFolderInfo> groupByFolder(Cursor cursor) {
        Map<File, AlbumFolderInfo> folders = new LinkedHashMap<>();
        if (cursor != null) {
            // The same cursor can be delivered again already moved past its rows; rewinding to
            // before the first row starts the walk at the top.
            cursor.moveToPosition(-1);
        }
        while (cursor != null && cursor.moveToNext()) {
            File image = new File(cursor.getString(0));
            File folder = image.getParentFile();
            // Rows whose file no longer exists, or whose path has no parent, are skipped.
            if (!image.exists() || folder == null) {
                continue;
            }
            // The LinkedHashMap keeps folders in first-seen order, which, with the DESC sort, is
            // newest first.
            AlbumFolderInfo info = folders.get(folder);
            if (info == null) {
                info = new AlbumFolderInfo(folder);
                folders.put(folder, info);
            }
            info.getImageInfoList().add(new ImageInfo(image));
        }
        return new ArrayList<>(folders.values());
    }
}
