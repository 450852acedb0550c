/*
 * Carries out each query declared on UploadApkDao against one RoomDatabase. The constructor
 * prepares one insertion adapter and four reusable delete statements, and each method uses them.
 * Every write runs in its own transaction: it checks the transaction context, binds its arguments,
 * executes, marks success, and then ends the transaction in finally, so a failure rolls back. The
 * read builds the list of entities from a cursor, column by column.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UploadApkDao_Impl implements UploadApkDao {
  private final RoomDatabase __db;

  /**
   * Turns each entity into one INSERT OR REPLACE row. The same adapter serves both the single and
   * the list insert.
   */
  private final EntityInsertionAdapter<UploadApkEntity> __insertionAdapterOfUploadApkEntity;

  /**
   * Each SharedSQLiteStatement hands out one reusable statement through acquire and takes it back
   * through release, so every acquire below must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpLoadFile;

  /**
   * The _1 suffix marks the statement for the two-argument deleteUpLoadFile overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpLoadFile_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFileName;

  public UploadApkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadApkEntity = new EntityInsertionAdapter<UploadApkEntity>(__db) {
      @Override
      public String createQuery() {
        // An _id of 0 is sent as NULL, which lets the database choose the key for a new row when
        // _id is the table's integer key. A nonzero id such as 7 makes OR REPLACE overwrite the
        // row whose _id is 7.
        return "INSERT OR REPLACE INTO `upload_apk` (`_id`,`ApkName`,`ApkPackageName`,`ApkPath`,`ApkSize`,`iconDrawable`,`size`,`isInstall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadApkEntity value) {
        // Bind positions follow the column list above, so _id is position 1 and isInstall is
        // position 8.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL because bindString does not take null.
        if (value.getApkName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApkName());
        }
        if (value.getApkPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApkPackageName());
        }
        if (value.getApkPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApkPath());
        }
        if (value.getApkSize() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApkSize());
        }
        if (value.getIconDrawable() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconDrawable());
        }
        // size and isInstall are primitives, so they are always bound as integers and never as
        // NULL.
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getIsInstall());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload_apk";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpLoadFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches apkPackageName to the ApkPackageName column, since column names ignore
        // case.
        final String _query = "DELETE FROM upload_apk where apkPackageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpLoadFile_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload_apk where apkPackageName = ? and isInstall=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload_apk where apkName = ? and isInstall=?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every field maps directly to a column type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUpApk(final UploadApkEntity upApkEntityList) {
    // Fails if called from inside Room's suspending transaction, which this blocking call does not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadApkEntity.insert(upApkEntityList);
      // Reached only if the insert did not throw, so endTransaction commits here and rolls back
      // otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUpApk(final List<UploadApkEntity> upApkEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so one failing row leaves none of them
      // inserted. An empty list commits nothing.
      __insertionAdapterOfUploadApkEntity.insert(upApkEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and is given back in finally, so it is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned here but ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public void deleteUpLoadFile(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpLoadFile.acquire();
    // A null name binds NULL, and since "= NULL" is never true in SQL, no row is deleted.
    if (packageName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpLoadFile.release(_stmt);
    }
  }

  @Override
  public void deleteUpLoadFile(final String packageName, final int isInstall) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpLoadFile_1.acquire();
    if (packageName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, packageName);
    }
    // The int flag is widened to long to bind it. Only rows with exactly this isInstall value are
    // removed.
    _stmt.bindLong(2, isInstall);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpLoadFile_1.release(_stmt);
    }
  }

  @Override
  public void deleteByFileName(final String ApkName, final int isInstall) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFileName.acquire();
    // As in deleteUpLoadFile, a null ApkName deletes nothing.
    if (ApkName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ApkName);
    }
    _stmt.bindLong(2, isInstall);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFileName.release(_stmt);
    }
  }

  @Override
  public List<UploadApkEntity> getAllUpApkList() {
    final String _sql = "SELECT * FROM upload_apk";
    // A pooled query with no arguments. It is released in finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop. A missing column throws here
      // rather than on a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "ApkName");
      final int _cursorIndexOfApkPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "ApkPackageName");
      final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ApkPath");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ApkSize");
      final int _cursorIndexOfIconDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "iconDrawable");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfIsInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstall");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<UploadApkEntity> _result = new ArrayList<UploadApkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadApkEntity _item;
        _item = new UploadApkEntity();
        final int _tmpId;
        // _id is read as an int even though it was bound with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpApkName;
        // Text columns are checked for NULL first, so an empty cell reaches the entity as null.
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _tmpApkName = null;
        } else {
          _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.setApkName(_tmpApkName);
        final String _tmpApkPackageName;
        if (_cursor.isNull(_cursorIndexOfApkPackageName)) {
          _tmpApkPackageName = null;
        } else {
          _tmpApkPackageName = _cursor.getString(_cursorIndexOfApkPackageName);
        }
        _item.setApkPackageName(_tmpApkPackageName);
        final String _tmpApkPath;
        if (_cursor.isNull(_cursorIndexOfApkPath)) {
          _tmpApkPath = null;
        } else {
          _tmpApkPath = _cursor.getString(_cursorIndexOfApkPath);
        }
        _item.setApkPath(_tmpApkPath);
        final String _tmpApkSize;
        if (_cursor.isNull(_cursorIndexOfApkSize)) {
          _tmpApkSize = null;
        } else {
          _tmpApkSize = _cursor.getString(_cursorIndexOfApkSize);
        }
        _item.setApkSize(_tmpApkSize);
        final String _tmpIconDrawable;
        if (_cursor.isNull(_cursorIndexOfIconDrawable)) {
          _tmpIconDrawable = null;
        } else {
          _tmpIconDrawable = _cursor.getString(_cursorIndexOfIconDrawable);
        }
        _item.setIconDrawable(_tmpIconDrawable);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final int _tmpIsInstall;
        _tmpIsInstall = _cursor.getInt(_cursorIndexOfIsInstall);
        _item.setIsInstall(_tmpIsInstall);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
