/*
 * Aggregates a set of per-activity MPO modules under one parent object and fans the parent's
 * lifecycle calls out to them. initialize must run first: it replaces each absent module with a
 * new instance and initializes it with the shared MasterPO, logging most module failures so one
 * broken module does not block the rest. update ticks every module with the same per-module error
 * logging. onDaySpan, onPay and onConsumeM1 instead call hand-picked subsets directly with no
 * error handling, so they depend on every field they touch being non-null. Adding a module means a
 * field plus matching lines in initialize and update, and in each hook that should reach it.
 */
package com.rennorex.tcg.game.activity.cycle;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.activity.cycle.acc.po.MyCycleAccPayPO;
import com.rennorex.tcg.game.activity.cycle.back.po.LimitBackActivityPO;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.BaoQingFangPO;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.BirthChartCallUpPO;
import com.rennorex.tcg.game.activity.cycle.call.po.MyEliteCallAcitvityPO;
import com.rennorex.tcg.game.activity.cycle.call.po.MyEliteCallMallPO;
import com.rennorex.tcg.game.activity.cycle.callrank.po.CallRankPO;
import com.rennorex.tcg.game.activity.cycle.cristmastree.po.MyCristmasTreePO;
import com.rennorex.tcg.game.activity.cycle.custom.CustomGoodActivityPO;
import com.rennorex.tcg.game.activity.cycle.dateexchange.po.MyCycleExchangeMallPO;
import com.rennorex.tcg.game.activity.cycle.dategrinding.po.MyCycleGrindingMallPO;
import com.rennorex.tcg.game.activity.cycle.datemall.po.MyCycleDateMallPO;
import com.rennorex.tcg.game.activity.cycle.daylimit.DailyLimitCycleActivityPO;
import com.rennorex.tcg.game.activity.cycle.diligentnote.po.DiligentNotePO;
import com.rennorex.tcg.game.activity.cycle.displace.MyDisplacePO;
import com.rennorex.tcg.game.activity.cycle.doubleeleven.po.MyDoubleElevenPO;
import com.rennorex.tcg.game.activity.cycle.dreamboss.po.MyDreamBossPO;
import com.rennorex.tcg.game.activity.cycle.drop.po.MyDropAcitvityPO;
import com.rennorex.tcg.game.activity.cycle.egg.GoldenEggActivityPO;
import com.rennorex.tcg.game.activity.cycle.fairyup.FairyUpPO;
import com.rennorex.tcg.game.activity.cycle.generalgift.MyGeneralGiftPO;
import com.rennorex.tcg.game.activity.cycle.koi.po.KoiFishActivityPO;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.MyLegionsAttackPO;
import com.rennorex.tcg.game.activity.cycle.limitcall.po.LimitHeroCallAcitvityPO;
import com.rennorex.tcg.game.activity.cycle.limitcall.po.LimitHeroCallMallPO;
import com.rennorex.tcg.game.activity.cycle.limitchange.LimitChangeMallPO;
import com.rennorex.tcg.game.activity.cycle.limitchange.LimitChangePO;
import com.rennorex.tcg.game.activity.cycle.logingift.MyLoginGiftPO;
import com.rennorex.tcg.game.activity.cycle.luckybag.LuckyBagPO;
import com.rennorex.tcg.game.activity.cycle.mall.po.MyCycleMallPO;
import com.rennorex.tcg.game.activity.cycle.maze.MazeWarOrderCycleActivityPO;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.po.NationalBattlePO;
import com.rennorex.tcg.game.activity.cycle.nationalday.po.NationalDayLoginPO;
import com.rennorex.tcg.game.activity.cycle.nationalday.po.NationalDayMallPO;
import com.rennorex.tcg.game.activity.cycle.open.packet.po.MyOpenPacketPO;
import com.rennorex.tcg.game.activity.cycle.praying.pool.po.MyPrayingPoolPO;
import com.rennorex.tcg.game.activity.cycle.rankconsume.MyRankConsumePO;
import com.rennorex.tcg.game.activity.cycle.redpackets.po.MyRedPacketsPO;
import com.rennorex.tcg.game.activity.cycle.savagewild.po.MySavageWildPO;
import com.rennorex.tcg.game.activity.cycle.sevenday.CycleSevenDayLoginPO;
import com.rennorex.tcg.game.activity.cycle.skinmall.SkinMallActivityPO;
import com.rennorex.tcg.game.activity.cycle.specialpay.po.MySpecialPayPO;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.po.SumHoliBattlePO;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.po.SumHoliCarnivalHangPO;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.po.SumHoliCarnivalMallPO;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.po.SumHoliCarnivalPO;
import com.rennorex.tcg.game.activity.cycle.taskrank.po.MyTaskCompetitionPO;
import com.rennorex.tcg.game.activity.cycle.themorethebetter.po.TheMoreTheBetterPO;
import com.rennorex.tcg.game.activity.cycle.themorethebetterplus.po.TheMoreTheBetterPlusPO;
import com.rennorex.tcg.game.activity.cycle.turkey.po.TurkeyPO;
import com.rennorex.tcg.game.activity.cycle.turnable.po.MyTurnablePO;
import com.rennorex.tcg.game.activity.cycle.universebox.UniverseBoxMallPO;
import com.rennorex.tcg.game.activity.cycle.universebox.UniverseBoxPO;
import com.rennorex.tcg.game.activity.cycle.valuepack.po.ValuePackActivityPO;
import com.rennorex.tcg.game.activity.cycle.war.WarOrderCycleActivityPO;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.MyBirthchartWeekCardPO;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.po.MyEquipCardPO;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.po.MyRuneCardPO;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.MyTotemWeekCardPO;
import com.rennorex.tcg.game.activity.cycle.weeklimit.CycleWeekLimitPO;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossActivityPO;
import com.rennorex.tcg.game.activity.cycle.zoneboss.po.ZoneBossActivityPO;
import com.rennorex.tcg.game.activity.cycle.zonelimit.CycleZoneLimitPO;
import com.rennorex.tcg.game.activity.cycle.zonerankconsume.MyZoneRankConsumePO;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 我的循环活动
 */

@ApiClass(note = "我的循环活动")
public class MyCycleActivityPO extends MPO {

    /**
     * A module field may be null after loading when the stored document lacks it; initialize
     * replaces a null with a fresh instance before anything else reads it. drop comes first in
     * initialize, update and onDaySpan, but receives neither onPay nor onConsumeM1.
     */
    @ApiField(note = "挂机掉落")
    @MongoMark
    public MyDropAcitvityPO drop;

    /**
     * taskCompetition is initialized and updated but gets no onDaySpan, onPay or onConsumeM1 call
     * from this class, so nothing here drives it on a day change or a payment.
     */
    @ApiField(note = "任务比拼")
    @MongoMark
    public MyTaskCompetitionPO taskCompetition;

    @ApiField(note = "精英召唤")
    @MongoMark
    public MyEliteCallAcitvityPO eliteCall;

    @ApiField(note = "精英召唤商店")
    @MongoMark
    public MyEliteCallMallPO eliteCallMall;

    @ApiField(note = "战令")
    @MongoMark
    public WarOrderCycleActivityPO warOrder;

    @ApiField(note = "每日限购")
    @MongoMark
    public DailyLimitCycleActivityPO dailyLimit;

    @ApiField(note = "全服限购")
    @MongoMark
    public CycleZoneLimitPO zoneLimit;

    /**
     * goldenEgg is the only module reached by all three hooks: onDaySpan, onPay and onConsumeM1.
     * It is also the first receiver in both onPay and onConsumeM1.
     */
    @ApiField(note = "疯狂砸金蛋")
    @MongoMark
    public GoldenEggActivityPO goldenEgg;

    @ApiField(note = "兽魂周卡")
    @MongoMark
    public MyBirthchartWeekCardPO birthchartWeekCard;

    @ApiField(note = "图腾周卡")
    @MongoMark
    public MyTotemWeekCardPO totemWeekCard;

    @ApiField(note = "符文周卡")
    @MongoMark
    public MyRuneCardPO runeCard;

    @ApiField(note = "装备周卡")
    @MongoMark
    public MyEquipCardPO equipCard;

    /**
     * koiFish receives onPay and onConsumeM1 but is absent from onDaySpan, so its day-based state
     * is not reset from this class.
     */
    @ApiField(note = "锦鲤活动")
    @MongoMark
    public KoiFishActivityPO koiFish;

    @ApiField(note = "世界BOSS活动")
    @MongoMark
    public WorldBossActivityPO worldBoss;

    @ApiField(note = "限时回退")
    @MongoMark
    public LimitBackActivityPO limitBack;

    @ApiField(note = "超值礼包活动")
    @MongoMark
    public ValuePackActivityPO valuePack;

    @ApiField(note = "全服boss")
    @MongoMark
    public ZoneBossActivityPO zoneBoss;

    @ApiField(note = "皮肤商店")
    @MongoMark
    public SkinMallActivityPO skinMall;

    @ApiField(note = "限定英雄召唤")
    @MongoMark
    public LimitHeroCallAcitvityPO limitHeroCall;

    @ApiField(note = "限定英雄召唤商店")
    @MongoMark
    public LimitHeroCallMallPO limitHeroCallMall;

    @ApiField(note = "私人定制")
    @MongoMark
    public CustomGoodActivityPO customGood;

    @ApiField(note = "兽魂祈祷UP")
    @MongoMark
    public BirthChartCallUpPO birthChartCallUp;

    @ApiField(note = "循环七天乐")
    @MongoMark
    public CycleSevenDayLoginPO sevenDayLogin;

    @ApiField(note = "循环周限购")
    @MongoMark
    public CycleWeekLimitPO weekLimit;

    @ApiField(note = "限时置换")
    @MongoMark
    public LimitChangePO limitChange;

    @ApiField(note = "限时置换商店")
    @MongoMark
    public LimitChangeMallPO limitChangeMall;

    @ApiField(note = "乾坤宝匣")
    @MongoMark
    public UniverseBoxPO universeBox;

    @ApiField(note = "乾坤宝匣商店")
    @MongoMark
    public UniverseBoxMallPO universeBoxMall;

    @ApiField(note = "循环商城")
    @MongoMark
    public MyCycleMallPO cycleMall;

    @ApiField(note = "迷宫战令")
    @MongoMark
    public MazeWarOrderCycleActivityPO mazeWarOrder;

    @ApiField(note = "天降福袋")
    @MongoMark
    public LuckyBagPO luckyBag;

    @ApiField(note = "莽荒纪")
    @MongoMark
    public MySavageWildPO savageWild;

    @ApiField(note = "暑期狂欢登录")
    @MongoMark
    public SumHoliCarnivalPO sumHoliCarnival;

    @ApiField(note = "暑期狂欢促销")
    @MongoMark
    public SumHoliCarnivalMallPO sumHoliCarnivalMall;

    @ApiField(note = "暑期狂欢YD小卖部")
    @MongoMark
    public SumHoliCarnivalHangPO sumHoliCarnivalHang;

    @ApiField(note = "暑期大作战")
    @MongoMark
    public SumHoliBattlePO sumHoliBattle;

    /**
     * The pay hook does not call legionsAttack itself but its donateData member, while onDaySpan
     * calls legionsAttack directly. donateData therefore has to be non-null once legionsAttack is
     * initialized.
     */
    @ApiField(note = "军团入侵数据")
    @MongoMark
    public MyLegionsAttackPO legionsAttack;

    @ApiField(note = "循环自然日商城")
    @MongoMark
    public MyCycleDateMallPO cycleDateMall;

    @ApiField(note = "循环自然日兑换商城")
    @MongoMark
    public MyCycleExchangeMallPO cycleExchangeMall;

    @ApiField(note = "学校典礼")
    @MongoMark
    public DiligentNotePO diligentNote;

    @ApiField(note = "多多益善")
    @MongoMark
    public TheMoreTheBetterPO theMoreTheBetter;

    @ApiField(note = "召唤福利")
    @MongoMark
    public TheMoreTheBetterPlusPO theMoreTheBetterPlus;

    @ApiField(note = "宝青坊")
    @MongoMark
    public BaoQingFangPO baoQingFang;

    @ApiField(note = "本服消耗排行")
    @MongoMark
    public MyZoneRankConsumePO zoneRankConsume;

    /**
     * accPay receives both the day change and every payment amount forwarded by onPay.
     */
    @ApiField(note = "循环积天豪礼")
    @MongoMark
    public MyCycleAccPayPO accPay;

    @ApiField(note = "英雄祈愿池", description = "")
    @MongoMark
    public MyPrayingPoolPO prayingPool;

    @ApiField(note = "梦境BOSS", description = "")
    @MongoMark
    public MyDreamBossPO dreamBoss;

    @ApiField(note = "国庆狂欢登录")
    @MongoMark
    public NationalDayLoginPO nationalDayLogin;

    @ApiField(note = "国庆狂欢商店")
    @MongoMark
    public NationalDayMallPO nationalDayMall;

    @ApiField(note = "国庆大作战")
    @MongoMark
    public NationalBattlePO nationalBattle;

    @ApiField(note = "跨服消耗排行")
    @MongoMark
    public MyRankConsumePO rankConsume;

    @ApiField(note = "召唤排行")
    @MongoMark
    public CallRankPO callRank;

    @ApiField(note = "双十一")
    @MongoMark
    public MyDoubleElevenPO doubleEleven;

    @ApiField(note = "红包雨")
    @MongoMark
    public MyRedPacketsPO redPackets;

    @ApiField(note = "置换")
    @MongoMark
    public MyDisplacePO displace;

    @ApiField(note = "仙器UP")
    @MongoMark
    public FairyUpPO fairyUp;

    @ApiField(note = "火鸡")
    @MongoMark
    public TurkeyPO turkey;

    @ApiField(note = "自然日研磨商城")
    @MongoMark
    public MyCycleGrindingMallPO cycleGrindingMall;

    /**
     * specialPay receives payment amounts through onPay but is not part of onDaySpan.
     */
    @ApiField(note = "特殊累计充值")
    @MongoMark
    public MySpecialPayPO specialPay;

    /**
     * loginGift, cristmasTree and turnable are initialized by direct calls rather than through
     * initializeMPO, so their failures are not isolated the way the other modules' failures are.
     */
    @ApiField(note = "我的登录好礼数据")
    @MongoMark
    public MyLoginGiftPO loginGift;

    @ApiField(note = "我的圣诞树数据")
    @MongoMark
    public MyCristmasTreePO cristmasTree;

    /**
     * turnable is both directly initialized and the last module reached by onDaySpan.
     */
    @ApiField(note = "我的转盘数据")
    @MongoMark
    public MyTurnablePO turnable;

    @ApiField(note = "我的开服红包", description = "开发中未入库")
    public MyOpenPacketPO openPacket;

    /**
     * generalGift is the last module in both initialize and update and takes no other hook.
     */
    @ApiField(note = "我的通用奖励")
    @MongoMark
    public MyGeneralGiftPO generalGift;

    /**
     * Brings the aggregate into a usable state. The base class is set up first. Then each module
     * field is given a new instance if it is null and initialized with the same MasterPO.
     * Assignment happens before each module's initialize, so a module whose initialize throws
     * still leaves a non-null field. The sequence does not follow the declaration order:
     * limitChangeMall comes before limitChange, and equipCard comes after sumHoliBattle.
     */
    @Override
    public void initialize(MasterPO master) {
        // Base initialization runs before any module is touched, so every module is initialized
        // against a parent that is already set up.
        super.initialize(master);
        // Example: a stored document with no drop entry gives drop == null here, so a fresh
        // MyDropAcitvityPO is created and then initialized like a stored one. A drop that was
        // loaded keeps its data and is only initialized again.
        if (this.drop == null) {
            this.drop = new MyDropAcitvityPO();
        }
        // Goes through initializeMPO, so an exception from this module is logged under the name
        // drop and the remaining modules still initialize.
        this.initializeMPO(master, this.drop, "drop");
        if (this.taskCompetition == null) {
            this.taskCompetition = new MyTaskCompetitionPO();
        }
        this.initializeMPO(master, this.taskCompetition, "taskCompetition");
        if (this.eliteCall == null) {
            this.eliteCall = new MyEliteCallAcitvityPO();
        }
        this.initializeMPO(master, this.eliteCall, "eliteCall");
        if (this.eliteCallMall == null) {
            this.eliteCallMall = new MyEliteCallMallPO();
        }
        this.initializeMPO(master, this.eliteCallMall, "eliteCallMall");
        if (this.warOrder == null) {
            this.warOrder = new WarOrderCycleActivityPO();
        }
        this.initializeMPO(master, this.warOrder, "warOrder");
        if (this.dailyLimit == null) {
            this.dailyLimit = new DailyLimitCycleActivityPO();
        }
        this.initializeMPO(master, this.dailyLimit, "dailyLimit");
        if (this.zoneLimit == null) {
            this.zoneLimit = new CycleZoneLimitPO();
        }
        this.initializeMPO(master, this.zoneLimit, "zoneLimit");
        if (this.goldenEgg == null) {
            this.goldenEgg = new GoldenEggActivityPO();
        }
        this.initializeMPO(master, this.goldenEgg, "goldenEgg");
        if (this.birthchartWeekCard == null) {
            this.birthchartWeekCard = new MyBirthchartWeekCardPO();
        }
        this.initializeMPO(master, this.birthchartWeekCard, "birthchartWeekCard");
        if (this.totemWeekCard == null) {
            this.totemWeekCard = new MyTotemWeekCardPO();
        }
        this.initializeMPO(master, this.totemWeekCard, "totemWeekCard");
        if (this.runeCard == null) {
            this.runeCard = new MyRuneCardPO();
        }
        this.initializeMPO(master, this.runeCard, "runeCard");
        if (this.koiFish == null) {
            this.koiFish = new KoiFishActivityPO();
        }
        this.initializeMPO(master, this.koiFish, "koiFish");
        if (this.worldBoss == null) {
            this.worldBoss = new WorldBossActivityPO();
        }
        this.initializeMPO(master, this.worldBoss, "worldBoss");
        if (this.limitBack == null) {
            this.limitBack = new LimitBackActivityPO();
        }
        this.initializeMPO(master, this.limitBack, "limitBack");
        if (this.valuePack == null) {
            this.valuePack = new ValuePackActivityPO();
        }
        this.initializeMPO(master, this.valuePack, "valuePack");
        if (this.zoneBoss == null) {
            this.zoneBoss = new ZoneBossActivityPO();
        }
        this.initializeMPO(master, this.zoneBoss, "zoneBoss");
        if (this.skinMall == null) {
            this.skinMall = new SkinMallActivityPO();
        }
        this.initializeMPO(master, this.skinMall, "skinMall");
        if (this.limitHeroCall == null) {
            this.limitHeroCall = new LimitHeroCallAcitvityPO();
        }
        this.initializeMPO(master, this.limitHeroCall, "limitHeroCall");
        if (this.limitHeroCallMall == null) {
            this.limitHeroCallMall = new LimitHeroCallMallPO();
        }
        this.initializeMPO(master, this.limitHeroCallMall, "limitHeroCallMall");
        if (this.customGood == null) {
            this.customGood = new CustomGoodActivityPO();
        }
        this.initializeMPO(master, this.customGood, "customGood");
        if (this.birthChartCallUp == null) {
            this.birthChartCallUp = new BirthChartCallUpPO();
        }
        this.initializeMPO(master, this.birthChartCallUp, "birthChartCallUp");
        if (this.sevenDayLogin == null) {
            this.sevenDayLogin = new CycleSevenDayLoginPO();
        }
        this.initializeMPO(master, this.sevenDayLogin, "sevenDayLogin");
        if (this.weekLimit == null) {
            this.weekLimit = new CycleWeekLimitPO();
        }
        this.initializeMPO(master, this.weekLimit, "weekLimit");
        if (this.mazeWarOrder == null) {
            this.mazeWarOrder = new MazeWarOrderCycleActivityPO();
        }
        this.initializeMPO(master, this.mazeWarOrder, "mazeWarOrder");
        if (this.limitChangeMall == null) {
            this.limitChangeMall = new LimitChangeMallPO();
        }
        this.initializeMPO(master, this.limitChangeMall, "limitChangeMall");
        if (this.limitChange == null) {
            this.limitChange = new LimitChangePO();
        }
        this.initializeMPO(master, this.limitChange, "limitChange");
        if (this.universeBox == null) {
            this.universeBox = new UniverseBoxPO();
        }
        this.initializeMPO(master, this.universeBox, "universeBox");
        if (this.universeBoxMall == null) {
            this.universeBoxMall = new UniverseBoxMallPO();
        }
        this.initializeMPO(master, this.universeBoxMall, "universeBoxMall");
        if (this.cycleMall == null) {
            this.cycleMall = new MyCycleMallPO();
        }
        this.initializeMPO(master, this.cycleMall, "cycleMall");
        if (this.luckyBag == null) {
            this.luckyBag = new LuckyBagPO();
        }
        this.initializeMPO(master, this.luckyBag, "luckyBag");
        if (this.savageWild == null) {
            this.savageWild = new MySavageWildPO();
        }
        this.initializeMPO(master, this.savageWild, "savageWild");
        if (this.sumHoliCarnival == null) {
            this.sumHoliCarnival = new SumHoliCarnivalPO();
        }
        this.initializeMPO(master, this.sumHoliCarnival, "sumHoliCarnival");
        if (this.sumHoliCarnivalMall == null) {
            this.sumHoliCarnivalMall = new SumHoliCarnivalMallPO();
        }
        this.initializeMPO(master, this.sumHoliCarnivalMall, "sumHoliCarnivalMall");
        if (this.sumHoliCarnivalHang == null) {
            this.sumHoliCarnivalHang = new SumHoliCarnivalHangPO();
        }
        this.initializeMPO(master, this.sumHoliCarnivalHang, "sumHoliCarnivalHang");
        if (this.sumHoliBattle == null) {
            this.sumHoliBattle = new SumHoliBattlePO();
        }
        this.initializeMPO(master, this.sumHoliBattle, "sumHoliBattle");
        if (this.equipCard == null) {
            this.equipCard = new MyEquipCardPO();
        }
        this.initializeMPO(master, this.equipCard, "equipCard");
        if (this.legionsAttack == null) {
            this.legionsAttack = new MyLegionsAttackPO();
        }
        this.initializeMPO(master, this.legionsAttack, "legionsAttack");
        if (this.cycleDateMall == null) {
            this.cycleDateMall = new MyCycleDateMallPO();
        }
        this.initializeMPO(master, this.cycleDateMall, "cycleDateMall");
        if (this.diligentNote == null) {
            this.diligentNote = new DiligentNotePO();
        }
        this.initializeMPO(master, this.diligentNote, "diligentNote");
        if (this.theMoreTheBetter == null) {
            this.theMoreTheBetter = new TheMoreTheBetterPO();
        }
        this.initializeMPO(master, this.theMoreTheBetter, "theMoreTheBetter");
        if (this.baoQingFang == null) {
            this.baoQingFang = new BaoQingFangPO();
        }
        this.initializeMPO(master, this.baoQingFang, "baoQingFang");
        if (this.zoneRankConsume == null) {
            this.zoneRankConsume = new MyZoneRankConsumePO();
        }
        this.initializeMPO(master, this.zoneRankConsume, "zoneRankConsume");
        if (this.accPay == null) {
            this.accPay = new MyCycleAccPayPO();
        }
        this.initializeMPO(master, this.accPay, "accPay");
        if (this.prayingPool == null) {
            this.prayingPool = new MyPrayingPoolPO();
        }
        this.initializeMPO(master, this.prayingPool, "prayingPool");
        if (this.dreamBoss == null) {
            this.dreamBoss = new MyDreamBossPO();
        }
        this.initializeMPO(master, this.dreamBoss, "dreamBoss");
        if (this.nationalDayLogin == null) {
            this.nationalDayLogin = new NationalDayLoginPO();
        }
        this.initializeMPO(master, this.nationalDayLogin, "nationalDayLogin");
        if (this.nationalDayMall == null) {
            this.nationalDayMall = new NationalDayMallPO();
        }
        this.initializeMPO(master, this.nationalDayMall, "nationalDayMall");
        if (this.cycleExchangeMall == null) {
            this.cycleExchangeMall = new MyCycleExchangeMallPO();
        }
        this.initializeMPO(master, this.cycleExchangeMall, "cycleExchangeMall");
        if (this.nationalBattle == null) {
            this.nationalBattle = new NationalBattlePO();
        }
        this.initializeMPO(master, this.nationalBattle, "nationalBattle");
        if (this.rankConsume == null) {
            this.rankConsume = new MyRankConsumePO();
        }
        this.initializeMPO(master, this.rankConsume, "rankConsume");
        if (this.callRank == null) {
            this.callRank = new CallRankPO();
        }
        this.initializeMPO(master, this.callRank, "callRank");
        if (this.doubleEleven == null) {
            this.doubleEleven = new MyDoubleElevenPO();
        }
        this.initializeMPO(master, this.doubleEleven, "doubleEleven");
        if (this.redPackets == null) {
            this.redPackets = new MyRedPacketsPO();
        }
        this.initializeMPO(master, this.redPackets, "redPackets");
        if (this.displace == null) {
            this.displace = new MyDisplacePO();
        }
        this.initializeMPO(master, this.displace, "displace");
        if (this.fairyUp == null) {
            this.fairyUp = new FairyUpPO();
        }
        this.initializeMPO(master, this.fairyUp, "fairyUp");
        if (this.turkey == null) {
            this.turkey = new TurkeyPO();
        }
        this.initializeMPO(master, this.turkey, "turkey");
        if (this.cycleGrindingMall == null) {
            this.cycleGrindingMall = new MyCycleGrindingMallPO();
        }
        this.initializeMPO(master, cycleGrindingMall, "cycleGrindingMall");
        if (this.theMoreTheBetterPlus == null) {
            this.theMoreTheBetterPlus = new TheMoreTheBetterPlusPO();
        }
        this.initializeMPO(master, theMoreTheBetterPlus, "theMoreTheBetterPlus");
        if (this.specialPay == null) {
            this.specialPay = new MySpecialPayPO();
        }
        this.initializeMPO(master, specialPay, "specialPay");
        if (this.loginGift == null) {
            this.loginGift = new MyLoginGiftPO();
        }
        // Called directly, without the logging wrapper. An exception from loginGift leaves
        // initialize at once, so cristmasTree, turnable, openPacket and generalGift are then
        // neither created if absent nor initialized.
        this.loginGift.initialize(master);
        if (this.cristmasTree == null) {
            this.cristmasTree = new MyCristmasTreePO();
        }
        // Direct call as for loginGift. A failure here skips turnable, openPacket and generalGift.
        this.cristmasTree.initialize(master);
        if (this.turnable == null) {
            this.turnable = new MyTurnablePO();
        }
        // Direct call as well. A failure here leaves openPacket and generalGift untouched,
        // possibly null, which later makes onPay throw at openPacket.
        this.turnable.initialize(master);
        if (this.openPacket == null) {
            this.openPacket = new MyOpenPacketPO();
        }
        // openPacket is set up like the annotated modules even though its field lacks @MongoMark,
        // so an instance always exists for update and onPay once this point is reached.
        this.initializeMPO(master, openPacket, "openPacket");
        // New modules go at the end of this chain and need a matching updateMPO line in update. A
        // field left out here stays null and makes any of onDaySpan, onPay or onConsumeM1 that
        // reference it throw NullPointerException.
        if (generalGift == null) {
            generalGift = new MyGeneralGiftPO();
        }
        this.initializeMPO(master, generalGift, "generalGift");
    }

    /**
     * Initializes one module with the parent's MasterPO and turns any Exception into an error log
     * tagged with moduleName, so the caller carries on with the next module. Throwables that are
     * not Exceptions still propagate. A module that failed part-way keeps whatever state it had
     * reached.
     */
    private void initializeMPO(MasterPO master, MPO module, String moduleName) {
        try {
            // The module receives the very MasterPO passed to the parent, so all wrapped modules
            // are bound to the same master object.
            module.initialize(master);
        } catch (Exception e) {
            // moduleName only labels the log entry. Callers pass the field name so the failing
            // module can be traced from the log. The logger is inherited, since none is declared
            // here.
            logger.error("模块[" + moduleName + "]初始化错误", e);
        }
    }

    /**
     * Ticks the aggregate: base update first, then every module through updateMPO, so each
     * module's failure is logged and the rest still update. Unlike initialize, loginGift,
     * cristmasTree and turnable are wrapped here too. It does not create missing modules, so it
     * relies on initialize having run.
     */
    @Override
    public void update() {
        super.update();
        // If a field is still null, module.update() throws NullPointerException inside updateMPO.
        // That exception is caught and logged like any other module error instead of stopping the
        // pass.
        this.updateMPO(this.drop, "drop");
        this.updateMPO(this.taskCompetition, "taskCompetition");
        this.updateMPO(this.eliteCall, "eliteCall");
        this.updateMPO(this.eliteCallMall, "eliteCallMall");
        this.updateMPO(this.warOrder, "warOrder");
        this.updateMPO(this.dailyLimit, "dailyLimit");
        this.updateMPO(this.zoneLimit, "zoneLimit");
        this.updateMPO(this.goldenEgg, "goldenEgg");
        this.updateMPO(this.birthchartWeekCard, "birthchartWeekCard");
        this.updateMPO(this.totemWeekCard, "totemWeekCard");
        this.updateMPO(this.runeCard, "runeCard");
        this.updateMPO(this.koiFish, "koiFish");
        this.updateMPO(this.worldBoss, "worldBoss");
        this.updateMPO(this.limitBack, "limitBack");
        this.updateMPO(this.valuePack, "valuePack");
        this.updateMPO(this.zoneBoss, "zoneBoss");
        this.updateMPO(this.skinMall, "skinMall");
        this.updateMPO(this.limitHeroCall, "limitHeroCall");
        this.updateMPO(this.limitHeroCallMall, "limitHeroCallMall");
        this.updateMPO(this.customGood, "customGood");
        this.updateMPO(this.birthChartCallUp, "birthChartCallUp");
        this.updateMPO(this.sevenDayLogin, "sevenDayLogin");
        this.updateMPO(this.weekLimit, "weekLimit");
        this.updateMPO(this.mazeWarOrder, "mazeWarOrder");
        this.updateMPO(this.limitChange, "limitChange");
        this.updateMPO(this.limitChangeMall, "limitChangeMall");
        this.updateMPO(this.universeBox, "universeBox");
        this.updateMPO(this.universeBoxMall, "universeBoxMall");
        this.updateMPO(this.cycleMall, "cycleMall");
        this.updateMPO(this.luckyBag, "luckyBag");
        this.updateMPO(this.savageWild, "savageWild");
        this.updateMPO(this.sumHoliCarnival, "sumHoliCarnival");
        this.updateMPO(this.sumHoliCarnivalHang, "sumHoliCarnivalHang");
        this.updateMPO(this.sumHoliCarnivalMall, "sumHoliCarnivalMall");
        this.updateMPO(this.sumHoliBattle, "sumHoliBattle");
        this.updateMPO(this.equipCard, "equipCard");
        this.updateMPO(this.cycleDateMall, "cycleDateMall");
        this.updateMPO(this.legionsAttack, "legionsAttack");
        this.updateMPO(this.diligentNote, "diligentNote");
        this.updateMPO(this.theMoreTheBetter, "theMoreTheBetter");
        this.updateMPO(this.baoQingFang, "baoQingFang");
        this.updateMPO(this.zoneRankConsume, "zoneRankConsume");
        this.updateMPO(this.accPay, "accPay");
        this.updateMPO(this.prayingPool, "prayingPool");
        this.updateMPO(this.dreamBoss, "dreamBoss");
        this.updateMPO(this.nationalDayLogin, "nationalDayLogin");
        this.updateMPO(this.nationalDayMall, "nationalDayMall");
        this.updateMPO(this.cycleExchangeMall, "cycleExchangeMall");
        this.updateMPO(this.nationalBattle, "nationalBattle");
        this.updateMPO(this.rankConsume, "rankConsume");
        this.updateMPO(this.callRank, "callRank");
        this.updateMPO(this.doubleEleven, "doubleEleven");
        this.updateMPO(this.redPackets, "redPackets");
        this.updateMPO(this.displace, "displace");
        this.updateMPO(this.fairyUp, "fairyUp");
        this.updateMPO(this.turkey, "turkey");
        this.updateMPO(this.cycleGrindingMall, "cycleGrindingMall");
        this.updateMPO(this.theMoreTheBetterPlus, "theMoreTheBetterPlus");
        this.updateMPO(this.specialPay, "specialPay");
        this.updateMPO(this.loginGift, "loginGift");
        this.updateMPO(this.cristmasTree, "cristmasTree");
        this.updateMPO(this.turnable, "turnable");
        this.updateMPO(this.openPacket, "openPacket");
        this.updateMPO(this.generalGift, "generalGift");
    }

    /**
     * Gives the update pass the same isolation as initializeMPO. Any Exception from
     * module.update(), including the NullPointerException of a null module, is logged with
     * moduleName and swallowed, so the next module still updates.
     */
    private void updateMPO(MPO module, String moduleName) {
        try {
            module.update();
        } catch (Exception e) {
            logger.error("模块[" + moduleName + "]update错误", e);
        }
    }

    /**
     * Forwards a day change to a fixed subset of modules, in this order. The calls are direct and
     * unguarded, so the first module that throws aborts the rest and the exception reaches the
     * caller. A null field, from initialize not having run or having been cut short, throws
     * NullPointerException. Modules not listed, such as koiFish, limitChange or specialPay, get no
     * day-change call from here.
     */
    public void onDaySpan() {
        this.drop.onDaySpan();
        this.eliteCall.onDaySpan();
        this.eliteCallMall.onDaySpan();
        this.warOrder.onDaySpan();
        this.dailyLimit.onDaySpan();
        this.birthchartWeekCard.onDaySpan();
        this.runeCard.onDaySpan();
        this.goldenEgg.onDaySpan();
        this.totemWeekCard.onDaySpan();
        this.valuePack.onDaySpan();
        this.worldBoss.onDaySpan();
        this.zoneBoss.onDaySpan();
        this.skinMall.onDaySpan();
        this.limitHeroCall.onDaySpan();
        this.limitHeroCallMall.onDaySpan();
        this.birthChartCallUp.onDaySpan();
        this.cycleMall.onDaySpan();
        this.universeBoxMall.onDaySpan();
        this.savageWild.onDaySpan();
        this.sumHoliBattle.onDaySpan();
        this.sumHoliCarnivalMall.onDaySpan();
        this.equipCard.onDaySpan();
        this.legionsAttack.onDaySpan();
        this.cycleDateMall.onDaySpan();
        this.diligentNote.onDaySpan();
        this.baoQingFang.onDaySpan();
        this.accPay.onDaySpan();
        this.prayingPool.onDaySpan();
        this.nationalBattle.onDaySpan();
        this.nationalDayMall.onDaySpan();
        this.fairyUp.onDaySpan();
        this.turkey.onDaySpan();
        // Last receiver. If initialize stopped at the direct loginGift or cristmasTree call,
        // turnable may still be null here and this line throws.
        this.turnable.onDaySpan();
    }

    /**
     * Forwards a payment amount unchanged to the six receivers below, in order, with no error
     * handling. An exception from one stops the later ones. For example, if koiFish throws,
     * goldenEgg has already seen the payment but legionsAttack, accPay, specialPay and openPacket
     * never do.
     */
    public void onPay(double price) {
        this.goldenEgg.onPay(price);
        this.koiFish.onPay(price);
        // The amount goes to the donateData member rather than to legionsAttack itself.
        this.legionsAttack.donateData.onPay(price);
        this.accPay.onPay(price);
        this.specialPay.onPay(price);
        // openPacket receives payments too, although its field is the one module field without
        // @MongoMark.
        this.openPacket.onPay(price);
    }

    /**
     * Forwards a consumed amount num to goldenEgg and koiFish only, unguarded and in that order. A
     * failure in goldenEgg means koiFish never sees the amount.
     */
    public void onConsumeM1(long num) {
        this.goldenEgg.onConsumeM1(num);
        this.koiFish.onConsumeM1(num);
    }


}
