/*
 * Cost and requirements for reaching one hero level, with the level number also serving as the row
 * id.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class HeroLevelRow extends ERow {

    /**
     * 等级
     */
    public int level;

    /**
     * 消耗英雄经验
     */
    public long cost_heroExp;

    /**
     * 消耗金币
     */
    public long cost_m0;

    /**
     * 升级所需阶数
     */
    public int gradeRequire;

    /**
     * 升级所需星级
     */
    public int starRequire;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The id comes from the same "等级" column as level, which lets HeroLevelSheet.getByLevel
        // look a row up by id.
        id = xrw.getInteger("等级", 0);
        level = xrw.getInteger("等级", 0);
        cost_heroExp = xrw.getLong("消耗经验", 0l);
        cost_m0 = xrw.getLong("消耗金币", 0l);
        gradeRequire = xrw.getInteger("升级所需阶数", 0);
        starRequire = xrw.getInteger("升级所需星级", 0);
    }

    /**
     * No derived fields exist, so decode has nothing to build.
     */
    @Override
    public void decode() {

    }

}
