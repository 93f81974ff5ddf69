/*
 * Holds one typed cell value, with type codes numbered differently from TableField's DATA_TYPE
 * constants.
 */
package com.rennorex.tcg.officer.ui.table.data;

public class TableValue {

    public static final byte STRING = 0;
    public static final byte INTEGER = 1;
    public static final byte LONG = 2;
    public static final byte BYTE = 3;
    public static final byte DOUBLE = 4;
    public static final byte FLOAT = 5;
    public static final byte BOOLEAN = 6;
    public static final byte DATE = 7;

    public byte type;
    public Object value;

    public String getText(){
        // A null value renders as the text "null", not as an empty string.
        return value != null ? value.toString() : "null";
    }

}
