/*
 * Fixed timing constants: a guild check period and, in Statistic, how often several player
 * statistics are saved. Nothing is loaded at runtime, so changing a period means editing the
 * constant.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note="定时检测")
public class GDTick {

    @ApiField(
            note="公会检测周期"
            ,description="2分钟"
    )
    public static final int GUILD_CHECK = 60 * 2;




    @ApiClass(note="统计相关")
    public static class Statistic
    {
        @ApiField(
                note="玩家留存统计保存间隔"
                ,description="5分钟"
        )
        public static final long RETAIN = 60 * 5 * 1000L;

        @ApiField(
                note="玩家在线行为统计保存间隔"
                ,description="10分钟"
        )
        public static final long ONLINE = 60 * 10 * 1000L;

        @ApiField(
                note="商店购买统计保存间隔"
                ,description="5分钟"
        )
        public static final long MALL = 60 * 5 * 1000L;

        @ApiField(
                note="玩法参与统计保存间隔"
                ,description="5分钟"
        )
        public static final long PARTICIPATION = 60 * 5 * 1000L;

        @ApiField(
                note="玩家付费统计保存间隔"
                ,description="5分钟"
        )
        public static final long PAY = 60 * 5 * 1000L;
    }

}
