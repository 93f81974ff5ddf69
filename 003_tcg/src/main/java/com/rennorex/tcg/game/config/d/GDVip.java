/*
 * Answers VIP questions by looking up the VIP row for a level in Game.config.master and reading
 * one field from it. initialize does nothing. A level with no row gives 0 from both lookups.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.master.MasterVipRow;

@ApiClass(note="VIP")
public class GDVip {

    public static void initialize()
    {


    }

    /**
     * Returns the row's hangMinites, or 0 when the level has no row.
     */
    public static int getHangMinutes(int vipLevel)
    {
        MasterVipRow tpl = Game.config.master.vip.getByLevel(vipLevel);
        if(tpl == null)
            return 0;
        return tpl.hangMinites;
    }


    //通过VIP等级获取各系统额外购买次数
    public static int getExtPlayTimes(int funcId,int vipLevel)
    {
        MasterVipRow tpl = Game.config.master.vip.getByLevel(vipLevel);
        if(tpl == null)
            return 0;

        // Only two function ids map to a row field, 3002 to guildBossBuyTimes and 4000 to
        // dailyFbBuyTimes; any other id returns 0.
        switch(funcId)
        {
            case 3002:
                return tpl.guildBossBuyTimes;
            case 4000:
                return tpl.dailyFbBuyTimes;
            default:
                return 0;
        }
    }
}
