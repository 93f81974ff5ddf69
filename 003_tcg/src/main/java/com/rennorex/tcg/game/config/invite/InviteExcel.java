/*
 * Describes the invite workbook by its file name and the five sheets it holds: daily invite,
 * register invite, daily be-invited, and the 30-level and 60-level invite rewards. Each sheet is a
 * field built when the workbook object is created.
 */
package com.rennorex.tcg.game.config.invite;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.invite.sheet.BeInvitedDailySheet;
import com.rennorex.tcg.game.config.invite.sheet.Invite30LevelSheet;
import com.rennorex.tcg.game.config.invite.sheet.Invite60LevelSheet;
import com.rennorex.tcg.game.config.invite.sheet.InviteDailySheet;
import com.rennorex.tcg.game.config.invite.sheet.InviteRegisterSheet;

@ApiClass(note = "邀请")
public class InviteExcel extends EExcel {
    public String getFileName() {
        return "邀请.xlsx";
    }

    public InviteDailySheet daily = new InviteDailySheet();
    public InviteRegisterSheet register = new InviteRegisterSheet();
    public BeInvitedDailySheet beInvited = new BeInvitedDailySheet();
    public Invite30LevelSheet thirty = new Invite30LevelSheet();
    public Invite60LevelSheet sixty = new Invite60LevelSheet();

    /**
     * Returns the same five sheet instances held in the fields, in a fixed order. A new sheet
     * field is not part of the workbook unless it is also listed here.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{
                daily,
                register,
                beInvited,
                thirty,
                sixty,
        };
    }
}
