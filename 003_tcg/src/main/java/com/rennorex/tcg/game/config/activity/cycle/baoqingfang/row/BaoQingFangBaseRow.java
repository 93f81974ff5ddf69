/*
 * Holds one row of the draw event's base sheet. parse reads the cells, and parseTime must then run
 * to set startTime, endTime and enabled. It uses the configured dates, the server open day, an
 * optional open-day limit and a duration. enabled stays false until parseTime sets it. An early
 * return leaves the parsed dates in place.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

public class BaoQingFangBaseRow extends ERow {

    @ApiField(note = "开服天数")
    private long openDay;

    @ApiField(note = "开服天数上限")
    private long openDayMax;

    @ApiField(note = "持续天数")
    private long continueDay;

    @ApiField(note = "开始时间")
    private String startTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "召唤道具")
    public int propId;

    @ApiField(note = "正常召唤组")
    public int normalGroup;

    @ApiField(note = "保底召唤组")
    public int guaranteeGroup;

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

    @ApiField(note = "幸运次数上限")
    public int luckyTimes;

    @ApiField(note = "类型")
    public int type;

    public long startTime;
    public long endTime;

    public boolean enabled;

    @Override
    public void parse(XSSFRowWrap xr) {
        id=xr.getInteger("活动ID");
        startTimeStr=xr.getString("开始时间");
        endTimeStr=xr.getString("结束时间");
        propId=xr.getInteger("召唤道具",0);
        normalGroup=xr.getInteger("正常召唤组");
        guaranteeGroup=xr.getInteger("保底召唤组",0);
        rewardGroup=xr.getInteger("召唤次数奖励分组",0);
        mallGroup=xr.getInteger("召唤商店ID",0);
        unluckyTimes=xr.getInteger("不幸次数上限",0);
        luckyGroup=xr.getInteger("幸运召唤组",0);
        openDay=xr.getInteger("开服天数",0);
        openDayMax=xr.getInteger("开服天数上限",0);
        continueDay=xr.getInteger("持续天数",0);
        // luckyTimes comes from the 十连出稀有个数 column and defaults to 1, not 0, when that cell is
        // empty.
        luckyTimes=xr.getInteger("十连出稀有个数", 1);
        unluckyGroup=xr.getInteger("防脸白召唤组",0);
        type=xr.getInteger("类型",0);
    }

    public void parseTime(){
        this.startTime= TimeTools.parseTime(startTimeStr);
        this.endTime=TimeTools.parseTime(endTimeStr);

        // Takes the day-start timestamp of the server open time from TimeUtil.getZeroTimeStamp.
        // The open-day rules below measure from this point.
        long curOpenDayTime=TimeUtil.getZeroTimeStamp(Game.status.openTime);
        //配置了开服天数上限
        if(openDayMax>openDay){
            // The distance between the start date and the open time, plus one so the first day
            // counts as 1. If it is past openDayMax, the row is disabled and its times stay as
            // parsed.
            int distance= TimeUtil.getDistanceDays(startTime,Game.status.openTime)+1;
            if(distance>openDayMax){
                enabled=false;
                return;
            }
        }
        //配置了开服天数
        if(openDay>1){
            // Moves to the start of the configured open day, so openDay 3 adds 2 × 86,400,000 ms.
            // The product is a long because openDay is a long.
            curOpenDayTime+=((openDay-1)*24*60*60*1000);
            //开始时间不早于开服天数对应的时间
            startTime=Math.max(curOpenDayTime, startTime);
            //开服天数小于结束时间 ,才能开启
            enabled=curOpenDayTime<=endTime;
        }else{
            enabled=true;
        }

        //持续天数
        if(continueDay>0){
            //开服天数不晚于开始时间
            if(curOpenDayTime<=startTime){
                // The window lasts continueDay whole days from the start and ends one second
                // early. For example, continueDay 2 gives startTime + 172,800,000 − 1,000 ms.
                endTime=startTime+(continueDay*24*60*60*1000)-1000L;
            }
            //在时间以内
            else if(curOpenDayTime<=endTime){
                // This branch is reached only when openDay is 1 or less, because otherwise
                // startTime was already raised to at least curOpenDayTime. The duration then
                // counts from the open day, and enabled is not rechecked against the new endTime.
                endTime=curOpenDayTime+(continueDay*24*60*60*1000)-1000L;
            }
        }
    }
}
