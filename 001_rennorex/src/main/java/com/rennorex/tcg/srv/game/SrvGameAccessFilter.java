/*
 * Holds optional criteria for querying access rules and turns them into SQL equality filters and a
 * key/value map. getFilters starts from the parent's list and adds one eq filter for each
 * non-blank string field, using the entity's column constants. It also adds a group_id filter when
 * groupId is set. readFrom copies all six criteria from another filter so they can be reused.
 */
package com.rennorex.tcg.srv.game;

import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.tcg.common.EntityFilter;

import java.util.List;
import java.util.Map;

/**
 * 服务器访问许可表筛选
 */
public class SrvGameAccessFilter extends EntityFilter {
    /**
     * 游戏服编号
     */
    private String srvCode;
    /**
     * 平台编码
     */
    private String platformCode;
    /**
     * 渠道限定编码
     */
    private String channelCode;
    /**
     * gameId
     */
    private String gameId;
    /**
     * 扩展码
     */
    private String ext;
    /**
     * groupId
     */
    private Integer groupId;

    /**
     * The parent's toMap runs first. The six criteria are then added to the inherited map m
     * through atm, and that map is returned.
     */
    @Override
    public Map<String, Object> toMap() {
        super.toMap();
        atm("srvCode", srvCode);
        atm("platformCode", platformCode);
        atm("channelCode", channelCode);
        atm("gameId", gameId);
        atm("ext", ext);
        atm("groupId", groupId);
        return m;
    }

    @Override
    public List<SqlFilter> getFilters() {
        // Starts from the parent's filters; the conditions below are appended to that same list.
        List<SqlFilter> filters = super.getFilters();
        // Only fields that pass notBlank add a condition, so a filter with nothing set yields only
        // the parent's filters.
        if (notBlank(srvCode))
            filters.add(SqlFilter.eq(SrvGameAccessEntity.COLUMN_SRV_CODE, srvCode));
        if (notBlank(platformCode))
            filters.add(SqlFilter.eq(SrvGameAccessEntity.COLUMN_PLATFORM_CODE, platformCode));
        if (notBlank(channelCode))
            filters.add(SqlFilter.eq(SrvGameAccessEntity.COLUMN_CHANNEL_CODE, channelCode));
        if (notBlank(gameId))
            filters.add(SqlFilter.eq(SrvGameAccessEntity.COLUMN_GAME_ID, gameId));
        if (notBlank(ext))
            filters.add(SqlFilter.eq(SrvGameAccessEntity.COLUMN_EXT, ext));
        // groupId is checked only for null, so a value of 0 still adds a condition.
        if (groupId != null) {
            // group_id is declared on SrvGameAccessItem rather than the entity, and unlike the
            // column filters above it is marked with setIgnTable(true).
            SqlFilter f = SqlFilter.eq("group_id", groupId);
            f.setIgnTable(true);
            filters.add(f);
        }
        return filters;
    }

    /**
     * Copies only the six criteria declared here and leaves state held by EntityFilter unchanged;
     * tar must not be null. Returns this for chaining.
     */
    public SrvGameAccessFilter readFrom(SrvGameAccessFilter tar) {
        this.srvCode = tar.srvCode;
        this.platformCode = tar.platformCode;
        this.channelCode = tar.channelCode;
        this.gameId = tar.gameId;
        this.ext = tar.ext;
        this.groupId = tar.groupId;
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SrvGameAccessFilter{");
        sb.append("srvCode='").append(srvCode).append('\'');
        sb.append(", platformCode='").append(platformCode).append('\'');
        sb.append(", channelCode='").append(channelCode).append('\'');
        sb.append(", gameId='").append(gameId).append('\'');
        sb.append(", ext='").append(ext).append('\'');
        sb.append(", groupId=").append(groupId);
        sb.append('}');
        return sb.toString();
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
