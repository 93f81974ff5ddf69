/*
 * Holds the four name sheets of one workbook as fields and returns them together, in declaration
 * order, from getSheets.
 */
package com.rennorex.tcg.game.config.name;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "名字库")
public class NameExcel extends EExcel {
    public String getFileName() {
        return "名字库.xlsx";
    }

    public NameXingSheet xing = new NameXingSheet();

    public NameMingSheet ming = new NameMingSheet();

    public NameSheet name = new NameSheet();

    public GuildNameSheet guildName = new GuildNameSheet();

    /**
     * Each call builds a new array over the same four sheet instances.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{
                xing, ming, name,guildName
        };
    }
}
