/*
 * Implements ApkDetailDao on top of a RoomDatabase. The constructor builds one insertion adapter.
 * Its SQL lists the eleven app_bean columns in a fixed order, and bind fills placeholders 1 to 11
 * from the entity's getters in that same order, so the two must change together. saveApkDetail
 * runs that adapter inside its own transaction. queryAll reads every row and copies each column
 * back through the entity's setters. Both methods first check that they are not being called from
 * a suspending transaction.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.baidu.bcpoem.basic.data.db.room.entity.ApkDetailEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApkDetailDao_Impl implements ApkDetailDao {
    // Shared by the adapter and both methods; every transaction and query in this class runs on
    // it.
    private final RoomDatabase __db;

    // Created once and reused for every save, so the INSERT statement is compiled once rather than
    // on each call.
    private final EntityInsertionAdapter<ApkDetailEntity> __insertionAdapterOfApkDetailEntity;


    public ApkDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfApkDetailEntity = new EntityInsertionAdapter<ApkDetailEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes on a unique key is deleted and the
                // new one written in its place. The id goes in as is, with no nullif, so an id of
                // 0 is stored as 0.
                return "INSERT OR REPLACE INTO `app_bean` (`id`,`name`,`apkSize`,`icon`,`downloadUrl`,`apkVersion`,`updateTime`,`content`,`packageName`,`downloadProgress`,`downloadState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             ApkDetailEntity value) {
                // The id is read with no null check and is always bound as an integer.
                stmt.bindLong(1, value.getId());
                // Each nullable text field becomes SQL NULL when it is null, so bindString is only
                // ever called with a value.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getApkSize() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getApkSize());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIcon());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDownloadUrl());
                }
                if (value.getApkVersion() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getApkVersion());
                }
                // updateTime is checked for null and, when present, bound as an integer, so a
                // missing time stays NULL rather than turning into 0.
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUpdateTime());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContent());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPackageName());
                }
                // Progress and state are bound as plain integers with no null check.
                stmt.bindLong(10, value.getDownloadProgress());
                stmt.bindLong(11, value.getDownloadState());
            }
        };
    }

    // Reports no type converters for this implementation; every column here is written and read
    // directly as text or an integer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveApkDetail(final ApkDetailEntity entity) {
        // Throws if called from within a suspending transaction context, before any work is done.
        this.__db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction in the finally block rolls it back and the exception carries on to the
        // caller.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfApkDetailEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<ApkDetailEntity> queryAll() {
        final String _sql = "SELECT * FROM app_bean";
        // Takes a pooled query object with zero bind arguments. It must be released once the
        // cursor is finished, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query directly, without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop. A missing column throws here
            // rather than partway through the rows.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfApkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apkVersion");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            // Sized to the row count. Example: three rows give a list of three new entities in
            // cursor order; an empty table gives an empty list, never null.
            final List<ApkDetailEntity> _result = new ArrayList<ApkDetailEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ApkDetailEntity _item;
                _item = new ApkDetailEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                // Each text column is checked with isNull, so a NULL cell maps explicitly to a
                // null field.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpApkSize;
                if (_cursor.isNull(_cursorIndexOfApkSize)) {
                    _tmpApkSize = null;
                } else {
                    _tmpApkSize = _cursor.getString(_cursorIndexOfApkSize);
                }
                _item.setApkSize(_tmpApkSize);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                _item.setIcon(_tmpIcon);
                final String _tmpDownloadUrl;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null;
                } else {
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                _item.setDownloadUrl(_tmpDownloadUrl);
                final String _tmpApkVersion;
                if (_cursor.isNull(_cursorIndexOfApkVersion)) {
                    _tmpApkVersion = null;
                } else {
                    _tmpApkVersion = _cursor.getString(_cursorIndexOfApkVersion);
                }
                _item.setApkVersion(_tmpApkVersion);
                // updateTime is read into a boxed Long so that a NULL cell stays null instead of
                // being read as a number.
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.setPackageName(_tmpPackageName);
                final int _tmpDownloadProgress;
                // Progress and state are read with getInt and no NULL check, matching the
                // unchecked binds in the adapter.
                _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
                _item.setDownloadProgress(_tmpDownloadProgress);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _item.setDownloadState(_tmpDownloadState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
