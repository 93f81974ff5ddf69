/*
 * Describes one period of the fairy-up summon activity. parse reads the spreadsheet cells, decode
 * turns the recommended-fairy text into PickFairyParam entries, and parseTime turns the open and
 * end day offsets into timestamps using the shared Game.status.openTime. getFairyParam searches
 * the decoded list, so it returns null until decode has run.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FairyUpBaseRow extends ERow {
    private static final Logger logger = LoggerFactory.getLogger(FairyUpBaseRow.class);
    @ApiField(note = "开启天数")
    public int openDay;
    @ApiField(note = "开启时间")
    private String openTimeStr;
    @ApiField(note = "结束天数")
    public int endDay;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "召唤道具")
    public int propId;
    @ApiField(note = "本期推荐仙器")
    private String fairyStr;
    @ApiField(note = "正常星组")
    public int normalGroup;
    @ApiField(note = "幸运召唤组")
    public int luckyGroup;
    @ApiField(note = "防脸白召唤组")
    public int unluckyGroup;
    @ApiField(note = "召唤次数奖励分组")
    public int rewardGroup;
    @ApiField(note = "召唤商店ID")
    public int mallGroup;
    @ApiField(note = "不幸次数上限")
    public int unluckyTimes;
    @ApiField(note = "十连出稀有个数")
    public int luckyTimes;
    @ApiField(note = "元宝召唤次数")
    public int limit;
    @ApiField(note = "仙器出现间隔次数")
    public int gapTimes;
    @ApiField(note = "召唤必出次数")
    public int suretoCount;
    @ApiField(note = "每期必出次数")
    public int overCount;

    /**
     * These are the absolute window bounds, filled only by parseTime, so they stay 0 until it is
     * called.
     */
    public long startTime;
    public long endTime;


    /**
     * Null until decode runs; after that it is an empty list when fairyStr is blank.
     */
    public List<PickFairyParam> pickFairyParams;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("活动ID");
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        propId = xr.getInteger("召唤道具", 0);
        normalGroup = xr.getInteger("正常星组");
        rewardGroup = xr.getInteger("召唤次数奖励分组", 0);
        mallGroup = xr.getInteger("商店ID", 0);
        unluckyTimes = xr.getInteger("不幸次数上限", 0);
        luckyGroup = xr.getInteger("幸运召唤组", 0);
        // The fallbacks differ: luckyTimes falls back to 1 and limit to -1, while the other counts
        // fall back to 0.
        luckyTimes = xr.getInteger("十连出稀有个数", 1);
        unluckyGroup = xr.getInteger("防脸白召唤组", 0);
        fairyStr = xr.getString("本期推荐仙器");
        limit = xr.getInteger("元宝召唤次数", -1);
        gapTimes = xr.getInteger("仙器出现间隔次数", 0);
        suretoCount = xr.getInteger("召唤必出次数", 0);
        overCount = xr.getInteger("每期必出次数", 0);
    }

    /**
     * A linear search by fairyTid where the first match wins; it returns null both when decode has
     * not run and when no entry matches.
     */
    public PickFairyParam getFairyParam(int fairyTid) {
        if (pickFairyParams == null)
            return null;
        for (PickFairyParam param : pickFairyParams) {
            if (param.fairyTid == fairyTid)
                return param;
        }
        return null;
    }

    public void parseTime() {
        // Day numbers are treated as one-based: openDay 1 passes offset 0 from the server open
        // time and openDay 3 passes 2, while TimeTools combines the offset with the time-of-day
        // text.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }


    @Override
    public void decode() {
        // Starting from an empty list means a blank fairyStr still leaves a non-null list for
        // getFairyParam.
        pickFairyParams = new ArrayList<>();
        if (StringUtils.isNotBlank(fairyStr))
            pickFairyParams = SplitParser.parse(PickFairyParam.class, fairyStr);
    }

    @ApiClass(note = "自选英雄权重配置")
    public static final class PickFairyParam {
        @SplitParse(order = 0)
        public int type;
        @SplitParse(order = 1)
        public int fairyTid;
        @SplitParse(order = 2)
        public int num;
        /**
         * The fields map to split positions 0 to 3, and weight takes the default "1" when the
         * fourth part is absent.
         */
        @SplitParse(order = 3, defaultValue = "1")
        public double weight;
    }
}
