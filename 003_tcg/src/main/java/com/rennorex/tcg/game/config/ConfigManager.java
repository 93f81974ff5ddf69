/*
 * Holds one instance of every configuration table type as a public field and loads them all when
 * the module starts. getExcels gathers the fields into an array whose order fixes the processing
 * order. initializeSelf walks that array twice: first calling load on each table, then decode on
 * each. A load failure is logged for that table and skipped, while a decode failure ends the
 * second pass and leaves inited false. After both passes it lists the ConfigCheck warnings and
 * requests a garbage collection.
 */
package com.rennorex.tcg.game.config;

import com.rennorex.tcg.game.activity.open.excel.OpenActivityExcel;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemExcel;
import com.rennorex.tcg.game.config.activity.cycle.accpay.CycleAccPayExcel;
import com.rennorex.tcg.game.config.activity.cycle.back.HeroLimitBackExcel;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.BaoQingFangExcel;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.BirthchartCallUpExcel;
import com.rennorex.tcg.game.config.activity.cycle.callrank.CallRankExcel;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.CristmasTreeExcel;
import com.rennorex.tcg.game.config.activity.cycle.custom.CustomGoodExcel;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.DiligentNoteExcel;
import com.rennorex.tcg.game.config.activity.cycle.displace.DisplaceExcel;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.DoubleElevenExcel;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.DreamBossExcel;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.EquipCardExcel;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.FairyUpExcel;
import com.rennorex.tcg.game.config.activity.cycle.generalgift.GeneralGiftExcel;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.LegionsAttackExcel;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.LimitChangeExcel;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.LimitHeroCallExcel;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.LimitSkinMallExcel;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.LuckyBagExcel;
import com.rennorex.tcg.game.config.activity.cycle.mall.CycleMallExcel;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.NationalBattleExcel;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.NationalDayExcel;
import com.rennorex.tcg.game.config.activity.cycle.one.CycleActivityExcel;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.OpenPacketExcel;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.PrayingPoolExcel;
import com.rennorex.tcg.game.config.activity.cycle.rankconsume.RankConsumeExcel;
import com.rennorex.tcg.game.config.activity.cycle.redPackets.RedPacketsExcel;
import com.rennorex.tcg.game.config.activity.cycle.runecard.RuneCardExcel;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.SavageWildExcel;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.CycleSevenDayLoginExcel;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.SpecialPayExcel;
import com.rennorex.tcg.game.config.activity.cycle.sumholibattle.SumHoliBattleExcel;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.SumHoliCarnivalExcel;
import com.rennorex.tcg.game.config.activity.cycle.themorethebetter.TheMoreTheBetterExcel;
import com.rennorex.tcg.game.config.activity.cycle.turkey.TurkeyExcel;
import com.rennorex.tcg.game.config.activity.cycle.turnable.TurnableExcel;
import com.rennorex.tcg.game.config.activity.cycle.two.CycleActivityTwoExcel;
import com.rennorex.tcg.game.config.activity.cycle.universebox.UniverseBoxExcel;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.ValuePackExcel;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.CycleWeekLimitMallExcel;
import com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.ZoneRankConsumeExcel;
import com.rennorex.tcg.game.config.activity.merge.MergeActivityExcel;
import com.rennorex.tcg.game.config.area.AreaExcel;
import com.rennorex.tcg.game.config.artifact.ArtifactExcel;
import com.rennorex.tcg.game.config.birthChartShare.BirthChartShareExcel;
import com.rennorex.tcg.game.config.common.CommonExcel;
import com.rennorex.tcg.game.config.cross.CrossLadderExcel;
import com.rennorex.tcg.game.config.cw.CountryWarExcel;
import com.rennorex.tcg.game.config.farm.adventure.AdventureExcel;
import com.rennorex.tcg.game.config.farm.birthChartFb.BirthChartFbExcel;
import com.rennorex.tcg.game.config.farm.config.FbBuyConfigExcel;
import com.rennorex.tcg.game.config.farm.crossboss.CrossBossExcel;
import com.rennorex.tcg.game.config.farm.dailyFb.DailyFbExcel;
import com.rennorex.tcg.game.config.farm.endless.EndlessExcel;
import com.rennorex.tcg.game.config.farm.expedition.ExpeditionExcel;
import com.rennorex.tcg.game.config.farm.guildBoss.GuildBossExcel;
import com.rennorex.tcg.game.config.farm.maze.MazeFbExcel;
import com.rennorex.tcg.game.config.farm.rtower.RTowerExcel;
import com.rennorex.tcg.game.config.farm.saint.SaintFbExcel;
import com.rennorex.tcg.game.config.farm.totemple.TotempleExcel;
import com.rennorex.tcg.game.config.farm.tower.TowerExcel;
import com.rennorex.tcg.game.config.farm.worldboss.WorldBossExcel;
import com.rennorex.tcg.game.config.farm.zoneboss.ZoneBossExcel;
import com.rennorex.tcg.game.config.fight.FightExcel;
import com.rennorex.tcg.game.config.firstCharge.FirstChargeExcel;
import com.rennorex.tcg.game.config.gc.GroupChampionExcel;
import com.rennorex.tcg.game.config.guild.GuildExcel;
import com.rennorex.tcg.game.config.hero.HeroExcel;
import com.rennorex.tcg.game.config.heroShare.HeroShareExcel;
import com.rennorex.tcg.game.config.i18n.LangExcel;
import com.rennorex.tcg.game.config.i18n.LangSysExcel;
import com.rennorex.tcg.game.config.ins.InstanceExcel;
import com.rennorex.tcg.game.config.invite.InviteExcel;
import com.rennorex.tcg.game.config.item.ItemExcel;
import com.rennorex.tcg.game.config.item.birthChart.BirthChartExcel;
import com.rennorex.tcg.game.config.item.equip.EquipExcel;
import com.rennorex.tcg.game.config.item.fairy.FairyExcel;
import com.rennorex.tcg.game.config.item.rune.RuneExcel;
import com.rennorex.tcg.game.config.master.MasterExcel;
import com.rennorex.tcg.game.config.mix.dt.DtExcel;
import com.rennorex.tcg.game.config.mix.grade.CrossGradeExcel;
import com.rennorex.tcg.game.config.mix.guild.treasure.GuildTreasureExcel;
import com.rennorex.tcg.game.config.mix.guild.war.GuildWarExcel;
import com.rennorex.tcg.game.config.mix.lingxiao.LingXiaoExcel;
import com.rennorex.tcg.game.config.name.NameExcel;
import com.rennorex.tcg.game.config.pay.PayExcel;
import com.rennorex.tcg.game.config.payItem.PayItemExcel;
import com.rennorex.tcg.game.config.pvp.arena.ArenaExcel;
import com.rennorex.tcg.game.config.pvp.champion.ChampionExcel;
import com.rennorex.tcg.game.config.pvp.crosspvp.CrossPvpExcel;
import com.rennorex.tcg.game.config.qq.QQExcel;
import com.rennorex.tcg.game.config.rank.RankRwdExcel;
import com.rennorex.tcg.game.config.recovery.RecoveryExcel;
import com.rennorex.tcg.game.config.res.birthchart.call.BirthChartCallExcel;
import com.rennorex.tcg.game.config.res.blog.MyBlogExcel;
import com.rennorex.tcg.game.config.res.chat.ChatExcel;
import com.rennorex.tcg.game.config.res.elite.headframe.EliteHeadFrameExcel;
import com.rennorex.tcg.game.config.res.gold.GoldMallExcel;
import com.rennorex.tcg.game.config.res.hero.back.HeroBackExcel;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallExcel;
import com.rennorex.tcg.game.config.res.hero.fetter.FetterExcel;
import com.rennorex.tcg.game.config.res.hero.sacrifice.SacrificeExcel;
import com.rennorex.tcg.game.config.res.label.ChatLabelExcel;
import com.rennorex.tcg.game.config.res.mall.MallExcel;
import com.rennorex.tcg.game.config.res.prophet.ProphetSanctuaryExcel;
import com.rennorex.tcg.game.config.res.rewardtask.RewardTaskExcel;
import com.rennorex.tcg.game.config.res.sevendaylogin.SevenDayLoginExcel;
import com.rennorex.tcg.game.config.res.sevendayloginTwo.SevenDayLoginTwoExcel;
import com.rennorex.tcg.game.config.res.star.StarChartExcel;
import com.rennorex.tcg.game.config.res.treasure.TreasureHuntExcel;
import com.rennorex.tcg.game.config.scene.FightSceneExcel;
import com.rennorex.tcg.game.config.sign.SignExcel;
import com.rennorex.tcg.game.config.task.TaskExcel;
import com.rennorex.tcg.game.config.text.TextExcel;
import com.rennorex.tcg.game.config.totem.TotemExcel;
import com.rennorex.tcg.game.config.tree.TreeExcel;
import com.rennorex.tcg.game.config.yoke.YokeExcel;

/**
 * 配置表管理器
 * @名称 ConfigManager
 */
public class ConfigManager  extends StdModule {
 
	/**
	 * Set to true only at the end of initializeSelf, after every table in getExcels has been
	 * decoded without an exception. A failed load does not keep it false, because load errors are
	 * caught per table. A decode exception does keep it false, since it skips the assignment.
	 * Nothing in this class resets it to false.
	 */
	public boolean inited = false;
	// excels 
	public LangExcel lang = new LangExcel();
	/**
	 * Each table field is created empty at construction and filled only when initializeSelf runs
	 * load and decode on it. A table is processed only if getExcels lists it, so a new field added
	 * here also needs an entry there. The order of the fields here has no effect on processing;
	 * the array order in getExcels decides it.
	 */
	public LangSysExcel langSys = new LangSysExcel();
	public CommonExcel common = new CommonExcel();
	public NameExcel name = new NameExcel();
	public TextExcel text = new TextExcel();
	public ItemExcel item = new ItemExcel();
	public EquipExcel equip = new EquipExcel();
	public CollectionItemExcel collectionItem = new CollectionItemExcel();
	public BirthChartShareExcel birthChartShare = new BirthChartShareExcel();
	public HeroShareExcel heroShare = new HeroShareExcel();
	public MasterExcel master = new MasterExcel();
	public FightExcel fight = new FightExcel();
	public TaskExcel task = new TaskExcel();
	public HeroCallExcel heroCall = new HeroCallExcel();
	public MallExcel mall = new MallExcel();
	public SacrificeExcel sacrifice = new SacrificeExcel();
	public ProphetSanctuaryExcel prophet = new ProphetSanctuaryExcel();
	public ArtifactExcel artifact = new ArtifactExcel();
	public HeroExcel hero = new HeroExcel();
	public InstanceExcel instance = new InstanceExcel();
	public GoldMallExcel goldMall = new GoldMallExcel();
	public RuneExcel rune = new RuneExcel();
	public AdventureExcel adventure = new AdventureExcel();
	public EndlessExcel endless = new EndlessExcel();
	public ExpeditionExcel expedition = new ExpeditionExcel();
	public ArenaExcel arena = new ArenaExcel();
	public DailyFbExcel dailyFb = new DailyFbExcel();
	public TowerExcel tower = new TowerExcel();
	public RTowerExcel rtower = new RTowerExcel();
	public TotempleExcel totemple = new TotempleExcel();
	public GuildBossExcel guildBoss = new GuildBossExcel();
	public SignExcel sign = new SignExcel();
	public TotemExcel totem = new TotemExcel();
	public GuildExcel guild = new GuildExcel();
	public DtExcel dt = new DtExcel();
	public LingXiaoExcel lingXiao = new LingXiaoExcel();
	public TreasureHuntExcel treasure = new TreasureHuntExcel();
	public RewardTaskExcel rewardTask = new RewardTaskExcel();
	public MyBlogExcel blog = new MyBlogExcel();
	public SevenDayLoginExcel sevenDayLogin = new SevenDayLoginExcel();
	public CycleActivityExcel cycleActivity = new CycleActivityExcel();
	public CycleActivityTwoExcel cycleActivityTwo = new CycleActivityTwoExcel();
	/**
	 * The openActivity type comes from the game.activity package rather than game.config, yet
	 * getExcels lists it, so it is loaded and decoded the same way as the rest.
	 */
	public OpenActivityExcel openActivity = new OpenActivityExcel();
	public PayExcel pay = new PayExcel();
	public BirthChartExcel birthChart = new BirthChartExcel();
	public BirthChartCallExcel birthChartCall = new BirthChartCallExcel();
	public BirthChartFbExcel birthChartFb= new BirthChartFbExcel();
	public FirstChargeExcel firstCharge = new FirstChargeExcel();
	public SaintFbExcel saintFb = new SaintFbExcel();
	public PayItemExcel payItem= new PayItemExcel();
	public TreeExcel tree = new TreeExcel();
	public ChampionExcel champion = new ChampionExcel();
	public StarChartExcel starChart = new StarChartExcel();
	public MazeFbExcel mazeFb = new MazeFbExcel();
	public ChatExcel chat = new ChatExcel();
	public SevenDayLoginTwoExcel sevenDayLoginTwo = new SevenDayLoginTwoExcel();
	public WorldBossExcel worldBoss = new WorldBossExcel();
	public HeroBackExcel heroBack = new HeroBackExcel();
	public HeroLimitBackExcel limitBack = new HeroLimitBackExcel();
	public ValuePackExcel valuePack = new ValuePackExcel();
	public RuneCardExcel runeCard = new RuneCardExcel();
	public EquipCardExcel equipCard = new EquipCardExcel();
	public ZoneBossExcel zoneBoss = new ZoneBossExcel();
	public FbBuyConfigExcel fbBuy = new FbBuyConfigExcel();
	public CrossLadderExcel crossLadder = new CrossLadderExcel();
	public LimitSkinMallExcel skinMall = new LimitSkinMallExcel();
	public LimitHeroCallExcel limitHeroCall = new LimitHeroCallExcel();
	public CustomGoodExcel customGood = new CustomGoodExcel();
	public BirthchartCallUpExcel birthChartCallUp = new BirthchartCallUpExcel();
	public CycleSevenDayLoginExcel cycleSevenDayLogin = new CycleSevenDayLoginExcel();
	public CycleWeekLimitMallExcel cycleWeekLimitMall = new CycleWeekLimitMallExcel();
	public AreaExcel area = new AreaExcel();
	public LimitChangeExcel limitChange = new LimitChangeExcel();
	public UniverseBoxExcel universeBox = new UniverseBoxExcel();
	public CycleMallExcel cycleMall = new CycleMallExcel();
	
	/**
	 * These fields, like all the others, are plain public references that other code reads
	 * directly. Reassigning one after initializeSelf leaves the new object unloaded unless load
	 * and decode are called on it.
	 */
	public LuckyBagExcel luckyBag = new LuckyBagExcel();
	public SavageWildExcel savageWild = new SavageWildExcel();
	public FairyExcel fairy = new FairyExcel();
	public MergeActivityExcel merge = new MergeActivityExcel();
	public SumHoliCarnivalExcel sumHoliCarnival = new SumHoliCarnivalExcel();
	public SumHoliBattleExcel sumHoliBattle = new SumHoliBattleExcel();
	public FetterExcel fetter = new FetterExcel();
	public YokeExcel yoke = new YokeExcel();
	public LegionsAttackExcel legionsAttack = new LegionsAttackExcel();
	public CrossPvpExcel crossPvp = new CrossPvpExcel();
	public DiligentNoteExcel diligentNote = new  DiligentNoteExcel();
	public TheMoreTheBetterExcel theMoreTheBetter = new TheMoreTheBetterExcel();
	public RankConsumeExcel rankConsume = new RankConsumeExcel();
	
	/**
	 * guildWar and guildTreasure follow rankConsume in getExcels, so they load and decode right
	 * after it.
	 */
	public GuildWarExcel guildWar = new GuildWarExcel();
	public GuildTreasureExcel guildTreasure = new GuildTreasureExcel();
	
	/**
	 * These tables are processed near the end of each pass. In getExcels, lingXiao, declared much
	 * earlier, sits between cycleAcc and prayingPool, so declaration order and processing order
	 * differ.
	 */
	public BaoQingFangExcel baoQingFang = new BaoQingFangExcel();
	public ZoneRankConsumeExcel zoneRankConsume = new ZoneRankConsumeExcel();
	public CycleAccPayExcel cycleAcc = new CycleAccPayExcel(); 
	public PrayingPoolExcel prayingPool = new PrayingPoolExcel();
	public DreamBossExcel dreamBoss = new DreamBossExcel();
    public RecoveryExcel recovery = new RecoveryExcel();
	public NationalDayExcel nationalDay = new NationalDayExcel();
	public NationalBattleExcel nationalBattle = new NationalBattleExcel();
	public CrossGradeExcel crossGrade = new CrossGradeExcel();
	public  InviteExcel invite = new InviteExcel();
	public  CountryWarExcel countryWar = new CountryWarExcel();
	public  CallRankExcel callRank = new CallRankExcel();
	public DoubleElevenExcel doubleEleven = new DoubleElevenExcel();
	public RedPacketsExcel redPackets = new RedPacketsExcel();
	public DisplaceExcel displace = new DisplaceExcel();
	public FairyUpExcel fairyUp = new FairyUpExcel();
	public TurkeyExcel turkey = new TurkeyExcel();
	public FightSceneExcel fightScene = new FightSceneExcel();
	public EliteHeadFrameExcel eliteHeadFrame = new EliteHeadFrameExcel();
	public CrossBossExcel crossBoss = new CrossBossExcel();
	public OpenPacketExcel openPacket = new OpenPacketExcel();
	public SpecialPayExcel specialPay = new SpecialPayExcel();
	public ChatLabelExcel chatLabel = new ChatLabelExcel();
	public RankRwdExcel rankRwd = new RankRwdExcel();
	public CristmasTreeExcel cristmasTree = new CristmasTreeExcel();
	public TurnableExcel turnable = new TurnableExcel();
	public GeneralGiftExcel generalGift = new GeneralGiftExcel();
	public GroupChampionExcel groupChampion = new GroupChampionExcel();
	/**
	 * qq is the last entry of getExcels, so it is the final table loaded and the final one
	 * decoded. A decode exception in any earlier table leaves it undecoded.
	 */
	public QQExcel qq = new QQExcel();
	
	
	

	/**
	 * Returns a fixed module name string, whether or not the tables have been loaded.
	 */
	@Override
	public String getModuleName() {
		return "配置表管理器" ;
	}


	/**
	 * Standalone entry point that builds a fresh manager and calls its inherited initialize(). The
	 * resulting tables are dropped when main returns.
	 */
	public static void main(String[] args) {
		ConfigManager m = new ConfigManager() ;
		m.initialize() ;
	}
	
	/**
	 * Builds a new array on every call, holding references to the current table fields rather than
	 * copies. The array order is the processing order in initializeSelf: lang, langSys, common,
	 * name and text come first, so their load and decode each run before those of any other table.
	 * A caller that changes the array does not affect the fields or later calls.
	 */
	public EExcel[] getExcels() {
		return new EExcel[] {
				lang ,langSys, common, name, text,
				master, item, hero, artifact,
				equip,
				instance, fight,
				adventure,dailyFb,endless,totemple,expedition,
				tower,  rtower,guildBoss,arena,
				task, mall, sign,
				heroCall, sacrifice, rewardTask, treasure, prophet, goldMall, rune, 
				totem,
				guild,
				dt,
				blog, sevenDayLogin,
				cycleActivity, cycleActivityTwo, openActivity, pay,
				birthChart,birthChartCall,birthChartFb,firstCharge,saintFb,payItem,tree,
				birthChartShare,heroShare,
				champion, starChart, mazeFb,
				chat,
				sevenDayLoginTwo,worldBoss,heroBack,limitBack,valuePack,
				runeCard,
				zoneBoss,
				fbBuy,
				crossLadder,
				skinMall,
				limitHeroCall,
				customGood, 
				birthChartCallUp,
				cycleSevenDayLogin,
				cycleWeekLimitMall,
				area,
				collectionItem,
				limitChange,
				universeBox,
				cycleMall,
				luckyBag,
				savageWild,
				fairy,
				merge,
				sumHoliCarnival,
				sumHoliBattle,
				fetter,yoke,
				equipCard,legionsAttack,
				crossPvp,
				diligentNote,
				theMoreTheBetter,
				rankConsume,guildWar,guildTreasure,
				baoQingFang,
				zoneRankConsume,cycleAcc,lingXiao,prayingPool,dreamBoss,
				recovery,nationalDay,invite,nationalBattle,crossGrade, countryWar,callRank,doubleEleven,redPackets,
				 displace,turkey,fairyUp,fightScene,eliteHeadFrame,
				 openPacket,specialPay,chatLabel,rankRwd,crossBoss,cristmasTree,turnable,
				 generalGift,groupChampion,qq
		} ;
	}
	
	/**
	 * Overrides the module hook from StdModule. The try around the body keeps any exception from
	 * getExcels, load or decode inside this method; only listWarning and System.gc run outside it.
	 */
	@Override
	protected void initializeSelf() {
		// 配置表
		try {
			// The array is fetched once and reused for both passes, so both passes see the same
			// tables in the same order.
			EExcel[] excels = getExcels() ;
			// First pass: load every table. Each load has its own try, so if one table throws, say
			// item, the error is logged and the loop goes on to hero and the rest.
			for (EExcel excel : excels) {
				try {
					excel.load() ;
				} catch (Exception e) {
					// The error is logged with an empty message and the exception, so the failing
					// table has to be identified from the stack trace.
					logger.error("", e);
				}
			}
			
			// The second pass starts only after every load has been attempted, so no decode runs
			// before all load calls have returned or failed. Decode is called even on a table
			// whose load threw.
			for (EExcel excel : excels) {
				// Unlike load, decode has no per-table catch, so the first exception jumps to the
				// outer handler and later tables in the array stay undecoded. For example, if
				// hero's decode throws, artifact, equip and every table after them are skipped.
				excel.decode() ;
			}
			
			// Reached only when both passes finish; any load errors were already caught and logged
			// above.
			inited = true ;
		} catch (Exception e1) {
			// Decode failures and any exception from getExcels end up here. They are printed to
			// standard error rather than logged, and the method continues with inited still false.
			e1.printStackTrace() ;
		}
		// Called outside the try, so it runs whether or not decoding succeeded.
		ConfigCheck.listWarning() ;
		// Requests a garbage collection once loading is over. System.gc is only a hint to the JVM,
		// so memory is not guaranteed to be reclaimed here.
		System.gc(); 
	}
	

	
}
