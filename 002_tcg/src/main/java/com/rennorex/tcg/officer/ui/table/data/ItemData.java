package com.rennorex.tcg.officer.ui.table.data;

import com.rennorex.tcg.util.date.DateTools;

import java.util.Date;
import java.util.function.Function;

/**
 * One table row over a source object. Subclasses map column keys to the source's fields.
 */
public abstract class ItemData<D> {
    protected D source;

    public ItemData(D source) {
        this.source = source;
    }

    public D getSource() {
        return source;
    }

    public abstract Object getValue(String key);

    /**
     * Rows that cannot be edited keep this default and ignore the value.
     */
    public void setValue(String key, Object value) {
    }

    public abstract String toName();

    /**
     * Dates are written as DateTools.format gives them, so that DateTools.parse reads them back;
     * a missing value gives empty text, which the editors leave empty.
     */
    public String getTextValue(String key) {
        Object value = getValue(key);
        if (value instanceof Date) {
            return DateTools.format((Date) value);
        }
        return value != null ? value.toString() : "";
    }

    protected String castString(Object value, String defaultValue) {
        return value != null ? value.toString() : defaultValue;
    }

    protected Integer castInteger(Object value, Integer defaultValue) {
        return cast(value, defaultValue, Integer.class, Integer::valueOf);
    }

    protected Byte castByte(Object value, Byte defaultValue) {
        return cast(value, defaultValue, Byte.class, Byte::valueOf);
    }

    protected Double castDouble(Object value, Double defaultValue) {
        return cast(value, defaultValue, Double.class, Double::valueOf);
    }

    protected Boolean castBoolean(Object value, Boolean defaultValue) {
        return cast(value, defaultValue, Boolean.class, Boolean::valueOf);
    }

    protected Date castDate(Object value, Date defaultValue) {
        return cast(value, defaultValue, Date.class, DateTools::parse);
    }

    /**
     * A value of the wanted type is kept; any other value is parsed from its text. A null value,
     * or text that does not parse, gives the default.
     */
    private <T> T cast(Object value, T defaultValue, Class<T> type, Function<String, T> parser) {
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        try {
            T r = parser.apply(value.toString().trim());
            return r != null ? r : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
