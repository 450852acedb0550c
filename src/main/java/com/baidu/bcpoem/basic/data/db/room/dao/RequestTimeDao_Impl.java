/*
 * Stores and reads request timestamps in request_time_entity, which has the single column
 * lastRequestTime. insertOrUpdate writes one value through a reusable INSERT OR REPLACE adapter
 * inside its own transaction. get asks for the largest stored value and maps it to an entity. The
 * two methods share only the database handle.
 */
package com.baidu.bcpoem.basic.data.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.baidu.bcpoem.basic.data.db.room.entity.RequestTimeEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestTimeDao_Impl implements RequestTimeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RequestTimeEntity> __insertionAdapterOfRequestTimeEntity;

    public RequestTimeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRequestTimeEntity = new EntityInsertionAdapter<RequestTimeEntity>(__db) {
            @Override
            public String createQuery() {
                // Only lastRequestTime is written. Because get picks the maximum, it returns the
                // newest time even if older rows remain.
                return "INSERT OR REPLACE INTO `request_time_entity` (`lastRequestTime`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             RequestTimeEntity value) {
                // Bound as an integer with no null check.
                stmt.bindLong(1, value.getLastRequestTime());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertOrUpdate(final RequestTimeEntity requestTime) {
        // Throws if called from a suspending transaction context. Otherwise the write commits only
        // if insert returns without throwing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRequestTimeEntity.insert(requestTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public RequestTimeEntity get() {
        final String _sql = "SELECT * FROM request_time_entity ORDER BY lastRequestTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLastRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRequestTime");
            final RequestTimeEntity _result;
            // LIMIT 1 yields at most one row, the one with the largest lastRequestTime. An empty
            // table returns null rather than an entity holding 0.
            if (_cursor.moveToFirst()) {
                _result = new RequestTimeEntity();
                final long _tmpLastRequestTime;
                _tmpLastRequestTime = _cursor.getLong(_cursorIndexOfLastRequestTime);
                _result.setLastRequestTime(_tmpLastRequestTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Frees the cursor and returns the pooled statement even if reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
