/*
 * Holds the star thresholds that open three talent slots, which initialize reads from the
 * parameter tool. POS fixes the slot indices 0 to 2. getStarRequiredByPos maps one slot to its
 * threshold, and getPosByStar goes the other way, listing every slot a star count reaches. Both
 * lookups read the static fields, so until initialize runs every threshold reads 0.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="天赋")
public class GDTalent {


    @ApiClass(note="天赋-栏位")
    public static class POS{
        @ApiField(note="栏位1")
        public static final int POS_1 = 0;
        @ApiField(note="栏位2")
        public static final int POS_2 = 1;
        @ApiField(note="栏位3")
        public static final int POS_3 = 2;
        /**
         * Accepts only the three slot indices; any other value, such as 3 or -1, returns false.
         */
        public static boolean checkPos(int pos)
        {
            return pos == POS_1 || pos == POS_2 || pos == POS_3;
        }
    }

    @ApiField(
            note="开启第1个天赋需要的星级"
            ,description = "pos = 0"
    )
    public static int OPEN_1_STAR;
    @ApiField(
            note="开启第2个天赋需要的星级"
            ,description = "pos = 1"
    )
    public static int OPEN_2_STAR;
    @ApiField(
            note="开启第3个天赋需要的星级"
            ,description = "pos = 2"
    )
    public static int OPEN_3_STAR;



    public static int getStarRequiredByPos(int pos)
    {
        switch(pos)
        {
            case POS.POS_1:
                return GDTalent.OPEN_1_STAR;
            case POS.POS_2:
                return GDTalent.OPEN_2_STAR;
            case POS.POS_3:
                return GDTalent.OPEN_3_STAR;
            default:
                // A position outside the three slots gets 999 instead of a configured threshold.
                return 999;
        }
    }

    /**
     * Each slot is tested on its own, so the list holds every slot whose threshold is at or below
     * star; with defaults 6, 11 and 13, a star of 11 yields [0, 1].
     */
    public static List<Integer> getPosByStar(int star)
    {
        List<Integer> result = new ArrayList<>();
        if (star >= GDTalent.OPEN_1_STAR)
        {
            result.add(GDTalent.POS.POS_1);
        }
        if (star >= GDTalent.OPEN_2_STAR)
        {
            result.add(GDTalent.POS.POS_2);
        }
        if (star >= GDTalent.OPEN_3_STAR)
        {
            result.add(GDTalent.POS.POS_3);
        }
        return result;
    }




    public static void initialize()
    {
        // Each call passes a parameter id and a default value; the defaults 6, 11 and 13 rise with
        // the slot index.
        OPEN_1_STAR = GDParamTool.getInt(4001,6);
        OPEN_2_STAR = GDParamTool.getInt(4002,11);
        OPEN_3_STAR = GDParamTool.getInt(4006,13);
    }
}
