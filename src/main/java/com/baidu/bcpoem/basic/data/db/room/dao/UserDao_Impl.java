/*
 * Stores signed-in users in the user_info_room table through Room. It uses one insert-or-replace
 * adapter, five reusable update or delete statements and two select queries that share one
 * cursor-mapping helper. Each write runs in its own transaction and commits only if the statement
 * finishes without throwing. create_time also serves as the last-login time, because
 * updateUseRloginTime overwrites it and the list query sorts on it. Null arguments are bound as
 * SQL NULL rather than rejected.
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

import com.baidu.bcpoem.basic.data.db.room.entity.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The one database that every statement, transaction and query here runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
   * acquire. Every method that acquires one releases it in a finally block so the next caller can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUseRloginTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPassword;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserIconUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserNickName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserInfoFromDatabase;

  /**
   * Builds the adapter and all five statement holders up front; none of them touches the database
   * until first used.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key is replaced instead of making the insert
        // fail. The six placeholders follow the column list, and bind must fill them in that same
        // order.
        return "INSERT OR REPLACE INTO `user_info_room` (`userid`,`username`,`password`,`iconurl`,`nickname`,`create_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Each text column is null-checked so that a missing value binds SQL NULL instead of being
        // passed to bindString.
        if (value.getUserid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserid());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getIconurl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconurl());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        // Unlike the text columns, create_time has no null branch.
        stmt.bindLong(6, value.getCreate_time());
      }
    };
    this.__preparedStmtOfUpdateUseRloginTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This writes the login timestamp into create_time, the column that the list query orders
        // by.
        final String _query = "update user_info_room set create_time=? where userid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserPassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_info_room set password=? where userid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserIconUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_info_room set iconurl=? where userid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserNickName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_info_room set nickname=? where userid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserInfoFromDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_info_room where userid=?";
        return _query;
      }
    };
  }

  /**
   * No type converters: every column maps directly to a string or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertNewUserIntoDataBase(final UserEntity mUserInfoRoom) {
    // Fails fast if called inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(mUserInfoRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUseRloginTime(final String userId, final long currentTimeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUseRloginTime.acquire();
    // Placeholder 1 is the new value and placeholder 2 the userid, matching the order in the SQL.
    _stmt.bindLong(1, currentTimeStamp);
    // A null userId binds NULL. In SQL, userid = NULL is never true, so the update then changes no
    // row and reports no error.
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating a missing user is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back unless success was marked. The release that follows runs even when execution
      // threw, returning the statement for reuse.
      __db.endTransaction();
      __preparedStmtOfUpdateUseRloginTime.release(_stmt);
    }
  }

  @Override
  public void updateUserPassword(final String userId, final String newPassword) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPassword.acquire();
    // The password is stored exactly as given, null included.
    if (newPassword == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newPassword);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserPassword.release(_stmt);
    }
  }

  @Override
  public void updateUserIconUrl(final String userId, final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserIconUrl.acquire();
    // The url and userId are bound in the same value-then-key order as the other updates.
    if (url == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, url);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserIconUrl.release(_stmt);
    }
  }

  @Override
  public void updateUserNickName(final String userId, final String nickName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserNickName.acquire();
    // Binding follows the same pattern: a null nickName clears the column for the matched user.
    if (nickName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, nickName);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserNickName.release(_stmt);
    }
  }

  @Override
  public void deleteUserInfoFromDatabase(final String userid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfoFromDatabase.acquire();
    // A null userid deletes nothing, because NULL never equals a stored value.
    if (userid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userid);
    }
    __db.beginTransaction();
    try {
      // If several rows share the userid, all of them are deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserInfoFromDatabase.release(_stmt);
    }
  }

  @Override
  public UserEntity getUserInfoFromDatabase(final String userid) {
    final String _sql = "select * from user_info_room where userid=?";
    // The pooled query is acquired with one argument slot, which is filled next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userid);
    }
    final List<UserEntity> _result = query(_statement);
    // Returns null when no row matches. If several rows share the userid, only the first one the
    // cursor yields is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<UserEntity> getUserInfoFromDatabase() {
    final String _sql = "select * from user_info_room order by create_time desc";
    // Newest first. A user stamped at 200 comes before one stamped at 100, so the most recent
    // login leads the list.
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * Shared by both reads so that a single mapping turns a row into a UserEntity.
   */
  private List<UserEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so table column order does not matter. A missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfIconurl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconurl");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Presized to the row count to avoid growing while rows are added.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item = new UserEntity();
        // Text columns turn SQL NULL back into Java null; create_time is read directly with
        // getLong.
        _item.setUserid(_cursor.isNull(_cursorIndexOfUserid) ? null : _cursor.getString(_cursorIndexOfUserid));
        _item.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
        _item.setPassword(_cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword));
        _item.setIconurl(_cursor.isNull(_cursorIndexOfIconurl) ? null : _cursor.getString(_cursorIndexOfIconurl));
        _item.setNickname(_cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the query to its pool
      // even if the mapping threw. The statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }
}
