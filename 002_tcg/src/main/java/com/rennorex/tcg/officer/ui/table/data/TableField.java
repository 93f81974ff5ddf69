/*
 * Describes one table column: its data key, title, pixel size, which widget draws it, whether it
 * can be edited, its value type and any choice options. Both constructors go through set, which
 * also caches the size as a Dimension.
 */
package com.rennorex.tcg.officer.ui.table.data;

import com.rennorex.tcg.officer.ui.table.Opt;

import java.awt.Dimension;

public class TableField {
    public static final int UI_LABEL = 0;
    public static final int UI_TEXTFIELD = 1;
    public static final int UI_TEXTAREA = 2;
    public static final int UI_MODIFY = 3;
    public static final int UI_DELETE = 4;

    /**
     * These codes differ from TableValue's: INTEGER is 2 here but 1 there, so the two sets cannot
     * be swapped.
     */
    public static final byte DATA_TYPE_STRING = 0;
    public static final byte DATA_TYPE_TEXT = 1;
    public static final byte DATA_TYPE_INTEGER = 2;
    public static final byte DATA_TYPE_LONG = 3;
    public static final byte DATA_TYPE_BYTE = 4;
    public static final byte DATA_TYPE_DOUBLE = 5;
    public static final byte DATA_TYPE_FLOAT = 6;
    public static final byte DATA_TYPE_BOOLEAN = 7;
    public static final byte DATA_TYPE_DATE = 8;

    public int ui;
    public String key;
    public String name;
    public int width;
    public int height;
    public Dimension d;
    public boolean editable;
    public byte dataType;
    public Opt[] options;

    /**
     * When true, TableStruct.getItemSize leaves this column out while selection mode is on; the
     * setter returns this for chaining.
     */
    public boolean hideWhenSelect = false;
    public TableField hideWhenSelect(boolean v){
        hideWhenSelect = v;
        return this;
    }

    public TableField(String key, String name, int width, int height, int ui){
        this.set(key, name, width, height, ui, false, DATA_TYPE_STRING, null);
    }

    public TableField(String key, String name, int width, int height, int ui, boolean editable, byte dataType, Opt[] options){
        this.set(key, name, width, height, ui, editable, dataType, options);
    }

    public TableField set(String key, String name, int width, int height, int ui, boolean editable, byte dataType, Opt[] options){
        this.key = key;
        this.name = name;
        this.width = width;
        this.height = height;
        // d is rebuilt only here; assigning width or height directly leaves it out of step.
        this.d = new Dimension(width, height);
        this.ui = ui;
        this.editable = editable;
        this.dataType = dataType;
        this.options = options;

        return this;
    }
}
