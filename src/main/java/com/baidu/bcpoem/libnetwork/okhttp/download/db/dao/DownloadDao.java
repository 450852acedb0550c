package com.baidu.bcpoem.libnetwork.okhttp.download.db.dao;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

import java.util.List;

/**
 * The saved progress of unfinished downloads.
 */
public interface DownloadDao {
    /**
     * Fills the info's lengths from its saved record.
     */
    void query(DownloadInfo downloadInfo);

    void delete(DownloadInfo downloadInfo);

    void updateOrInsert(DownloadInfo downloadInfo);

    /**
     * The saved downloads whose local file lies in dir.
     */
    List<DownloadInfo> queryAll(String dir);

    void closeDatabase();
}
