/*
 * Groups a master's per-feature resource modules into one persisted object and passes lifecycle
 * events on to them. initialize fills in any module that is null, then initializes each one in
 * turn through initializeMPO. initializeMPO logs and swallows a module's exception so the
 * remaining modules still load. update, onDaySpan, onWeekSpan, onMonthSpan and onPay each forward
 * to a fixed subset of the modules. They call those modules without null checks, so they assume
 * initialize has already run.
 */
package com.rennorex.tcg.game.res.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.birthchart.po.BirthChartCallPO;
import com.rennorex.tcg.game.res.collectionItem.CollectionItemCallPO;
import com.rennorex.tcg.game.res.equip.po.EquipForgeLogPO;
import com.rennorex.tcg.game.res.firstcharge.MyFirstChargePO;
import com.rennorex.tcg.game.res.free.back.FreeBackPO;
import com.rennorex.tcg.game.res.goldmall.po.GoldMallPO;
import com.rennorex.tcg.game.res.hero.call.HeroCallPO;
import com.rennorex.tcg.game.res.hero.reborn.HeroRebornPO;
import com.rennorex.tcg.game.res.login.po.SevenDayLoginPO;
import com.rennorex.tcg.game.res.logintwo.SevenDayLoginTwoPO;
import com.rennorex.tcg.game.res.mall.po.MyMallPO;
import com.rennorex.tcg.game.res.merge.MyMergePO;
import com.rennorex.tcg.game.res.online.OnlineRewardPO;
import com.rennorex.tcg.game.res.pay.po.PayBenefitPO;
import com.rennorex.tcg.game.res.prophet.po.ProphetPO;
import com.rennorex.tcg.game.res.recovery.po.MyRecoveryPO;
import com.rennorex.tcg.game.res.rewardtask.po.MyRewardTaskPO;
import com.rennorex.tcg.game.res.rune.RuneResPO;
import com.rennorex.tcg.game.res.share.MySharePO;
import com.rennorex.tcg.game.res.sign.po.SignDailyPO;
import com.rennorex.tcg.game.res.star.po.MyStarChartPO;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureHuntPO;
import com.rennorex.tcg.game.res.tree.BodhiTreePO;

/**
 * <p>
 * 资源线相关数据持久化对象
 * </p>
 */
@ApiClass(note = "资源线相关数据持久化对象")
public class MyResPO extends MPO {
	
	@MongoMark
	@ApiField(note = "我的商城相关的需要持久化的数据")
	public MyMallPO mall;
	@MongoMark
	@ApiField(note = "英雄召唤相关的需要持久化的数据")
	public HeroCallPO heroCall;
	@MongoMark
	@ApiField(note = "装备合成需要持久化的数据")
	public EquipForgeLogPO equipForgeLog;
	@MongoMark
	@ApiField(note = "先知圣殿需要持久化的数据")
	public ProphetPO prophet;
	@MongoMark
	@ApiField(note = "金币商店需要持久化的数据",description = "")
	public GoldMallPO goldMall;
	@MongoMark
	@ApiField(note = "符文相关需要持久化的数据")
	public RuneResPO runeRes;
	@MongoMark
	@ApiField(note = "寻宝相关需要持久化的数据")
	public TreasureHuntPO treasure;
	@MongoMark
	@ApiField(note = "悬赏任务相关需要持久化的数据")
	public MyRewardTaskPO rewardTask;
	@MongoMark
	@ApiField(note = "七日登录相关需要持久化的数据")
	public SevenDayLoginPO sevenDayLogin;
	@MongoMark
	@ApiField(note = "签到相关需要持久化的数据")
	public SignDailyPO sign;
	@MongoMark
	@ApiField(note = "充值福利相关需要持久化的数据")
	public PayBenefitPO pay;
	@MongoMark
	@ApiField(note = "命格祈祷相关需要持久化的数据")
	public BirthChartCallPO birthChartCall;
	@MongoMark
	@ApiField(note = "超值首充相关需要持久化的数据")
	public MyFirstChargePO firstCharge;
	@MongoMark
	@ApiField(note = "分享相关需要持久化的数据")
	public MySharePO share;
	@MongoMark
	@ApiField(note = "菩提树相关需要持久化的数据")
	public BodhiTreePO bodhiTree;
	@MongoMark
	@ApiField(note = "狂欢七天乐数据需要持久化的数据",description = "")
	public SevenDayLoginTwoPO sevenDayLoginTwo;
	@MongoMark
	@ApiField(note = "在线奖励相关需要持久化的数据")
	public OnlineRewardPO onlineReward;
	@MongoMark
	@ApiField(note = "星宿图相关需要持久化的数据")
	public MyStarChartPO star;
	@MongoMark
	@ApiField(note = "英雄重生需要持久化的数据")
	public HeroRebornPO reborn;
	@MongoMark
	@ApiField(note = "合服相关需要持久化的数据")
	public MyMergePO merge;
	@MongoMark
	@ApiField(note = "资源找回需要持久化的数据")
	public MyRecoveryPO recovery;
	@MongoMark
	@ApiField(note = "藏品抽奖持久化的数据")
	public CollectionItemCallPO colltCall;
	
	
	
	@ApiField(note = "免费回退",description = "不需要入库 但是前端需要一份数据")
	public FreeBackPO freeBack;//不需要入库 但是前端需要一份数据
	
	@Override
	public void initialize(MasterPO master) {
		// This call runs outside initializeMPO, so an exception here is not caught and stops every
		// module below from being initialized.
		super.initialize(master);		
		if(mall == null)
		{
			mall = new MyMallPO();
		}
		// Modules loaded from storage are initialized too, not only new ones; the name passed in
		// serves only to label the error log.
		initializeMPO(master, mall, "mall");
		
		if(heroCall == null)
		{
			heroCall = new HeroCallPO();
		}
		initializeMPO(master,heroCall,"heroCall");
		
		if(equipForgeLog == null)
		{
			equipForgeLog = new EquipForgeLogPO();
		}
		initializeMPO(master,equipForgeLog,"equipForgeLog");
		
		if(prophet == null)
		{
			prophet = new ProphetPO();
		}
		initializeMPO(master,prophet,"prophet");
		
		if(goldMall == null)
		{
			goldMall = new GoldMallPO();
		}
		initializeMPO(master,goldMall,"goldMall");
		
		if(runeRes == null)
		{
			runeRes = new RuneResPO();
		}
		initializeMPO(master,runeRes,"runeRes");
		
		if(treasure == null)
		{
			treasure = new TreasureHuntPO();
		}
		initializeMPO(master,treasure,"treasure");
		
		if(rewardTask == null)
		{
			rewardTask = new MyRewardTaskPO();
		}
		initializeMPO(master,rewardTask,"rewardTask");
		
		if(sevenDayLogin == null)
		{
			sevenDayLogin = new SevenDayLoginPO();
		}
		initializeMPO(master, sevenDayLogin, "sevenDayLogin");
		
		if(sign == null)
		{
			sign = new SignDailyPO();
		}
		initializeMPO(master, sign, "sign");
		
		if(pay == null)
		{
			pay = new PayBenefitPO();
		}
		initializeMPO(master, pay, "pay");
		
		if(birthChartCall == null)
		{
			birthChartCall = new BirthChartCallPO();
		}
		initializeMPO(master, birthChartCall, "birthChartCall");
		
		if(firstCharge == null)
		{
			firstCharge = new MyFirstChargePO();
		}
		initializeMPO(master,firstCharge,"firstCharge");
		
		if(share == null)
		{
			share = new MySharePO();
		}
		initializeMPO(master,share,"share");
		
		if(bodhiTree == null)
		{
			bodhiTree = new BodhiTreePO();
		}
		initializeMPO(master,bodhiTree,"bodhiTree");
		
		if(sevenDayLoginTwo == null)
		{
			sevenDayLoginTwo = new SevenDayLoginTwoPO();
		}
		initializeMPO(master, sevenDayLoginTwo, "sevenDayLoginTwo");
		
		if (onlineReward == null) {
			onlineReward = new OnlineRewardPO();
		}
		initializeMPO(master, onlineReward, "onlineReward");
		
		if(star == null)
		{
			star = new MyStarChartPO();
		}
		initializeMPO(master, star, "star");
		
		if(reborn == null)
		{
			reborn = new HeroRebornPO();
		}
		initializeMPO(master, reborn, "reborn");
		
		if(merge == null)
		{
			merge = new MyMergePO();
		}
		initializeMPO(master, merge, "merge");
		
		if(recovery == null) {
			recovery = new MyRecoveryPO();
		}
		initializeMPO(master, recovery, "recovery");
		
		if(freeBack == null)
		{
			freeBack = new FreeBackPO();
		}
		// Modules are initialized in the order of this method, not in field order: freeBack comes
		// before colltCall although it is declared after it.
		initializeMPO(master, freeBack, "freeBack");
		
		if(colltCall == null)
		{
			colltCall = new CollectionItemCallPO();
		}
		initializeMPO(master, colltCall, "colltCall");
	}
	

	/**
	 * A failing module is logged under moduleName and left in whatever state its initialize
	 * reached. It stays assigned, so later update or span calls still reach it.
	 */
	private void initializeMPO(MasterPO master, MPO module, String moduleName) {
		try {
			module.initialize(master);
		} catch (Exception e) {
			logger.error("模块[" + moduleName + "]初始化错误", e);
		}
	}
	
	/**
	 * Only pay, sevenDayLogin and firstCharge get a call on each update; the other modules receive
	 * nothing here.
	 */
	@Override
	public void update() {
		super.update();
		pay.update();
		sevenDayLogin.update();
		firstCharge.update();
	}
	
	/**
	 * Twelve modules receive the day change. heroCall, equipForgeLog, prophet, goldMall, runeRes,
	 * sevenDayLogin, sign, sevenDayLoginTwo, onlineReward, star and merge are not called.
	 */
	public void onDaySpan() {
		mall.onDaySpan();
		treasure.onDaySpan();
		rewardTask.onDaySpan();
		pay.onDaySpan();
		birthChartCall.onDaySpan();
		firstCharge.onDaySpan();
		share.onDaySpan();
		bodhiTree.onDaySpan();
		reborn.onDaySpan();
		recovery.onDaySpan();
		freeBack.onDaySpan();
		colltCall.onDaySpan();
	}
	
	/**
	 * pay is the only module told of a week change.
	 */
	public void onWeekSpan() {
		pay.onWeekSpan();
	}
	
	/**
	 * Only sign and pay receive the month change, with sign called first.
	 */
	public void onMonthSpan() {
		sign.onMonthSpan();
		pay.onMonthSpan();
	}
	
	/**
	 * Only pay receives the amount. firstCharge is told that a payment happened but not its size,
	 * and no other module is called.
	 */
	public void onPay(double num) {
		pay.onPay(num);
		firstCharge.onPay();
	}
	
}
