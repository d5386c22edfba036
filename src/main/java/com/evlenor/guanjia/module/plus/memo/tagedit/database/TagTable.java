/*
 * Names the tags table and its columns and builds the create statement from them, with an
 * auto-increment id and isdefault starting at 0.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.database;

public interface TagTable {

    /**
     * TagEditModel's count query writes "tags" literally, so renaming the table here means
     * changing that query too.
     */
    String tableName = "tags";
    String idColumn = "id";
    String textColumn = "text";
    String isDefaultColumn = "isdefault";
    String accountColumn = "account";

    String createTableSql = "create table " + tableName + " "
            + "( "
            + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + textColumn + " TEXT,"
            + isDefaultColumn + " INTEGER DEFAULT 0,"
            + accountColumn + " TEXT "
            + ") ";
}
