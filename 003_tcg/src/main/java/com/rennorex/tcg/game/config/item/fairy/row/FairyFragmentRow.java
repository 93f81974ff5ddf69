/*
 * Holds one fairy fragment row. parse reads the id, name, stack limit, decompose return string and
 * valuation. decode localizes the name and turns the return string into a MixRes. As a bag item
 * template, the row reports tid and pileNum.
 */
package com.rennorex.tcg.game.config.item.fairy.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.item.IBagItemTpl;

/**
 * 仙器碎片
 *
 */
@ApiClass(note = "仙器碎片")
public class FairyFragmentRow extends ERow  implements IBagItemTpl {

    @ApiField(note = "tid")
    public int tid;
    @ApiField(note = "名称")
    public String name;
    @ApiField(note = "最大堆叠数量")
    public int pileNum;
    @ApiField(note = "碎片分解返还")
    private String returnStr;
    @ApiField(note = "名称YID")
    public int nameYID;
    @ApiField(note = "估值")
    public double assessValue;

    public MixRes returnReward;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        // Both id and tid come from the 碎片ID column.
        id = xrw.getInteger("碎片ID", 0);
        tid = xrw.getInteger("碎片ID", 0);
        name = xrw.getString("名称");
        // A missing stack limit falls back to 999.
        pileNum = xrw.getInteger("最大堆叠数量", 999);
        returnStr = xrw.getString("碎片分解返还");
        nameYID = xrw.getInteger("名称YID", 0);
        assessValue = xrw.getDouble("估值", 1d);
    }

    @Override
    public int getTemplateId() {
        return tid;
    }

    @Override
    public int getPileMax() {
        return pileNum;
    }

    @Override
    public void decode(){
        // Follows the same rule as the base row: a non-zero nameYID replaces name through
        // LangUtil.
        if(0 != nameYID){
            name = LangUtil.tt(nameYID, name);
        }
        returnReward = new MixRes(returnStr);
    }

}
