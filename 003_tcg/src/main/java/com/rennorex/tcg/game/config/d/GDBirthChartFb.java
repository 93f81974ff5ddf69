/*
 * Holds the daily free and paid play counts for the chapter mode and a table of gem costs for
 * extra purchases. initialize loads them from GDParamTool, and getM1Cost reads the table built
 * there.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.ArrayList;
import java.util.List;

/**
 * 山海经
 */
@ApiClass(note = "山海经")
public class GDBirthChartFb {

    @ApiField(note = "山海经初始解锁章节")
    public static final int INIT_CHAPTER = 1;

    @ApiField(note = "山海经每日免费次数")
    public static int PLAY_TIMES_FREE;

    @ApiField(note = "每日有偿购买的次数")
    public static int BUY_PLAY_TIMES_EXT;

    @ApiField(note = "额外购买次数的的元宝消耗")
    private static List<Integer> M1_COST_LIST;

    public static void initialize() {

        GDBirthChartFb.PLAY_TIMES_FREE = GDParamTool.getInt(850, 2);
        GDBirthChartFb.BUY_PLAY_TIMES_EXT = GDParamTool.getInt(851, 2);

        M1_COST_LIST = new ArrayList<>();
        String[] fb_m1_Array = GDParamTool.getString(852, "50#200").split("#");

        for (String fb_m1 : fb_m1_Array) {
            M1_COST_LIST.add(Integer.parseInt(fb_m1));
        }

    }

    /**
     * 根据已经购买的次数,获取需要的元宝
     *
     * @param boughtTime 已经购买的次数
     * @return 元宝数
     */
    public static int getM1Cost(int boughtTime) {
        // A negative count, or a table that is unbuilt or empty, gives 0. Past the end of the
        // table the last cost repeats: with [50, 200], boughtTime 0 gives 50, and 1, 2 or more
        // give 200.
        if (M1_COST_LIST == null || M1_COST_LIST.size() == 0 || boughtTime < 0) {
            return 0;
        }

        if (boughtTime >= M1_COST_LIST.size() - 1) {
            return M1_COST_LIST.get(M1_COST_LIST.size() - 1);
        }

        return M1_COST_LIST.get(boughtTime);
    }


}
