/*
 * Declares only the PosType codes for fetter slots: per their notes, 1 requires a hero of a given
 * faction and 2 a hero of a given prototype. The class has no initialize method and no loaded
 * fields.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "羁绊")
public class GDFetter {

    @ApiClass(note = "栏位类型")
    public static class PosType {
        @ApiField(note = "指定阵营英雄")
        public static final int t1 = 1;
        @ApiField(note = "指定原型英雄")
        public static final int t2 = 2;
    }
}
