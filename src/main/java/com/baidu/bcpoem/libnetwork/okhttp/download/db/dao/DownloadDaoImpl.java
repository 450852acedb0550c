/*
 * Keeps download progress in a SQLite table keyed by the pair of url and local path, so one url
 * saved to two paths has two rows. A single instance, built on the application context, serves
 * every caller, and each data method is synchronized on it, so reads and writes never interleave.
 * query fills an existing info in place, updateOrInsert replaces a whole row, and queryAll
 * rebuilds infos for every row whose path lies under a directory.
 */
package com.baidu.bcpoem.libnetwork.okhttp.download.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadDaoImpl extends SQLiteOpenHelper implements DownloadDao {

    private static final String TABLE = "download_info";
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile DownloadDaoImpl sInstance;

    private DownloadDaoImpl(Context context) {
        // The application context keeps the helper from holding on to an activity; the schema is
        // version 1 and onUpgrade does nothing.
        super(context.getApplicationContext(), "rf_download.db", null, 1);
    }

    public static DownloadDaoImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadDaoImpl.class) {
                if (sInstance == null) {
                    sInstance = new DownloadDaoImpl(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key is what lets updateOrInsert replace the earlier row for the
        // same url and path.
        db.execSQL("CREATE TABLE " + TABLE + " (file_url TEXT NOT NULL, file_local_path TEXT NOT NULL,"
                + " already_length INTEGER, total_length INTEGER, PRIMARY KEY (file_url, file_local_path))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The saved offset counts only as far as the file on disk still reaches.
     */
    @Override
    public synchronized void query(DownloadInfo downloadInfo) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"already_length", "total_length"},
                "file_url = ? AND file_local_path = ?",
                new String[]{downloadInfo.getFileUrl(), downloadInfo.getFileLocalPath()}, null, null, null)) {
            if (cursor.moveToFirst()) {
                long onDisk = new File(downloadInfo.getFileLocalPath()).length();
                // Example: a record of 5000 bytes with 3000 on disk gives 3000, so resuming starts
                // where the file really ends; a missing file has length 0, so the download
                // restarts from the beginning.
                downloadInfo.setAlreadyLength(Math.min(cursor.getLong(0), onDisk));
                downloadInfo.setTotalLength(cursor.getLong(1));
            }
        }
    }

    @Override
    public synchronized void delete(DownloadInfo downloadInfo) {
        getWritableDatabase().delete(TABLE, "file_url = ? AND file_local_path = ?",
                new String[]{downloadInfo.getFileUrl(), downloadInfo.getFileLocalPath()});
    }

    @Override
    public synchronized void updateOrInsert(DownloadInfo downloadInfo) {
        ContentValues values = new ContentValues();
        values.put("file_url", downloadInfo.getFileUrl());
        values.put("file_local_path", downloadInfo.getFileLocalPath());
        values.put("already_length", downloadInfo.getAlreadyLength());
        values.put("total_length", downloadInfo.getTotalLength());
        // CONFLICT_REPLACE deletes any row with the same url and path and inserts this one, so the
        // first call inserts and later calls update.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public synchronized List<DownloadInfo> queryAll(String dir) {
        List<DownloadInfo> infos = new ArrayList<>();
        // Matches on the first length(prefix) characters of the path. Example: dir "/sdcard/dl"
        // becomes "/sdcard/dl/", so "/sdcard/dl/a.apk" and "/sdcard/dl/sub/b.apk" match but
        // "/sdcard/dl2/c.apk" does not. Unlike query, the lengths are taken as saved, not held to
        // the file on disk.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"file_url", "file_local_path",
                        "already_length", "total_length"}, "substr(file_local_path, 1, length(?)) = ?",
                new String[]{dirPrefix(dir), dirPrefix(dir)}, null, null, null)) {
            while (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo.Builder().fileUrl(cursor.getString(0))
                        .fileLocalPath(cursor.getString(1)).build();
                info.setAlreadyLength(cursor.getLong(2));
                info.setTotalLength(cursor.getLong(3));
                infos.add(info);
            }
        }
        return infos;
    }

    private static String dirPrefix(String dir) {
        // The trailing separator keeps a sibling directory whose name starts with the same letters
        // from matching.
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    @Override
    public synchronized void closeDatabase() {
        // Closes the helper's open database; a later getReadableDatabase or getWritableDatabase
        // opens it again.
        close();
    }
}
