/*
 * Stores and reads per-product sound-effect and EQ rows in the producteqdata table through Room.
 * It offers an insert-or-replace, two UPDATEs keyed by productName, and a lookup that maps the
 * first matching row into a ProductEQDataDB or returns null. The insertion adapter and both update
 * statements are built once in the constructor and reused on every call. Each write runs in its
 * own transaction that is ended in a finally block. Every method first asserts that no suspending
 * transaction is active, so all of them run as blocking calls on the caller's thread.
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

import com.brivira.android.data.room.entity.ProductEQDataDB;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductEQDataDao_Impl implements ProductEQDataDao {
  // The database that every statement, transaction and query below runs against; the adapter and
  // both shared statements are tied to it.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ProductEQDataDB> __insertionAdapterOfProductEQDataDB;
  private final SharedSQLiteStatement __preparedStmtOfUpdateEffectDataStatement;
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentHeadphoneStatement;

  public ProductEQDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEQDataDB = new EntityInsertionAdapter<ProductEQDataDB>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, while any other id is stored as given; OR REPLACE means
        // a row that conflicts on a unique key is deleted and replaced instead of raising an
        // error.
        return "INSERT OR REPLACE INTO `producteqdata` (`id`,`productName`,`soundEffectId`,`soundEffectType`,`soundEffectName`,`soundEffectUserName`,`gameEffectDevice`,`currentHeadphone`,`languageIndex`,`eqData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEQDataDB value) {
        // Bind positions follow the column list in the INSERT, from id at 1 to eqData at 10, so
        // adding or reordering a column means moving these indices too.
        stmt.bindLong(1, value.getId());
        // Null strings are bound with bindNull because bindString rejects a null value with an
        // exception.
        if (value.getProductName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductName());
        }
        if (value.getSoundEffectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoundEffectId());
        }
        if (value.getSoundEffectType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSoundEffectType());
        }
        if (value.getSoundEffectName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSoundEffectName());
        }
        if (value.getSoundEffectUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSoundEffectUserName());
        }
        // Numeric fields are bound without a null check and widened to long by bindLong.
        stmt.bindLong(7, value.getGameEffectDevice());
        if (value.getCurrentHeadphone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrentHeadphone());
        }
        stmt.bindLong(9, value.getLanguageIndex());
        if (value.getEqData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEqData());
        }
      }
    };
    this.__preparedStmtOfUpdateEffectDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET order differs from the Java parameter order: soundEffectUserName is the fourth
        // placeholder here but the last parameter. Every row whose productName equals the ninth
        // argument is rewritten.
        final String _query = "UPDATE producteqdata SET soundEffectId =?, soundEffectType = ?, soundEffectName = ?,soundEffectUserName = ?,eqData = ?,gameEffectDevice = ?,languageIndex = ?,currentHeadphone =? WHERE productName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrentHeadphoneStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only currentHeadphone and languageIndex change; the other columns of the matching rows
        // keep their values.
        final String _query = "UPDATE producteqdata SET currentHeadphone = ? ,languageIndex = ? WHERE productName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductEQDataDB productEQDataDB) {
    // Room throws here if a suspending transaction is active, so this blocking call cannot run
    // inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw, so a failed insert
      // is rolled back when endTransaction runs in the finally block.
      __insertionAdapterOfProductEQDataDB.insert(productEQDataDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateEffectDataByProductName(final String productName, final String newSoundEffectId,
      final String newSoundEffectType, final String newSoundEffectName, final String newEqData,
      final int newGameEffectdevice, final int languageIndex, final String currentHeadphone,
      final String newSoundEffectUserName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement handed out here must be returned with release in the finally block
    // below, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEffectDataStatement.acquire();
    // The indices follow the UPDATE's placeholders, not the argument list: 4 is
    // newSoundEffectUserName, 6 is newGameEffectdevice, 7 is languageIndex, 8 is currentHeadphone
    // and 9 is productName.
    int _argIndex = 1;
    if (newSoundEffectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newSoundEffectId);
    }
    _argIndex = 2;
    if (newSoundEffectType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newSoundEffectType);
    }
    _argIndex = 3;
    if (newSoundEffectName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newSoundEffectName);
    }
    _argIndex = 4;
    if (newSoundEffectUserName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newSoundEffectUserName);
    }
    _argIndex = 5;
    if (newEqData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newEqData);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, newGameEffectdevice);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, languageIndex);
    _argIndex = 8;
    if (currentHeadphone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentHeadphone);
    }
    _argIndex = 9;
    // A null productName binds NULL, and in SQL "productName = NULL" is never true, so no row is
    // changed and 0 is returned.
    if (productName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productName);
    }
    __db.beginTransaction();
    try {
      // This is the number of rows changed: 0 when no row has this productName, and more than 1 if
      // several rows share it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so it goes back for reuse even when
      // the update throws.
      __preparedStmtOfUpdateEffectDataStatement.release(_stmt);
    }
  }

  @Override
  public int updateCurrentHeadphoneByProductName(final String productName,
      final String currentHeadphone, final int languageIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentHeadphoneStatement.acquire();
    // Placeholder order is currentHeadphone, languageIndex, productName, while the method takes
    // productName first.
    int _argIndex = 1;
    if (currentHeadphone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentHeadphone);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, languageIndex);
    _argIndex = 3;
    if (productName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productName);
    }
    __db.beginTransaction();
    try {
      // This returns how many rows carried this productName; 0 means nothing was updated.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrentHeadphoneStatement.release(_stmt);
    }
  }

  @Override
  public ProductEQDataDB queryProductEQData(final String productName) {
    final String _sql = "SELECT * FROM producteqdata WHERE productName = ?";
    // The query is acquired with room for exactly one bind argument, the productName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productName binds NULL, which matches no row, so the method returns null.
    if (productName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productName);
    }
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before any row is read; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfSoundEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundEffectId");
      final int _cursorIndexOfSoundEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "soundEffectType");
      final int _cursorIndexOfSoundEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundEffectName");
      final int _cursorIndexOfSoundEffectUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundEffectUserName");
      final int _cursorIndexOfGameEffectDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "gameEffectDevice");
      final int _cursorIndexOfCurrentHeadphone = CursorUtil.getColumnIndexOrThrow(_cursor, "currentHeadphone");
      final int _cursorIndexOfLanguageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "languageIndex");
      final int _cursorIndexOfEqData = CursorUtil.getColumnIndexOrThrow(_cursor, "eqData");
      final ProductEQDataDB _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows share the
      // productName, which one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // Integer columns are read without a null check; a NULL stored there comes back from
        // getInt as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpSoundEffectId;
        if (_cursor.isNull(_cursorIndexOfSoundEffectId)) {
          _tmpSoundEffectId = null;
        } else {
          _tmpSoundEffectId = _cursor.getString(_cursorIndexOfSoundEffectId);
        }
        final String _tmpSoundEffectType;
        if (_cursor.isNull(_cursorIndexOfSoundEffectType)) {
          _tmpSoundEffectType = null;
        } else {
          _tmpSoundEffectType = _cursor.getString(_cursorIndexOfSoundEffectType);
        }
        final String _tmpSoundEffectName;
        if (_cursor.isNull(_cursorIndexOfSoundEffectName)) {
          _tmpSoundEffectName = null;
        } else {
          _tmpSoundEffectName = _cursor.getString(_cursorIndexOfSoundEffectName);
        }
        final String _tmpSoundEffectUserName;
        if (_cursor.isNull(_cursorIndexOfSoundEffectUserName)) {
          _tmpSoundEffectUserName = null;
        } else {
          _tmpSoundEffectUserName = _cursor.getString(_cursorIndexOfSoundEffectUserName);
        }
        final int _tmpGameEffectDevice;
        _tmpGameEffectDevice = _cursor.getInt(_cursorIndexOfGameEffectDevice);
        final String _tmpCurrentHeadphone;
        if (_cursor.isNull(_cursorIndexOfCurrentHeadphone)) {
          _tmpCurrentHeadphone = null;
        } else {
          _tmpCurrentHeadphone = _cursor.getString(_cursorIndexOfCurrentHeadphone);
        }
        final int _tmpLanguageIndex;
        _tmpLanguageIndex = _cursor.getInt(_cursorIndexOfLanguageIndex);
        final String _tmpEqData;
        if (_cursor.isNull(_cursorIndexOfEqData)) {
          _tmpEqData = null;
        } else {
          _tmpEqData = _cursor.getString(_cursorIndexOfEqData);
        }
        // The arguments follow the column order of the table: id first and eqData last.
        _result = new ProductEQDataDB(_tmpId,_tmpProductName,_tmpSoundEffectId,_tmpSoundEffectType,_tmpSoundEffectName,_tmpSoundEffectUserName,_tmpGameEffectDevice,_tmpCurrentHeadphone,_tmpLanguageIndex,_tmpEqData);
      } else {
        // When no row matches, the result is null, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every mapped column is read and written directly as a String or an
  // int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
