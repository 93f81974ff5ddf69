/*
 * Generic loader for one worksheet: load reads the first row as headers, builds a name-to-column
 * map, turns each non-blank later row into an R through buildRow and parse, and keeps the
 * available rows in both a list and an id map. decode then post-processes every row, while create,
 * update and delete change the list and the map together.
 */
package com.rennorex.tcg.game.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

abstract public class ESheet<R extends ERow> {
    protected static final int HEADER_LINES = 1;

    @ApiField(note = "所归属的excel")
    @JsonIgnore
    public EExcel parent;

    /**
     * 该值为true,则允许多次reload
     */
    @ApiField(note = "是否支持重载")
    public boolean reloadEnabled = true;

    public List<R> list;
    /**
     * Maps id to row; it is null until the first load, so get returns null and create, update and
     * delete need a prior load.
     */
    public Map<Integer, R> map;

    public Object[] headerValues;
    private Map<String, Integer> fieldIndexMap;

    public abstract String getSheetName();

    public List<R> getList() {
        if (list == null) {
            list = new ArrayList<R>();
        }
        return list;
    }

    public R get(Integer id) {
        if (map == null)
            return null;
        return map.get(id);
    }

    /**
     * 创建一个空行, 由 load 调用
     * 
     * @return
     */
    protected abstract R buildRow();

    /**
     * 按表头字段名获取列索引
     * 
     * @param fieldName
     * @return
     */
    public Integer getFieldIndex(String fieldName) {
        return fieldIndexMap.get(fieldName);
    }

    /**
     * 遍历所有Row,利用Row解析器,填充List
     * 
     * @param xs
     */
    public void load(XSSFSheet xs) {
        // Reload is skipped only when it is disabled and rows already exist; an empty or
        // never-loaded sheet still loads.
        if (!reloadEnabled && list != null && list.size() > 0) {
            return;// 禁止重载,将不做任何事
        }

        // Results are built in fresh collections and swapped in at the end, so the previous data
        // stays in place until the whole sheet is read.
        List<R> listNew = new ArrayList<>();
        Map<Integer, R> mapNew = new HashMap<>();

        Map<String, Integer> fieldIndexMap = new HashMap<>();
        XSSFRow headerRow = xs.getRow(xs.getFirstRowNum());

        int beg = headerRow.getFirstCellNum();
        int end = headerRow.getLastCellNum();
        Object[] headerValues = new String[end];
        for (int i = beg; i < end; i++) {
            XSSFCell cell = headerRow.getCell(i);
            if (cell == null) {
                headerValues[i] = null;
                continue;
            }
            // Asterisks are stripped from header names, so "*ID" maps to "ID"; a repeated header
            // name keeps the later column.
            String cellVal = cell.getStringCellValue().replace("*", "");
            headerValues[i] = cellVal;
            fieldIndexMap.put(cellVal, i);
        }

        for (int i = xs.getFirstRowNum() + HEADER_LINES; i < xs.getLastRowNum() + 1; i++) {
            XSSFRow xssfRow = xs.getRow(i);
            if (xssfRow == null)
                continue;

            XSSFRowWrap xrw = new XSSFRowWrap(xssfRow, fieldIndexMap);

            // A row is skipped when every header-mapped cell is missing or blank, so formatted but
            // empty rows produce no entry.
            boolean allColNull = true;
            for (String key : fieldIndexMap.keySet()) {
                int index = fieldIndexMap.get(key);
                XSSFCell cell = xssfRow.getCell(index);
                if (cell == null)
                    continue;
                String raw = cell.getRawValue();
                if (!StringUtils.isBlank(raw)) {
                    allColNull = false;
                    break;
                }
            }
            if (allColNull) {
                continue;
            }

            R r = buildRow();
            r.parse(xrw);

            // 数据检查
            if (r.available()) {
                // 重复主键检查
                R old = mapNew.get(r.id);
                // A duplicate id only records a warning; both rows stay in the list while the map
                // keeps the later one.
                if (old != null)
                    ConfigCheck.warning("" + getSheetName() + " 中 ID= " + r.id + "重复了");

                onRowCreated(r);

                r.parent = this;
                listNew.add(r);
                mapNew.put(r.id, r);
            }
        }
        list = listNew;
        map = mapNew;
        this.fieldIndexMap = fieldIndexMap;
        this.headerValues = headerValues;
        
        onLoaded();
    }

    /**
     * 单个 row 读取完成(未检查)
     */
    protected void onRowCreated(R row) {
        // 子类继承
    }

    /**
     * 完成sheet加载
     * 在 load 与 decode 的最后调用
     */
    protected void onLoaded() {
        // 子类继承
    }

    /**
     * 完成解码之后的后续处理(全部加载完成)
     */
    public void decode() {
        // onLoaded runs here as well as at the end of load, so overrides must tolerate running
        // twice for one load and decode.
        for (R row : getList()) {
            row.decode();
        }
        
        onLoaded();
    }

    public boolean create(R row) {
        // Creating an id that already exists throws EcResultException; otherwise the row is
        // appended and indexed.
        R old = map.get(row.id);
        if (old != null)
            throw new EcResultException("" + getSheetName() + " 中 ID= " + row.id + "已存在");
        getList().add(row);
        map.put(row.id, row);
        row.parent = this;
        return true;
    }

    public boolean update(int id, R row) {
        R old = map.get(id);
        if (old == null)
            throw new EcResultException("ID=" + row.id + "未找到");
        // The row is replaced at its list position; if the map has the id but the list does not,
        // nothing changes and false is returned.
        int index = -1;
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i).id == id) {
                index = i;
                break;
            }
        }
        if (index == -1)
            return false;
        list.set(index, row);
        map.put(id, row);
        row.parent = this;
        return true;
    }

    public boolean delete(int id) {
        // Removes every list entry with this id, including duplicates from load, and returns true
        // even when none matched.
        Iterator<R> iterator = getList().iterator();
        while (iterator.hasNext()) {
            R row = iterator.next();
            if (row.id == id) {
                iterator.remove();
            }
        }
        map.remove(id);
        return true;
    }
}
