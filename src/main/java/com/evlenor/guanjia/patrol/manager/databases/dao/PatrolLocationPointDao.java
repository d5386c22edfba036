/*
 * Reads and writes rows of patrol_location_point through a SQLiteOpenHelper supplied by the
 * database class. Insert stores one point, queryByPatrolId reads a walk's points in time order
 * through read, and countByPatrolId counts them. The two delete methods remove rows by id or all
 * of a user's rows. Every value reaches SQL as a bound argument, and each method opens the
 * database from the helper itself.
 */
package com.evlenor.guanjia.patrol.manager.databases.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the patrol_location_point table: points are inserted while a walk runs, read back
 * (oldest first) for upload, and deleted once uploaded or when the user's walk is cleared.
 */
public class PatrolLocationPointDao {

    private static final String TABLE = "patrol_location_point";

    private final SQLiteOpenHelper helper;

    public PatrolLocationPointDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Inserts a point; the generated id is written back into the entity. */
    public long insert(PatrolLocationPointEntity entity) {
        ContentValues values = new ContentValues();
        // An id of 0 means not yet stored, so the column is left out and AUTOINCREMENT assigns
        // one. A nonzero id is written explicitly and, with CONFLICT_REPLACE, overwrites any row
        // that already has that id.
        if (entity.getId() != 0) {
            values.put("id", entity.getId());
        }
        values.put("userId", entity.getUserId());
        values.put("patrolId", entity.getPatrolId());
        values.put("timestamp", entity.getTimestamp());
        values.put("latitude", entity.getLatitude());
        values.put("longitude", entity.getLongitude());
        values.put("address", entity.getAddress());
        // insertWithOnConflict returns -1 on failure; in that case the entity keeps its old id and
        // -1 reaches the caller.
        long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id > 0) {
            entity.setId(id);
        }
        return id;
    }

    /** All points of one walk, oldest first. */
    public List<PatrolLocationPointEntity> queryByPatrolId(long patrolId) {
        List<PatrolLocationPointEntity> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "patrolId = ?",
                new String[]{String.valueOf(patrolId)}, null, null, "timestamp ASC, id ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public int countByPatrolId(long patrolId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM " + TABLE + " WHERE patrolId = ?",
                new String[]{String.valueOf(patrolId)});
        try {
            // COUNT(*) always yields one row; the 0 fallback covers only an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Deletes the given points; returns how many rows went. */
    public int deleteByIds(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        // One transaction commits all deletes together. If a delete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every delete back. For
        // example, ids [5, null, 9] with no row 9 delete one row and return 1.
        db.beginTransaction();
        try {
            for (Long id : ids) {
                // Null entries are skipped rather than sent as a bound argument.
                if (id != null) {
                    count += db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /** Deletes every point of one user; returns how many rows went. */
    public int deleteByUserId(long userId) {
        // Removes the user's points from every walk, not just one.
        return helper.getWritableDatabase().delete(TABLE, "userId = ?",
                new String[]{String.valueOf(userId)});
    }

    private static PatrolLocationPointEntity read(Cursor cursor) {
        PatrolLocationPointEntity entity = new PatrolLocationPointEntity();
        entity.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        entity.setUserId(cursor.getLong(cursor.getColumnIndexOrThrow("userId")));
        entity.setPatrolId(cursor.getLong(cursor.getColumnIndexOrThrow("patrolId")));
        entity.setTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
        entity.setLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")));
        entity.setLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")));
        // address is the only nullable column, so getString may return null here.
        entity.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")));
        return entity;
    }
}
