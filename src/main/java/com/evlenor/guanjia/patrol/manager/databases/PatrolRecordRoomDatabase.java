package com.evlenor.guanjia.patrol.manager.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlenor.guanjia.patrol.manager.databases.dao.PatrolLocationPointDao;

/**
 * The patrol module's local database (patrol_record.db). It keeps the location points recorded
 * while a walk runs until they are uploaded. The table matches PatrolLocationPointEntity's Room
 * annotations (table patrol_location_point, auto-generated id, indices on userId and patrolId);
 * it is opened with a plain SQLiteOpenHelper and every statement takes its values as parameters.
 */
public class PatrolRecordRoomDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "patrol_record.db";
    private static final int DATABASE_VERSION = 1;

    private static volatile PatrolRecordRoomDatabase instance;

    private final PatrolLocationPointDao locationPointDao;

    private PatrolRecordRoomDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        locationPointDao = new PatrolLocationPointDao(this);
    }

    public static PatrolRecordRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PatrolRecordRoomDatabase.class) {
                if (instance == null) {
                    instance = new PatrolRecordRoomDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public PatrolLocationPointDao dao() {
        return locationPointDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `patrol_location_point` ("
                + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`userId` INTEGER NOT NULL, "
                + "`patrolId` INTEGER NOT NULL, "
                + "`timestamp` INTEGER NOT NULL, "
                + "`latitude` REAL NOT NULL, "
                + "`longitude` REAL NOT NULL, "
                + "`address` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_patrol_location_point_userId` "
                + "ON `patrol_location_point` (`userId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_patrol_location_point_patrolId` "
                + "ON `patrol_location_point` (`patrolId`)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Points are only a buffer until upload, so an upgrade starts the table afresh.
        db.execSQL("DROP TABLE IF EXISTS `patrol_location_point`");
        onCreate(db);
    }
}
