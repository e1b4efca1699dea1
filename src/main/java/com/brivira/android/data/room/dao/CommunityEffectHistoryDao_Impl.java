/*
 * DAO for community_effect_history. Writes go through an insertion adapter or reusable shared
 * delete statements, each inside a transaction. The list query binds a device name and point
 * count, finds columns by name and builds one CommunityEffectHistoryDB per row. Each method first
 * asserts it is not inside a suspending transaction.
 */
package com.brivira.android.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivira.android.data.room.entity.CommunityEffectHistoryDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityEffectHistoryDao_Impl implements CommunityEffectHistoryDao {
  private final RoomDatabase __db;
  // The insertion adapter and both shared statements compile their SQL once and reuse it across
  // calls.
  private final EntityInsertionAdapter<CommunityEffectHistoryDB> __insertionAdapterOfCommunityEffectHistoryDB;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEffectId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommunityEffectHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityEffectHistoryDB = new EntityInsertionAdapter<CommunityEffectHistoryDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns the next AUTOINCREMENT id. A
        // non-zero id is stored as given, and OR ABORT fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `community_effect_history` (`id`,`effectId`,`deviceName`,`eqPointNum`,`effectContentJson`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityEffectHistoryDB value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL rather than passed to bindString.
        if (value.getEffectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEffectId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        stmt.bindLong(4, value.getEqPointNum());
        if (value.getEffectContentJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEffectContentJson());
        }
      }
    };
    this.__preparedStmtOfDeleteByEffectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM community_effect_history WHERE effectId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM community_effect_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CommunityEffectHistoryDB communityEffectHistoryDB) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs in a transaction; nested in a caller's transaction, it commits
    // with the outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityEffectHistoryDB.insert(communityEffectHistoryDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByEffectId(final String effectId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if it is in use. The finally block
    // must release it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEffectId.acquire();
    int _argIndex = 1;
    // A null effectId binds NULL. effectId = NULL is never true in SQL, so nothing is deleted and
    // 0 is returned.
    if (effectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, effectId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, which is the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEffectId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CommunityEffectHistoryDB> getCommunityEffectHistoryList(final String deviceName,
      final int eqPointNum) {
    // Returns newest first: AUTOINCREMENT ids grow with each insert, so the latest row comes
    // first. A null deviceName matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM community_effect_history WHERE deviceName = ? AND eqPointNum = ? ORDER BY id DESC";
    // 2 is the number of bind arguments, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, eqPointNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop; a column absent from the result
      // throws instead of misreading data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfEqPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPointNum");
      final int _cursorIndexOfEffectContentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "effectContentJson");
      // Sized to the row count; no rows gives an empty list, never null.
      final List<CommunityEffectHistoryDB> _result = new ArrayList<CommunityEffectHistoryDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityEffectHistoryDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEffectId;
        if (_cursor.isNull(_cursorIndexOfEffectId)) {
          _tmpEffectId = null;
        } else {
          _tmpEffectId = _cursor.getString(_cursorIndexOfEffectId);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final int _tmpEqPointNum;
        _tmpEqPointNum = _cursor.getInt(_cursorIndexOfEqPointNum);
        final String _tmpEffectContentJson;
        if (_cursor.isNull(_cursorIndexOfEffectContentJson)) {
          _tmpEffectContentJson = null;
        } else {
          _tmpEffectContentJson = _cursor.getString(_cursorIndexOfEffectContentJson);
        }
        _item = new CommunityEffectHistoryDB(_tmpId,_tmpEffectId,_tmpDeviceName,_tmpEqPointNum,_tmpEffectContentJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released even if mapping a row throws.
      _statement.release();
    }
  }

  // Empty, since every field is bound and read as a primitive or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
