/*
 * Extends the merge configuration row with the from and to servers' names and their groups' ids
 * and names, under the srv_merge table. The COL_ constants name these extra columns.
 * COL_GROUP_ID_FROM equals SrvMergeFilter's default group column, which lets that filter match on
 * groupIdFrom.
 */
package com.rennorex.tcg.srv.merge;

import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

/**
 * 合服配置项目
 */
@MysqlTable(table = "srv_merge", note = "游戏合服配置项")
public class SrvMergeItem extends SrvMergeEntity {
    /**
     * Column names for the six extra fields; the annotations below refer to them.
     */
    public static final String COL_SRV_NAME_FROM = "srv_name_from";
    public static final String COL_GROUP_ID_FROM = "group_id_from";
    public static final String COL_GROUP_NAME_FROM = "group_name_from";
    public static final String COL_SRV_NAME_TO = "srv_name_to";
    public static final String COL_GROUP_ID_TO = "group_id_to";
    public static final String COL_GROUP_NAME_TO = "group_name_to";

    /**
     * from游戏服名
     */
    @MysqlColumn(column = COL_SRV_NAME_FROM, note = "from游戏服名")
    protected String srvNameFrom;
    /**
     * 游戏服所属组ID
     */
    @MysqlColumn(column = COL_GROUP_ID_FROM, note = "from游戏服所属组ID")
    protected Integer groupIdFrom;
    /**
     * 游戏服所属组名
     */
    @MysqlColumn(column = COL_GROUP_NAME_FROM, note = "from游戏服所属组名")
    protected String groupNameFrom;
    /**
     * to游戏服名
     */
    @MysqlColumn(column = COL_SRV_NAME_TO, note = "to游戏服名")
    protected String srvNameTo;
    /**
     * 游戏服所属组ID
     */
    @MysqlColumn(column = COL_GROUP_ID_TO, note = "to游戏服所属组ID")
    protected Integer groupIdTo;
    /**
     * 游戏服所属组名
     */
    @MysqlColumn(column = COL_GROUP_NAME_TO, note = "to游戏服所属组名")
    protected String groupNameTo;

    /**
     * Prints names in quotes and group ids bare, then "} " and the parent's output. For example:
     * SrvMergeItem{srvNameFrom='a', groupIdFrom=1, ...} followed by the entity's text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SrvMergeItem{");
        sb.append("srvNameFrom='").append(srvNameFrom).append('\'');
        sb.append(", groupIdFrom=").append(groupIdFrom);
        sb.append(", groupNameFrom='").append(groupNameFrom).append('\'');
        sb.append(", srvNameTo='").append(srvNameTo).append('\'');
        sb.append(", groupIdTo=").append(groupIdTo);
        sb.append(", groupNameTo='").append(groupNameTo).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }

    public String getSrvNameFrom() {
        return srvNameFrom;
    }

    public void setSrvNameFrom(String srvNameFrom) {
        this.srvNameFrom = srvNameFrom;
    }

    /**
     * An Integer, so it is null when the from-group column was not loaded. SrvMergeFilter parses
     * its groupIdFrom text to a number to match this column.
     */
    public Integer getGroupIdFrom() {
        return groupIdFrom;
    }

    public void setGroupIdFrom(Integer groupIdFrom) {
        this.groupIdFrom = groupIdFrom;
    }

    public String getGroupNameFrom() {
        return groupNameFrom;
    }

    public void setGroupNameFrom(String groupNameFrom) {
        this.groupNameFrom = groupNameFrom;
    }

    public String getSrvNameTo() {
        return srvNameTo;
    }

    public void setSrvNameTo(String srvNameTo) {
        this.srvNameTo = srvNameTo;
    }

    /**
     * An Integer, so it is null when the to-group column was not loaded.
     */
    public Integer getGroupIdTo() {
        return groupIdTo;
    }

    public void setGroupIdTo(Integer groupIdTo) {
        this.groupIdTo = groupIdTo;
    }

    public String getGroupNameTo() {
        return groupNameTo;
    }

    public void setGroupNameTo(String groupNameTo) {
        this.groupNameTo = groupNameTo;
    }
}
