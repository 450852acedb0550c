/*
 * Stores and reads records in the upload_done_file table for the UploadFileDoneDao interface,
 * running every statement on the RoomDatabase held in __db. The constructor prepares four reusable
 * statements that later calls share: an insert-or-replace adapter, a delete adapter and an update
 * adapter that both locate rows by taskId, and a shared delete-by-taskId statement. Each write
 * method wraps one of these in the same begin, mark-successful, end transaction sequence, so a
 * throw before the mark rolls the work back. The two read methods bind a userId, run a SELECT
 * through DBUtil, and copy all twelve columns of each row into a new UploadFileDoneEntity, oldest
 * createTime first. Every overridden method first asserts that it is not running inside a
 * suspending transaction.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileDoneEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UploadFileDoneDao_Impl implements UploadFileDoneDao {
  /**
   * Database on which all adapters and statements below are compiled, and whose transactions wrap
   * every write in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UploadFileDoneEntity> __insertionAdapterOfUploadFileDoneEntity;

  private final EntityDeletionOrUpdateAdapter<UploadFileDoneEntity> __deletionAdapterOfUploadFileDoneEntity;

  private final EntityDeletionOrUpdateAdapter<UploadFileDoneEntity> __updateAdapterOfUploadFileDoneEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpLoadFile;

  public UploadFileDoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR REPLACE, so a record that collides with an existing row on a key or unique
    // constraint overwrites that row instead of throwing.
    this.__insertionAdapterOfUploadFileDoneEntity = new EntityInsertionAdapter<UploadFileDoneEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `upload_done_file` (`createTimeStr`,`filepath`,`fileName`,`padCode`,`taskId`,`createTime`,`userId`,`fileIcon`,`status`,`unionType`,`uploadId`,`uploadStatusStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileDoneEntity value) {
        if (value.getCreateTimeStr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreateTimeStr());
        }
        if (value.getFilepath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilepath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getPadCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPadCode());
        }
        stmt.bindLong(5, value.getTaskId());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUserId());
        if (value.getFileIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileIcon());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getUnionType());
        if (value.getUploadId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUploadId());
        }
        if (value.getUploadStatusStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUploadStatusStr());
        }
      }
    };
    // Matches rows on taskId alone, so every other field of the entity passed in is ignored. An
    // entity whose taskId has no row deletes nothing and adds 0 to the count.
    this.__deletionAdapterOfUploadFileDoneEntity = new EntityDeletionOrUpdateAdapter<UploadFileDoneEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `upload_done_file` WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileDoneEntity value) {
        stmt.bindLong(1, value.getTaskId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation fail the statement with an exception rather
    // than skip the row. taskId is written as one of the SET values and is also used in the WHERE
    // clause.
    this.__updateAdapterOfUploadFileDoneEntity = new EntityDeletionOrUpdateAdapter<UploadFileDoneEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `upload_done_file` SET `createTimeStr` = ?,`filepath` = ?,`fileName` = ?,`padCode` = ?,`taskId` = ?,`createTime` = ?,`userId` = ?,`fileIcon` = ?,`status` = ?,`unionType` = ?,`uploadId` = ?,`uploadStatusStr` = ? WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileDoneEntity value) {
        if (value.getCreateTimeStr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreateTimeStr());
        }
        if (value.getFilepath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilepath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getPadCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPadCode());
        }
        stmt.bindLong(5, value.getTaskId());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUserId());
        if (value.getFileIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileIcon());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getUnionType());
        if (value.getUploadId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUploadId());
        }
        if (value.getUploadStatusStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUploadStatusStr());
        }
        // Placeholder 13 feeds the WHERE clause from the same getTaskId as placeholder 5. An
        // entity can therefore only rewrite the row that already has its taskId, and the update
        // changes nothing if no such row exists.
        stmt.bindLong(13, value.getTaskId());
      }
    };
    // Holds one compiled DELETE that is taken with acquire and handed back with release. It
    // deletes by taskId like the delete adapter, but it takes a raw id instead of an entity.
    this.__preparedStmtOfDeleteUpLoadFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from upload_done_file where taskId=? ";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a String or a number, so no type
   * converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUpLoadTask(final UploadFileDoneEntity upFileBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadFileDoneEntity.insert(upFileBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUpLoadFile(final List<UploadFileDoneEntity> upFileBeanList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfUploadFileDoneEntity.handleMultiple(upFileBeanList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUpLoadTask(final UploadFileDoneEntity upFileBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUploadFileDoneEntity.handle(upFileBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUpLoadFile(final long taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpLoadFile.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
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
  public List<UploadFileDoneEntity> getAllUpFileTask(final long userId) {
    final String _sql = "select * from upload_done_file where userId=? order by createTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, for example when the table schema no longer matches these
      // names.
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfUploadStatusStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatusStr");
      // Capacity is preset to the row count, so adding rows never needs to grow the list.
      final List<UploadFileDoneEntity> _result = new ArrayList<UploadFileDoneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileDoneEntity _item;
        _item = new UploadFileDoneEntity();
        final String _tmpCreateTimeStr;
        // Text columns are tested with isNull first so that a SQL NULL becomes a null field. The
        // numeric columns below are read with no such test.
        if (_cursor.isNull(_cursorIndexOfCreateTimeStr)) {
          _tmpCreateTimeStr = null;
        } else {
          _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        }
        _item.setCreateTimeStr(_tmpCreateTimeStr);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        // taskId, createTime and userId are read with getLong, while status and unionType below
        // are read with getInt.
        _item.setTaskId(_cursor.getLong(_cursorIndexOfTaskId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setUnionType(_cursor.getInt(_cursorIndexOfUnionType));
        final String _tmpUploadId;
        if (_cursor.isNull(_cursorIndexOfUploadId)) {
          _tmpUploadId = null;
        } else {
          _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
        }
        _item.setUploadId(_tmpUploadId);
        final String _tmpUploadStatusStr;
        if (_cursor.isNull(_cursorIndexOfUploadStatusStr)) {
          _tmpUploadStatusStr = null;
        } else {
          _tmpUploadStatusStr = _cursor.getString(_cursorIndexOfUploadStatusStr);
        }
        _item.setUploadStatusStr(_tmpUploadStatusStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadFileDoneEntity> getAllUpDoneCheckFileTask(final long userId) {
    final String _sql = "select * from upload_done_file where userId=? and status not in (1,5) order by createTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStr");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfUploadStatusStr = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatusStr");
      // The result starts sized to the cursor's count, which is 0 when the filter leaves no rows,
      // and in that case an empty list is returned.
      final List<UploadFileDoneEntity> _result = new ArrayList<UploadFileDoneEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileDoneEntity _item;
        _item = new UploadFileDoneEntity();
        final String _tmpCreateTimeStr;
        if (_cursor.isNull(_cursorIndexOfCreateTimeStr)) {
          _tmpCreateTimeStr = null;
        } else {
          _tmpCreateTimeStr = _cursor.getString(_cursorIndexOfCreateTimeStr);
        }
        _item.setCreateTimeStr(_tmpCreateTimeStr);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        _item.setTaskId(_cursor.getLong(_cursorIndexOfTaskId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setUnionType(_cursor.getInt(_cursorIndexOfUnionType));
        final String _tmpUploadId;
        if (_cursor.isNull(_cursorIndexOfUploadId)) {
          _tmpUploadId = null;
        } else {
          _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
        }
        _item.setUploadId(_tmpUploadId);
        final String _tmpUploadStatusStr;
        if (_cursor.isNull(_cursorIndexOfUploadStatusStr)) {
          _tmpUploadStatusStr = null;
        } else {
          _tmpUploadStatusStr = _cursor.getString(_cursorIndexOfUploadStatusStr);
        }
        _item.setUploadStatusStr(_tmpUploadStatusStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUpLoadTask(final List<UploadFileDoneEntity> upFileBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadFileDoneEntity.insert(upFileBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUpLoadTask(final List<UploadFileDoneEntity> upFileBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUploadFileDoneEntity.handleMultiple(upFileBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
