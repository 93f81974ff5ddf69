/*
 * Holds one row of the 掠夺 sheet. parse stores the raw cells, some as strings, and decode then
 * builds the two drop groups, the minute cap and the per-minute resource reward from them. decode
 * uses the fields that parse fills, so parse must run first.
 */
package com.rennorex.tcg.game.config.mix.dt;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.part.HangDropGroupConfig;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class DtCrossRow extends ERow {
    @ApiField(note = "洞天福地id")
    public int fdId;
    @ApiField(note = "据点等级")
    public int ptLevel;
    /**
     * Its value is read from the 据点名称 column.
     */
    @ApiField(note = "据点等级")
    public String pointName;
    @ApiField(note = "寻宝时长")
    public int maxSeconds;
    @ApiField(note = "普通掉落产出")
    private String normalDropStr;
    @ApiField(note = "稀有掉落产出")
    private String specialDropStr;
    @ApiField(note = "挑战据点等级")
    public int challengeLevel;
    @ApiField(note = "挑战据点战力")
    public long challengePower;
    @ApiField(note = "进入等级限制")
    public int enterLevel;
    @ApiField(note = "进入战力限制")
    public long enterPower;
    @ApiField(note = "守关怪物阵容")
    public int monsterInsId;

    @ApiField(note = "每分钟资源产出")
    private String fixedStr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The row id comes from the 主键id column, not from the 据点等级 level column.
        id = xrw.getInteger("主键id", 0);
        fdId = xrw.getInteger("洞天福地id", 0);
        ptLevel = xrw.getInteger("据点等级", 0);
        pointName = xrw.getString("据点名称");
        maxSeconds = xrw.getInteger("寻宝时长", 0);
        normalDropStr = xrw.getString("普通掉落产出");
        specialDropStr = xrw.getString("稀有掉落产出");
        challengeLevel = xrw.getInteger("挑战据点等级", 0);
        challengePower = xrw.getLong("挑战据点战力", 0L);
        enterLevel = xrw.getInteger("进入等级限制", 0);
        enterPower = xrw.getLong("进入战力限制", 0L);
        monsterInsId = xrw.getInteger("守关怪物阵容", 0);
        fixedStr = xrw.getString("每分钟资源产出");

    }

    /**
     * Both groups are created when the row is, so they are never null, and decode fills them from
     * the drop strings.
     */
    public HangDropGroupConfig normalGroup = new HangDropGroupConfig();
    public HangDropGroupConfig specialGroup = new HangDropGroupConfig();
    public MixRes fixReward;
    public int maxMinutes;

    @Override
    public void decode() {
        super.decode();
        // Integer division drops the remainder, so 150 seconds gives 2 minutes and anything under
        // 60 seconds gives 0.
        this.maxMinutes = this.maxSeconds / 60;
        normalGroup.parse(normalDropStr);
        specialGroup.parse(specialDropStr);

        // Built from fixedStr without checking for a blank cell, unlike the blank checks in the
        // master rows.
        fixReward = new MixRes(fixedStr);
    }
}
