/*
 * Binds the workbook "战斗场景配置.xlsx" to its single sheet, held in the scene field. getSheets hands
 * back that same FightSceneSheet instance, so the field and the array refer to one object.
 */
package com.rennorex.tcg.game.config.scene;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.scene.sheet.FightSceneSheet;

@ApiClass(note = "战斗场景配置")
public class FightSceneExcel extends EExcel {

    @Override
    public String getFileName() {
        return "战斗场景配置.xlsx";
    }

    @ApiField(note = "战斗场景配置")
    public FightSceneSheet scene = new FightSceneSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{
                scene
        };
    }

}
