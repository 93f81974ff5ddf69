/*
 * Holds one configuration row of the golden-egg activity, read from a spreadsheet row. parse
 * copies each column into fields. decode then turns the m1Back amount into the m1BackReward
 * bundle. parseTime combines the open and end day numbers and their time strings with
 * Game.status.openTime to give startTime and endTime. decode and parseTime both read fields that
 * only parse fills, so they must run after it.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "砸金蛋活动")
public class GoldenEggBaseRow extends ERow {

    //活动ID
    @ApiField(note = "活动ID")
    public int activityId;

    //开启天数
    @ApiField(note = "开启天数")
    private int openDay;

    //开启时间
    @ApiField(note = "开启时间")
    private String openTimeStr;

    //结束天数
    @ApiField(note = "结束天数")
    private int endDay;

    //结束时间
    @ApiField(note = "结束时间")
    private String endTimeStr;

    //正常分组
    @ApiField(note = "正常分组")
    public int normalGroup;

    //触发作弊的次数
    @ApiField(note = "触发作弊的次数")
    public int cheatNum;

    //作弊分组
    @ApiField(note = "作弊分组")
    public int cheatGroup;

    //赠送次数的人民币额度
    @ApiField(note = "赠送次数的人民币额度")
    public double rmb;

    //赠送次数的元宝额度
    @ApiField(note = "赠送次数的元宝额度")
    public long m1;

    //每日元宝消耗最大值
    @ApiField(note = "每日元宝消耗最大值")
    public long m1Max;

    //邮件ID
    @ApiField(note = "邮件ID")
    public int mailId;

    //返还元宝数量
    @ApiField(note = "返还元宝数量")
    private long m1Back;

    /**
     * Filled only by parseTime, so both timestamps read 0 until it runs.
     */
    public long startTime;
    public long endTime;

    public MixRes m1BackReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId both come from the same activity ID column, so they always hold equal
        // values.
        id = xr.getInteger("活动ID", 0);

        activityId = xr.getInteger("活动ID", 0);
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        normalGroup = xr.getInteger("正常分组", 0);
        // cheatNum is passed 100 as its fallback, while the other integer columns here are passed
        // 0.
        cheatNum = xr.getInteger("触发作弊的次数", 100);
        cheatGroup = xr.getInteger("作弊分组", 0);
        rmb = xr.getDouble("赠送次数的人民币额度", 0D);
        m1 = xr.getLong("赠送次数的元宝额度", 0L);
        m1Max = xr.getLong("每日元宝消耗最大值", 0L);
        mailId = xr.getInteger("邮件ID", 0);
        m1Back = xr.getLong("返还元宝数量", 0L);
    }

    @Override
    public void decode() {
        // A new bundle is made on every call, holding one item built from type 0, id 1 and the
        // m1Back amount read by parse.
        m1BackReward = new MixRes();
        m1BackReward.addItem(new MixResItem((byte) 0, 1, m1Back));
    }

    /**
     * Day numbers are one-based, so openDay - 1 is passed as the offset: openDay 1 gives offset 0
     * and openDay 3 gives offset 2. endDay is shifted the same way.
     */
    public void parseTime() {
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
