/*
 * Copies one column of the current ResultSet row into one field of an entity by reflection. Each
 * setter stores one input and returns this, so a caller chains timezone, column and field (or cf,
 * which sets both), rs and entity, and then calls exe. exe picks a JDBC getter from the field's
 * declared type. It converts timestamps into LocalDateTime or ZonedDateTime through the timezone's
 * offset, and it writes the result only when it is not null.
 */
package com.rennorex.mysql.rule;

import com.rennorex.mysql.op.ColField;
import com.rennorex.time.TimezoneContext;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.Date;

public class ColumnValue2FieldValue
{
    private TimezoneContext timezone;
    private String column;
    private Field field;
    private ResultSet rs;
    private Object entity;

    public ColumnValue2FieldValue timezone(TimezoneContext v) {
        timezone = v;
        return this;
    }

    public ColumnValue2FieldValue column(String v) {
        column = v;
        return this;
    }

    public ColumnValue2FieldValue field(Field v) {
        field = v;
        return this;
    }

    public ColumnValue2FieldValue rs(ResultSet v) {
        rs = v;
        return this;
    }

    public ColumnValue2FieldValue entity(Object v) {
        entity = v;
        return this;
    }

    public ColumnValue2FieldValue cf(ColField cf) {
        column = cf.columnName();
        field = cf.field;
        return this;
    }

    /**
     * A SQL NULL leaves the entity's field untouched, except for primitive fields: getByte,
     * getBoolean and getShort return 0 or false for NULL, so those fields are overwritten.
     */
    public void exe() throws Exception{
        Object value = null;
        Class<?> clz = field.getType();
        if (clz.equals(byte.class)) {
            value = rs.getByte(column);
        } else if(clz.equals(Byte.class)) {
            // getObject is read first only to detect NULL; the typed getter then converts the
            // non-null value to the wrapper type.
            value = rs.getObject(column);
            if (value != null) {
                value = rs.getByte(column);
            }
        }else if (clz.equals(boolean.class)) {
            value = rs.getBoolean(column);
        } else if(clz.equals(Boolean.class)) {
            value = rs.getObject(column);
            if (value != null) {
                value = rs.getBoolean(column);
            }
        }  else if (clz.equals(short.class) ) {
            value = rs.getShort(column);
        } else if(clz.equals(Short.class)) {
            value = rs.getObject(column);
            if (value != null) {
                value = rs.getShort(column);
            }
        } else if(clz.equals(LocalDateTime.class)) {
            Date dt = rs.getTimestamp(column);
            if (dt != null) {
                // The instant is viewed in the context's zone, so with an offset of +08:00 a
                // stored instant of 00:00 UTC becomes 08:00 local.
                value = dt.toInstant().atZone(timezone.offset()).toLocalDateTime();
            }
        } else if(clz.equals(ZonedDateTime.class)) {
            Timestamp ts = rs.getTimestamp(column);
            if (ts != null) {
                value = ts.toInstant().atZone(timezone.offset());
            }
        }else if(clz.equals(Timestamp.class)) {
            // Timestamp and Date fields take the driver's Timestamp as is, with no zone
            // conversion.
            Timestamp ts = rs.getTimestamp(column);
            value = ts;
        }else if(clz.equals(Date.class)) {
            Date dt = rs.getTimestamp(column);
            value = dt;
        }  else {
            // Any other type takes the driver's object unchanged, and that object must be
            // assignable to the field or Field.set throws IllegalArgumentException.
            value = rs.getObject(column);
        }

        // Needed for private fields such as those of AccountMasterEntity.
        field.setAccessible(true);

        if (value != null) {
            field.set(entity,value);
        }
    }

}
