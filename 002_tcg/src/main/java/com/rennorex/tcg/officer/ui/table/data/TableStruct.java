/*
 * Keeps a table's columns in insertion order and sums their sizes into a row size.
 */
package com.rennorex.tcg.officer.ui.table.data;

import com.rennorex.tcg.officer.ui.table.Opt;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class TableStruct {
    private List<TableField> fields = new ArrayList<>();

    public TableField addField(String key, String name, int width, int height, int ui){
        TableField f = new TableField(key, name, width, height, ui);
        this.fields.add(f);

        return f;
    }

    public TableField addField(String key, String name, int width, int height, int ui, boolean editable, byte dataType, Opt[] options){
        TableField f = new TableField(key, name, width, height, ui, editable, dataType, options);
        this.fields.add(f);

        return f;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getFieldNum()-1.
     */
    public TableField getField(int fieldIndex) {
        return fields.get(fieldIndex);
    }

    public int getFieldNum() {
        return fields.size();
    }

    /**
     * Width is the sum and height the tallest column. Columns 100x30 and 200x40, the second hidden
     * on select: true gives 100x30, false gives 300x40; no columns gives 0x0.
     */
    public Dimension getItemSize(boolean selectEnable) {
        Dimension d = new Dimension();
        for (TableField f : fields) {
            if(f.hideWhenSelect && selectEnable) continue;
            d.width += f.width;
            d.height = Math.max(d.height, f.height);
        }
        return d;
    }

}
