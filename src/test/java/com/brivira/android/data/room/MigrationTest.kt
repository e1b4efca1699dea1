/*
 * Checks that opening a database built with the version 1 schema through BriviRaDataBase keeps the
 * existing row and adds soundEffectUserName with an empty value.
 */
package com.brivira.android.data.room

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Test
    fun aVersion1DatabaseKeepsItsRowsAndGainsTheUserNameColumn() {
        val app = RuntimeEnvironment.getApplication()
        // A plain helper at version 1 creates the old table under the same file name, so
        // BriviRaDataBase finds a version 1 file to migrate; onUpgrade is never reached.
        object : SQLiteOpenHelper(app, "BriviRa_database", null, 1) { // the table as version 1 had it
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE producteqdata (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, productName TEXT NOT NULL, " +
                    "soundEffectId TEXT NOT NULL, soundEffectType TEXT NOT NULL, soundEffectName TEXT NOT NULL, gameEffectDevice INTEGER NOT NULL, " +
                    "currentHeadphone TEXT NOT NULL, languageIndex INTEGER NOT NULL, eqData TEXT NOT NULL)")
                // Positional VALUES, so the literals must follow the column order of the CREATE
                // TABLE above.
                db.execSQL("INSERT INTO producteqdata VALUES (1, 'DSP S', '7', 'official', 'Pop', 0, '', 0, '1 100 0.7')")
            }
            override fun onUpgrade(db: SQLiteDatabase, old: Int, new: Int) {}
        }.writableDatabase.close()
        // Clearing the cached INSTANCE makes getDatabase open the file afresh instead of reusing a
        // database from another test.
        ReflectionHelpers.setStaticField(BriviRaDataBase::class.java, "INSTANCE", null)
        val db = BriviRaDataBase.getDatabase(app)
        // The query runs on its own executor thread and get() waits for it; !! fails the test if
        // no row comes back.
        val row = Executors.newSingleThreadExecutor().submit(Callable { db.productEQDataDao().queryProductEQData("DSP S") }).get()!!
        assertEquals(listOf("Pop", "1 100 0.7", ""), listOf(row.soundEffectName, row.eqData, row.soundEffectUserName))
        db.close()
    }
}
