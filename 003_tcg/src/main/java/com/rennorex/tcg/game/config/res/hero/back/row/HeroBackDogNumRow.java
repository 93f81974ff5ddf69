/*
 * Holds one row of the material-return sheet, giving the two hero counts listed for a star level;
 * parse fills every field and decode has nothing to do.
 */
package com.rennorex.tcg.game.config.res.hero.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄材料回退数量")
public class HeroBackDogNumRow extends ERow {

    @ApiField(note = "星级")
    public int star;
    @ApiField(note = "5星英雄数量")
    public int fiveStarDog;
    @ApiField(note = "9星英雄数量")
    public int nineStarDog;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and star read the same column, so an id lookup on the sheet finds the row for that
        // star.
        this.id = xr.getInteger("星级", 0);
        this.star = xr.getInteger("星级", 0);
        this.fiveStarDog = xr.getInteger("5星英雄数量", 0);
        this.nineStarDog = xr.getInteger("9星英雄数量", 0);
    }

    @Override
    public void decode() {
    }

}
