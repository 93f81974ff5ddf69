/*
 * Holds criteria for querying merge configuration. The origin and current server codes become
 * equality filters on SrvMergeEntity columns. groupIdFrom becomes a numeric, unquoted filter on a
 * column whose name can be replaced. toMap adds the three criteria before delegating to the
 * parent.
 */
package com.rennorex.tcg.srv.merge;

import com.rennorex.api.ApiField;
import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.tcg.common.EntityFilter;

import java.util.List;
import java.util.Map;

/**
 * 合区配置查询筛选
 */
public class SrvMergeFilter extends EntityFilter {
    /**
     * 原始游戏服编码
     */
    @ApiField(note = "原始游戏服编码")
    private String srvCodeOrigin;
    /**
     * 当前游戏服编码
     */
    @ApiField(note = "当前游戏服编码")
    private String srvCodeNow;
    /**
     * from游戏服务器组
     */
    @ApiField(note = "from游戏服务器组")
    private String groupIdFrom;

    /**
     * The entries are added before the parent's toMap runs, and the parent's return value is
     * passed back.
     */
    @Override
    public Map<String, Object> toMap() {
        // ATM => add to map
        atm("srvCodeOrigin", srvCodeOrigin);
        atm("srvCodeNow", srvCodeNow);
        atm("groupIdFrom", groupIdFrom);
        return super.toMap();
    }

    /**
     * Defaults to group_id_from, the same name as SrvMergeItem.COL_GROUP_ID_FROM.
     */
    private String columnGroupIdFrom = "group_id_from";

    /**
     * Fluent setter that returns this. It must be called before getFilters to affect the generated
     * condition.
     */
    public SrvMergeFilter columnGroupIdFrom(String v) {
        this.columnGroupIdFrom = v;
        return this;
    }

    @Override
    public List<SqlFilter> getFilters() {
        List<SqlFilter> filters = super.getFilters();
        // Blank codes add no condition, so a filter with nothing set yields only the parent's
        // filters.
        if (notBlank(srvCodeOrigin))
            filters.add(SqlFilter.eq(SrvMergeEntity.COLUMN_SRV_CODE_ORIGIN, srvCodeOrigin));
        if (notBlank(srvCodeNow))
            filters.add(SqlFilter.eq(SrvMergeEntity.COLUMN_SRV_CODE_NOW, srvCodeNow));
        if (notBlank(groupIdFrom)) {
            // The value is trimmed, parsed as a long and turned back into text. For example, " 042
            // " becomes 42 and then "42". Text that is not a number makes Long.parseLong throw
            // NumberFormatException out of getFilters.
            SqlFilter f = SqlFilter.eq(this.columnGroupIdFrom, String.valueOf(Long.parseLong(groupIdFrom.trim())));
            // The digits are passed with setIgnTable and setIgnQuotation both on, so this
            // condition differs from the two column filters above.
            f.setIgnTable(true);
            f.setIgnQuotation(true);
            filters.add(f);
        }
        return filters;
    }

    public String getSrvCodeOrigin() {
        return srvCodeOrigin;
    }

    public void setSrvCodeOrigin(String srvCodeOrigin) {
        this.srvCodeOrigin = srvCodeOrigin;
    }

    public String getSrvCodeNow() {
        return srvCodeNow;
    }

    public void setSrvCodeNow(String srvCodeNow) {
        this.srvCodeNow = srvCodeNow;
    }

    public String getGroupIdFrom() {
        return groupIdFrom;
    }

    public void setGroupIdFrom(String groupIdFrom) {
        this.groupIdFrom = groupIdFrom;
    }

    /**
     * Prints the three criteria, then appends the parent filter's own toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SrvMergeFilter{");
        sb.append("srvCodeOrigin='").append(srvCodeOrigin).append('\'');
        sb.append(", srvCodeNow='").append(srvCodeNow).append('\'');
        sb.append(", groupIdFrom='").append(groupIdFrom).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
