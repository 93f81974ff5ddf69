/*
 * Turns one field value into text usable as a SQL literal. value(cf, entity) reads the field by
 * reflection and takes the column type from cf; otherwise value and columnType are set directly.
 * sql first tries a rule chosen by the declared column type and then falls back to one chosen by
 * the value's Java class. timezone is read only for ZonedDateTime or LocalDateTime values in
 * DATETIME or TIMESTAMP columns.
 */
package com.rennorex.mysql.rule;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.op.ColField;
import com.rennorex.tcg.util.date.DateTools;
import com.rennorex.time.TimezoneContext;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class FieldValue2ColumnSql {
    private TimezoneContext timezone;
    private ColumnType columnType;
    private Object value;

    public FieldValue2ColumnSql timezone(TimezoneContext v) {
        timezone = v;
        return this;
    }

    public FieldValue2ColumnSql columnType(ColumnType v) {
        columnType = v;
        return this;
    }

    public FieldValue2ColumnSql value(Object v) {
        value = v;
        return this;
    }

    public FieldValue2ColumnSql value(ColField cf, Object entity) throws Exception{
        cf.field.setAccessible(true);
        value = cf.field.get(entity);
        columnType = cf.columnType();
        return this;
    }

    final public String sql() {
        // A null columnType or AUTO goes straight to the class-based rules below.
        if (columnType != null && columnType != ColumnType.AUTO) {
            switch (columnType) {
                case VARCHAR:
                    return value != null ? quote(value) : "NULL";
                case BIGINT:
                case INT:
                case MEDIUMINT:
                case SMALLINT:
                case TINYINT:
                case DOUBLE:
                case FLOAT:
                    // Numbers are written unquoted through string concatenation, so a null value
                    // yields the text null.
                    return "" + value;
                case DATETIME:
                case TIMESTAMP:
                    if (value instanceof ZonedDateTime) {
                        ZonedDateTime zdt = (ZonedDateTime)value;
                        // withZone overrides the value's own zone, so 10:00 at +00:00 with a
                        // +08:00 context prints as 18:00. The ISO format puts a T between the date
                        // and the time.
                        return "'" + DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(timezone.offset()).format(zdt) + "'";
                    } else if (value instanceof LocalDateTime) {
                        LocalDateTime ldt = (LocalDateTime)value;
                        // A LocalDateTime has no instant, so the override zone leaves its fields
                        // unchanged and they print as stored.
                        return "'" + DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(timezone.offset()).format(ldt) + "'";
                    }
            }
        }


        // Also reached when a DATETIME or TIMESTAMP value is neither a ZonedDateTime nor a
        // LocalDateTime, for example a Date or null.
        if (value == null) {
            return "NULL";
        } else if (value instanceof String) {
            return quote(value);
        } else if (value instanceof Boolean) {
            Boolean b = (Boolean)value;
            return b ? "TRUE" : "FALSE";
        } else if (value instanceof Date) {
            Date date = (Date)value;
            return "'" + DateTools.format(date) + "'";
        } else {
            //123 or 0.33
            return "" + value;
        }
    }

    /**
     * Wraps the text in single quotes and backslash-escapes NUL, newline, carriage return, Ctrl-Z,
     * backslash and both kinds of quote, so it's becomes 'it\'s'.
     */
    private static String quote(Object v) {
        String s = String.valueOf(v);
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\0': sb.append("\\0"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\032': sb.append("\\Z"); break;
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                default: sb.append(c);
            }
        }
        sb.append('\'');
        return sb.toString();
    }
}
