/*
 * Defines the Room database for product EQ data and community effect history. It hands out one
 * shared instance and upgrades existing version-1 files to version 2 through a migration.
 */
package com.brivira.android.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brivira.android.data.room.dao.CommunityEffectHistoryDao
import com.brivira.android.data.room.dao.ProductEQDataDao
import com.brivira.android.data.room.entity.CommunityEffectHistoryDB
import com.brivira.android.data.room.entity.ProductEQDataDB

/**
 * Raising the version needs a matching Migration registered in getDatabase, or Room refuses to
 * open an older file it has no upgrade path for.
 */
@Database(
        entities = [ProductEQDataDB::class, CommunityEffectHistoryDB::class],
        version = 2,
)
abstract class BriviRaDataBase : RoomDatabase() {

    abstract fun productEQDataDao(): ProductEQDataDao
    abstract fun communityEffectHistoryDao(): CommunityEffectHistoryDao

    companion object {

        /**
         * Volatile, so a thread that reads outside the lock sees an instance written by another
         * thread.
         */
        @Volatile
        private var INSTANCE: BriviRaDataBase? = null

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // The SQL must yield exactly the schema Room expects for version 2, or Room's
            // validation fails when the upgraded database opens.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 在 ProductEQData 表中添加 soundEffectUserName 字段
                database.execSQL("ALTER TABLE producteqdata ADD COLUMN soundEffectUserName TEXT NOT NULL DEFAULT ''")
                // 版本 2 新增的社区音效历史表
                database.execSQL("CREATE TABLE IF NOT EXISTS `community_effect_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `effectId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `eqPointNum` INTEGER NOT NULL, `effectContentJson` TEXT NOT NULL)")
            }
        }

        fun getDatabase(context: Context): BriviRaDataBase {
            return INSTANCE ?: synchronized(this) {
                // Using the application context keeps the singleton from holding onto whatever
                // Activity or Service was passed in.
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
