package com.rennorex.mysql;

/**
 * Backtick quote placed around table and column names in SQL.
 */
public class MysqlDef {

    public static final String TABLE_QUOTATION = "`";
    public static final String COLUMN_QUOTATION = "`";
}
