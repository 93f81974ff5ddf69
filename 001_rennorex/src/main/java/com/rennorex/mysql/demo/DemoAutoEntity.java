/*
 * Demonstration entity for the demo table whose columns are primitive fields plus a BigDecimal and
 * two Dates, with no column type given in the annotations. The name constructor fills every field
 * with sample values.
 */
package com.rennorex.mysql.demo;

import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

import java.math.BigDecimal;
import java.util.Date;

@MysqlTable(table = "demo", note = "演示实体", description = "都使用AUTO模式")
public class DemoAutoEntity extends DemoBase {
    @MysqlColumn(column = "val_double", note = "double值")
    private double valDouble;
    @MysqlColumn(column = "val_float", note = "float值")
    private float valFloat;
    @MysqlColumn(column = "val_int", note = "int值")
    private int valInt;
    @MysqlColumn(column = "val_long", note = "long值")
    private long valLong;
    @MysqlColumn(column = "val_short", note = "short值")
    private short valShort;
    @MysqlColumn(column = "val_byte", note = "byte值")
    private byte valByte;
    @MysqlColumn(column = "val_boolean", note = "boolean值")
    private boolean valBoolean;
    @MysqlColumn(column = "val_decimal", note = "decimal值")
    private BigDecimal valDecimal;
    @MysqlColumn(column = "val_datetime", note = "datetime值")
    private Date valDatetime;
    @MysqlColumn(column = "val_timestamp", note = "timestamp值")
    private Date valTimestamp;

    public DemoAutoEntity() {
    }

    public DemoAutoEntity(String name) {
        this.name = name;
        // Math.random is in [0, 1), so valDouble lands in [255, 256) and differs from row to row.
        this.valDouble = 255 + Math.random();
        this.valFloat = 12345.6f;
        this.valInt = 84848;
        // 6612341234 is above the int maximum of 2147483647, so it needs the long column.
        this.valLong = 6612341234L;
        this.valShort = 4444;
        this.valBoolean = false;
        // 127 is the largest byte value.
        this.valByte = 127;
        // BigDecimal.valueOf goes through Double.toString, so the decimal holds the double's
        // nearest value, and digits past double precision may be lost.
        this.valDecimal = BigDecimal.valueOf(123456789.98765432);
        this.valDatetime = new Date();
        this.valTimestamp = new Date();
    }

    @Override
    public String toString() {
        // Appends the superclass toString after this class's fields.
        return "DemoAutoEntity{" +
                "valDouble=" + valDouble +
                ", valFloat=" + valFloat +
                ", valInt=" + valInt +
                ", valLong=" + valLong +
                ", valShort=" + valShort +
                ", valBoolean=" + valBoolean +
                ", valByte=" + valByte +
                ", valDecimal=" + valDecimal +
                ", valDatetime=" + valDatetime +
                ", valTimestamp=" + valTimestamp +
                '}' + " " + super.toString();
    }
}
