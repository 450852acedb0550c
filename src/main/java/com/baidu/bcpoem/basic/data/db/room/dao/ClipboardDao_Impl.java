/*
 * Implements ClipboardDao on the clipboard table, whose rows hold id, content, create_time and
 * is_lock. Inserts go through a reusable INSERT OR REPLACE adapter. Each update and delete owns
 * one SharedSQLiteStatement built in the constructor. A method acquires that statement, binds it,
 * runs it inside its own transaction and releases it in finally. The two reads copy cursor rows
 * into fresh ClipboardEntity objects. Methods keyed by content act on every row whose text is
 * equal, not on just one.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.baidu.bcpoem.basic.data.db.room.entity.ClipboardEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClipboardDao_Impl implements ClipboardDao {
    // Shared by the adapter, all six prepared statements and both queries.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ClipboardEntity> __insertionAdapterOfClipboardEntity;

    // Each prepared statement below is compiled once and reused. Every acquire in this class is
    // paired with a release, so the next call can take the statement again.
    private final SharedSQLiteStatement __preparedStmtOfUpdateClipoardTime;

    private final SharedSQLiteStatement __preparedStmtOfUpdateClipboardContent;

    private final SharedSQLiteStatement __preparedStmtOfUpdateClipboardLookStatus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteClipboardById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteClipboardFromDatabase;

    private final SharedSQLiteStatement __preparedStmtOfDeleteClipoardTable;

    public ClipboardDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfClipboardEntity = new EntityInsertionAdapter<ClipboardEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a new entry whose id was never set
                // gets a key chosen by SQLite. A nonzero id replaces the row that holds that id.
                return "INSERT OR REPLACE INTO `clipboard` (`id`,`content`,`create_time`,`is_lock`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             ClipboardEntity value) {
                // The raw id is bound here; the change from 0 to NULL happens in the SQL above.
                stmt.bindLong(1, value.getId());
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
                // create_time and is_lock are bound as integers with no null checks.
                stmt.bindLong(3, value.getCreate_time());
                stmt.bindLong(4, value.getIsLock());
            }
        };
        this.__preparedStmtOfUpdateClipoardTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new time and placeholder 2 is the content, matching the
                // bind order in updateClipoardTime.
                final String _query = "update clipboard set create_time=? where content=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateClipboardContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new content and placeholder 2 is the id.
                final String _query = "update clipboard set content=? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateClipboardLookStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update clipboard set is_lock=? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteClipboardById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from clipboard where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteClipboardFromDatabase = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from clipboard where content=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteClipoardTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps only rows whose is_lock is 1. Example: rows with is_lock 0, 1 and 2 leave
                // just the row with 1.
                final String _query = "DELETE FROM clipboard where is_lock!=1";
                return _query;
            }
        };
    }

    // Reports no type converters; every clipboard column maps directly to text or an integer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertClipoard(final ClipboardEntity clipboardEntity) {
        // Throws if called from a suspending transaction context. Otherwise the insert commits
        // only if it returns without throwing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfClipboardEntity.insert(clipboardEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateClipoardTime(final String content,
            final long currentTimeStamp) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateClipoardTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentTimeStamp);
        _argIndex = 2;
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        // Arguments are bound before the transaction starts. The statement is released only after
        // endTransaction, so it is not handed out again while still in use.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateClipoardTime.release(_stmt);
        }
    }

    @Override
    public void updateClipboardContent(final int id, final String content) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateClipboardContent.acquire();
        int _argIndex = 1;
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateClipboardContent.release(_stmt);
        }
    }

    @Override
    public void updateClipboardLookStatus(final int id, final int isLook) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateClipboardLookStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isLook);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateClipboardLookStatus.release(_stmt);
        }
    }

    @Override
    public void deleteClipboardById(final int id) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteClipboardById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteClipboardById.release(_stmt);
        }
    }

    @Override
    public void deleteClipboardFromDatabase(final String content) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteClipboardFromDatabase.acquire();
        int _argIndex = 1;
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteClipboardFromDatabase.release(_stmt);
        }
    }

    @Override
    public void deleteClipoardTable() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteClipoardTable.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteClipoardTable.release(_stmt);
        }
    }

    @Override
    public ClipboardEntity getClipboardByContent(final String content) {
        final String _sql = "SELECT * FROM clipboard where content=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (content == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, content);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A missing column throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lock");
            final ClipboardEntity _result;
            // Only the first row is read, even if the cursor holds more.
            if (_cursor.moveToFirst()) {
                _result = new ClipboardEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                // create_time and is_lock are read as primitives with no NULL check.
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreate_time(_tmpCreate_time);
                final int _tmpIsLock;
                _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
                _result.setIsLock(_tmpIsLock);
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
    public List<ClipboardEntity> queryClipoardAll() {
        final String _sql = "SELECT * FROM clipboard ORDER BY create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lock");
            // Sized to the row count and filled in cursor order, so the descending time order is
            // kept.
            final List<ClipboardEntity> _result = new ArrayList<ClipboardEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClipboardEntity _item;
                _item = new ClipboardEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreate_time(_tmpCreate_time);
                final int _tmpIsLock;
                _tmpIsLock = _cursor.getInt(_cursorIndexOfIsLock);
                _item.setIsLock(_tmpIsLock);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are freed even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
