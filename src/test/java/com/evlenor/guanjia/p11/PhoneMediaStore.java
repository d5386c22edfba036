package com.evlenor.guanjia.p11;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store (authority "media") for the host, which has none: inserted image rows
 * are kept, a row or the newest rows are read back, and each insert notifies the store's
 * observers with the new row's address, as the phone's media provider does.
 */
public class PhoneMediaStore extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("_id", rows.size() + 1L);
        rows.add(row);
        Uri added = ContentUris.withAppendedId(uri, rows.size());
        getContext().getContentResolver().notifyChange(added, null);
        return added;
    }

    /** One row by its id, or all rows newest first; the columns asked for. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String last = uri.getLastPathSegment();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (last != null && last.matches("\\d+") && Long.parseLong(last) != i + 1) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                values[c] = rows.get(i).get(projection[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
