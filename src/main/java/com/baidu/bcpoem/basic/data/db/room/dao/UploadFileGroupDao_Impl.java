/*
 * Implements upload-file-group storage on a Room database for the uploading_file_group table.
 * Whole-entity inserts, updates and deletes go through three adapters that are built once in the
 * constructor and keyed on `_id`. The column updates and the clear-all each reuse a shared
 * statement that is acquired, bound, run in its own transaction and released. Reads bind their
 * arguments, query the table and map cursor rows back into UploadingFileGroupEntity objects. Every
 * interface method first checks that no suspending transaction is open before touching the
 * database.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileGroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UploadFileGroupDao_Impl implements UploadFileGroupDao {
  /**
   * Database handle used by every method; the adapters and shared statements below are bound to it
   * and run their SQL through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; both insertUploadFileGroup overloads use it.
   */
  private final EntityInsertionAdapter<UploadingFileGroupEntity> __insertionAdapterOfUploadingFileGroupEntity;

  /**
   * Deletes rows by the entity's id only; the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<UploadingFileGroupEntity> __deletionAdapterOfUploadingFileGroupEntity;

  /**
   * Rewrites every column of the row whose `_id` equals the entity's id; both
   * updateUploadFileGroup overloads use it.
   */
  private final EntityDeletionOrUpdateAdapter<UploadingFileGroupEntity> __updateAdapterOfUploadingFileGroupEntity;

  /**
   * Sets totalPadCount on every row matching both userId and filepath, for the overload that takes
   * a user and a path.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadFileTotalPadCount;

  /**
   * Sets totalPadCount on the rows whose `_id` matches, for the overload that takes an int id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadFileTotalPadCount_1;

  /**
   * Sets upLoadFileState on the rows whose `_id` matches and leaves the other columns untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadFileStatus;

  /**
   * Clears the whole table for every user, since the statement has no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUploadFileGroup;

  /**
   * Only creates the adapter and statement objects; the SQL of each is compiled when it is first
   * acquired, not here.
   */
  public UploadFileGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadingFileGroupEntity = new EntityInsertionAdapter<UploadingFileGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity that was never saved carries no key
        // of its own. A non-zero id is written as given, and OR REPLACE first removes any row it
        // conflicts with on a unique constraint.
        return "INSERT OR REPLACE INTO `uploading_file_group` (`_id`,`filepath`,`filename`,`fileIcon`,`packageName`,`upLoadFileState`,`md5`,`totalPadCount`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadingFileGroupEntity value) {
        // Indexes 1 to 9 follow the column list of the INSERT above; changing the order of one
        // without the other would put values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each String field is null-checked because bindString does not accept null; a null field
        // is stored as SQL NULL.
        if (value.getFilepath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilepath());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilename());
        }
        if (value.getFileIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileIcon());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageName());
        }
        // State, pad count and user id are primitives, so they are bound directly with no null
        // branch.
        stmt.bindLong(6, value.getUpLoadFileState());
        if (value.getMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5());
        }
        stmt.bindLong(8, value.getTotalPadCount());
        stmt.bindLong(9, value.getUserId());
      }
    };
    this.__deletionAdapterOfUploadingFileGroupEntity = new EntityDeletionOrUpdateAdapter<UploadingFileGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; an entity whose id matches no row deletes nothing.
        return "DELETE FROM `uploading_file_group` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadingFileGroupEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUploadingFileGroupEntity = new EntityDeletionOrUpdateAdapter<UploadingFileGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ROLLBACK means a constraint clash aborts the statement and rolls back the whole
        // enclosing transaction, including rows of a batch update already written.
        return "UPDATE OR ROLLBACK `uploading_file_group` SET `_id` = ?,`filepath` = ?,`filename` = ?,`fileIcon` = ?,`packageName` = ?,`upLoadFileState` = ?,`md5` = ?,`totalPadCount` = ?,`userId` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadingFileGroupEntity value) {
        // Indexes 1 to 9 fill the SET list in the same order as the insert binding.
        stmt.bindLong(1, value.getId());
        if (value.getFilepath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilepath());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilename());
        }
        if (value.getFileIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileIcon());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageName());
        }
        stmt.bindLong(6, value.getUpLoadFileState());
        if (value.getMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5());
        }
        stmt.bindLong(8, value.getTotalPadCount());
        stmt.bindLong(9, value.getUserId());
        // The id is bound a second time for the WHERE clause, so `_id` is set to its own value;
        // with id 7 the statement becomes SET `_id` = 7 ... WHERE `_id` = 7.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfUpdateUploadFileTotalPadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update uploading_file_group set totalPadCount=? where userId=? and filepath=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadFileTotalPadCount_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update uploading_file_group set totalPadCount=? where _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadFileStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update uploading_file_group set upLoadFileState=? where _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUploadFileGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from uploading_file_group";
        return _query;
      }
    };
  }

  /**
   * Reports no type converters: every column read or written here maps straight to a String, int
   * or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUploadFileGroup(final UploadingFileGroupEntity uploadingFileGroupEntity) {
    // Throws if called while a suspending transaction is open, because this method runs its SQL on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadingFileGroupEntity.insert(uploadingFileGroupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploadFileGroup(final UploadingFileGroupEntity uploadingFileGroupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here, so updating an
      // entity whose id is not stored passes without any error.
      __updateAdapterOfUploadingFileGroupEntity.handle(uploadingFileGroupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploadFileTotalPadCount(final long userId, final int totalPadCount,
      final String filepath) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if it is already in use, and
    // must be paired with release in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFileTotalPadCount.acquire();
    int _argIndex = 1;
    // Binding follows the placeholders: totalPadCount first, then userId, then filepath, which is
    // not the order of the method's parameters.
    _stmt.bindLong(_argIndex, totalPadCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    // A null filepath is bound as NULL; since `filepath = NULL` is never true in SQL, such a call
    // updates no rows.
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    // Arguments are bound before the transaction opens; only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the update threw, so the next call can reuse the
      // statement.
      __preparedStmtOfUpdateUploadFileTotalPadCount.release(_stmt);
    }
  }

  @Override
  public void insertUploadFileGroup(final List<UploadingFileGroupEntity> groupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any row fails none of the list is
      // kept; an empty list commits a transaction with no writes.
      __insertionAdapterOfUploadingFileGroupEntity.insert(groupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploadFileGroup(final List<UploadingFileGroupEntity> groupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched by its id; with OR ROLLBACK, one failing row undoes the whole list.
      __updateAdapterOfUploadingFileGroupEntity.handleMultiple(groupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploadFileTotalPadCount(final int id, final int totalPadCount) {
    __db.assertNotSuspendingTransaction();
    // Uses the statement keyed on `_id`; an id that matches no row updates nothing and gives no
    // error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFileTotalPadCount_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalPadCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadFileTotalPadCount_1.release(_stmt);
    }
  }

  @Override
  public void updateUploadFileStatus(final int id, final int upLoadFileState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadFileStatus.acquire();
    int _argIndex = 1;
    // The state goes to placeholder 1 and the id to placeholder 2, matching the SET and WHERE
    // order in the SQL.
    _stmt.bindLong(_argIndex, upLoadFileState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadFileStatus.release(_stmt);
    }
  }

  @Override
  public void deleteUploadFileGroup(final UploadingFileGroupEntity uploadingFileGroupEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only, so deleting the same entity a second time changes nothing.
      __deletionAdapterOfUploadingFileGroupEntity.handle(uploadingFileGroupEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploadFileGroups(final List<UploadingFileGroupEntity> groupEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in one transaction, so a failure part way leaves every row in
      // place.
      __deletionAdapterOfUploadingFileGroupEntity.handleMultiple(groupEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUploadFileGroup() {
    __db.assertNotSuspendingTransaction();
    // Removes the rows of all users; nothing here filters by userId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUploadFileGroup.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUploadFileGroup.release(_stmt);
    }
  }

  @Override
  public List<UploadingFileGroupEntity> getAllUploadFileGroups(final long userId) {
    // Reads every group of one user; with no match the result is an empty list, not null.
    final String _sql = "select * from uploading_file_group where userId=?";
    // Borrows a pooled query object sized for one argument; release in the finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copy, and null passes no cancellation
    // signal; no transaction is opened for the read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter, but a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfTotalPadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPadCount");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Capacity is set to the row count, so the list never grows while it is filled.
      final List<UploadingFileGroupEntity> _result = new ArrayList<UploadingFileGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadingFileGroupEntity _item;
        final String _tmpFilepath;
        // Text columns are checked for NULL so they map to null strings; the int and long columns
        // are read directly.
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpTotalPadCount;
        _tmpTotalPadCount = _cursor.getInt(_cursorIndexOfTotalPadCount);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // Six fields are passed to the constructor; id, upload state and md5 are not constructor
        // arguments and are set through setters afterwards.
        _item = new UploadingFileGroupEntity(_tmpFilepath,_tmpFilename,_tmpFileIcon,_tmpPackageName,_tmpTotalPadCount,_tmpUserId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _item.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        _result.add(_item);
      }
      // Returned only after the cursor is fully read; the finally still closes the cursor and
      // releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UploadingFileGroupEntity getUploadFileGroup(final int id) {
    // Looks up the row with this `_id`, using the same mapping as the list read.
    final String _sql = "select * from uploading_file_group where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfTotalPadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPadCount");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final UploadingFileGroupEntity _result;
      // Only the first row is mapped; when nothing matches the method returns null, so callers
      // must handle a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpTotalPadCount;
        _tmpTotalPadCount = _cursor.getInt(_cursorIndexOfTotalPadCount);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new UploadingFileGroupEntity(_tmpFilepath,_tmpFilename,_tmpFileIcon,_tmpPackageName,_tmpTotalPadCount,_tmpUserId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _result.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UploadingFileGroupEntity getUploadFileGroup(final long userId, final String filepath) {
    // Both userId and filepath must match; if several rows do, only the first one the cursor gives
    // is returned.
    final String _sql = "select * from uploading_file_group where userId=? and filepath=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null filepath binds NULL, which `filepath = ?` never matches, so the method returns null.
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfTotalPadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPadCount");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final UploadingFileGroupEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpTotalPadCount;
        _tmpTotalPadCount = _cursor.getInt(_cursorIndexOfTotalPadCount);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result = new UploadingFileGroupEntity(_tmpFilepath,_tmpFilename,_tmpFileIcon,_tmpPackageName,_tmpTotalPadCount,_tmpUserId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _result.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
