/*
 * Defines the four equipment slot codes 1 to 4, and checkPos, which accepts a byte only if it
 * equals one of them.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "装备")
public class GDEquip {
    /**
     * 部位1(武器)
     */
    @ApiField(note = "部位1(武器)")
    public static final byte POS_1 = 1;

    /**
     * 部位2(护甲)
     */
    @ApiField(note = "部位2(护甲)")
    public static final byte POS_2 = 2;

    /**
     * 部位3(头盔)
     */
    @ApiField(note = "部位3(头盔)")
    public static final byte POS_3 = 3;

    /**
     * 部位4(鞋子)
     */
    @ApiField(note = "部位4(鞋子)")
    public static final byte POS_4 = 4;

    /**
     * Returns false for 0, for negatives and for anything above 4. Because the codes are
     * contiguous, this is the same as a range check on 1..4.
     */
    public static boolean checkPos(byte pos) {
        if (pos == POS_1 || pos == POS_2 || pos == POS_3 || pos == POS_4) return true;
        return false;
    }

}
