/*
 * Demonstration entity for the demo table that uses boxed number types, so each value column can
 * be null, and gives an explicit column type in every annotation. Each of the two date columns is
 * bound to four fields of different Java time types, and only dtDate and tsDate of those lack
 * writeIgn. The name constructor fills all fields with current times and sample values. Getters
 * and setters expose every field, and the private print helpers format one time value of each type
 * together with an epoch number.
 */
package com.rennorex.mysql.demo;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;
import com.rennorex.time.TimezoneContext;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * DEMO实体
 */
@MysqlTable(table = "demo", note = "演示实体")
public class DemoEntity extends DemoBase {
    /**
     * Shared with DemoFilter, which filters on this column, so the column name is written in one
     * place.
     */
    public static final String COLUMN_VAL_DOUBLE = "val_double";

    @MysqlColumn(column = COLUMN_VAL_DOUBLE, note = "double值", type = ColumnType.DOUBLE)
    private Double valDouble;
    @MysqlColumn(column = "val_float", note = "float值", type = ColumnType.FLOAT)
    private Float valFloat;
    @MysqlColumn(column = "val_int", note = "int值", type = ColumnType.INT)
    private Integer valInt;
    @MysqlColumn(column = "val_long", note = "long值", type = ColumnType.BIGINT)
    private Long valLong;
    @MysqlColumn(column = "val_short", note = "short值", type = ColumnType.SMALLINT)
    private Short valShort;
    @MysqlColumn(column = "val_byte", note = "byte值", type = ColumnType.TINYINT)
    private Byte valByte;
    @MysqlColumn(column = "val_boolean", note = "boolean值", type = ColumnType.BOOLEAN)
    private Boolean valBoolean;
    @MysqlColumn(column = "val_decimal", note = "decimal值", type = ColumnType.DECIMAL)
    private BigDecimal valDecimal;
    /**
     * Four fields share val_datetime, and the three that follow carry writeIgn = true.
     */
    @MysqlColumn(column = "val_datetime", note = "datetime值 以Date获取", type = ColumnType.DATETIME)
    private Date dtDate;
    @MysqlColumn(column = "val_datetime", note = "datetime值 以Timestamp获取", type = ColumnType.DATETIME, writeIgn = true)
    private Timestamp dtTimestamp;
    @MysqlColumn(column = "val_datetime", note = "datetime值 以LocalDateTime获取", type = ColumnType.DATETIME, writeIgn = true)
    private LocalDateTime dtLocalDateTime;
    @MysqlColumn(column = "val_datetime", note = "datetime值 以ZonedDateTime获取", type = ColumnType.DATETIME, writeIgn = true)
    private ZonedDateTime dtZonedDateTime;
    /**
     * The same layout repeats for val_timestamp, where tsDate is the one field not marked
     * writeIgn.
     */
    @MysqlColumn(column = "val_timestamp", note = "timestamp值 以Date获取", type = ColumnType.TIMESTAMP)
    private Date tsDate;
    @MysqlColumn(column = "val_timestamp", note = "timestamp值 以Timestamp获取", type = ColumnType.TIMESTAMP, writeIgn = true)
    private Timestamp tsTimestamp;
    @MysqlColumn(column = "val_timestamp", note = "timestamp值 以LocalDateTime获取", type = ColumnType.TIMESTAMP, writeIgn = true)
    private LocalDateTime tsLocalDateTime;
    @MysqlColumn(column = "val_timestamp", note = "timestamp值 以ZonedDateTime获取", type = ColumnType.TIMESTAMP, writeIgn = true)
    private ZonedDateTime tsZonedDateTime;

    /**
     * Leaves every field declared in this class null.
     */
    public DemoEntity() {
    }

    public DemoEntity(String name) {
        this.name = name;
        // Math.random is in [0, 1), so valDouble falls in [133, 134).
        this.valDouble = 133 + Math.random();
        this.valFloat = 12345.6f;
        this.valInt = 17173;
        this.valLong = 9912341234L;
        this.valShort = 5555;
        // valBoolean is null here, which the boxed type allows.
        this.valBoolean = null;
        // -128 is the smallest byte value.
        this.valByte = -128;
        // Built from a double through Double.toString, so digits beyond double precision may not
        // survive.
        this.valDecimal = BigDecimal.valueOf(123456789.98765432);
        this.dtDate = new Date();
        // Each now() call reads the clock separately, so these values can differ slightly from one
        // another.
        this.dtTimestamp = Timestamp.from(ZonedDateTime.now().toInstant());
        // LocalDateTime.now uses the JVM default zone and keeps no offset.
        this.dtLocalDateTime = LocalDateTime.now();
        this.dtZonedDateTime = ZonedDateTime.now();
        this.tsDate = new Date();
        this.tsTimestamp = Timestamp.from(ZonedDateTime.now().toInstant());
        this.tsLocalDateTime = LocalDateTime.now();
        this.tsZonedDateTime = ZonedDateTime.now();
    }

    /**
     * The getters and setters below return and store the fields as they are, nulls included.
     */
    public Double getValDouble() {
        return valDouble;
    }

    public void setValDouble(Double valDouble) {
        this.valDouble = valDouble;
    }

    public Float getValFloat() {
        return valFloat;
    }

    public void setValFloat(Float valFloat) {
        this.valFloat = valFloat;
    }

    public Integer getValInt() {
        return valInt;
    }

    public void setValInt(Integer valInt) {
        this.valInt = valInt;
    }

    public Long getValLong() {
        return valLong;
    }

    public void setValLong(Long valLong) {
        this.valLong = valLong;
    }

    public Short getValShort() {
        return valShort;
    }

    public void setValShort(Short valShort) {
        this.valShort = valShort;
    }

    public Byte getValByte() {
        return valByte;
    }

    public void setValByte(Byte valByte) {
        this.valByte = valByte;
    }

    public Boolean getValBoolean() {
        return valBoolean;
    }

    public void setValBoolean(Boolean valBoolean) {
        this.valBoolean = valBoolean;
    }

    public BigDecimal getValDecimal() {
        return valDecimal;
    }

    public void setValDecimal(BigDecimal valDecimal) {
        this.valDecimal = valDecimal;
    }

    public Date getDtDate() {
        return dtDate;
    }

    public void setDtDate(Date dtDate) {
        this.dtDate = dtDate;
    }

    public Timestamp getDtTimestamp() {
        return dtTimestamp;
    }

    public void setDtTimestamp(Timestamp dtTimestamp) {
        this.dtTimestamp = dtTimestamp;
    }

    public LocalDateTime getDtLocalDateTime() {
        return dtLocalDateTime;
    }

    public void setDtLocalDateTime(LocalDateTime dtLocalDateTime) {
        this.dtLocalDateTime = dtLocalDateTime;
    }

    public ZonedDateTime getDtZonedDateTime() {
        return dtZonedDateTime;
    }

    public void setDtZonedDateTime(ZonedDateTime dtZonedDateTime) {
        this.dtZonedDateTime = dtZonedDateTime;
    }

    public Date getTsDate() {
        return tsDate;
    }

    public void setTsDate(Date tsDate) {
        this.tsDate = tsDate;
    }

    public Timestamp getTsTimestamp() {
        return tsTimestamp;
    }

    public void setTsTimestamp(Timestamp tsTimestamp) {
        this.tsTimestamp = tsTimestamp;
    }

    public LocalDateTime getTsLocalDateTime() {
        return tsLocalDateTime;
    }

    public void setTsLocalDateTime(LocalDateTime tsLocalDateTime) {
        this.tsLocalDateTime = tsLocalDateTime;
    }

    public ZonedDateTime getTsZonedDateTime() {
        return tsZonedDateTime;
    }

    public void setTsZonedDateTime(ZonedDateTime tsZonedDateTime) {
        this.tsZonedDateTime = tsZonedDateTime;
    }

    /**
     * Lists every field, then appends the superclass toString.
     */
    @Override
    public String toString() {
        return "DemoEntity{" +
                "valDouble=" + valDouble +
                ", valFloat=" + valFloat +
                ", valInt=" + valInt +
                ", valLong=" + valLong +
                ", valShort=" + valShort +
                ", valByte=" + valByte +
                ", valBoolean=" + valBoolean +
                ", valDecimal=" + valDecimal +
                ", dtDate=" + dtDate +
                ", dtTimestamp=" + dtTimestamp +
                ", dtLocalDateTime=" + dtLocalDateTime +
                ", dtZonedDateTime=" + dtZonedDateTime +
                ", tsDate=" + tsDate +
                ", tsTimestamp=" + tsTimestamp +
                ", tsLocalDateTime=" + tsLocalDateTime +
                ", tsZonedDateTime=" + tsZonedDateTime +
                '}' + " " + super.toString();
    }

    /**
     * Each print overload returns NULL for a null argument, and otherwise the value's text
     * followed by an epoch count after ts=.
     */
    private String print(Date dt) {
        if (dt == null) {
            return "NULL";
        }
        // Date.getTime counts milliseconds, unlike the second counts printed by the other
        // overloads. For example, 1.5 seconds after the epoch prints ts=1500 here.
        return "Date:" + dt.toString() + " ts=" + dt.getTime();
    }

    private String print(Timestamp ts) {
        if (ts == null) {
            return "NULL";
        }
        // getEpochSecond drops the fraction, so a Timestamp 1.5 seconds after the epoch prints
        // ts=1.
        return "Timestamp:" + ts.toString() + " ts=" + ts.toInstant().getEpochSecond();
    }

    private String print(LocalDateTime ldt) {
        if (ldt == null) {
            return "NULL";
        }
        // A LocalDateTime has no zone, so the epoch second depends on the offset that
        // TimezoneContext returns for Asia/Shanghai. The same wall time under another offset gives
        // a different count.
        return "LocalDateTime:" + DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(ldt) + " ts=" + ldt.toEpochSecond(TimezoneContext.fromCode("Asia/Shanghai").offset());
    }

    private String print(ZonedDateTime zdt) {
        if (zdt == null) {
            return "NULL";
        }
        // ISO_ZONED_DATE_TIME prints the offset, and also the zone id in brackets when the zone is
        // a region.
        return "ZonedDateTime:" + DateTimeFormatter.ISO_ZONED_DATE_TIME.format(zdt) + " ts=" + zdt.toInstant().getEpochSecond();
    }
}
