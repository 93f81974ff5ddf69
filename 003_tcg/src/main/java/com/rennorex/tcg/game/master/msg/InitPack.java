/*
 * Pushes a player's whole starting state to the client at once, as one long run of messages. send
 * builds each response from the MasterPO or from shared state held on the static Game object, then
 * sends it. Whole feature groups are handed to helpers: bag, farm, pvp, resources, guild, chat,
 * activity, kv and mix. Every helper except sendFarm ends by calling flush on master.cur.cc(), and
 * send flushes once more at the very end. The calls run in a fixed order, and sendRes is the only
 * part that catches exceptions.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.authorizegift.msg.AuthorizeGiftDataResp;
import com.rennorex.tcg.game.activity.cycle.acc.msg.MyCycleAccPayDataResp;
import com.rennorex.tcg.game.activity.cycle.back.msg.LimitBackActivityResp;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.msg.MyBaoQingFangDataResp;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg.BirthchartCallUpDataResp;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallDataResp;
import com.rennorex.tcg.game.activity.cycle.call.msg.EliteCallMallDataResp;
import com.rennorex.tcg.game.activity.cycle.callrank.msg.CallRankDataResp;
import com.rennorex.tcg.game.activity.cycle.cristmastree.msg.CristmasTreeDataResp;
import com.rennorex.tcg.game.activity.cycle.custom.msg.CustomGoodDataResp;
import com.rennorex.tcg.game.activity.cycle.dateexchange.msg.MyCycleExchangeMallDataResp;
import com.rennorex.tcg.game.activity.cycle.dategrinding.msg.MyCycleGrindingMallDataResp;
import com.rennorex.tcg.game.activity.cycle.datemall.msg.MyCycleDateMallDataResp;
import com.rennorex.tcg.game.activity.cycle.daylimit.msg.DailyLimitDataResp;
import com.rennorex.tcg.game.activity.cycle.diligentnote.msg.DiligentNoteDataResp;
import com.rennorex.tcg.game.activity.cycle.displace.msg.DisplaceDataResp;
import com.rennorex.tcg.game.activity.cycle.doubleeleven.msg.DoubleElevenDataResp;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.DreamBossZoneDataResp;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.MyDreamBossDataResp;
import com.rennorex.tcg.game.activity.cycle.drop.msg.DropActivityResp;
import com.rennorex.tcg.game.activity.cycle.egg.msg.GoldenEggDataResp;
import com.rennorex.tcg.game.activity.cycle.fairyup.msg.MyFairyUpDataResp;
import com.rennorex.tcg.game.activity.cycle.generalgift.msg.GeneralGiftDataResp;
import com.rennorex.tcg.game.activity.cycle.koi.msg.MyKoiFishDataResp;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackDataResp;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackStatusResp;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallDataResp;
import com.rennorex.tcg.game.activity.cycle.limitcall.msg.LimitHeroCallMallDataResp;
import com.rennorex.tcg.game.activity.cycle.limitchange.msg.LimitChangeDataResp;
import com.rennorex.tcg.game.activity.cycle.limitchange.msg.LimitChangeMallDataResp;
import com.rennorex.tcg.game.activity.cycle.logingift.msg.LoginGiftDataResp;
import com.rennorex.tcg.game.activity.cycle.luckybag.msg.MyLuckyBagDataResp;
import com.rennorex.tcg.game.activity.cycle.luckybag.msg.ZoneLuckyBagDataResp;
import com.rennorex.tcg.game.activity.cycle.mall.msg.MyCycleMallDataResp;
import com.rennorex.tcg.game.activity.cycle.maze.msg.MazeWarOrderDataResp;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.msg.NationalBattleDataResp;
import com.rennorex.tcg.game.activity.cycle.nationalday.msg.NationalDayDataResp;
import com.rennorex.tcg.game.activity.cycle.nationalday.msg.NationalDayMallDataResp;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.MyOpenPacketDataResp;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.OpenPacketSrvDataResp;
import com.rennorex.tcg.game.activity.cycle.praying.pool.msg.PrayingPoolDataResp;
import com.rennorex.tcg.game.activity.cycle.rankconsume.msg.RankConsumeDataResp;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildDataResp;
import com.rennorex.tcg.game.activity.cycle.sevenday.msg.CycleSvenDayLoginDataResp;
import com.rennorex.tcg.game.activity.cycle.skinmall.msg.SkinMallActivityResp;
import com.rennorex.tcg.game.activity.cycle.specialpay.msg.SpecialPayDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.msg.SumHoliBattleDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.SumHoliCarnivalDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.SumHoliCarnivalHangDataResp;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.SumHoliCarnivalMallDataResp;
import com.rennorex.tcg.game.activity.cycle.taskrank.msg.MyTaskPkResp;
import com.rennorex.tcg.game.activity.cycle.themorethebetter.msg.TheMoreTheBetterDataResp;
import com.rennorex.tcg.game.activity.cycle.themorethebetterplus.msg.TheMoreTheBetterPlusDataResp;
import com.rennorex.tcg.game.activity.cycle.turkey.msg.TurkeyDataResp;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableMallDataResp;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxDataResp;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxMallDataResp;
import com.rennorex.tcg.game.activity.cycle.valuepack.msg.ValuePackActivityResp;
import com.rennorex.tcg.game.activity.cycle.war.msg.WarOrderDataResp;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.msg.BirthChartWeekCardDataResp;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.msg.EquipCardDataResp;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.msg.RuneCardDataResp;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.msg.TotemWeekCardDataResp;
import com.rennorex.tcg.game.activity.cycle.weeklimit.msg.CycleWeekLimitDataResp;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossActivityResp;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.MyZoneBossDataResp;
import com.rennorex.tcg.game.activity.cycle.zonelimit.msg.CycleZoneLimitDataResp;
import com.rennorex.tcg.game.activity.cycle.zonelimit.msg.MyCycleZoneLimitDataResp;
import com.rennorex.tcg.game.activity.cycle.zonerankconsume.msg.ZoneRankConsumeDataResp;
import com.rennorex.tcg.game.activity.merge.msg.MergeSPOResp;
import com.rennorex.tcg.game.activity.merge.msg.MyMergeActivityResp;
import com.rennorex.tcg.game.activity.milk.msg.MilkDataResp;
import com.rennorex.tcg.game.artifact.msg.ArtifactDataResp;
import com.rennorex.tcg.game.bag.msg.CollectionItem.CollectionItemInitResp;
import com.rennorex.tcg.game.bag.msg.birthchart.BirthChartInitResp;
import com.rennorex.tcg.game.bag.msg.equip.EquipInitResp;
import com.rennorex.tcg.game.bag.msg.fairy.FairyInitResp;
import com.rennorex.tcg.game.bag.msg.fairyfragment.FairyFragmentInitResp;
import com.rennorex.tcg.game.bag.msg.fragment.FragmentInitResp;
import com.rennorex.tcg.game.bag.msg.hero.HeroInitResp;
import com.rennorex.tcg.game.bag.msg.prop.PropInitResp;
import com.rennorex.tcg.game.bag.msg.rune.RuneInitResp;
import com.rennorex.tcg.game.birthchart.share.msg.BirthChartShareDataResp;
import com.rennorex.tcg.game.blog.msg.BlogConfigResp;
import com.rennorex.tcg.game.chat.msg.MyChatDataResp;
import com.rennorex.tcg.game.common.msg.ServerStatusResp;
import com.rennorex.tcg.game.cross.msg.CrossLocalResp;
import com.rennorex.tcg.game.farm.adventure.msg.AdventureDataResp;
import com.rennorex.tcg.game.farm.birthChartFb.msg.BirthChartFbDataResp;
import com.rennorex.tcg.game.farm.dailyFb.msg.DailyFbDataResp;
import com.rennorex.tcg.game.farm.endless.msg.EndlessDataResp;
import com.rennorex.tcg.game.farm.expedition.msg.ExpeditionDataResp;
import com.rennorex.tcg.game.farm.guildBoss.msg.MyGuildBossDataResp;
import com.rennorex.tcg.game.farm.maze.msg.MazeDataResp;
import com.rennorex.tcg.game.farm.rtower.msg.RTowerInitPack;
import com.rennorex.tcg.game.farm.saint.msg.MySaintDataResp;
import com.rennorex.tcg.game.farm.totemple.msg.TotempleDataResp;
import com.rennorex.tcg.game.farm.tower.msg.TowerDataResp;
import com.rennorex.tcg.game.fight.msg.FightPlayResp;
import com.rennorex.tcg.game.fight.msg.PositionListResp;
import com.rennorex.tcg.game.friend.msg.FriendInitResp;
import com.rennorex.tcg.game.guild.msg.GuildDetailResp;
import com.rennorex.tcg.game.guild.msg.MyGuildResp;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.war.msg.GuildWarOverViewResp;
import com.rennorex.tcg.game.history.msg.HistoryDataResp;
import com.rennorex.tcg.game.invite.msg.InviteDataResp;
import com.rennorex.tcg.game.item.hero.msg.HeroRebornDataResp;
import com.rennorex.tcg.game.mail.msg.MailMyResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.CWBaseDataResp;
import com.rennorex.tcg.game.mix.cw.msg.MyCWDataResp;
import com.rennorex.tcg.game.mix.dt.msg.DtSingleDataResp;
import com.rennorex.tcg.game.mix.dt.msg.MyDtCrossDataResp;
import com.rennorex.tcg.game.mix.gc.msg.GCBaseInfoResp;
import com.rennorex.tcg.game.mix.gc.msg.MyGCDataResp;
import com.rennorex.tcg.game.mix.grade.msg.CrossGradeDataResp;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoDataResp;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaDataResp;
import com.rennorex.tcg.game.pvp.champion.msg.ChampionTimeTableResp;
import com.rennorex.tcg.game.pvp.champion.msg.MyChampionDataResp;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallDataResp;
import com.rennorex.tcg.game.res.birthchart.msg.BirthChartCallLogResp;
import com.rennorex.tcg.game.res.firstcharge.msg.MyFirstChargeDataResp;
import com.rennorex.tcg.game.res.free.back.msg.MyFreeBackResp;
import com.rennorex.tcg.game.res.goldmall.msg.GoldMallDataResp;
import com.rennorex.tcg.game.res.login.msg.SevenDayLoginDataResp;
import com.rennorex.tcg.game.res.logintwo.msg.SevenDayLoginTwoDataResp;
import com.rennorex.tcg.game.res.logintwo.msg.SevenDayLoginTwoStatusResp;
import com.rennorex.tcg.game.res.merge.msg.MyMergeRewardResp;
import com.rennorex.tcg.game.res.online.msg.MyOnlineRewardResp;
import com.rennorex.tcg.game.res.pay.msg.PayBenefitResp;
import com.rennorex.tcg.game.res.pay.msg.ZoneLimitDataResp;
import com.rennorex.tcg.game.res.recovery.msg.MyRecoveryDataResp;
import com.rennorex.tcg.game.res.rewardtask.msg.MyRewardTaskResp;
import com.rennorex.tcg.game.res.rune.msg.RuneResResp;
import com.rennorex.tcg.game.res.share.msg.ShareDataResp;
import com.rennorex.tcg.game.res.sign.msg.SignDataResp;
import com.rennorex.tcg.game.res.star.msg.StarChartDataResp;
import com.rennorex.tcg.game.res.treasurehunt.msg.TreasureHuntResp;
import com.rennorex.tcg.game.res.tree.msg.BodhiTreeDataResp;
import com.rennorex.tcg.game.show.msg.MyShowResp;
import com.rennorex.tcg.game.task.msg.TaskDataResp;
import com.rennorex.tcg.game.totem.msg.TotemDataResp;
import com.rennorex.tcg.game.video.hall.msg.MyVideoHallDataResp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 初始化包 一次性将所有的资源,数据发给客户端即可
 *
 */
public class InitPack {
    /**
     * Each step of send logs a debug marker after it finishes, and sendRes logs its caught error
     * here. During a failed init, the last marker shows how far the pack got.
     */
    private static Logger logger = LoggerFactory.getLogger(InitPack.class);


    /**
     * Sends every init message for one player, in a fixed order. Apart from the try in sendRes,
     * nothing here catches exceptions. A throw from any constructor, send or helper stops the rest
     * of the pack, including the last flush, and passes to the caller.
     */
    public static void send(MasterPO master) {
        logger.debug("发送初始化包的集合开始");
        new ServerStatusResp(master).send(master);
        logger.debug("发送初始化包之 ServerStatusResp");

        new IdHexResp(master).send(master);
        logger.debug("发送初始化包之 IdHexResp");

        new MasterArchiveResp(master).send(master);
        logger.debug("发送初始化包之 MasterArchiveResp");

        new MasterPowerResp(master).send(master);
        logger.debug("发送初始化包之 MasterPowerResp");

        new NoteResp(master).send(master);
        logger.debug("发送初始化包之 NoteResp");

        new MyPayDataResp(master).send(master);
        logger.debug("发送初始化包之 MyPayDataResp");

        new SystemResp(master).send(master);
        logger.debug("发送初始化包之 SystemResp");

        new StatusResp(master).send(master);
        logger.debug("发送初始化包之 StatusResp");

        new ProfileResp(master).send(master);
        logger.debug("发送初始化包之 ProfileResp");

        new WalletResp(master).send(master);
        logger.debug("发送初始化包之 WalletResp");

        // VipResp goes out with sendNow instead of send. CrossLocalResp, the hero bag, the maze
        // data, the guild war overview and the video hall do the same. When moving or copying any
        // of these calls, keep the delivery method it uses.
        new VipResp(master).sendNow(master);
        logger.debug("发送初始化包之 VipResp");

        new ExpLevelResp(master).send(master);
        logger.debug("发送初始化包之 ExpLevelResp");

        new FuncEnableListResp(master).send(master);
        logger.debug("发送初始化包之 FuncEnableListResp");

        new PositionListResp(master).send(master);
        logger.debug("发送初始化包之 PositionListResp");

        new MailMyResp(master).send(master);
        logger.debug("发送初始化包之 MailMyResp");

        new SignDataResp(master).send(master);
        logger.debug("发送初始化包之 SignDataResp");

        new FriendInitResp(master).send(master);
        logger.debug("发送初始化包之 FriendInitResp");

        new ArtifactDataResp(master).send(master);
        logger.debug("发送初始化包之 ArtifactDataResp");

        // Unlike its neighbours, TotemDataResp is built from master.totem alone, not from the
        // whole master.
        new TotemDataResp(master.totem).send(master);
        logger.debug("发送初始化包之TotemDataResp");

        new HistoryDataResp(master).send(master);
        logger.debug("发送初始化包之 HistoryDataResp");

        new TaskDataResp(master).send(master);
        logger.debug("发送初始化包之 TaskDataResp");

        new MyShowResp(master).send(master);
        logger.debug("发送初始化包之 MyShowResp");

        new BlogConfigResp(master).send(master);
        logger.debug("发送初始化包之 BlogConfigResp");

        // CrossLocalResp takes no constructor argument, so nothing in it comes from this player's
        // master.
        new CrossLocalResp().sendNow(master);
        logger.debug("发送初始化包之 CrossLocalResp");

        // The feature groups start here. Each helper except sendFarm flushes master.cur.cc()
        // before it returns. sendFarm's output goes out with the flush at the end of sendPvp, so
        // the two calls must stay in this order.
        sendBag(master);
        logger.debug("发送初始化包之 sendBag");

        sendFarm(master);
        logger.debug("发送初始化包之 sendFarm");

        sendPvp(master);
        logger.debug("发送初始化包之 sendPvp");

        sendRes(master);
        logger.debug("发送初始化包之 sendRes");

        sendGuild(master);
        logger.debug("发送初始化包之 sendGuild");

        sendChat(master);
        logger.debug("发送初始化包之 sendChat");


        sendActivity(master);
        logger.debug("发送初始化包之 sendActivity");

        // InviteDataResp is filled through read(master.invite) before sending; the other messages
        // get their data in the constructor. read must return the message itself for the chained
        // send to work.
        new InviteDataResp().read(master.invite).send(master);
        logger.debug("发送初始化包之 sendInvite");

        // The collection draw data is pushed by the shared Game.res.colltCall module. No message
        // object is built here for it.
        Game.res.colltCall.updateDate2Client(master);
        logger.debug("发送初始化包之  发送藏品抽奖数据包！");

        // The history login action runs only after the base, bag, farm, pvp, resource, guild,
        // chat, activity and invite data have all been sent. It runs before the kv and mix data.
        master.history.action.login();
        logger.debug("发送初始化包之 master.history.action.login完成");


        sendKv(master);
        logger.debug("发送初始化包之 Game.kv完成");

        sendMix(master);
        logger.debug("发送初始化包之 master.mix完成");

        new MyVideoHallDataResp(master).sendNow(master);
        logger.debug("发送初始化包之 master.videoHall完成");

        // The yoke notification is sent through master.yoke itself, after the video hall data.
        master.yoke.notifyClient();
        logger.debug("发送初始化包之 master.yoke 完成");

        // sendMix has already flushed. This last flush covers what the video hall and yoke steps
        // produced after that.
        master.cur.cc().flush();

        logger.debug("发送初始化包的集合完成");
    }

    /**
     * Sends the inventory snapshot. The hero bag goes first with sendNow; the other bag types
     * follow with send, then heroShareBag.checkAndSend. It is the only public helper, and it ends
     * with its own flush, so its output does not rely on a later flush from send.
     */
    public static void sendBag(MasterPO master) {
        new HeroInitResp(master).sendNow(master);
        new EquipInitResp(master).send(master);
        new PropInitResp(master).send(master);
        new FragmentInitResp(master).send(master);
        new RuneInitResp(master).send(master);
        new BirthChartInitResp(master).send(master);
        new FairyInitResp(master).send(master);
        new FairyFragmentInitResp(master).send(master);
        new CollectionItemInitResp(master).send(master);
        new BirthChartShareDataResp(master).send(master);
        master.heroShareBag.checkAndSend();
        master.cur.cc().flush();
    }

    /**
     * Sends the dungeon and progression data, then calls FightPlayResp.sendWhenFighting once for
     * each fixed fight id below. Only ids written out here are passed during init, so a new id
     * needs its own line. This helper has no flush of its own; its messages go out with the flush
     * in sendPvp.
     */
    private static void sendFarm(MasterPO master) {

        new AdventureDataResp(master).send(master);
        new EndlessDataResp(master).send(master);

        new ExpeditionDataResp(master).send(master);
        new DailyFbDataResp(master).send(master);
        new TowerDataResp(master).send(master);
        new RTowerInitPack(master).send(master);
        new TotempleDataResp(master).send(master);
        new MyGuildBossDataResp(master).send(master);
        new BirthChartFbDataResp(master).send(master);
        // The saint data is sent only when saintFb.isOpen() reports ok. Otherwise this pack has no
        // MySaintDataResp at all.
        if (master.farm.saintFb.isOpen().ok()) {
            new MySaintDataResp(master).send(master);
        }
        // Maze data uses sendNow, unlike the other farm messages.
        new MazeDataResp(master).sendNow(master);

        //副本战斗信息初始化
        FightPlayResp.sendWhenFighting(master, 1001);
        FightPlayResp.sendWhenFighting(master, 1100);
        FightPlayResp.sendWhenFighting(master, 1120);
        FightPlayResp.sendWhenFighting(master, 1090);
        FightPlayResp.sendWhenFighting(master, 4001);
        FightPlayResp.sendWhenFighting(master, 4002);
        FightPlayResp.sendWhenFighting(master, 4003);
        FightPlayResp.sendWhenFighting(master, 4004);
        FightPlayResp.sendWhenFighting(master, 4005);
        FightPlayResp.sendWhenFighting(master, 1080);
        FightPlayResp.sendWhenFighting(master, 3002);
        FightPlayResp.sendWhenFighting(master, 5000);
        FightPlayResp.sendWhenFighting(master, 8600);
        FightPlayResp.sendWhenFighting(master, 6000);
        FightPlayResp.sendWhenFighting(master, 5100);
        FightPlayResp.sendWhenFighting(master, 5300);
        FightPlayResp.sendWhenFighting(master, 14200);
        FightPlayResp.sendWhenFighting(master, 14600);
        FightPlayResp.sendWhenFighting(master, 1031);
        FightPlayResp.sendWhenFighting(master, 1032);
        FightPlayResp.sendWhenFighting(master, 1033);
        FightPlayResp.sendWhenFighting(master, 1034);
        FightPlayResp.sendWhenFighting(master, 1035);
        FightPlayResp.sendWhenFighting(master, 15901);
        FightPlayResp.sendWhenFighting(master, 91000);
        FightPlayResp.sendWhenFighting(master, 80000);
        FightPlayResp.sendWhenFighting(master, 33000);
        FightPlayResp.sendWhenFighting(master, 34000);
        FightPlayResp.sendWhenFighting(master, 60000);
        FightPlayResp.sendWhenFighting(master, 3001);
        FightPlayResp.sendWhenFighting(master, 18100);
        FightPlayResp.sendWhenFighting(master, 61000);
        FightPlayResp.sendWhenFighting(master, 61001);
        FightPlayResp.sendWhenFighting(master, 62000);
    }

    /**
     * The whole body sits in one try. A failure is logged and send then goes on with sendGuild.
     * Every message after the failing line, and the flush at the end, is skipped for that login.
     * That flush only happens later, in sendGuild.
     */
    private static void sendRes(MasterPO master) {
        try {
            // The hero call data is updated and sent through the shared Game.res.heroCall module
            // before any resource message is built.
            Game.res.heroCall.updateData(master, true);
            new RuneResResp(master.res.runeRes).send(master);
            // The refresh check runs before GoldMallDataResp is built, so the client gets the
            // state after any refresh. If the two lines were swapped, the client would get the
            // state from before the check.
            master.res.goldMall.checkRefresh();
            new GoldMallDataResp(master.res.goldMall).send(master);
            new TreasureHuntResp(master.res.treasure).send(master);
            new MyRewardTaskResp(master.res.rewardTask).send(master);
            // The first seven-day login and first charge data are sent only when their isOpen() is
            // true. SevenDayLoginTwo is sent every time, together with its shared status.
            if (master.res.sevenDayLogin.isOpen()) {
                new SevenDayLoginDataResp(master).send(master);
            }
            new PayBenefitResp(master).send(master);
            new BirthChartCallDataResp(master).send(master);
            // BirthChartCallLogResp reads Game.status.birthChartCall, which is not per player, so
            // every logging-in player gets the same log.
            new BirthChartCallLogResp(Game.status.birthChartCall).send(master);
            if (master.res.firstCharge.isOpen()) {
                new MyFirstChargeDataResp(master).send(master);
            }
            new ShareDataResp(master).send(master);
            new BodhiTreeDataResp(master).send(master);
            new StarChartDataResp(master).send(master);
            new SevenDayLoginTwoDataResp(master).send(master);
            // This status comes from the shared Game.res.sevenDayLoginTwo, not from master.
            new SevenDayLoginTwoStatusResp(Game.res.sevenDayLoginTwo.status).send(master);
            new MyOnlineRewardResp(master).send(master);
            new HeroRebornDataResp(master).send(master);
            new MyMergeRewardResp(master).send(master);
            new MyRecoveryDataResp(master).send(master);
            new MyFreeBackResp(master).send(master);
            master.cur.cc().flush();
        } catch (Exception e) {
            // The message string is empty, so only the stack trace identifies which resource step
            // failed.
            logger.error("", e);
        }
    }

    /**
     * MyGuildResp is always sent from master.guild, so the client learns its guild state even when
     * the player has none. The guild detail and war overview are sent only when checkGuild().ok(),
     * and getGuild() is called only inside that branch.
     */
    private static void sendGuild(MasterPO master) {
        new MyGuildResp(master.guild).send(master);
        if (master.guild.checkGuild().ok()) {
            GuildPO guild = master.guild.getGuild();
            new GuildDetailResp(guild).send(master);
            new GuildWarOverViewResp(master, (byte) 1).sendNow(master);
        }
        master.cur.cc().flush();
    }

    /**
     * Sends the player's chat data and flushes it straight away.
     */
    private static void sendChat(MasterPO master) {
        new MyChatDataResp(master).send(master);
        master.cur.cc().flush();
    }

    /**
     * Sends every activity's data in one run. Unlike sendFarm and sendRes, there is no open check
     * here. Several messages read shared Game.activity status: zone limit, lucky bag, dream boss
     * and open packet. Each of these goes out next to a per-player message and has the same
     * content for every player.
     */
    private static void sendActivity(MasterPO master) {
        new DropActivityResp(master).send(master);
        new MyTaskPkResp(master).send(master);
        new EliteCallDataResp(master).send(master);
        new EliteCallMallDataResp(master).send(master);
        new WarOrderDataResp(master).send(master);
        new DailyLimitDataResp(master).send(master);
        new MazeWarOrderDataResp(master).send(master);
        new MyCycleZoneLimitDataResp(master).send(master);
        // The shared zone limit status is read through Game.activity.zoneLimt.status.
        new CycleZoneLimitDataResp(Game.activity.zoneLimt.status).send(master);
        new GoldenEggDataResp(master).send(master);
        new BirthChartWeekCardDataResp(master).send(master);
        new TotemWeekCardDataResp(master).send(master);
        new RuneCardDataResp(master).send(master);
        new MyKoiFishDataResp(master).send(master);
        new WorldBossActivityResp(master).send(master);
        new LimitBackActivityResp(master).send(master);
        new ValuePackActivityResp(master).send(master);
        new MyZoneBossDataResp(master).send(master);
        new SkinMallActivityResp(master).send(master);
        new LimitHeroCallDataResp(master).send(master);
        new LimitHeroCallMallDataResp(master).send(master);
        new CustomGoodDataResp(master).send(master);
        new BirthchartCallUpDataResp(master).send(master);
        new CycleSvenDayLoginDataResp(master).send(master);
        new CycleWeekLimitDataResp(master).send(master);
        new LimitChangeDataResp(master).send(master);
        new LimitChangeMallDataResp(master).send(master);
        new UniverseBoxDataResp(master).send(master);
        new UniverseBoxMallDataResp(master).send(master);
        new MyCycleMallDataResp(master).send(master);
        new MyLuckyBagDataResp(master).send(master);
        new ZoneLuckyBagDataResp(Game.activity.luckBag.status).send(master);
        new SavageWildDataResp(master).send(master);
        new SumHoliCarnivalDataResp(master).send(master);
        new SumHoliCarnivalMallDataResp(master).send(master);
        new SumHoliCarnivalHangDataResp(master).send(master);
        new SumHoliBattleDataResp(master).send(master);
        new EquipCardDataResp(master).send(master);
        new MyCycleDateMallDataResp(master).send(master);
        new LegionsAttackDataResp(master).send(master);
        // LegionsAttackStatusResp has no constructor argument, so nothing in it comes from this
        // player.
        new LegionsAttackStatusResp().send(master);
        new DiligentNoteDataResp(master).send(master);
        new TheMoreTheBetterDataResp(master).send(master);
        // A null second argument is passed here, and again for ZoneRankConsumeDataResp. Those
        // constructors must keep accepting null for this pack to be built.
        new RankConsumeDataResp(master, null).send(master);
        new MyCycleAccPayDataResp(master).send(master);
        new PrayingPoolDataResp(master).send(master);
        new DreamBossZoneDataResp(Game.activity.dreamBoss.status).send(master);
        new MyDreamBossDataResp(master).send(master);
        new MyOpenPacketDataResp(master).send(master);
        new OpenPacketSrvDataResp(Game.activity.openPacket.status).send(master);
        // The open activity data is sent by master.activity.open.initSend(), between the open
        // packet and merge messages, and not through a message built here.
        master.activity.open.initSend();
        new MyMergeActivityResp(master).send(master);
        // MergeSPOResp, like LegionsAttackStatusResp, takes no argument.
        new MergeSPOResp().send(master);
        new MyBaoQingFangDataResp(master).send(master);
        new ZoneRankConsumeDataResp(master, null).send(master);
        new NationalDayDataResp(master).send(master);
        new NationalDayMallDataResp(master).send(master);
        new MyCycleExchangeMallDataResp(master).send(master);
        new NationalBattleDataResp(master).send(master);
        new CallRankDataResp(master).send(master);
        new DoubleElevenDataResp(master).send(master);
        new DisplaceDataResp(master).send(master);
        new TurkeyDataResp(master).send(master);
        new MyFairyUpDataResp(master).send(master);
        new MyCycleGrindingMallDataResp(master).send(master);
        new TheMoreTheBetterPlusDataResp(master).send(master);
        new SpecialPayDataResp(master).send(master);
        new MilkDataResp(master).send(master);
        new AuthorizeGiftDataResp(master).send(master);
        new LoginGiftDataResp(master).send(master);
        new CristmasTreeDataResp(master).send(master);
        new TurnableMallDataResp(master, false).send(master);
        new GeneralGiftDataResp(master).send(master);

        // This flush pushes out the whole activity run before the invite and collection draw steps
        // in send.
        master.cur.cc().flush();
    }

    /**
     * Sends arena and champion data, with the champion timetable taken from the shared Game.pvp
     * status. Its flush also sends out whatever sendFarm produced, because sendFarm does not
     * flush.
     */
    private static void sendPvp(MasterPO master) {
        new ArenaDataResp(master).send(master);
        new MyChampionDataResp(master).send(master);
        new ChampionTimeTableResp(Game.pvp.champion.status.timeTable).send(master);
        master.cur.cc().flush();
    }

    /**
     * The zone limit data comes from Game.kv.zoneLimit, shared by all players, and is flushed on
     * its own.
     */
    private static void sendKv(MasterPO master) {
        new ZoneLimitDataResp(Game.kv.zoneLimit).send(master);
        master.cur.cc().flush();

    }

    /**
     * Sends the mix module data. CWBaseDataResp combines the shared Game.mix.cw.holder.map with
     * this master. GCBaseInfoResp takes the shared timetable and whatever holder.isReady() returns
     * at the moment this player's pack is built.
     */
    private static void sendMix(MasterPO master) {
        new DtSingleDataResp(master).send(master);
        new MyDtCrossDataResp(master).send(master);
        new LingXiaoDataResp(master).send(master);
        new CrossGradeDataResp(master).send(master);
        new MyCWDataResp(master).send(master);
        new CWBaseDataResp(Game.mix.cw.holder.map, master).send(master);
        new MyGCDataResp(master).send(master);
        new GCBaseInfoResp(Game.mix.gc.status.timeTable, Game.mix.gc.holder.isReady()).send(master);
        master.cur.cc().flush();
    }
}
