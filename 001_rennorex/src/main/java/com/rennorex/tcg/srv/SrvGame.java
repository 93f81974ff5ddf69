/*
 * Describes one game server as a row of the MySQL table srv_game. Each field with @MysqlColumn
 * maps to the named column, and the API annotations describe the fields. status holds one of three
 * byte constants, and statusToString turns it into a display label. check() rejects a blank code
 * or name and also mutates the object by resetting a non-positive pay scale to 1.0. initialize()
 * delegates to EditableEntity and narrows the return type. groupName has no column mapping and is
 * not part of the stored row.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;
import com.rennorex.pattern.IdCodeItem;
import com.rennorex.tcg.common.EditableEntity;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "游戏服配置")
@MysqlTable(table = SrvGame.TABLE, note = "游戏服配置")
public class SrvGame extends EditableEntity implements IdCodeItem {

    public static final String TABLE = "srv_game";

    /**
     * Public column names for use outside the annotations. Only some columns have a constant;
     * cross_code and the others appear as literals in their annotations. COLUMN_GROUP_ID holds the
     * same text as the literal on groupId, so the two must change together.
     */
    public static final String COLUMN_CODE = "code";
    /**
     * INDEX is a reserved word in MySQL, so any SQL built from this column name has to quote it.
     */
    public static final String COLUMN_INDEX = "index";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_EATEN = "eaten";
    public static final String COLUMN_GROUP_ID = "group_id";

    /**
     * Status codes: 0 is closed, 1 is under maintenance and 2 is running, matching the labels in
     * statusToString.
     */
    public static final byte STATUS_CLOSE = 0;

    public static final byte STATUS_MAINTAIN = 1;

    public static final byte STATUS_RUNNING = 2;

    @ApiField(note = "游戏服编号", example = "s0")
    @MysqlColumn(column = COLUMN_CODE, type = ColumnType.VARCHAR)
    protected String code;

    @ApiField(note = "序号", example = "1")
    @MysqlColumn(column = COLUMN_INDEX, type = ColumnType.INT)
    protected int index;

    @ApiField(note = "游戏服名字", example = "莫比乌斯")
    @MysqlColumn(column = COLUMN_NAME, type = ColumnType.VARCHAR)
    protected String name;

    /**
     * A byte in Java stored in a SMALLINT column. A new object starts as STATUS_CLOSE.
     */
    @ApiField(note = "状态")
    @MysqlColumn(column = COLUMN_STATUS, type = ColumnType.SMALLINT)
    protected byte status = STATUS_CLOSE;

    @ApiField(note = "跨服编号")
    @MysqlColumn(column = "cross_code", type = ColumnType.VARCHAR)
    protected String crossCode;

    @ApiField(note = "推荐")
    @MysqlColumn(column = "recommend", type = ColumnType.BOOLEAN)
    protected boolean recommend;

    @ApiField(note = "分区归类", example = "微信3区")
    @MysqlColumn(column = "folder", type = ColumnType.VARCHAR)
    protected String folder;

    @ApiField(note = "开服时间")
    @MysqlColumn(column = "open_time", type = ColumnType.DATETIME)
    protected Date openTime;

    @ApiField(note = "合服时间")
    @MysqlColumn(column = "merge_time", type = ColumnType.DATETIME)
    protected Date mergeTime;

    /**
     * Per its note, marks a server that was swallowed by a server merge. mergeTime holds the merge
     * time.
     */
    @ApiField(note = "被合服吞并")
    @MysqlColumn(column = COLUMN_EATEN, type = ColumnType.BOOLEAN)
    protected boolean eaten;

    @ApiField(note = "所属平台编码", example = "demoplat")
    @MysqlColumn(column = "platform_code", type = ColumnType.VARCHAR)
    protected String platformCode;

    /**
     * Ratio of the actual payment to the amount in the design tables, and fractions are allowed.
     * check() keeps 0.5 as 0.5 but turns 0 or -2 into 1.0.
     */
    @ApiField(note = "支付倍数", description = "实际支付额是策划配表的多少倍，支持小数")
    @MysqlColumn(column = "pay_scale", type = ColumnType.DOUBLE)
    protected double payScale;

    @ApiField(note = "excel配置模式")
    @MysqlColumn(column = "excel_mode", type = ColumnType.VARCHAR)
    protected String excelMode;

    @ApiField(note = "Mongo编码")
    @MysqlColumn(column = "mongo_code", type = ColumnType.VARCHAR)
    protected String mongoCode;

    @ApiField(note = "Mysql编码")
    @MysqlColumn(column = "mysql_code", type = ColumnType.VARCHAR)
    protected String mysqlCode;

    @ApiField(note = "关联设备编号", example = "tap-game-s1")
    @MysqlColumn(column = "device_code", type = ColumnType.VARCHAR)
    protected String deviceCode;

    @ApiField(note = "WebSocket的scheme", example = "ws")
    @MysqlColumn(column = "ws_scheme", type = ColumnType.VARCHAR)
    protected String wsScheme;

    @ApiField(note = "WebSocket监听端口", example = "9960")
    @MysqlColumn(column = "ws_port", type = ColumnType.INT)
    protected int wsPort;

    @ApiField(note = "JVM启动参数")
    @MysqlColumn(column = "jvm_args", type = ColumnType.VARCHAR)
    protected String jvmArgs;

    @ApiField(note = "游戏服务器组ID")
    @MysqlColumn(column = "group_id", type = ColumnType.INT)
    protected int groupId;

    @ApiField(note = "游戏服务器组名")
    protected String groupName;

    /**
     * Per its description, a server past this count refuses new registrations. Nothing in this
     * class enforces the limit.
     */
    @ApiField(note = "最大玩家数量", description = "超过该数量，游戏服将无法注册")
    @MysqlColumn(column = "player_max", type = ColumnType.INT)
    protected int playerMax;

    /**
     * Uses a switch over the three STATUS constants to return a Chinese label. Any other value
     * falls to default, which appends the number, so 5 yields the undefined-status text followed
     * by 5.
     */
    public static String statusToString(byte status) {
        switch (status) {
            case STATUS_CLOSE:
                return "已关闭";
            case STATUS_MAINTAIN:
                return "维护中";
            case STATUS_RUNNING:
                return "正常运行";
            default:
                return "未定义状态" + status;
        }
    }

    /**
     * Runs EditableEntity's initialization, then returns this typed as SrvGame so that callers can
     * chain without a cast.
     */
    @Override
    public SrvGame initialize() {
        super.initialize();
        return this;
    }

    /**
     * StringUtils.isBlank counts null, empty and whitespace-only text as blank, so a code of " "
     * throws EcResultException just as null does.
     */
    @Override
    public void check() {
        if (StringUtils.isBlank(code)) {
            throw new EcResultException("分区服编号不能为空");
        }
        if (StringUtils.isBlank(name)) {
            throw new EcResultException("分区服名字不能为空");
        }
        // An unset double is 0.0, so a server built without a pay scale leaves check() with 1.0
        // instead of failing.
        if (payScale <= 0) {
            payScale = 1.0;
        }
    }

    //
    // getter and setter
    //

    @Override
    public String getCode() {
        return code;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public byte getStatus() {
        return status;
    }

    public String getCrossCode() {
        return crossCode;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public String getFolder() {
        return folder;
    }

    public Date getOpenTime() {
        return openTime;
    }

    public Date getMergeTime() {
        return mergeTime;
    }

    public boolean isEaten() {
        return eaten;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public double getPayScale() {
        return payScale;
    }

    public String getExcelMode() {
        return excelMode;
    }

    public String getMongoCode() {
        return mongoCode;
    }

    public String getMysqlCode() {
        return mysqlCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getWsScheme() {
        return wsScheme;
    }

    public int getWsPort() {
        return wsPort;
    }

    public String getJvmArgs() {
        return jvmArgs;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getPlayerMax() {
        return playerMax;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setCrossCode(String crossCode) {
        this.crossCode = crossCode;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setOpenTime(Date openTime) {
        this.openTime = openTime;
    }

    public void setMergeTime(Date mergeTime) {
        this.mergeTime = mergeTime;
    }

    public void setEaten(boolean eaten) {
        this.eaten = eaten;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPayScale(double payScale) {
        this.payScale = payScale;
    }

    public void setExcelMode(String excelMode) {
        this.excelMode = excelMode;
    }

    public void setMongoCode(String mongoCode) {
        this.mongoCode = mongoCode;
    }

    public void setMysqlCode(String mysqlCode) {
        this.mysqlCode = mysqlCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setWsScheme(String wsScheme) {
        this.wsScheme = wsScheme;
    }

    public void setWsPort(int wsPort) {
        this.wsPort = wsPort;
    }

    public void setJvmArgs(String jvmArgs) {
        this.jvmArgs = jvmArgs;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPlayerMax(int playerMax) {
        this.playerMax = playerMax;
    }

    @Override
    public String toString() {
        return "SrvGame(code=" + this.getCode() + ", index=" + this.getIndex() + ", name=" + this.getName() + ", status=" + this.getStatus() + ", crossCode=" + this.getCrossCode() + ", recommend=" + this.isRecommend() + ", folder=" + this.getFolder() + ", openTime=" + this.getOpenTime() + ", mergeTime=" + this.getMergeTime() + ", eaten=" + this.isEaten() + ", platformCode=" + this.getPlatformCode() + ", payScale=" + this.getPayScale() + ", excelMode=" + this.getExcelMode() + ", mongoCode=" + this.getMongoCode() + ", mysqlCode=" + this.getMysqlCode() + ", deviceCode=" + this.getDeviceCode() + ", wsScheme=" + this.getWsScheme() + ", wsPort=" + this.getWsPort() + ", jvmArgs=" + this.getJvmArgs() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ", playerMax=" + this.getPlayerMax() + ")";
    }
}
