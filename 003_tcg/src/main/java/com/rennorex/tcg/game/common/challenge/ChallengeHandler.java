/*
 * Buys extra attempts for a game function, and reports how many free and purchasable attempts each
 * function gets. buyTimes maps a function id to the player's play-times record and an operation
 * code, sets that operation, has PlayTimesPO.checkBuy do the purchase, and clears the operation
 * again. The four count getters each switch on the same ids. Known ids read fixed GD* config
 * constants or VIP tables. For the base counts, other ids fall back to Game.config.fbBuy. The
 * privilege getters add a bonus only for ids 1004 and 8600, when the matching privilege is valid.
 */
package com.rennorex.tcg.game.common.challenge;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDAdventure;
import com.rennorex.tcg.game.config.d.GDBirthChartFb;
import com.rennorex.tcg.game.config.d.GDDailyFb;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.d.GDPrivilege;
import com.rennorex.tcg.game.config.d.GDTotemple;
import com.rennorex.tcg.game.config.d.GDTower;
import com.rennorex.tcg.game.config.d.GDVip;
import com.rennorex.tcg.game.config.d.GDWorldBoss;
import com.rennorex.tcg.game.master.po.MasterPO;

public class ChallengeHandler {

    /**
     * 挑战次数购买
     */
    public EcResult<PlayTimesPO> buyTimes(MasterPO master, int funcId, MixRes extraCost){
        // Returned with the play-times record as its data when the purchase goes through.
        EcResult<PlayTimesPO> r = new EcResult<>();

        // Both codes stay 0 for ids whose case sets none, such as 61000 and 80000. operationSub is
        // set only for the daily-dungeon stages.
        int operationEnum = 0;
        int operationSub = 0;
        // Staying null is how an unknown funcId is detected after the switch.
        PlayTimesPO playTimes = null;

        // Each case picks the counter that checkBuy will charge against. For the daily dungeons,
        // the stage byte is funcId minus 4000: 4003 gives operation (1101, 3) and
        // dailyFb.getFb((byte)3).
        switch (funcId){ //需要指定功能的类型
            case 4001: //日常副本-金币关
                operationEnum = 1101;
                operationSub = 1;
                playTimes = master.farm.dailyFb.getFb((byte)1).playTimes;
                break;
            case 4002: //日常副本-经验关
                operationEnum = 1101;
                operationSub = 2;
                playTimes = master.farm.dailyFb.getFb((byte)2).playTimes;
                break;
            case 4003: //日常副本-升装关
                operationEnum = 1101;
                operationSub = 3;
                playTimes = master.farm.dailyFb.getFb((byte)3).playTimes;
                break;
            case 4004: //日常副本-符文碎关
                operationEnum = 1101;
                operationSub = 4;
                playTimes = master.farm.dailyFb.getFb((byte)4).playTimes;
                break;
            case 4005: //日常副本-卡碎关
                operationEnum = 1101;
                operationSub = 5;
                playTimes = master.farm.dailyFb.getFb((byte)5).playTimes;
                break;


            case 1004 : //仲魔大陆
                operationEnum = 1003;
                playTimes = master.farm.adventure.playTimes;
                break;

            case 1080 : //试炼塔
                operationEnum = 1201;
                playTimes = master.farm.tower.playTimes;
                break;
            case 8600: //图腾记忆
                operationEnum = 1301;
                playTimes = master.farm.totemple.playTimes;
                break;
            case 3002: //公会boss
                operationEnum = 2001;
                playTimes = master.farm.guildBoss.playTimes;
                break;
            case 1030: //无尽之塔
                operationEnum = 1202;
                playTimes = master.farm.rtower.playTimes;
                break;
            case 5000: //生辰星图
                operationEnum = 1401;
                playTimes = master.farm.birthChartFb.playTimes;
                break;

            case 91000: //空中神殿
                operationEnum = 25103;
                // The ladder exposes its record through a getter, unlike the farm fields used
                // above.
                playTimes = master.pvp.ladder.getPlayTimes();
                break;



            // No operation code is set here, so checkBuy runs with operation (0, 0).
            case 61000: //天界战场
                playTimes = master.mix.crossGrade.playTimes;
                break;
            case 80000: //跨服赛
                playTimes = master.mix.dtCross.playTimes;
                break;

            case 14200: //世界boss
                operationEnum = 1901;
                playTimes = master.activity.cycle.worldBoss.fb.playTimes;
                break;
            case 14600: //地区boss
                operationEnum = 1911;
                playTimes = master.activity.cycle.zoneBoss.fb.playTimes;
                break;

            // Ids not listed leave playTimes null and fail below.
            default: break;
        }
        if(playTimes == null){
            // The failure text comes from system language id 80007, with the given text as
            // fallback.
            return r.fail(LangUtil.tts(80007, "功能不存在"));
        }else{
            // Setting the operation just before checkBuy puts it in effect for that call only.
            master.cur.op.setOperation(operationEnum, operationSub);

            EcResult buy_r = playTimes.checkBuy(master, funcId, extraCost);
            // Cleared before the result is inspected, so the operation is reset on both success
            // and failure.
            master.cur.op.clearOperation();
            // Failure is passed straight back, carrying checkBuy's own error.
            if(!buy_r.ok()){  return buy_r;  }

            // The data is the same record object that checkBuy worked on.
            r.setData(playTimes);
            return r.success();
        }
    }

    /**
     * 各功能基础免费次数
     */
    public int getBasicFreeTimes(MasterPO master, int funcId) {
        // A null master or a non-positive id yields 0 without touching config. master is not read
        // anywhere else in this method.
        if(master == null || funcId <= 0){
            return 0;
        }
        int freeTime = 0;
        switch (funcId){
            // All five daily-dungeon stages share one free-attempt constant.
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
                freeTime = GDDailyFb.PLAY_TIMES_FREE; break; //日常副本——公用

            case 1004: freeTime = GDAdventure.PLAY_TIMES_FREE; break;//仲魔大陆
            case 1080: freeTime = GDTower.PLAY_TIMES_FREE; break;//试炼塔
            case 3002: freeTime = GDGuild.Boss.PLAY_TIMES_FREE; break;//公会副本
            case 5000: freeTime = GDBirthChartFb.PLAY_TIMES_FREE; break;//生辰星图
            case 14200: freeTime = GDWorldBoss.PLAY_TIMES_FREE; break;//世界boss
            case 8600: freeTime = GDTotemple.PLAY_TIMES_FREE; break;//图腾记忆
            default:
                // Any other id, for example 1030, 91000 or 14600, is looked up in the fbBuy config
                // table.
                freeTime = Game.config.fbBuy.config.getFreeTime(funcId);
                break;
        }

        return freeTime;
    }

    /**
     * 特权的免费次数
     */
    public int getPrivilegeFreeTimes(MasterPO master, int funcId) {
        // Only ids 1004 and 8600 can get a bonus. For those two, master must be non-null because
        // its privileges are read.
        int freeTime = 0;
        switch (funcId){
            case 1004: { //仲魔大陆
                // The bonus is added only while privilege 2 passes checkValied. Otherwise the
                // result stays 0.
                if(master.res.pay.privilege.checkValied(2)){ freeTime += GDPrivilege.QUICK_FIGHT_FREE; } //快速挑战
                break;
            }
            case 8600: { //图腾记忆
                if(master.res.pay.privilege.checkValied(3)){ freeTime += GDPrivilege.TOTEMPLE_FREE; } //图腾记忆
                break;
            }

            default:
                break;
        }

        return freeTime;
    }

    /**
     * 各功能的基础可购买次数
     */
    public int getBasicBuyTimes(MasterPO master, int funcId) {
        // For the daily stages and for 3002, the count comes from the VIP table, so master and its
        // vip level must be present.
        int allowBuyTimes = 0;
        switch (funcId){
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:{
                //日常副本——公用
                allowBuyTimes = GDVip.getExtPlayTimes(4000, master.vip.level);
                break;
            }

            case 1004: allowBuyTimes = GDAdventure.BUY_PLAY_TIMES_EXT; break;//仲魔大陆
            case 1080: allowBuyTimes = GDTower.BUY_PLAY_TIMES_EXT; break;//试炼塔
            case 3002: allowBuyTimes = GDVip.getExtPlayTimes(3002, master.vip.level); break;//公会副本
            case 5000: allowBuyTimes = GDBirthChartFb.BUY_PLAY_TIMES_EXT; break;//生辰星图
            case 14200: allowBuyTimes = GDWorldBoss.BUY_PLAY_TIMES_EXT; break;//世界boss
            case 8600: allowBuyTimes = GDTotemple.BUY_PLAY_TIMES_EXT; break;//图腾记忆
            default:
                // Ids not listed, such as 1030 or 91000, read their purchasable count from the
                // fbBuy config.
                allowBuyTimes = Game.config.fbBuy.config.getBuyTime(funcId);
                break;
        }

        return allowBuyTimes;
    }

    /**
     * 特权功能的 可购买数
     */
    public int getPrivilageBuyTimes(MasterPO master, int funcId) {
        // Same structure as getPrivilegeFreeTimes, but it adds the *_PAY constants instead of the
        // *_FREE ones.
        int allowBuyTimes = 0;
        switch (funcId){
            case 1004: { //仲魔大陆
                if(master.res.pay.privilege.checkValied(2)){
                    allowBuyTimes += GDPrivilege.QUICK_FIGHT_PAY;
                }
                break;
            }
            case 8600: { //图腾记忆
                if(master.res.pay.privilege.checkValied(3)){
                    allowBuyTimes += GDPrivilege.TOTEMPLE_PAY;
                }
                break;
            }

            default:
                break;
        }

        return allowBuyTimes;
    }
}
