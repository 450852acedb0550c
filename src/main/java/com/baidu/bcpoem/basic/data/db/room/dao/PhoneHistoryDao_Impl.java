/*
 * Implements PhoneHistoryDao on the phone_history table, whose rows hold id and phone. An
 * insertion adapter and a delete statement are built once in the constructor and reused. Each
 * write runs in its own transaction, which commits only when the statement returns without
 * throwing. get reads every row in ascending id order into new entities.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.baidu.bcpoem.basic.data.db.room.entity.PhoneHistoryEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneHistoryDao_Impl implements PhoneHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PhoneHistoryEntity> __insertionAdapterOfPhoneHistoryEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeletePhoneHistoryFromDatabase;

    public PhoneHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhoneHistoryEntity = new EntityInsertionAdapter<PhoneHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an unset id of 0 into NULL so that SQLite picks the key. A
                // nonzero id replaces the row with that id.
                return "INSERT OR REPLACE INTO `phone_history` (`id`,`phone`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             PhoneHistoryEntity value) {
                stmt.bindLong(1, value.getId());
                // A null phone becomes SQL NULL, so only non-null text reaches bindString.
                if (value.getPhone() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhone());
                }
            }
        };
        this.__preparedStmtOfDeletePhoneHistoryFromDatabase = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from phone_history where id=?";
                return _query;
            }
        };
    }

    // Reports no type converters; id and phone map directly.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final PhoneHistoryEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPhoneHistoryEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deletePhoneHistoryFromDatabase(final int id) {
        // Deletes at most the row with this id. An unknown id changes nothing and raises no error.
        // The statement is released after endTransaction so it can be reused.
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePhoneHistoryFromDatabase.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeletePhoneHistoryFromDatabase.release(_stmt);
        }
    }

    @Override
    public List<PhoneHistoryEntity> get() {
        // Rows come in ascending id order: ids 7, 2 and 4 come back as 2, 4, 7. An empty table
        // gives an empty list, not null.
        final String _sql = "SELECT * FROM phone_history ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final List<PhoneHistoryEntity> _result = new ArrayList<PhoneHistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PhoneHistoryEntity _item;
                _item = new PhoneHistoryEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are freed even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
