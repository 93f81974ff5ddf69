/*
 * Gathers the server-wide activity sub-managers into a single StdModule. Each activity has its own
 * manager instance, created together with this object and exposed through getModules. Gameplay
 * events come in through doRecord, which passes the same master, event, param, value and add
 * arguments on to four of the managers. onShutdown runs save, which calls save on a fixed subset
 * of the managers one after another.
 */
package com.rennorex.tcg.game.activity;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.acc.CycleAccPayManager;
import com.rennorex.tcg.game.activity.cycle.back.LimitBackManager;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.BaoQingFangManager;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.BirthChartCallUpManager;
import com.rennorex.tcg.game.activity.cycle.call.EliteCallManager;
import com.rennorex.tcg.game.activity.cycle.callrank.CallRankManager;
import com.rennorex.tcg.game.activity.cycle.cristmastree.CristmasTreeManager;
import com.rennorex.tcg.game.activity.cycle.custom.CustomGoodManager;
import com.rennorex.tcg.game.activity.cycle.dateexchange.CycleExchangeMallManager;
import com.rennorex.tcg.game.activity.cycle.dategrinding.CycleGrindingMallManager;
import com.rennorex.tcg.game.activity.cycle.datemall.CycleDateMallManager;
import com.rennorex.tcg.game.activity.cycle.daylimit.DailyLimitManager;
import com.rennorex.tcg.game.activity.cycle.diligentnote.DiligentNoteManager;
import com.rennorex.tcg.game.activity.cycle.displace.DisplaceManager;
import com.rennorex.tcg.game.activity.cycle.doubleeleven.DoubleElevenManager;
import com.rennorex.tcg.game.activity.cycle.dreamboss.DreamBossManager;
import com.rennorex.tcg.game.activity.cycle.drop.DropActivityManager;
import com.rennorex.tcg.game.activity.cycle.egg.GoldenEggManager;
import com.rennorex.tcg.game.activity.cycle.fairyup.FairyUpManager;
import com.rennorex.tcg.game.activity.cycle.koi.KoiFishManager;
import com.rennorex.tcg.game.activity.cycle.legionsattack.LegionsAttackManager;
import com.rennorex.tcg.game.activity.cycle.limitcall.LimitHeroCallManager;
import com.rennorex.tcg.game.activity.cycle.limitchange.LimitChangeManager;
import com.rennorex.tcg.game.activity.cycle.luckybag.LuckyBagManager;
import com.rennorex.tcg.game.activity.cycle.mall.CycleMallManager;
import com.rennorex.tcg.game.activity.cycle.maze.MazeWarOrderManager;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.NationalBattleManager;
import com.rennorex.tcg.game.activity.cycle.nationalday.NationalDayManager;
import com.rennorex.tcg.game.activity.cycle.open.packet.OpenPacketManager;
import com.rennorex.tcg.game.activity.cycle.praying.pool.PrayingPoolManager;
import com.rennorex.tcg.game.activity.cycle.rankconsume.RankConsumeManager;
import com.rennorex.tcg.game.activity.cycle.redpackets.RedPacketsManager;
import com.rennorex.tcg.game.activity.cycle.savagewild.SavageWildManager;
import com.rennorex.tcg.game.activity.cycle.sevenday.CycleSevenDayLoginManager;
import com.rennorex.tcg.game.activity.cycle.skinmall.SkinMallManager;
import com.rennorex.tcg.game.activity.cycle.specialpay.SpecialPayManager;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.SumHoliBattleManager;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.SumHoliCarnivalManager;
import com.rennorex.tcg.game.activity.cycle.taskrank.TaskPkManager;
import com.rennorex.tcg.game.activity.cycle.themorethebetter.TheMoreTheBetterManager;
import com.rennorex.tcg.game.activity.cycle.themorethebetterplus.TheMoreTheBetterPlusManager;
import com.rennorex.tcg.game.activity.cycle.turkey.TurkeyManager;
import com.rennorex.tcg.game.activity.cycle.turnable.TurnableManager;
import com.rennorex.tcg.game.activity.cycle.universebox.UniverseBoxManager;
import com.rennorex.tcg.game.activity.cycle.valuepack.ValuePackManager;
import com.rennorex.tcg.game.activity.cycle.war.WarOrderManager;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.BirthChartWeekCardManager;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.EquipCardManager;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.RuneCardManager;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.TotemWeekCardManager;
import com.rennorex.tcg.game.activity.cycle.weeklimit.CycleWeeklimitManager;
import com.rennorex.tcg.game.activity.cycle.worldboss.WorldBossManager;
import com.rennorex.tcg.game.activity.cycle.zoneboss.ZoneBossManager;
import com.rennorex.tcg.game.activity.cycle.zonelimit.CycLeZoneLimitManager;
import com.rennorex.tcg.game.activity.cycle.zonerankconsume.ZoneRankConsumeManager;
import com.rennorex.tcg.game.activity.merge.MergeManager;
import com.rennorex.tcg.game.activity.open.OpenActivityManager;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "活动管理", description = "全服的活动管理")
public class ActivityManager extends StdModule {

	/**
	 * Every sub-manager field is filled by its initializer when ActivityManager is constructed, so
	 * each one starts non-null. A new manager also has to be added to the getModules array, or it
	 * is left out of that list.
	 */
	@ApiField(note = "挂机掉落活动管理")
	public DropActivityManager drop = new DropActivityManager();
	/**
	 * One of the four receivers of doRecord, and the first manager whose save is called from save.
	 */
	@ApiField(note = "任务比拼活动管理")
	public TaskPkManager taskPk = new TaskPkManager();
	@ApiField(note = "精英召唤管理")
	public EliteCallManager eliteCall = new EliteCallManager();
	@ApiField(note = "战令管理")
	public WarOrderManager warOrder = new WarOrderManager();
	@ApiField(note = "迷宫战令管理")
	public MazeWarOrderManager mazeWarOrder = new MazeWarOrderManager();
	@ApiField(note = "每日限购管理")
	public DailyLimitManager dailyLimit = new DailyLimitManager();
	/**
	 * Its save is called from save, but it takes no doRecord events.
	 */
	@ApiField(note = "循环全服限购管理")
	public CycLeZoneLimitManager zoneLimt = new CycLeZoneLimitManager();
	@ApiField(note = "砸金蛋活动管理")
	public GoldenEggManager goldenEgg = new GoldenEggManager();
	@ApiField(note = "兽魂周卡活动管理")
	public BirthChartWeekCardManager birthChartWeekCard = new BirthChartWeekCardManager();
	@ApiField(note = "图腾周卡活动管理")
	public TotemWeekCardManager totemWeekCard = new TotemWeekCardManager();
	/**
	 * Its save is called from save; most managers here, such as eliteCall or warOrder, are not in
	 * that list.
	 */
	@ApiField(note = "锦鲤活动管理")
	public KoiFishManager koiFish = new KoiFishManager();
	@ApiField(note = "世界BOSS管理")
	public WorldBossManager worldBoss = new WorldBossManager();
	@ApiField(note = "超值礼包管理")
	public ValuePackManager valuePack = new ValuePackManager();
	@ApiField(note = "限时回退管理")
	public LimitBackManager limitBack = new LimitBackManager();
	@ApiField(note = "符文周卡管理")
	public RuneCardManager runeCard = new RuneCardManager();
	@ApiField(note = "开服活动管理")
	public OpenActivityManager open = new OpenActivityManager();
	/**
	 * Its save is called from save, right after koiFish.
	 */
	@ApiField(note = "全服boss管理")
	public ZoneBossManager zoneBoss = new ZoneBossManager();
	@ApiField(note = "限时皮肤商店管理")
	public SkinMallManager skinMall = new SkinMallManager();
	@ApiField(note = "限定英雄召唤管理")
	public LimitHeroCallManager limitHeroCall = new LimitHeroCallManager();
	@ApiField(note = "私人定制活动管理")
	public CustomGoodManager customGood = new CustomGoodManager();
	@ApiField(note = "兽魂祈祷UP管理")
	public BirthChartCallUpManager birthChartCallUp = new BirthChartCallUpManager();
	@ApiField(note = "循环七天乐管理")
	public CycleSevenDayLoginManager sevenDayLogin = new CycleSevenDayLoginManager();
	@ApiField(note = "循环周限购管理")
	public CycleWeeklimitManager weeklimit = new CycleWeeklimitManager();
	@ApiField(note = "限时重置管理")
	public LimitChangeManager limitChange = new LimitChangeManager();
	@ApiField(note = "乾坤宝匣管理")
	public UniverseBoxManager universeBox = new UniverseBoxManager();
	@ApiField(note = "循环商城管理")
	public CycleMallManager cycleMall = new CycleMallManager();
	/**
	 * Its save is called from save, right after zoneBoss.
	 */
	@ApiField(note = "天降福袋管理")
	public LuckyBagManager luckBag = new LuckyBagManager();
	@ApiField(note = "莽荒纪管理")
	public SavageWildManager savageWild = new SavageWildManager();
	@ApiField(note = "暑期狂欢管理")
	public SumHoliCarnivalManager sumHoliCarnival = new SumHoliCarnivalManager();
	@ApiField(note = "暑期狂欢管理")
	public SumHoliBattleManager sumHoliBattle = new SumHoliBattleManager();
	/**
	 * Its save is called from save. In getModules it is listed before sumHoliCarnival and
	 * sumHoliBattle, although it is declared after them.
	 */
	@ApiField(note = "合服活动管理")
	public MergeManager merge = new MergeManager();
	@ApiField(note = "装备周卡")
	public EquipCardManager equipCard = new EquipCardManager();
	@ApiField(note = "军团入侵")
	public LegionsAttackManager legionsAttack = new LegionsAttackManager();
	@ApiField(note = "自然日商城")
	public CycleDateMallManager cycleDateMall = new CycleDateMallManager();
	@ApiField(note = "勤学笔记")
	public DiligentNoteManager diligentNote = new DiligentNoteManager();
	/**
	 * Receives doRecord events right after taskPk, and its save is called from save.
	 */
	@ApiField(note = "跨服元宝消耗排行榜")
	public RankConsumeManager rankConsume = new RankConsumeManager();
	@ApiField(note = "多多益善")
	public TheMoreTheBetterManager theMoreTheBetter = new TheMoreTheBetterManager();
	/**
	 * Receives doRecord events as the last of the four receivers. Unlike the other three, it is
	 * not in the save list.
	 */
	@ApiField(note = "多多益善加强版")
	public TheMoreTheBetterPlusManager theMoreTheBetterPlus = new TheMoreTheBetterPlusManager();
	/**
	 * Its save is called from save, between rankConsume and zoneRankConsume.
	 */
	@ApiField(note = "宝青坊")
	public BaoQingFangManager baoQingFang = new BaoQingFangManager();
	/**
	 * Receives doRecord events third, after rankConsume, and its save is called from save.
	 */
	@ApiField(note = "本服元宝消耗排行榜")
	public ZoneRankConsumeManager zoneRankConsume = new ZoneRankConsumeManager();
	/**
	 * Its save is called from save, right after zoneRankConsume.
	 */
	@ApiField(note = "积天豪礼")
	public CycleAccPayManager accPay = new CycleAccPayManager();
	@ApiField(note = "英雄祈愿池")
	public PrayingPoolManager paryingPool = new PrayingPoolManager();
	/**
	 * Its save is called from save, right after accPay.
	 */
	@ApiField(note = "梦境BOSS")
	public DreamBossManager dreamBoss = new DreamBossManager();
	@ApiField(note = "国庆狂欢")
	public NationalDayManager nationalDay = new NationalDayManager();
	@ApiField(note = "循环自然日兑换商城")
	public CycleExchangeMallManager cycleExchangeMall = new CycleExchangeMallManager();
	@ApiField(note = "国庆大作战")
	public NationalBattleManager nationalBattle = new NationalBattleManager();
	@ApiField(note = "召唤排行")
	public CallRankManager callRank = new CallRankManager();
	@ApiField(note = "幸运盲盒")
	public DoubleElevenManager doubleEleven = new DoubleElevenManager();
	@ApiField(note = "红包雨")
	public RedPacketsManager redPackets = new RedPacketsManager();
	@ApiField(note = "置换")
	public DisplaceManager displace = new DisplaceManager();
	@ApiField(note = "仙器up")
	public FairyUpManager fairyUp = new FairyUpManager();
	@ApiField(note = "火鸡")
	public TurkeyManager turkey = new TurkeyManager();
	@ApiField(note = "特殊累计充值")
	public SpecialPayManager specialPay = new SpecialPayManager();
	public CycleGrindingMallManager cycleGrinding = new CycleGrindingMallManager();
	@ApiField(note = "圣诞树")
	public CristmasTreeManager cristmasTree = new CristmasTreeManager();
	/**
	 * Its save is called from save, after dreamBoss.
	 */
	@ApiField(note = "超级转盘")
	public TurnableManager turnable = new TurnableManager();
	/**
	 * The last manager whose save is called from save, and the last entry in the getModules array.
	 */
	@ApiField(note = "开服红包")
	public OpenPacketManager openPacket = new OpenPacketManager();
	
	
	
	/**
	 * Supplies the StdModule base with this object's child modules.
	 */
	@Override
	protected StdModule[] getModules() {
		// A fresh array is built on each call. It holds every sub-manager field, 57 in all, in an
		// order that differs from the declaration order: theMoreTheBetterPlus, for example, sits
		// near the end here instead of after theMoreTheBetter.
		return new StdModule[] { 
				drop,taskPk,eliteCall,warOrder,mazeWarOrder,dailyLimit,zoneLimt,goldenEgg,birthChartWeekCard,
				totemWeekCard,koiFish,worldBoss,valuePack,limitBack,runeCard,open,zoneBoss,skinMall,limitHeroCall,
				customGood,birthChartCallUp,sevenDayLogin,weeklimit,limitChange,universeBox,cycleMall,luckBag,savageWild,
				merge,sumHoliCarnival,sumHoliBattle,equipCard,legionsAttack,cycleDateMall,diligentNote,rankConsume,theMoreTheBetter,
				baoQingFang,zoneRankConsume,accPay,paryingPool,dreamBoss,nationalDay,cycleExchangeMall,nationalBattle,callRank,
				doubleEleven,redPackets,displace,turkey,fairyUp,cycleGrinding,theMoreTheBetterPlus,specialPay,cristmasTree,
				turnable,openPacket
		};
	}

	/**
	 * Forwards one event to taskPk, rankConsume, zoneRankConsume and theMoreTheBetterPlus, in that
	 * order, with the arguments unchanged. No other manager gets these events through this method.
	 * Nothing catches exceptions here, so if rankConsume throws, zoneRankConsume and
	 * theMoreTheBetterPlus are not called.
	 */
	public void doRecord(MasterPO master,int event,int param,long value,boolean add) {
		taskPk.doRecord(master, event, param, value, add);
		rankConsume.doRecord(master, event, param, value, add);
		zoneRankConsume.doRecord(master, event, param, value, add);
		theMoreTheBetterPlus.doRecord(master, event, param, value, add);
	}

	/**
	 * Shutdown reuses save, so any manager added to save is also saved at shutdown. save is public
	 * and can be called at other times as well.
	 */
	@Override
	public void onShutdown() {
		save();
	}

	/**
	 * Calls save on 13 of the sub-managers, in their declaration order. Managers outside this list
	 * are not saved by this method. The calls run in sequence with no catch, so an exception from
	 * koiFish, for example, skips zoneBoss and every manager after it.
	 */
	public void save() {
		taskPk.save();
		zoneLimt.save();
		koiFish.save();
		zoneBoss.save();
		luckBag.save();
		merge.save();
		rankConsume.save();
		baoQingFang.save();
		zoneRankConsume.save();
		accPay.save();
		dreamBoss.save();
		turnable.save();
		openPacket.save();
	}

}
