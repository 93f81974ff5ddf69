/*
 * Carries the search fields for console task records, binds them from request parameters and turns
 * them into SQL filters on the sys_task columns. getFilters adds a condition, on top of the
 * parent's filters, only for fields that pass notBlank. toMap exposes the same fields by name, and
 * handleOrder sorts by creation time.
 */
package com.rennorex.tcg.console.sys;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.op.QueryOpt;
import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.tcg.common.EntityFilter;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.format.annotation.DateTimeFormat;

public class SysTaskFilter extends EntityFilter {

    private String type;
    private String tag1;
    private String tag2;
    private String tag3;
    private String status;
    /**
     * Spring binds these from ISO date-time text, which carries an offset or zone, into
     * ZonedDateTime.
     */
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private ZonedDateTime createTimeBegin;
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private ZonedDateTime createTimeEnd;

    @Override
    public Map<String, Object> toMap() {
        // Runs the parent's toMap first, then passes each field with its name to atm, and returns
        // the inherited map m.
        super.toMap();
        atm("type", type);
        atm("tag1", tag1);
        atm("tag2", tag2);
        atm("tag3", tag3);
        atm("status", status);
        atm("createTimeBegin", createTimeBegin);
        atm("createTimeEnd", createTimeEnd);
        return m;
    }

    public void handleOrder(QueryOpt opt) {
        // Orders by the create_time column only; QueryOpt.addOrder defines what the true flag
        // means.
        opt.addOrder(SysTaskEntity.COLUMN_CREATE_TIME, true);
    }

    @Override
    public List<SqlFilter> getFilters() {
        List<SqlFilter> filters = super.getFilters();
        if (notBlank(type)) {
            // Type is a trimmed substring match: " 游戏服 " becomes "%游戏服%" and matches both the
            // start and stop game server types.
            filters.add(SqlFilter.like(SysTaskEntity.COLUMN_TYPE, "%" + StringUtils.trim(type) + "%"));
        }
        if (notBlank(tag1)) {
            // Tags and status go to an equality filter untrimmed, unlike type.
            filters.add(SqlFilter.eq("tag1", tag1));
        }
        if (notBlank(tag2)) {
            filters.add(SqlFilter.eq("tag2", tag2));
        }
        if (notBlank(tag3)) {
            filters.add(SqlFilter.eq("tag3", tag3));
        }
        if (notBlank(status)) {
            filters.add(SqlFilter.eq(SysTaskEntity.COLUMN_STATUS, status));
        }
        if (notBlank(createTimeBegin)) {
            // Both bounds are inclusive. Setting only one leaves the range open on the other side,
            // and a begin later than the end matches no rows.
            filters.add(SqlFilter.gte(SysTaskEntity.COLUMN_CREATE_TIME, createTimeBegin, ColumnType.TIMESTAMP));
        }
        if (notBlank(createTimeEnd)) {
            filters.add(SqlFilter.lte(SysTaskEntity.COLUMN_CREATE_TIME, createTimeEnd, ColumnType.TIMESTAMP));
        }
        return filters;
    }

    public String getType() {
        return this.type;
    }

    public String getTag1() {
        return this.tag1;
    }

    public String getTag2() {
        return this.tag2;
    }

    public String getTag3() {
        return this.tag3;
    }

    public String getStatus() {
        return this.status;
    }

    public ZonedDateTime getCreateTimeBegin() {
        return this.createTimeBegin;
    }

    public ZonedDateTime getCreateTimeEnd() {
        return this.createTimeEnd;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTimeBegin(ZonedDateTime createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public void setCreateTimeEnd(ZonedDateTime createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    @Override
    public String toString() {
        return "SysTaskFilter(type=" + this.getType() + ", tag1=" + this.getTag1() + ", tag2=" + this.getTag2() + ", tag3=" + this.getTag3() + ", status=" + this.getStatus() + ", createTimeBegin=" + this.getCreateTimeBegin() + ", createTimeEnd=" + this.getCreateTimeEnd() + ")";
    }
}
