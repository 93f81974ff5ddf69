/*
 * Turns an item-fragment row into a ready consume/reward pair: a number of fragment items is
 * traded for a number of composed items.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 物品碎片
 */
@ApiClass(note = "物品碎片")
public class ItemFragmentRow extends ERow {

    // id = 物品ID

    @ApiField(note = "物品ID")
    public int tid;
    @ApiField(note = "消耗数量")
    private int num;

    @ApiField(note = "合成物品ID")
    private int composeTid;
    @ApiField(note = "合成物品数量")
    private int composeNum;

    public MixRes consume;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // id and tid come from the same column, so the row id is the fragment item id.
        id = xrw.getInteger("物品ID", 0);
        tid = xrw.getInteger("物品ID", 0);
        num = xrw.getInteger("消耗数量", 0);
        composeTid = xrw.getInteger("合成物品ID", 0);
        composeNum = xrw.getInteger("合成物品数量", 0);
    }

    @Override
    public void decode() {
        // Both MixRes objects are rebuilt on each decode call, each holding one item of the same
        // type code; a count cell that is empty gives 0.
        consume = new MixRes();
        consume.addItem(new MixResItem((byte) 3, tid, num));
        reward = new MixRes();
        reward.addItem(new MixResItem((byte) 3, composeTid, composeNum));
    }

}
