/*
 * Holds one level row of the player's own 洞天福地. parse stores the raw cells, and decode then builds
 * the upgrade cost, the minute cap, the per-minute drop group and the fixed reward. parse must run
 * before decode.
 */
package com.rennorex.tcg.game.config.mix.dt;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.part.HangDropGroupConfig;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class DtSingleHangRow extends ERow {
    @ApiField(note = "每分钟产出组包")
    private String groupStr;
    @ApiField(note = "升级消耗")
    private String upgradeCoastStr;
    @ApiField(note = "寻宝时间上限",description = "单位(s)")
    private int maxSecond;
    @ApiField(note = "每分钟资源产出")
    private String fixedStr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The row id is the level taken from the 等级 column.
        id = xrw.getInteger("等级", 0);
        groupStr = xrw.getString("每分钟产出组包");
        upgradeCoastStr = xrw.getString("升级消耗");
        maxSecond = xrw.getInteger("寻宝时间上限",0);
        fixedStr = xrw.getString("每分钟资源产出");

    }
    /**
     * Created when the row is, so it is never null, and decode fills it from groupStr.
     */
    public HangDropGroupConfig hangDropGroup = new HangDropGroupConfig();
    public MixRes upgradeCoastMR;
    public int maxMinute;
    public MixRes fixReward;

    @Override
    public void decode() {
        super.decode();
        upgradeCoastMR = new MixRes(upgradeCoastStr);
        // Integer division, so 7200 seconds gives 120 minutes and 90 seconds gives 1 minute.
        this.maxMinute = this.maxSecond/60;
        hangDropGroup.parse(groupStr);

        fixReward = new MixRes(fixedStr);
    }

}
