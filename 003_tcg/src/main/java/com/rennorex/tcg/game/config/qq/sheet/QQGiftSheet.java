/*
 * Sheet named qq礼包 whose rows are QQItemRow objects; QQExcel exposes it as its gift sheet.
 */
package com.rennorex.tcg.game.config.qq.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.qq.QQItemRow;

public class QQGiftSheet extends ESheet<QQItemRow>
{
    @Override
    public String getSheetName()
    {
        return "qq礼包";
    }

    @Override
    protected QQItemRow buildRow()
    {
        return new QQItemRow();
    }
}
