/*
 * Row of the MySQL table game_rt, holding the real-time state of one game server, keyed by
 * srv_code. The MysqlColumn annotations map fields to columns, and some are marked writeIgn.
 * status is the only field without a column: updateStatus derives it from srvEaten and
 * delaySeconds. The column-name constants are shared with GameRtFilter, which uses them to build
 * query conditions.
 */
package com.rennorex.tcg.console.game;

import com.rennorex.api.ApiField;
import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

@Getter
@Setter
@ToString
@MysqlTable(table = "game_rt", note = "游戏实时状态")
public class GameRtEntity {

    /**
     * Column names that GameRtFilter also uses. Renaming one here changes the SQL that the filter
     * builds.
     */
    public static final String COLUMN_SRV_CODE = "srv_code";
    public static final String COLUMN_SRV_NAME = "srv_name";
    public static final String COLUMN_SRV_INDEX = "srv_index";
    public static final String COLUMN_SRV_EATEN = "srv_eaten";
    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String COLUMN_GROUP_NAME = "group_name";
    public static final String COLUMN_DELAY_SECONDS = "delay_seconds";
    public static final String COLUMN_UPDATE_TIME = "update_time";

    /**
     * Base interval for the delay thresholds in updateStatus. Changing it shifts all three
     * boundaries together.
     */
    public static final int ACTIVE_INTERVAL_SECONDS = 10;

    /**
     * Defaults to "--" and stays that way until updateStatus runs. It is an API field rather than
     * a column, so it is derived from loaded values and never read from the table.
     */
    @ApiField(
            note = "状况分析",
            description = "不是原始数据，是分析出来的"
    )
    private String status = "--";

    @MysqlColumn(column = COLUMN_SRV_CODE, note = "游戏服编码", type = ColumnType.VARCHAR, key = KeyType.PRIMARY)
    private String srvCode;

    @MysqlColumn(column = COLUMN_SRV_NAME, note = "游戏服名", type = ColumnType.VARCHAR, writeIgn = true)
    private String srvName;

    @MysqlColumn(column = COLUMN_SRV_INDEX, note = "游戏服序号", type = ColumnType.INT, writeIgn = true)
    private int srvIndex;

    @MysqlColumn(column = COLUMN_SRV_EATEN, note = "被合服吞噬", type = ColumnType.BOOLEAN, writeIgn = true)
    private boolean srvEaten;

    @MysqlColumn(column = COLUMN_GROUP_ID, note = "服务器组ID", type = ColumnType.INT, writeIgn = true)
    private int groupId;

    @MysqlColumn(column = COLUMN_GROUP_NAME, note = "服务器组名", type = ColumnType.VARCHAR, writeIgn = true)
    private String groupName;

    @MysqlColumn(column = COLUMN_DELAY_SECONDS, note = "延迟秒数", type = ColumnType.BIGINT, writeIgn = true)
    private long delaySeconds;

    @MysqlColumn(column = COLUMN_UPDATE_TIME, note = "数据更新时间", type = ColumnType.TIMESTAMP)
    private Date updateTime;

    @MysqlColumn(column = "online", note = "在线数量", type = ColumnType.INT)
    private int online;

    @MysqlColumn(column = "version", note = "版本信息", type = ColumnType.VARCHAR)
    private String version;

    @MysqlColumn(column = "role_num", note = "角色数量", type = ColumnType.INT)
    private int roleNum;

    @MysqlColumn(column = "level_max", note = "角色最高等级", type = ColumnType.INT)
    private int levelMax;

    @MysqlColumn(column = "vip_max", note = "VIP最高等级", type = ColumnType.INT)
    private int vipMax;

    @MysqlColumn(column = "power_max", note = "最高战力", type = ColumnType.BIGINT)
    private long powerMax;

    @MysqlColumn(column = "power_avg_50", note = "战力前50均值", type = ColumnType.BIGINT)
    private long powerAvg50;

    @MysqlColumn(column = "world_level", note = "世界等级", type = ColumnType.INT)
    private int worldLevel;

    /**
     * Sets status from srvEaten and delaySeconds. Call it after both values are loaded, because
     * status is not refreshed on its own.
     */
    public void updateStatus() {
        final long interval = ACTIVE_INTERVAL_SECONDS;
        // A server absorbed by a merge skips the delay checks entirely, and its delaySeconds is
        // overwritten with 0 on this object.
        if (srvEaten) {
            delaySeconds = 0;
            status = "被合服吞噬";
            return;
        }
        // The first branch that matches wins. With interval 10, a delay below 12 counts as running
        // well, below 15 as low delay, below 20 as high delay, and anything else as a fault. For
        // example, 14 gives low delay and exactly 20 gives a fault. Zero and negative delays fall
        // into the first branch.
        if (delaySeconds < interval + 2) {
            status = "运行良好";
        } else if (delaySeconds < interval + 5) {
            status = "低延迟";
        } else if (delaySeconds < interval + 10) {
            status = "高延迟";
        } else {
            status = "故障";
        }
    }
}
