/*
 * Sets up the stat bonus from one totem charge: initialize reads an attribute string and parses it
 * into the FightAttr that callers use through ATTR.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;

@ApiClass(note="图腾")
public class GDTotem {

    @ApiField(note="初始图腾等级")
    public static final int INIT_LEVEL = 1;

    @ApiField(note="初始图腾阶数")
    public static final int INIT_GRADE = 0;

    @ApiField(note="图腾单次注能获得的属性配置")
    private static String ATTR_STR;

    @ApiField(note="图腾单次注能获得的属性")
    public static FightAttr ATTR;


    public static void initialize()
    {
        ATTR_STR = GDParamTool.getString(6000,"1:100#3:10");
        // A new FightAttr is made on each call, so calling initialize again replaces ATTR rather
        // than parsing into the old object.
        ATTR = new FightAttr();
        ATTR.parse(ATTR_STR);
    }

}
