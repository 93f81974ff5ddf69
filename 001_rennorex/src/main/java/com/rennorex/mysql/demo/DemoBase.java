package com.rennorex.mysql.demo;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.GenerationType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;

/**
 * The columns every demo entity has: the id the database gives and a name.
 */
public abstract class DemoBase {

    @MysqlColumn(column = "id", note = "ID", type = ColumnType.INT, key = KeyType.PRIMARY, generated = GenerationType.IDENTITY)
    protected int id;

    @MysqlColumn(column = "name", note = "名字", type = ColumnType.VARCHAR)
    protected String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "DemoBase{id=" + id + ", name='" + name + "'}";
    }
}
