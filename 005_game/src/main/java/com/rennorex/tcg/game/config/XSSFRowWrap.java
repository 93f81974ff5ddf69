/*
 * Typed reader and writer for one spreadsheet row addressed by header name: getCell maps a field
 * name to a column through the sheet's header map, and the getX methods turn that cell into text
 * with cellString and then convert it, falling back to a default when the cell is missing or
 * blank. setValue and setCellObject write Java values back as string, numeric or date cells.
 */
package com.rennorex.tcg.game.config;

import com.rennorex.tcg.util.date.DateTools;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 行解析器
 */
public class XSSFRowWrap {
    private static Logger logger = LoggerFactory.getLogger(XSSFRowWrap.class);
    public XSSFRow row;
    /**
     * Header text to column index, shared with the ESheet that built it; every lookup by field
     * name goes through it.
     */
    public Map<String, Integer> fieldIndexMap;

    public XSSFRowWrap(XSSFRow row, Map<String, Integer> fieldIndexMap) {
        this.row = row;
        this.fieldIndexMap = fieldIndexMap;
    }

    /**
     * 获取当前单元格
     * 
     * @param field
     * @return 当字段不存在时会返回null
     */
    public XSSFCell getCell(String field) {
        // A null result can mean an unknown field, a missing row or a column with no cell in this
        // row; callers see all three alike.
        Integer index = fieldIndexMap.get(field);
        if (index == null) {
            return null;
        }
        if (row == null) {
            return null;
        }
        return row.getCell(index);
    }

    public String getString(String field, String defaultValue) {
        XSSFCell cell = getCell(field);
        if (cell == null) {
            return defaultValue;
        }

        try {
            // Switching the cell type rewrites the cell in the workbook itself, so a numeric cell
            // stays text afterwards.
            cell.setCellType(CellType.STRING);
        } catch (Exception e) {
            String debugId = "";
            String content = "";
            try {
                // The row's ID is read only to make the debug message traceable.
                debugId = getString("ID");
                content = cell.getStringCellValue();
            } catch (Exception ee) {
                logger.warn("获取debugId, content失败", ee);
            }
            logger.debug("设置CellType.STRING失败, filed={}, debugId={}, content={}", field, debugId, content);
        }
        try {
            // If reading the text still fails, the default is returned instead of an exception.
            return cell.getStringCellValue();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public String getString(String field) {
        return getString(field, null);
    }

    public Integer getInteger(String field, Integer defaultValue) {
        return cellInteger(getCell(field), defaultValue);
    }

    public Integer getInteger(String field) {
        return cellInteger(getCell(field), null);
    }

    public Long getLong(String field, Long defaultValue) {
        return cellLong(getCell(field), defaultValue);
    }

    public Long getLong(String field) {
        return cellLong(getCell(field), null);
    }

    public Short getShort(String field, Short defaultValue) {
        return cellShort(getCell(field), defaultValue);
    }

    public Short getShort(String field) {
        return cellShort(getCell(field), null);
    }

    public Byte getByte(String field, Byte defaultValue) {
        return cellByte(getCell(field), defaultValue);
    }

    public Byte getByte(String field) {
        return cellByte(getCell(field), null);
    }

    public Boolean getBoolean(String field, Boolean defaultValue) {
        return cellBoolean(getCell(field), defaultValue);
    }

    public Boolean getBoolean(String field) {
        return cellBoolean(getCell(field), null);
    }

    public Float getFloat(String field, Float defaultValue) {
        return cellFloat(getCell(field), defaultValue);
    }

    public Float getFloat(String field) {
        return cellFloat(getCell(field), null);
    }

    public Double getDouble(String field, Double defaultValue) {
        return cellDouble(getCell(field), defaultValue);
    }

    public Double getDouble(String field) {
        return cellDouble(getCell(field), null);
    }

    public Date getDate(String field, Date defaultValue) {
        return cellDate(getCell(field), defaultValue);
    }

    public Date getDate(String field) {
        return cellDate(getCell(field), null);
    }

    /**
     * Returns the cell's value as text, or defaultValue when the cell is null, blank or an error;
     * each typed reader builds on this.
     */
    public static String cellString(Cell cell, String defaultValue) {
        if (cell == null) {
            return defaultValue;
        }
        CellType cellType = cell.getCellType();
        if (cellType == CellType.NUMERIC) {
            double numericCellValue = cell.getNumericCellValue();
            // Whole numbers drop the decimal part: 3.0 becomes "3" while 2.5 stays "2.5", so
            // integer columns parse cleanly.
            if (numericCellValue % 1 == 0) {
                return String.valueOf((long) numericCellValue);
            }
            return String.valueOf(numericCellValue);
        }
        if (cellType == CellType.BOOLEAN) {
            boolean booleanCellValue = cell.getBooleanCellValue();
            return String.valueOf(booleanCellValue);
        }
        if (cellType == CellType.STRING) {
            return String.valueOf(cell.getStringCellValue());
        }
        if (cellType == CellType.BLANK) {
            return defaultValue;
        }
        if (cellType == CellType.ERROR) {
            return defaultValue;
        }

        // 公式格式: 依次尝试按 字符串/数字/布尔/日期 读取

        String formulaCellValue = defaultValue;
        // Other cell types, such as formulas, fall through to here; each getter throws when the
        // cached result has another type, which moves on to the next try, and if all fail the
        // default is kept.
        try {
            formulaCellValue = cell.getStringCellValue();
        } catch (Exception e0) {
            try {
                double tmpNum = cell.getNumericCellValue();
                if (tmpNum % 1 == 0) {
                    formulaCellValue = String.valueOf((long) tmpNum);
                } else {
                    formulaCellValue = String.valueOf(tmpNum);
                }
            } catch (Exception e1) {
                try {
                    formulaCellValue = String.valueOf(cell.getBooleanCellValue());
                } catch (Exception e2) {
                    try {
                        formulaCellValue = DateTools.format(cell.getDateCellValue());
                    } catch (Exception e3) {
                    }
                }
            }
        }

        return formulaCellValue;
    }

    protected Integer cellInteger(XSSFCell cell, Integer defaultValue) {
        String str = cellString(cell, null);
        if (str == null)
            return defaultValue;
        // BigDecimal parses text like "12" or "2.7", and intValue truncates, so "2.7" gives 2;
        // non-numeric text throws NumberFormatException to the caller.
        return new BigDecimal(str).intValue();
    }

    protected Long cellLong(XSSFCell cell, Long defaultValue) {
        String str = cellString(cell, null);
        if (str == null)
            return defaultValue;
        return new BigDecimal(str).longValue();
    }

    protected Short cellShort(XSSFCell cell, Short defaultValue) {
        String str = cellString(cell, null);
        if (str == null) {
            return defaultValue;
        }
        // shortValue keeps only the low 16 bits, so values past the short range wrap.
        return new BigDecimal(str).shortValue();
    }

    protected Byte cellByte(XSSFCell cell, Byte defaultValue) {
        String str = cellString(cell, null);
        if (str == null) {
            return defaultValue;
        }
        // byteValue keeps the low 8 bits, so "300" becomes 44.
        return new BigDecimal(str).byteValue();
    }

    protected Boolean cellBoolean(XSSFCell cell, Boolean defaultValue) {
        String str = cellString(cell, null);
        // Blank text gives the default; "true" or any text containing 1 is true, so a numeric 1
        // (read as "1") or "10" is true, while "0" or "false" is false.
        if (StringUtils.isBlank(str)) {
            return defaultValue;
        } else if ("true".equals(str)) {
            return true;
        } else if (str.contains("1")) {
            return true;
        } else {
            return false;
        }
    }

    protected Float cellFloat(XSSFCell cell, Float defaultValue) {
        String str = cellString(cell, null);
        if (str == null) {
            return defaultValue;
        }
        // floatValue rounds to the nearest float, so long decimals may lose digits.
        return new BigDecimal(str).floatValue();
    }

    protected Double cellDouble(XSSFCell cell, Double defaultValue) {
        String str = cellString(cell, null);
        if (str == null) {
            return defaultValue;
        }
        return new BigDecimal(str).doubleValue();
    }

    protected Date cellDate(XSSFCell cell, Date defaultValue) {
        // A date-formatted numeric cell is read as a date directly; other cells are parsed as text.
        if (cell != null && cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
            return cell.getDateCellValue();
        }
        // Anything else, including a number without date formatting, goes through its text form to
        // DateTools.parse.
        String str = cellString(cell, null);
        if (str == null) {
            return defaultValue;
        }
        return DateTools.parse(str);
    }

    /**
     * 代码级更新数据, 单元格不存在时按列索引创建
     */
    public void setValue(String field, Object value) {
        // An existing cell is overwritten in place; a known column without a cell gets one created
        // at its index, and an unknown field only prints an error.
        XSSFCell cell = getCell(field);
        if (cell != null) {
            setCellObject(cell, value);
        } else {
            Integer index = fieldIndexMap.get(field);
            if (index != null) {
                cell = row.createCell(index);
                setCellObject(cell, value);
            } else {
                System.err.println("field=" + field + "时，cell为null");
            }
        }
    }

    /**
     * 封装了类型设置
     * 
     * @param cell
     * @param value
     */
    public static void setCellObject(XSSFCell cell, Object value) {
        // Null clears the cell to an empty string.
        if (value == null) {
            setCellString(cell, "");
        } else if (value instanceof Integer) {
            // Every numeric type is widened to double because a spreadsheet number cell holds only
            // doubles.
            setCellDouble(cell, (double) (int) value);
        } else if (value instanceof Double) {
            setCellDouble(cell, (double) value);
        } else if (value instanceof Long) {
            setCellDouble(cell, (double) (long) value);
        } else if (value instanceof Float) {
            setCellDouble(cell, (double) (float) value);
        } else if (value instanceof Byte) {
            setCellDouble(cell, (double) (byte) value);
        } else if (value instanceof Character) {
            // A Character must be a digit: '7' becomes 7.0, while a letter makes Double.valueOf
            // throw NumberFormatException.
            setCellDouble(cell, Double.valueOf("" + (char) value));
        } else if (value instanceof BigDecimal) {
            setCellDouble(cell, ((BigDecimal) value).doubleValue());
        } else if (value instanceof Boolean) {
            // Booleans are written as the numbers 1.0 or 0.0, which cellBoolean reads back as "1"
            // (true) and "0" (false).
            setCellBoolean(cell, (Boolean) value);
        } else if (value instanceof Date) {
            setCellDate(cell, (Date) value);
        } else if (value instanceof Calendar) {
            setCellCalendar(cell, (Calendar) value);
        } else if (value instanceof String) {
            setCellString(cell, (String) value);
        } else {
            // Other types, such as Short or a List, are not written, and the cell keeps its old
            // value.
            System.err.println("setCellObject 异常 cell=" + cell + ", value=" + value);

        }
    }

    private static void setCellString(XSSFCell cell, String value) {
        cell.setCellValue(value);
    }

    private static void setCellDouble(XSSFCell cell, Object number) {
        // Callers pass a boxed double, so the cast to Double holds; null writes 0.
        double value = (number != null) ? (Double) number : 0F;
        cell.setCellValue(value);
    }

    private static void setCellBoolean(XSSFCell cell, Boolean value) {
        double v = 0F;
        if (value != null) {
            // Null counts as false and is also written as 0.
            v = value ? 1F : 0;
        }
        cell.setCellValue(v);
    }

    private static void setCellDate(XSSFCell cell, Date value) {
        // POI stores the date as a numeric date value, and how it shows depends on the cell's
        // style.
        cell.setCellValue(value);
    }

    private static void setCellCalendar(XSSFCell cell, Calendar value) {
        cell.setCellValue(value);
    }
}
