package com.brivira.android.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brivira.android.data.room.dao.CommunityEffectHistoryDao
import com.brivira.android.data.room.dao.ProductEQDataDao

@Database(
        entities = [ProductEQData::class],
        version = 2,
)
abstract class BriviRaDataBase : RoomDatabase() {

    abstract fun productEQDataDao(): ProductEQDataDao
    abstract fun communityEffectHistoryDao(): CommunityEffectHistoryDao

    companion object {

        @Volatile
        private var INSTANCE: BriviRaDataBase? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 在 ProductEQData 表中添加 soundEffectUserName 字段
                database.execSQL("ALTER TABLE producteqdata ADD COLUMN soundEffectUserName TEXT NOT NULL DEFAULT ''")
            }
        }

        fun getDatabase(context: Context): BriviRaDataBase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room
                    .databaseBuilder(
                        context.applicationContext,
                        BriviRaDataBase::class.java,
                        "BriviRa_database"
                    )
                    .addMigrations(MIGRATION_1_2)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }

}
