/*
 * Groups the five sheets of the 个人空间.xlsx workbook into one config object. Each sheet field is
 * created when the object is built, and getSheets hands those same objects back in a fixed order.
 */
package com.rennorex.tcg.game.config.res.blog;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.blog.sheet.AvatarSheet;
import com.rennorex.tcg.game.config.res.blog.sheet.HeadFrameSheet;
import com.rennorex.tcg.game.config.res.blog.sheet.HeadIconSheet;
import com.rennorex.tcg.game.config.res.blog.sheet.SkinSheet;
import com.rennorex.tcg.game.config.res.blog.sheet.TitleSheet;

@ApiClass(note = "个人空间表")
public class MyBlogExcel extends EExcel {
    public String getFileName() {
        return "个人空间.xlsx";
    }

    public HeadIconSheet headIcon = new HeadIconSheet();
    public SkinSheet skin = new SkinSheet();
    public HeadFrameSheet headFrame = new HeadFrameSheet();
    public AvatarSheet avatar = new AvatarSheet();
    public TitleSheet title = new TitleSheet();


    /**
     * Returns the field instances themselves, so rows loaded through this array are the ones
     * reachable through headIcon, skin and the others. A new sheet field must also be listed here.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{headIcon, skin, headFrame, avatar, title};
    }


}
