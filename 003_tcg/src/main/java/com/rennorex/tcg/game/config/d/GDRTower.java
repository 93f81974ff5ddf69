/*
 * Holds race tower settings: display names indexed by tower type, and a daily challenge cap that
 * initialize loads.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "种族塔")
public class GDRTower {

    public static final String [] NAMES = {
            "人族塔", "仙族塔", "妖族塔", "神族塔", "魔族塔"
    };

    @ApiField(note = "每日最大挑战次数", description = "默认值为20 (固定次数,暂时不提供购买)")
    public static int MAX_PLAY_TIMES;

    public static int MAX_PLAY_TIMES_DEFAULT = 20;

    public interface Type{
        int RZ = 0;
        int XZ = 1;
        int YZ = 2;
        int SZ = 3;
        int MZ = 4;
    }

    /**
     * Type values double as indexes into NAMES, so type 2 returns the third name. Values outside 0
     * to 4 return null instead of throwing.
     */
    public static String getNameByType(int type){
        if (type >= Type.RZ && type <= Type.MZ){
            return NAMES[type];
        }
        return null;
    }

    public static void initialize(){

        // MAX_PLAY_TIMES stays 0 until this runs.
        MAX_PLAY_TIMES = GDParamTool.getInt(8705, MAX_PLAY_TIMES_DEFAULT);
    }
}
