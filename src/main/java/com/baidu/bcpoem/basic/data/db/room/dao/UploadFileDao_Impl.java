/*
 * Stores and reads upload task records in the uploading_file SQLite table through Room, copying
 * all seventeen columns between each table row and an UploadingFileEntity. Writes go through two
 * adapters and one shared delete statement. These are built once in the constructor and reused for
 * the life of the object. Each write runs in its own transaction, so a failure leaves no partial
 * change. Reads take a pooled query, bind parameters, walk a cursor into new entities, then close
 * the cursor and release the query in a finally block. Every instance method uses the single
 * RoomDatabase given to the constructor and first checks that no suspending transaction is open on
 * it.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.baidu.bcpoem.basic.data.db.room.entity.UploadingFileEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the UploadFileDao contract on top of one RoomDatabase. Instances hold no row data
 * between calls, only reusable statement helpers. Every result is built freshly from a cursor, so
 * callers can change the returned entities without touching the table until they pass them back to
 * insert or update.
 */
@SuppressWarnings("unchecked")
public final class UploadFileDao_Impl implements UploadFileDao {
  /**
   * Database that every method here uses for transactions, statement compilation and queries. It
   * is fixed at construction and never replaced, so all adapters below are bound to this same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Writes entities with the INSERT OR REPLACE statement defined in the constructor. It is used by
   * both insertUpLoadTask overloads, so a change to its column list affects single and batch
   * inserts alike.
   */
  private final EntityInsertionAdapter<UploadingFileEntity> __insertionAdapterOfUploadingFileEntity;

  /**
   * Rewrites every column of the row whose _id matches the entity's id. It is used only by
   * updateUpLoadTask.
   */
  private final EntityDeletionOrUpdateAdapter<UploadingFileEntity> __updateAdapterOfUploadingFileEntity;

  /**
   * Holds the delete-by-padCode-and-filepath statement so it is compiled once and then reused
   * across calls to deleteUpLoadFile instead of being parsed on each delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpLoadFile;

  /**
   * Builds the three statement helpers against the given database. Their SQL is only compiled when
   * first used, so construction does no database work. Each helper's createQuery and bind must
   * agree column by column: placeholder N in the SQL is filled by bind index N.
   */
  public UploadFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter shared by single and list inserts. The adapter calls bind once per entity,
    // against the compiled INSERT text returned by createQuery.
    this.__insertionAdapterOfUploadingFileEntity = new EntityInsertionAdapter<UploadingFileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the bind indexes below: _id is 1, filepath is 3, userId is
        // 14 and unionType is 17. nullif(?, 0) turns an id of 0 into NULL, so a new entity whose
        // id is still 0 is not stored with key 0 and the table's key rule supplies a value. OR
        // REPLACE means a row that clashes on a unique constraint, such as an existing _id, is
        // deleted and the new row takes its place rather than the insert failing.
        return "INSERT OR REPLACE INTO `uploading_file` (`_id`,`upLoadFileState`,`filepath`,`filename`,`fileIcon`,`finishedSize`,`padCode`,`padName`,`autoInstall`,`packageName`,`md5`,`fileTrack`,`uploadUrl`,`userId`,`createTime`,`padId`,`unionType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement's 17 placeholders in column order. Primitive-valued
      // fields are bound with bindLong directly. Every String field is checked first, because
      // Android's bindString refuses a null value, so a null field is written as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement statement, UploadingFileEntity entity) {
        // The raw id goes in here even when it is 0. The nullif in the SQL, not this code, decides
        // that 0 means "let the table assign a key".
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUpLoadFileState());
        // Pattern repeated for each text column: null becomes bindNull, anything else bindString.
        // Dropping the null check would make an entity with a missing filepath throw during insert
        // and roll back the whole transaction.
        if (entity.getFilepath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilepath());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFilename());
        }
        if (entity.getFileIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileIcon());
        }
        // finishedSize is bound as a 64-bit integer, so sizes beyond the int range are stored
        // intact. The read methods below restore it with getLong.
        statement.bindLong(6, entity.getFinishedSize());
        if (entity.getPadCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPadCode());
        }
        if (entity.getPadName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPadName());
        }
        statement.bindLong(9, entity.getAutoInstall());
        if (entity.getPackageName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPackageName());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMd5());
        }
        if (entity.getFileTrack() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFileTrack());
        }
        if (entity.getUploadUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUploadUrl());
        }
        // userId, createTime, padId and unionType are all bound with bindLong. userId is the value
        // the read methods filter on, so an entity inserted with the wrong userId will not appear
        // in per-user queries.
        statement.bindLong(14, entity.getUserId());
        statement.bindLong(15, entity.getCreateTime());
        statement.bindLong(16, entity.getPadId());
        statement.bindLong(17, entity.getUnionType());
      }
    };
    // Update adapter. handle binds one entity and runs the UPDATE, which only touches an existing
    // row with the same _id. An entity whose id matches no row changes nothing and raises no
    // error.
    this.__updateAdapterOfUploadingFileEntity = new EntityDeletionOrUpdateAdapter<UploadingFileEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list mirrors the insert column order, so indexes 1 to 17 match the insertion
        // bind. An 18th placeholder in the WHERE clause selects the row by _id. OR ROLLBACK means
        // a constraint violation aborts the statement and rolls back the whole enclosing
        // transaction, not just this statement.
        return "UPDATE OR ROLLBACK `uploading_file` SET `_id` = ?,`upLoadFileState` = ?,`filepath` = ?,`filename` = ?,`fileIcon` = ?,`finishedSize` = ?,`padCode` = ?,`padName` = ?,`autoInstall` = ?,`packageName` = ?,`md5` = ?,`fileTrack` = ?,`uploadUrl` = ?,`userId` = ?,`createTime` = ?,`padId` = ?,`unionType` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UploadingFileEntity entity) {
        // Same 17 bindings as the insert adapter, plus index 18. Keeping the two bind methods
        // identical for 1 to 17 matters: a column added to one SQL text but not the other would
        // shift every later index.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUpLoadFileState());
        if (entity.getFilepath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilepath());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFilename());
        }
        if (entity.getFileIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileIcon());
        }
        statement.bindLong(6, entity.getFinishedSize());
        if (entity.getPadCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPadCode());
        }
        if (entity.getPadName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPadName());
        }
        statement.bindLong(9, entity.getAutoInstall());
        if (entity.getPackageName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPackageName());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMd5());
        }
        if (entity.getFileTrack() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFileTrack());
        }
        if (entity.getUploadUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUploadUrl());
        }
        statement.bindLong(14, entity.getUserId());
        statement.bindLong(15, entity.getCreateTime());
        statement.bindLong(16, entity.getPadId());
        statement.bindLong(17, entity.getUnionType());
        // The WHERE _id placeholder gets the same id as SET _id. The update therefore rewrites the
        // key to its current value and locates the row by it. An entity with id 0 targets a row
        // with _id 0, which the nullif insert path does not produce.
        statement.bindLong(18, entity.getId());
      }
    };
    // Shared delete statement. acquire hands out the compiled statement when it is free, and it
    // must be released after each use so the next call can reuse it.
    this.__preparedStmtOfDeleteUpLoadFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions use =, so a row is removed only when padCode and filepath both equal the
        // bound values. A NULL on either side never compares equal, so rows with a NULL padCode or
        // filepath cannot be deleted through this statement.
        final String _query = "delete from uploading_file where padCode=? and filepath=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity in its own transaction. If binding or execution throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the change back before the
   * exception reaches the caller.
   */
  @Override
  public void insertUpLoadTask(final UploadingFileEntity upFileBean) {
    // Throws when called inside a coroutine-based Room transaction, where a blocking call like
    // this one could deadlock. It runs before beginTransaction so no transaction is left
    // half-open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id produced by the insert is not returned. A caller that needs the
      // database-assigned key must read the row back, for example with getUpFileTasksByPadCode or
      // getUpFileTaskByFilepath.
      __insertionAdapterOfUploadingFileEntity.insert(upFileBean);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, success or failure. It commits only if setTransactionSuccessful was reached,
      // so the order insert, then mark successful, then end must be kept.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that shares the entity's id, inside a transaction of its own. Fields
   * the caller left null overwrite the stored values with NULL, because every column is written.
   */
  @Override
  public void updateUpLoadTask(final UploadingFileEntity upFileBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the result is dropped here. Callers cannot
      // tell whether the id matched a row; an unmatched id is a silent no-op.
      __updateAdapterOfUploadingFileEntity.handle(upFileBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the upload tasks for one padCode and filepath pair. The shared statement is bound
   * before the transaction starts and released only after it ends.
   */
  @Override
  public void deleteUpLoadFile(final String padCode, final String filepath) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Every exit path must reach the release in the finally
    // block, otherwise the next call cannot reuse it and gets a freshly compiled statement
    // instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpLoadFile.acquire();
    int _argIndex = 1;
    // A null padCode is bound as SQL NULL. Because padCode=NULL is never true in SQL, a null
    // argument deletes nothing rather than deleting rows whose padCode is NULL.
    if (padCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, padCode);
    }
    _argIndex = 2;
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    // The transaction starts after binding, so a failure while binding cannot leave a transaction
    // open. The release in the finally block still covers only the code from here on.
    __db.beginTransaction();
    try {
      // Deletes all rows matching both values, whether none, one or several. The affected-row
      // count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back only after endTransaction. Releasing first would let another
      // caller rebind it while this transaction is still closing.
      __preparedStmtOfDeleteUpLoadFile.release(_stmt);
    }
  }

  /**
   * Returns every task stored for one padCode, for any user and in no guaranteed order. The result
   * is an empty list, never null, when nothing matches. A null padCode matches no rows.
   */
  @Override
  public List<UploadingFileEntity> getPadCodeUpFileTask(final String padCode) {
    final String _sql = "select * from uploading_file where padCode = ?";
    // Borrows a pooled query sized for one argument. It is bound with 1-based indexes and must not
    // be touched after the release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Android binding rejects a null string, so a null padCode becomes SQL NULL. padCode = NULL is
    // never true, so the call returns an empty list.
    if (padCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, padCode);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false means the cursor is used directly rather than
    // copied into memory first, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so row reading does not
      // depend on the table's physical column order. A missing column makes this throw before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfFinishedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedSize");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfPadName = CursorUtil.getColumnIndexOrThrow(_cursor, "padName");
      final int _cursorIndexOfAutoInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInstall");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFileTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTrack");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPadId = CursorUtil.getColumnIndexOrThrow(_cursor, "padId");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      // getCount forces the cursor to count its rows, so the list is sized once. For example, 12
      // matching rows gives a capacity of 12 with no regrowth.
      final List<UploadingFileEntity> _result = new ArrayList<UploadingFileEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // exactly once. Each row becomes a new entity appended in cursor order.
      while(_cursor.moveToNext()) {
        final UploadingFileEntity _item;
        _item = new UploadingFileEntity();
        final int _tmpId;
        // _id is read with getInt and passed to setId. This value is what updateUpLoadTask later
        // uses in its WHERE clause, so it must be preserved on the entity.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _item.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpFilepath;
        // Text columns are tested with isNull before reading, so a stored NULL reaches the entity
        // as Java null. The same check repeats for each String column in every read method.
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        final long _tmpFinishedSize;
        // Numeric columns are read without a null test. On Android a NULL in such a column reads
        // as 0, so the entity cannot distinguish a missing finishedSize from 0.
        _tmpFinishedSize = _cursor.getLong(_cursorIndexOfFinishedSize);
        _item.setFinishedSize(_tmpFinishedSize);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        final String _tmpPadName;
        if (_cursor.isNull(_cursorIndexOfPadName)) {
          _tmpPadName = null;
        } else {
          _tmpPadName = _cursor.getString(_cursorIndexOfPadName);
        }
        _item.setPadName(_tmpPadName);
        final int _tmpAutoInstall;
        _tmpAutoInstall = _cursor.getInt(_cursorIndexOfAutoInstall);
        _item.setAutoInstall(_tmpAutoInstall);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpFileTrack;
        if (_cursor.isNull(_cursorIndexOfFileTrack)) {
          _tmpFileTrack = null;
        } else {
          _tmpFileTrack = _cursor.getString(_cursorIndexOfFileTrack);
        }
        _item.setFileTrack(_tmpFileTrack);
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        _item.setUploadUrl(_tmpUploadUrl);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpPadId;
        _tmpPadId = _cursor.getInt(_cursorIndexOfPadId);
        _item.setPadId(_tmpPadId);
        final int _tmpUnionType;
        _tmpUnionType = _cursor.getInt(_cursorIndexOfUnionType);
        _item.setUnionType(_tmpUnionType);
        _result.add(_item);
      }
      // The list is fully built before the finally block runs, so closing the cursor does not
      // affect what the caller receives.
      return _result;
    } finally {
      // Closes the cursor before returning its query to the pool. Both calls are in finally, so
      // they also run when a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the tasks that belong to both the given user and the given padCode. This narrows
   * getPadCodeUpFileTask to one user. Row order is not specified, and a null padCode yields an
   * empty list.
   */
  @Override
  public List<UploadingFileEntity> getUpFileTasksByPadCode(final long userId, final String padCode) {
    // The placeholder order, userId then padCode, fixes the bind indexes: userId at 1 and padCode
    // at 2.
    final String _sql = "select * from uploading_file where userId=? and padCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId is a primitive long, so it needs no null check and is always bound as an integer.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (padCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, padCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfFinishedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedSize");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfPadName = CursorUtil.getColumnIndexOrThrow(_cursor, "padName");
      final int _cursorIndexOfAutoInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInstall");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFileTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTrack");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPadId = CursorUtil.getColumnIndexOrThrow(_cursor, "padId");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      final List<UploadingFileEntity> _result = new ArrayList<UploadingFileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadingFileEntity _item;
        _item = new UploadingFileEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _item.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        final long _tmpFinishedSize;
        _tmpFinishedSize = _cursor.getLong(_cursorIndexOfFinishedSize);
        _item.setFinishedSize(_tmpFinishedSize);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        final String _tmpPadName;
        if (_cursor.isNull(_cursorIndexOfPadName)) {
          _tmpPadName = null;
        } else {
          _tmpPadName = _cursor.getString(_cursorIndexOfPadName);
        }
        _item.setPadName(_tmpPadName);
        final int _tmpAutoInstall;
        _tmpAutoInstall = _cursor.getInt(_cursorIndexOfAutoInstall);
        _item.setAutoInstall(_tmpAutoInstall);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpFileTrack;
        if (_cursor.isNull(_cursorIndexOfFileTrack)) {
          _tmpFileTrack = null;
        } else {
          _tmpFileTrack = _cursor.getString(_cursorIndexOfFileTrack);
        }
        _item.setFileTrack(_tmpFileTrack);
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        _item.setUploadUrl(_tmpUploadUrl);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpPadId;
        _tmpPadId = _cursor.getInt(_cursorIndexOfPadId);
        _item.setPadId(_tmpPadId);
        final int _tmpUnionType;
        _tmpUnionType = _cursor.getInt(_cursorIndexOfUnionType);
        _item.setUnionType(_tmpUnionType);
        _result.add(_item);
      }
      // An empty list is returned when the user has no tasks for that padCode.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single task by its _id. Only the first cursor row is used, and null is returned
   * when no row has that id.
   */
  @Override
  public UploadingFileEntity getUpFileTask(final int id) {
    final String _sql = "select * from uploading_file where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long. An id of 0 is searched for literally; it does not stand for
    // "any row".
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfFinishedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedSize");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfPadName = CursorUtil.getColumnIndexOrThrow(_cursor, "padName");
      final int _cursorIndexOfAutoInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInstall");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFileTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTrack");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPadId = CursorUtil.getColumnIndexOrThrow(_cursor, "padId");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      final UploadingFileEntity _result;
      // moveToFirst is false on an empty cursor, which selects the null branch below. When several
      // rows share the id, only the first one the cursor yields is mapped.
      if(_cursor.moveToFirst()) {
        _result = new UploadingFileEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _result.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _result.setFilepath(_tmpFilepath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _result.setFilename(_tmpFilename);
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _result.setFileIcon(_tmpFileIcon);
        final long _tmpFinishedSize;
        _tmpFinishedSize = _cursor.getLong(_cursorIndexOfFinishedSize);
        _result.setFinishedSize(_tmpFinishedSize);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _result.setPadCode(_tmpPadCode);
        final String _tmpPadName;
        if (_cursor.isNull(_cursorIndexOfPadName)) {
          _tmpPadName = null;
        } else {
          _tmpPadName = _cursor.getString(_cursorIndexOfPadName);
        }
        _result.setPadName(_tmpPadName);
        final int _tmpAutoInstall;
        _tmpAutoInstall = _cursor.getInt(_cursorIndexOfAutoInstall);
        _result.setAutoInstall(_tmpAutoInstall);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.setMd5(_tmpMd5);
        final String _tmpFileTrack;
        if (_cursor.isNull(_cursorIndexOfFileTrack)) {
          _tmpFileTrack = null;
        } else {
          _tmpFileTrack = _cursor.getString(_cursorIndexOfFileTrack);
        }
        _result.setFileTrack(_tmpFileTrack);
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        _result.setUploadUrl(_tmpUploadUrl);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpPadId;
        _tmpPadId = _cursor.getInt(_cursorIndexOfPadId);
        _result.setPadId(_tmpPadId);
        final int _tmpUnionType;
        _tmpUnionType = _cursor.getInt(_cursorIndexOfUnionType);
        _result.setUnionType(_tmpUnionType);
      } else {
        // Callers must check for null: no row with the given id gives null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a user's tasks whose stored filepath equals the given path exactly, in no guaranteed
   * order. The arguments arrive as (filepath, userId) but are bound in SQL order, userId first.
   */
  @Override
  public List<UploadingFileEntity> getUpFileTaskByFilepath(final String filepath, final long userId) {
    // Exact string equality: a path differing only in case or a trailing separator does not match.
    // A null filepath matches nothing.
    final String _sql = "select * from uploading_file where userId=? and filepath=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is userId even though it is the second method parameter. Swapping the order here
    // would compare userId against filepath and match nothing.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfFinishedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedSize");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfPadName = CursorUtil.getColumnIndexOrThrow(_cursor, "padName");
      final int _cursorIndexOfAutoInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInstall");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFileTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTrack");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPadId = CursorUtil.getColumnIndexOrThrow(_cursor, "padId");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      final List<UploadingFileEntity> _result = new ArrayList<UploadingFileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadingFileEntity _item;
        _item = new UploadingFileEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _item.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        final long _tmpFinishedSize;
        _tmpFinishedSize = _cursor.getLong(_cursorIndexOfFinishedSize);
        _item.setFinishedSize(_tmpFinishedSize);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        final String _tmpPadName;
        if (_cursor.isNull(_cursorIndexOfPadName)) {
          _tmpPadName = null;
        } else {
          _tmpPadName = _cursor.getString(_cursorIndexOfPadName);
        }
        _item.setPadName(_tmpPadName);
        final int _tmpAutoInstall;
        _tmpAutoInstall = _cursor.getInt(_cursorIndexOfAutoInstall);
        _item.setAutoInstall(_tmpAutoInstall);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpFileTrack;
        if (_cursor.isNull(_cursorIndexOfFileTrack)) {
          _tmpFileTrack = null;
        } else {
          _tmpFileTrack = _cursor.getString(_cursorIndexOfFileTrack);
        }
        _item.setFileTrack(_tmpFileTrack);
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        _item.setUploadUrl(_tmpUploadUrl);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpPadId;
        _tmpPadId = _cursor.getInt(_cursorIndexOfPadId);
        _item.setPadId(_tmpPadId);
        final int _tmpUnionType;
        _tmpUnionType = _cursor.getInt(_cursorIndexOfUnionType);
        _item.setUnionType(_tmpUnionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every task of one user, oldest createTime first. This is the only read here with an
   * ORDER BY, so it is the one to use when order matters.
   */
  @Override
  public List<UploadingFileEntity> getAllUpFileTask(final long userId) {
    // asc orders by the stored createTime. For example, rows with createTime 300, 100 and 200 come
    // back as 100, 200, 300. Rows with equal createTime have no fixed relative order.
    final String _sql = "select * from uploading_file where userId=? order by createTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfFinishedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedSize");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfPadName = CursorUtil.getColumnIndexOrThrow(_cursor, "padName");
      final int _cursorIndexOfAutoInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInstall");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFileTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTrack");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPadId = CursorUtil.getColumnIndexOrThrow(_cursor, "padId");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      final List<UploadingFileEntity> _result = new ArrayList<UploadingFileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadingFileEntity _item;
        _item = new UploadingFileEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _item.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        final long _tmpFinishedSize;
        _tmpFinishedSize = _cursor.getLong(_cursorIndexOfFinishedSize);
        _item.setFinishedSize(_tmpFinishedSize);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        final String _tmpPadName;
        if (_cursor.isNull(_cursorIndexOfPadName)) {
          _tmpPadName = null;
        } else {
          _tmpPadName = _cursor.getString(_cursorIndexOfPadName);
        }
        _item.setPadName(_tmpPadName);
        final int _tmpAutoInstall;
        _tmpAutoInstall = _cursor.getInt(_cursorIndexOfAutoInstall);
        _item.setAutoInstall(_tmpAutoInstall);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpFileTrack;
        if (_cursor.isNull(_cursorIndexOfFileTrack)) {
          _tmpFileTrack = null;
        } else {
          _tmpFileTrack = _cursor.getString(_cursorIndexOfFileTrack);
        }
        _item.setFileTrack(_tmpFileTrack);
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        _item.setUploadUrl(_tmpUploadUrl);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpPadId;
        _tmpPadId = _cursor.getInt(_cursorIndexOfPadId);
        _item.setPadId(_tmpPadId);
        final int _tmpUnionType;
        _tmpUnionType = _cursor.getInt(_cursorIndexOfUnionType);
        _item.setUnionType(_tmpUnionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one task per distinct padCode for the given user, for example to list the pads
   * that have uploads. With 3 tasks on pad A and 2 on pad B, the list has 2 entities.
   */
  @Override
  public List<UploadingFileEntity> getAllUpFileTaskGroupPadCode(final long userId) {
    // select * with group by padCode takes each column from some row of the group, chosen by
    // SQLite, not by this code. So the filename or state on a returned entity comes from one
    // arbitrary task of that pad. Rows with a NULL padCode form one group of their own.
    final String _sql = "select * from uploading_file where userId=? group by padCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfFinishedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedSize");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfPadName = CursorUtil.getColumnIndexOrThrow(_cursor, "padName");
      final int _cursorIndexOfAutoInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInstall");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFileTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTrack");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPadId = CursorUtil.getColumnIndexOrThrow(_cursor, "padId");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      // The capacity here equals the number of groups, not the number of tasks, because the cursor
      // already holds one row per padCode.
      final List<UploadingFileEntity> _result = new ArrayList<UploadingFileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadingFileEntity _item;
        _item = new UploadingFileEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _item.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        final long _tmpFinishedSize;
        _tmpFinishedSize = _cursor.getLong(_cursorIndexOfFinishedSize);
        _item.setFinishedSize(_tmpFinishedSize);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        final String _tmpPadName;
        if (_cursor.isNull(_cursorIndexOfPadName)) {
          _tmpPadName = null;
        } else {
          _tmpPadName = _cursor.getString(_cursorIndexOfPadName);
        }
        _item.setPadName(_tmpPadName);
        final int _tmpAutoInstall;
        _tmpAutoInstall = _cursor.getInt(_cursorIndexOfAutoInstall);
        _item.setAutoInstall(_tmpAutoInstall);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpFileTrack;
        if (_cursor.isNull(_cursorIndexOfFileTrack)) {
          _tmpFileTrack = null;
        } else {
          _tmpFileTrack = _cursor.getString(_cursorIndexOfFileTrack);
        }
        _item.setFileTrack(_tmpFileTrack);
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        _item.setUploadUrl(_tmpUploadUrl);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpPadId;
        _tmpPadId = _cursor.getInt(_cursorIndexOfPadId);
        _item.setPadId(_tmpPadId);
        final int _tmpUnionType;
        _tmpUnionType = _cursor.getInt(_cursorIndexOfUnionType);
        _item.setUnionType(_tmpUnionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a user's tasks on one padCode whose filepath differs from filepathList, in no
   * guaranteed order. filepathList is a single String and fills a single placeholder.
   */
  @Override
  public List<UploadingFileEntity> getUpFileTaskNotInFilepath(final String padCode, final String filepathList,
      final long userId) {
    // The in list contains exactly one placeholder. Whatever string is passed is compared to
    // filepath as one whole value, so "a,b" is treated as the literal path "a,b", not as two
    // paths.
    final String _sql = "select * from uploading_file where userId =? and padCode = ? and filepath not in (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (padCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, padCode);
    }
    _argIndex = 3;
    // If filepathList is null, the condition becomes filepath not in (NULL). That is never true in
    // SQL, so the method then returns an empty list. A null padCode likewise matches no rows.
    if (filepathList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepathList);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUpLoadFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "upLoadFileState");
      final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fileIcon");
      final int _cursorIndexOfFinishedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedSize");
      final int _cursorIndexOfPadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "padCode");
      final int _cursorIndexOfPadName = CursorUtil.getColumnIndexOrThrow(_cursor, "padName");
      final int _cursorIndexOfAutoInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "autoInstall");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfFileTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "fileTrack");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPadId = CursorUtil.getColumnIndexOrThrow(_cursor, "padId");
      final int _cursorIndexOfUnionType = CursorUtil.getColumnIndexOrThrow(_cursor, "unionType");
      final List<UploadingFileEntity> _result = new ArrayList<UploadingFileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadingFileEntity _item;
        _item = new UploadingFileEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUpLoadFileState;
        _tmpUpLoadFileState = _cursor.getInt(_cursorIndexOfUpLoadFileState);
        _item.setUpLoadFileState(_tmpUpLoadFileState);
        final String _tmpFilepath;
        if (_cursor.isNull(_cursorIndexOfFilepath)) {
          _tmpFilepath = null;
        } else {
          _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
        }
        _item.setFilepath(_tmpFilepath);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpFileIcon;
        if (_cursor.isNull(_cursorIndexOfFileIcon)) {
          _tmpFileIcon = null;
        } else {
          _tmpFileIcon = _cursor.getString(_cursorIndexOfFileIcon);
        }
        _item.setFileIcon(_tmpFileIcon);
        final long _tmpFinishedSize;
        _tmpFinishedSize = _cursor.getLong(_cursorIndexOfFinishedSize);
        _item.setFinishedSize(_tmpFinishedSize);
        final String _tmpPadCode;
        if (_cursor.isNull(_cursorIndexOfPadCode)) {
          _tmpPadCode = null;
        } else {
          _tmpPadCode = _cursor.getString(_cursorIndexOfPadCode);
        }
        _item.setPadCode(_tmpPadCode);
        final String _tmpPadName;
        if (_cursor.isNull(_cursorIndexOfPadName)) {
          _tmpPadName = null;
        } else {
          _tmpPadName = _cursor.getString(_cursorIndexOfPadName);
        }
        _item.setPadName(_tmpPadName);
        final int _tmpAutoInstall;
        _tmpAutoInstall = _cursor.getInt(_cursorIndexOfAutoInstall);
        _item.setAutoInstall(_tmpAutoInstall);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpFileTrack;
        if (_cursor.isNull(_cursorIndexOfFileTrack)) {
          _tmpFileTrack = null;
        } else {
          _tmpFileTrack = _cursor.getString(_cursorIndexOfFileTrack);
        }
        _item.setFileTrack(_tmpFileTrack);
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        _item.setUploadUrl(_tmpUploadUrl);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpPadId;
        _tmpPadId = _cursor.getInt(_cursorIndexOfPadId);
        _item.setPadId(_tmpPadId);
        final int _tmpUnionType;
        _tmpUnionType = _cursor.getInt(_cursorIndexOfUnionType);
        _item.setUnionType(_tmpUnionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts or replaces a whole list of entities in one transaction. Either every entity is stored
   * or, if any one fails, none are. An empty list commits an empty transaction and changes
   * nothing.
   */
  @Override
  public void insertUpLoadTask(final List<UploadingFileEntity> upFileBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its one compiled statement once per entity, in list order. When
      // two entities share a non-zero id, the later one replaces the earlier.
      __insertionAdapterOfUploadingFileEntity.insert(upFileBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports that mapping this table needs no type converters, because every column maps directly
   * to a primitive or String field. The returned empty list cannot be modified.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
