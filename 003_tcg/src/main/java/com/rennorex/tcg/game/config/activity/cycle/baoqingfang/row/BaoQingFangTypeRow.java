/*
 * Holds one draw option: the number of draws, the item cost, a currency cost with bonus
 * experience, and switches for the guarantee and the unlucky rule. The ID column has no default.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class BaoQingFangTypeRow extends ERow {

    @ApiField(note = "召唤次数")
    public int times;

    @ApiField(note = "消耗道具数量")
    public int propNum;

    @ApiField(note = "消耗元宝", description = "这是备选消耗方案，只有在首选消耗不满足条件时，才使用备选的消耗")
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

        this.id = xrw.getInteger("ID");
        // times defaults to 1 when the cell is empty, so a row without a count is a single draw.
        this.times = xrw.getInteger("召唤次数", 1);
        this.propNum = xrw.getInteger("道具消耗数量", 0);
        // The two cost fields are read from the 道具消耗数量 and 元宝消耗 columns, not the names in the
        // annotations. Empty cells give 0.
        this.m1 = xrw.getLong("元宝消耗", 0L);
        this.m1Exp = xrw.getLong("元宝送经验", 0L);
        this.guaranteeEnabled = xrw.getBoolean("启用保底", false);
        // unluckyEnabled is read from the 防脸白 column, not the 启用防脸白 name in its annotation, and it
        // defaults to false.
        this.unluckyEnabled = xrw.getBoolean("防脸白", false);

    }
}
