/*
 * Configures the replay hall. Group numbers each replay list, and SaveType says whether a replay
 * is looked up on this server or cross-server. initialize loads the daily like count, its reward
 * and the default group capacity. getReplayMax picks a capacity per group and, for three
 * cross-server groups, bases it on record limits in other config classes.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note="录像馆")
public class GDVideoHall {

    @ApiClass(note="录像馆-分组")
    public static class Group
    {
        @ApiField(note="我的PVP录像")
        public static final int MY_PVP = 1;

        @ApiField(note="我收藏的录像")
        public static final int MY_COLLECT = 2;

        @ApiField(note="演武场的录像")
        public static final int ARENA = 3;

        @ApiField(note="冠军赛的录像")
        public static final int CHAMPION = 4;

        @ApiField(note="切磋录像")
        public static final int LEARN_FROM = 5;

        @ApiField(note="跨服天梯赛录像")
        public static final int LADDER = 6;

        @ApiField(note="跨服竞技场")
        public static final int CROSS_PVP = 7;

        @ApiField(note="跨服段位赛")
        public static final int CROSS_GRADE = 8;

        @ApiField(note="跨服段位赛王者赛")
        public static final int CROSS_GRADE_KING = 9;


    }

    @ApiClass(note="录像馆-录像存储类型")
    public static class SaveType
    {
        /**
         * According to its description, UNKOWN means search this server first and then
         * cross-server.
         */
        @ApiField(
                note="未知"
                ,description="优先在本服找 找不到就去跨服找"
        )
        public static final int UNKOWN = 0;

        @ApiField(note="本服", description="")
        public static final int LOCAL = 1;

        @ApiField(note="跨服", description="")
        public static final int CROSS = 2;
    }



    @ApiField(note="每日最大点赞次数")
    public static int ADMIRE_DAILY;

    @ApiField(note="点赞奖励")
    public static MixRes ADMIRE_REWARD;







    @ApiField(note="单个录像分组里最大录像数量")
    public static int REPLAY_MAX = 30;

    @ApiField(note="录像快照最多保留天数")
    public static int MAX_KEEP_DAY = 7;




    public static void initialize()
    {
        ADMIRE_DAILY = GDParamTool.getInt(31001,3);

        String admireRewardStr = GDParamTool.getString(31002,"0:0:10000");
        // The reward string is turned into a MixRes once here, so every caller reads the same
        // object.
        ADMIRE_REWARD = new MixRes(admireRewardStr);

        REPLAY_MAX = GDParamTool.getInt(31003,30);
    }

    /**
     * Three cross-server groups derive their cap from other config classes; every other group id,
     * including unknown ones, gets REPLAY_MAX. For example, if GDCrossGrade.GOD_RECORD_NUM_MAX
     * were 5, the king group would hold 15.
     */
    public static int getReplayMax(int groupId)
    {
        if(Group.CROSS_PVP == groupId)
        {
            // Read at call time, so the result follows whatever GDCrossPvp holds at that moment.
            return GDCrossPvp.MY_RECORD_MAX *10;
        }else if(Group.CROSS_GRADE == groupId)
        {
            return GDCrossGrade.MASTER_RECORD_NUM_MAX * 10;
        }else if (Group.CROSS_GRADE_KING == groupId)
        {
            return GDCrossGrade.GOD_RECORD_NUM_MAX * 3;
        }

        return REPLAY_MAX;
    }

}
