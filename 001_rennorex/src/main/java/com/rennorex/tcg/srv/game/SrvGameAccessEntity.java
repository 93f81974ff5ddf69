/*
 * Holds one row of the srv_game_access table: an access rule for one game server code, with a mode
 * byte and four optional conditions. Each condition pairs a boolean limit flag with a code string:
 * platform, channel, game ID and ext. The annotations map fields to columns. The column-name
 * constants are shared with SrvGameAccessFilter, which builds equality filters from them.
 * SrvGameAccessItem extends this class with group columns read from the same table.
 */
package com.rennorex.tcg.srv.game;

import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

/**
 * 游戏服访问配置项
 */
@MysqlTable(table = "srv_game_access", note = "游戏服访问许可")
public class SrvGameAccessEntity {

    /**
     * 判断规则——whitelist
     */
    public static final byte MODE_ALLOW = 1;
    /**
     * 判断规则——blacklist
     */
    public static final byte MODE_DENY = 0;

    /**
     * 字段：游戏服编号
     */
    public static final String COLUMN_SRV_CODE = "srv_code";
    /**
     * 字段：平台编码
     */
    public static final String COLUMN_PLATFORM_CODE = "platform_code";
    /**
     * 字段：渠道限定编码
     */
    public static final String COLUMN_CHANNEL_CODE = "channel_code";
    /**
     * 字段：GameID
     */
    public static final String COLUMN_GAME_ID = "game_id";
    /**
     * 字段：扩展码
     */
    public static final String COLUMN_EXT = "ext";

    /**
     * ID
     */
    @MysqlColumn(column = "id", key = KeyType.PRIMARY, note = "ID")
    protected int id;
    /**
     * 游戏服编号
     */
    @MysqlColumn(column = COLUMN_SRV_CODE, note = "游戏服编号")
    protected String srvCode;
    /**
     * 判断规则
     * 是allow规则还是deny规则
     */
    @MysqlColumn(column = "mode", note = "判断规则模式", description = "是allow规则还是deny规则")
    protected byte mode;

    /**
     * 是否平台限定
     */
    @MysqlColumn(column = "platform_limit", note = "是否平台限定")
    protected boolean platformLimit = false;
    /**
     * 平台编码
     */
    @MysqlColumn(column = COLUMN_PLATFORM_CODE, note = "平台编码")
    protected String platformCode;

    /**
     * 是否渠道限定
     */
    @MysqlColumn(column = "channel_limit", note = "是否渠道限定")
    protected boolean channelLimit = false;
    /**
     * 渠道限定编码
     */
    @MysqlColumn(column = COLUMN_CHANNEL_CODE, note = "渠道限定编码")
    protected String channelCode;

    /**
     * 是否GameID限定
     */
    @MysqlColumn(column = "game_id_limit", note = "是否GameID限定")
    protected boolean gameIdLimit = false;
    /**
     * GameID
     */
    @MysqlColumn(column = COLUMN_GAME_ID, note = "GameID")
    protected String gameId;

    /**
     * 是否扩展限定
     */
    @MysqlColumn(column = "ext_limit", note = "是否扩展限定")
    protected boolean extLimit = false;
    /**
     * 扩展码
     */
    @MysqlColumn(column = COLUMN_EXT, note = "扩展码")
    protected String ext;

    /**
     * 实体逻辑校验方法，用于标注特殊字段的强校验
     */
    public void check() {
    }

    /**
     * Prints every mapped field, with string values wrapped in single quotes; a null string prints
     * as 'null'. For example, id 3, srvCode "s1" and mode 1 give SrvGameAccessEntity{id=3,
     * srvCode='s1', mode=1, ...}. SrvGameAccessItem appends this output after its own fields.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SrvGameAccessEntity{");
        sb.append("id=").append(id);
        sb.append(", srvCode='").append(srvCode).append('\'');
        // Mode is printed as its number: 1 is MODE_ALLOW and 0 is MODE_DENY.
        sb.append(", mode=").append(mode);
        sb.append(", platformLimit=").append(platformLimit);
        sb.append(", platformCode='").append(platformCode).append('\'');
        sb.append(", channelLimit=").append(channelLimit);
        sb.append(", channelCode='").append(channelCode).append('\'');
        sb.append(", gameIdLimit=").append(gameIdLimit);
        sb.append(", gameId='").append(gameId).append('\'');
        sb.append(", extLimit=").append(extLimit);
        sb.append(", ext='").append(ext).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Value of the primary-key column id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    /**
     * Returns the raw byte to compare against MODE_ALLOW or MODE_DENY; a mode never set reads 0,
     * which equals MODE_DENY.
     */
    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    /**
     * Flag paired with platformCode; it starts false on every new entity.
     */
    public boolean isPlatformLimit() {
        return platformLimit;
    }

    public void setPlatformLimit(boolean platformLimit) {
        this.platformLimit = platformLimit;
    }

    /**
     * Platform code stored alongside the platformLimit flag; the entity does not check the two
     * against each other.
     */
    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    /**
     * Flag paired with channelCode; it starts false on every new entity.
     */
    public boolean isChannelLimit() {
        return channelLimit;
    }

    public void setChannelLimit(boolean channelLimit) {
        this.channelLimit = channelLimit;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Flag paired with gameId; it starts false on every new entity.
     */
    public boolean isGameIdLimit() {
        return gameIdLimit;
    }

    public void setGameIdLimit(boolean gameIdLimit) {
        this.gameIdLimit = gameIdLimit;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Flag paired with ext; it starts false on every new entity.
     */
    public boolean isExtLimit() {
        return extLimit;
    }

    public void setExtLimit(boolean extLimit) {
        this.extLimit = extLimit;
    }

    /**
     * Column name is COLUMN_EXT, which SrvGameAccessFilter uses when matching on ext.
     */
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
