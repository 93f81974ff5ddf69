/*
 * Holds one activity row whose times come from absolute date strings, not day offsets. parse
 * copies the raw cells, decode fills the drop list, and parseTime derives the start, end, mail and
 * drop-end stamps and the enable flag.
 */
package com.rennorex.tcg.game.config.activity.cycle.doubleeleven.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.drop.DropNumList;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "双十一基础")
public class DoubleElevenBaseRow extends ERow {

    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "开启时间")
    private String openTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "开服天数")
    private int openDay;

    @ApiField(note = "掉落结束天数")
    public int dropEndDay;

    @ApiField(note = "掉落道具ID")
    public int dropItem;

    @ApiField(note = "掉落间隔")
    public int dropInterval;

    @ApiField(note = "掉落配置")
    private String dropCfg;

    @ApiField(note = "邮件ID")
    public int mailId;

    public long startTime;

    public long endTime;

    public boolean enable;

    public long emailTime;

    public long dropEndTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // 活动ID is read into both id and activityId. Missing dropInterval defaults to 1,
        // and missing mailId to -1.
        id = xr.getInteger("活动ID", 0);
        this.activityId = id;
        this.openDay = xr.getInteger("开服天数", 0);
        this.openTimeStr = xr.getString("开启时间");
        this.endTimeStr = xr.getString("结束时间");
        this.dropItem = xr.getInteger("掉落道具ID", 0);
        this.dropEndDay = xr.getInteger("掉落结束天数", 0);
        this.dropInterval = xr.getInteger("掉落间隔", 1);
        this.dropCfg = xr.getString("掉落配置");
        this.mailId = xr.getInteger("邮件ID", -1);
    }

    /**
     * decode fills this only when the drop config cell is not blank; otherwise it stays an empty
     * list.
     */
    public DropNumList dropNum = new DropNumList();

    public void parseTime() {
        this.startTime = TimeTools.parseTime(this.openTimeStr);
        this.endTime = TimeTools.parseTime(this.endTimeStr);
        // emailTime is a fixed 7200000 before endTime, so the mail stamp moves with the end
        // string.
        this.emailTime = this.endTime - 7200000L;
        // Unlike the offsets in DisplaceBaseRow, dropEndDay is passed unshifted and with no time
        // string, and it counts from startTime instead of the server open time.
        this.dropEndTime = TimeTools.getRealTimestamp(this.startTime, this.dropEndDay, null);
        // day counts the server open day as 1. For example, with openDay 5 and a distance of 3,
        // day is 4 and enable stays unchanged. enable is only ever set to true here, never
        // cleared.
        int day = TimeUtil.getDistanceDays(Game.status.openTime, this.startTime) + 1;
        if(day >= this.openDay) {
            this.enable = true;
        }
    }

    @Override
    public void decode() {
        if(StringUtils.isNotBlank(this.dropCfg)) {
            this.dropNum.parse(this.dropCfg);
        }
    }

}
