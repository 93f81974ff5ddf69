/*
 * Describes the workbook 主角.xlsx and owns its two sheets, the level sheet and the VIP sheet, as
 * public fields.
 */
package com.rennorex.tcg.game.config.master;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "主角相关的模板表")
public class MasterExcel extends EExcel {

    public String getFileName() {
        return "主角.xlsx";
    }

    public MasterLevelSheet level = new MasterLevelSheet();
    public MasterVipSheet vip = new MasterVipSheet();

    /**
     * The array holds the same instances as the level and vip fields, so data read through it is
     * visible through those fields too.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{level,vip};
    }

}
