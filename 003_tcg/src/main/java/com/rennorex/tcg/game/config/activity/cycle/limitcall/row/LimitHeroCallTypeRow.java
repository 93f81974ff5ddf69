/*
 * Describes one summon type: counts, item and gem costs, and thresholds for the guarantee and
 * unlucky star groups. parse reads the columns; decode turns the private gem cost into a one-entry
 * MixRes for callers.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "限定英雄召唤方式")
public class LimitHeroCallTypeRow extends ERow {
    @ApiField(note = "召唤类型")
    public int tid;
    @ApiField(note = "召唤次数")
    public int callTime;
    @ApiField(note = "道具消耗数量")
    public int itemNum;
    @ApiField(note = "元宝消耗")
    private int gemCost;
    @ApiField(note = "元宝送经验")
    public long m1Exp;
    @ApiField(note = "启用保底")
    public boolean enableGuarantee;
    @ApiField(note = "进入保底星组的三星数量")
    public int threeStarNum;
    @ApiField(note = "启用防脸白")
    public boolean enableUnLucky;
    @ApiField(note = "进入防脸白星组的五星数量")
    public int fiveStarNum;

    public MixRes m1Consume;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID",-1);
        // Here id and tid come from different columns, unlike the item rows.
        tid = xrw.getInteger("召唤类型",-1);
        callTime = xrw.getInteger("召唤次数",1);
        itemNum = xrw.getInteger("道具消耗数量",0);
        gemCost = xrw.getInteger("元宝消耗",0);
        m1Exp = xrw.getLong("元宝送经验", 0L);
        enableGuarantee = xrw.getBoolean("启用保底", false);
        threeStarNum = xrw.getInteger("进入保底星组的三星数量", 0);
        enableUnLucky = xrw.getBoolean("启用防脸白", false);
        fiveStarNum = xrw.getInteger("进入防脸白星组的五星数量", 0);
    }

    @Override
    public void decode() {
        // A fresh MixRes on each decode, so repeated calls do not pile up entries.
        m1Consume = new MixRes();
        // Always adds exactly one item built from type 0, 1 and gemCost, so a zero gem cost still
        // yields one entry.
        m1Consume.addItem(new MixResItem((byte) 0, 1, gemCost));
    }
}
