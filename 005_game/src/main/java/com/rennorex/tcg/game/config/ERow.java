/*
 * Base for one parsed spreadsheet row: parse copies every cell's text into rawValues by column
 * index, ESheet keeps the row only if available() is true, decode runs after the whole workbook
 * loads, and updateRawValues writes annotated public fields back into rawValues through the owning
 * sheet's header-to-column map.
 */
package com.rennorex.tcg.game.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import java.lang.reflect.Field;

import org.apache.poi.xssf.usermodel.XSSFCell;

abstract public class ERow implements IMongoPO {
    @ApiField(note = "所归属的sheet")
    @JsonIgnore
    public ESheet parent;
    @ApiField(note = "ID")
    @MongoMark
    public int id;

    @JsonIgnore
    public Object[] rawValues;

    @MongoMark
    public boolean plugin = false;

    public void parse(XSSFRowWrap xrw) {
        int beg = xrw.row.getFirstCellNum();
        int end = xrw.row.getLastCellNum();

        // rawValues is indexed by absolute column number, so slots before the first cell and slots
        // for empty cells stay null.
        rawValues = new Object[end + 1];

        for (int i = beg; i <= end; i++) {
            XSSFCell cell = xrw.row.getCell(i);
            if (cell == null) {
                rawValues[i] = null;
                continue;
            }

            String rawValue = XSSFRowWrap.cellString(cell, null);
            rawValues[i] = rawValue;

        }
    }

    public boolean available() {
        return true;
    }

    /**
     * 完成解码之后的后续处理
     */
    public void decode() {
    }

    /**
     * 将当前实例中的public字段,刷写到 rawValues 中<br/>
     * 通过注解 ApiField.note 与 Sheet.fieldIndexMap 获取对应的 rawValues 索引
     */
    public void updateRawValues() {
        // getFields also returns inherited public fields, so id (note "ID") is written as well;
        // for example id=5 lands in rawValues[getFieldIndex("ID")].
        Field[] publicFields = this.getClass().getFields();
        for (Field f : publicFields) {
            ApiField af = f.getAnnotation(ApiField.class);
            if (af == null)
                continue;

            try {
                Object value = f.get(this);
                updateRawValue(af.note(), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 覆盖单个字段
     * 
     * @param fieldName ApiField.note()
     */
    private void updateRawValue(String fieldName, Object value) {
        Integer index = parent.getFieldIndex(fieldName);
        // Fields whose note matches no header column are skipped.
        if (index == null)
            return;

        if (index >= rawValues.length) {
            System.err.println("updateRawValue 错误 index (" + index + ") >= rawValues.length(" + rawValues.length + ")");
            return;
        }

        rawValues[index] = value;
    }
}
