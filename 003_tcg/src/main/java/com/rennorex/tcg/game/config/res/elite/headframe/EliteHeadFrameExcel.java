/*
 * Groups the elite head frame level sheet and the activation item sheet under one workbook file
 * name. getSheets hands out both sheet objects.
 */
package com.rennorex.tcg.game.config.res.elite.headframe;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.elite.headframe.sheet.EliteHeadFrameActiveSheet;
import com.rennorex.tcg.game.config.res.elite.headframe.sheet.EliteHeadFrameSheet;

@ApiClass(note="精英头像框")
public class EliteHeadFrameExcel extends EExcel {

    public String getFileName() {
        return "精英头像框.xlsx";
    }

    @ApiField(note="精英头像框")
    public EliteHeadFrameSheet headFrame = new EliteHeadFrameSheet();
    
    @ApiField(note="精英头像框激活道具")
    public EliteHeadFrameActiveSheet active = new EliteHeadFrameActiveSheet();

    /**
     * Builds a new array on each call, holding the same objects as the fields, with headFrame
     * before active.
     */
    public ESheet[] getSheets() {
        return new ESheet[] { headFrame, active };
    }
}
