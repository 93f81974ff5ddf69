/*
 * Holds one summon option of the fairy-up activity: the number of summons, its item cost, an
 * alternative currency cost with bonus exp, and the unluckyEnabled and guaranteeEnabled switches.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class FairyUpTypeRow extends ERow {
    @ApiField(note = "召唤次数")
    public int times;
    @ApiField(note = "道具消耗数量")
    public int propNum;
    @ApiField(note = "元宝消耗", description = "这是备选消耗方案，只有在首选消耗不满足条件时，才使用备选的消耗")
    public long m1;
    @ApiField(note = "元宝送经验")
    public long m1Exp;
    @ApiField(note = "启用防脸白")
    public boolean unluckyEnabled;
    @ApiField(note = "启用保底")
    public boolean guaranteeEnabled;


    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID");
        // times falls back to 1, so a row without a count still gives one summon; the costs fall
        // back to 0 and the flags to false.
        times = xrw.getInteger("召唤次数", 1);
        propNum = xrw.getInteger("道具消耗数量", 0);
        m1 = xrw.getLong("元宝消耗", 0L);
        m1Exp = xrw.getLong("元宝送经验", 0L);
        guaranteeEnabled = xrw.getBoolean("启用保底", false);
        unluckyEnabled = xrw.getBoolean("启用防脸白", false);
    }
}
