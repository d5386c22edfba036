/*
 * Opens the memo_tags SQLite database at version 1 and creates the tags table from TagTable's
 * statement when the database file is first created.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class TagDbHelper extends SQLiteOpenHelper {

    private static final int dbVersion = 1;
    private static final String dbName = "memo_tags";

    public TagDbHelper(@Nullable Context context) {
        super(context, dbName, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建表
        db.execSQL(TagTable.createTableSql);
    }

    /**
     * Called only when dbVersion is raised above the version stored in an existing database, so at
     * version 1 it does not run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
