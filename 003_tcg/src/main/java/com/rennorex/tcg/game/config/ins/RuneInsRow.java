/*
 * One rune instance config row: it reads an ID and a rune code, and decode turns the code into a
 * rune attachment object.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.hero.rune.po.RunesOnPO;
import com.rennorex.tcg.game.item.rune.CustomRune;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "符文实例")
public class RuneInsRow extends ERow {
    @ApiField(note = "")
    public int tid;
    @ApiField(note = "符文")
    private String runeCode;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", -1);
        // tid is read from the same ID column as id, so the two always hold the same value.
        tid = xrw.getInteger("ID", -1);
        runeCode = xrw.getString("符文");
    }

    /**
     * Stays an empty RunesOnPO when the rune code is blank or decode has not run.
     */
    public RunesOnPO rune = new RunesOnPO();

    @Override
    public void decode() {
        if (StringUtils.isNotBlank(runeCode)) {
            rune = CustomRune.genRune(runeCode);
        }
    }
}
