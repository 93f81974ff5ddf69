/*
 * Workbook of common settings holding the function-enable, parameter and forbidden-word sheets,
 * each created once per workbook object; getSheets returns them in a fresh array in that order.
 */
package com.rennorex.tcg.game.config.common;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "通用")
public class CommonExcel extends EExcel {

    public String getFileName() {
        return "通用.xlsx";
    }

    //功能开启
    public FuncEnableSheet funcEnable = new FuncEnableSheet();
    //参数配置
    public ParamSheet param = new ParamSheet();

    //屏蔽字库
    public ForbiddenWordSheet forbiddenWord = new ForbiddenWordSheet();

    public ESheet[] getSheets() {
        return new ESheet[] {
                funcEnable,
                param,
                forbiddenWord
        };
    }

}
