/*
 * Extends the access-rule row with the owning group's id and name, mapped to the same
 * srv_game_access table. Its group_id column is the one SrvGameAccessFilter targets when groupId
 * is set.
 */
package com.rennorex.tcg.srv.game;

import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

/**
 * 游戏服访问配置项
 */
@MysqlTable(table = "srv_game_access", note = "游戏服访问许可")
public class SrvGameAccessItem extends SrvGameAccessEntity {
    /**
     * 游戏服所属组ID
     */
    @MysqlColumn(column = "group_id", note = "游戏服所属组ID")
    protected Integer groupId;

    /**
     * 游戏服所属组名
     */
    @MysqlColumn(column = "group_name", note = "游戏服所属组名")
    protected String groupName;

    /**
     * Prints the group fields, then "} ", then the entity's own output. For example:
     * SrvGameAccessItem{groupId=2, groupName=g} SrvGameAccessEntity{...}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SrvGameAccessItem{");
        sb.append("groupId=").append(groupId);
        sb.append(", groupName=").append(groupName);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }

    /**
     * An Integer, so it is null when no group value was loaded.
     */
    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
