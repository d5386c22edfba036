/*
 * Converts a TagEntity to and from a database row: toContentValues builds insert or update values
 * without the id, and fromCursor reads the cursor's current row back, with the default flag stored
 * as 1 or 0.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;

public class TagMapper {
    public static ContentValues toContentValues(TagEntity tag) {
        ContentValues values = new ContentValues();
        values.put("text", tag.getText());
        values.put("account", tag.getAccount());
        values.put("isdefault", tag.isDefault() ? 1 : 0);
        return values;
    }

    public static TagEntity fromCursor(Cursor cursor) {
        TagEntity tag = new TagEntity();
        // The cursor's projection must include id, text, account and isdefault for every lookup to
        // find its column.
        tag.setId(cursor.getLong(cursor.getColumnIndex("id")));
        tag.setText(cursor.getString(cursor.getColumnIndex("text")));
        tag.setAccount(cursor.getString(cursor.getColumnIndex("account")));
        tag.setDefault(cursor.getInt(cursor.getColumnIndex("isdefault")) == 1);
        return tag;
    }
}
