/*
 * Describes the bodhi-tree workbook by file name and two sheets, one for tree levels and one for
 * rewards, each created once as a field.
 */
package com.rennorex.tcg.game.config.tree;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.tree.sheet.TreeLevelSheet;
import com.rennorex.tcg.game.config.tree.sheet.TreeRewardSheet;

@ApiClass(note = "菩提树")
public class TreeExcel extends EExcel {

    @Override
    public String getFileName() {
        return "菩提树.xlsx";
    }

    /**
     * 菩提树等级
     */
    @ApiField(note = "菩提树等级")
    public TreeLevelSheet level = new TreeLevelSheet();

    /**
     * 菩提树奖励
     */
    @ApiField(note = "菩提树奖励")
    public TreeRewardSheet reward = new TreeRewardSheet();

    @Override
    public ESheet[] getSheets() {
        // Built fresh on each call from the current fields, with level before reward.
        return new ESheet[]{
                level,
                reward
        };
    }
}
