/*
 * Holds privilege type codes and the per-privilege tunables that initailize() loads from param ids
 * 23001 to 23008. Each privilege gets a pair of fields: extra free and buyable daily counts for
 * the first two types, and a refresh count plus a forced task group for the two reward task types.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "特权")
public class GDPrivilege {

    /**
     * Codes start at 2, and 1 has no constant here.
     */
    @ApiClass(note = "特权-特权类型")
    public static class Type {

        @ApiField(note = "快速作战特权")
        public static final int QUICK_FIGHT = 2;

        @ApiField(note = "图腾圣殿特权")
        public static final int TOTEMPLE = 3;

        @ApiField(note = "悬赏高级特权")
        public static final int REWARD_TASK_ADVANCED = 4;

        @ApiField(note = "悬赏豪华特权")
        public static final int REWARD_TASK_DELUX = 5;
    }

    @ApiField(note = "快速作战特权——每天额外免费次数")
    public static int QUICK_FIGHT_FREE;

    @ApiField(note = "快速作战特权——每天额外购买次数")
    public static int QUICK_FIGHT_PAY;

    @ApiField(note = "图腾圣殿特权——每天额外免费次数")
    public static int TOTEMPLE_FREE;

    @ApiField(note = "图腾圣殿特权——每天额外购买次数")
    public static int TOTEMPLE_PAY;

    @ApiField(note = "悬赏高级特权——触发特权的刷新次数")
    public static int REWARD_TASK_ADVANCED_REFRESH_NUM;

    @ApiField(note = "悬赏高级特权——触发后必出的任务分组")
    public static int REWARD_TASK_ADVANCED_GROUP;

    @ApiField(note = "悬赏豪华特权——触发特权的刷新次数")
    public static int REWARD_TASK_DELUX_REFRESH_NUM;

    @ApiField(note = "悬赏豪华特权——触发后必出的任务分组")
    public static int REWARD_TASK_DELUX_GROUP;

    /**
     * Read the fields only after this runs, because until then they hold 0. A missing or blank row
     * keeps the default given as the second argument; for example QUICK_FIGHT_FREE becomes 3.
     */
    public static void initailize() {
        QUICK_FIGHT_FREE = GDParamTool.getInt(23001, 3);
        QUICK_FIGHT_PAY = GDParamTool.getInt(23002, 8);

        TOTEMPLE_FREE = GDParamTool.getInt(23003, 2);
        TOTEMPLE_PAY = GDParamTool.getInt(23004, 6);

        REWARD_TASK_ADVANCED_REFRESH_NUM = GDParamTool.getInt(23005, 1);
        REWARD_TASK_ADVANCED_GROUP = GDParamTool.getInt(23006, 4);

        REWARD_TASK_DELUX_REFRESH_NUM = GDParamTool.getInt(23007, 3);
        REWARD_TASK_DELUX_GROUP = GDParamTool.getInt(23008, 5);

    }

}
