/*
 * Runs the one-day upload task queries against the upload_one_day_file table through a Room
 * database. Inserts of one entity or of a list go through a single insertion adapter. The
 * filepath-keyed update, the filepath-keyed delete and the table clear each reuse a shared
 * statement that is acquired, bound, run in its own transaction and released. The read maps every
 * row into a new UploadFileEntity. Every interface method first checks that no suspending
 * transaction is open.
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

import com.baidu.bcpoem.basic.data.db.room.entity.UploadFileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UploadOneDayFileDao_Impl implements UploadOneDayFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UploadFileEntity> __insertionAdapterOfUploadFileEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateADayFileTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteADayFileTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteADayFileTable;

  public UploadOneDayFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadFileEntity = new EntityInsertionAdapter<UploadFileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a fresh entity carries no key of its own. A
        // non-zero id is written as given, and OR REPLACE removes any row it conflicts with on a
        // unique constraint.
        return "INSERT OR REPLACE INTO `upload_one_day_file` (`_id`,`filepath`,`fileName`,`fileSize`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileEntity value) {
        // Bind indexes 1 to 4 must stay in step with the column list of the INSERT.
        stmt.bindLong(1, value.getId());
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
        // fileSize is a primitive long, so this adapter always binds a number and never NULL for
        // it.
        stmt.bindLong(4, value.getFileSize());
      }
    };
    this.__preparedStmtOfUpdateADayFileTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update upload_one_day_file set fileName=?, fileSize=? where filepath=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteADayFileTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from upload_one_day_file where filepath=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteADayFileTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload_one_day_file";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertADayFileTask(final UploadFileEntity upFileBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction; if the insert fails, setTransactionSuccessful is skipped and
      // the finally rolls it back.
      __insertionAdapterOfUploadFileEntity.insert(upFileBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertADayFileListTask(final List<UploadFileEntity> upFileBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every entity is stored or none is.
      __insertionAdapterOfUploadFileEntity.insert(upFileBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateADayFileTask(final String filepath, final String fileName,
      final long fileSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateADayFileTask.acquire();
    int _argIndex = 1;
    // fileName fills placeholder 1 and fileSize placeholder 2 even though filepath is the first
    // parameter; filepath goes last, to the WHERE clause. Example: updateADayFileTask("/x", "a",
    // 10) binds "a", 10, "/x".
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fileSize);
    _argIndex = 3;
    // A null filepath binds NULL, and `filepath = NULL` is never true, so nothing is updated.
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally so the shared statement is returned even when the update throws.
      __preparedStmtOfUpdateADayFileTask.release(_stmt);
    }
  }

  @Override
  public void deleteADayFileTask(final String filepath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteADayFileTask.acquire();
    int _argIndex = 1;
    // Every row with this filepath is removed, not just one; a null path matches none.
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteADayFileTask.release(_stmt);
    }
  }

  @Override
  public void deleteADayFileTable() {
    __db.assertNotSuspendingTransaction();
    // Clears the table with one statement that has no WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteADayFileTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteADayFileTable.release(_stmt);
    }
  }

  @Override
  public List<UploadFileEntity> getUpFileOneDayTask() {
    final String _sql = "select * from upload_one_day_file";
    // The query takes no arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name; a missing column throws before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final List<UploadFileEntity> _result = new ArrayList<UploadFileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileEntity _item;
        // Each row starts from the no-argument constructor, and then every column is set through a
        // setter.
        _item = new UploadFileEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFilepath;
        // Text columns are null-checked so a SQL NULL stays null; id and size are read directly as
        // numbers.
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
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
