/*
 * Gathers the resource handlers as fields of one module and relays lifecycle calls to them. Each
 * handler is built along with the module, and initialize then calls each one's initialize in
 * declaration order. Of the day, shutdown and save hooks, only the seven-day login manager
 * receives calls: onDaySpan forwards to it, and onShutdown goes through save, which saves just
 * that manager. update, tick, onWeekSpan and onMonthSpan have empty bodies.
 */
package com.rennorex.tcg.game.res;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.exe.FragmentHandler;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.hero.birthchart.handler.BirthChartHandler;
import com.rennorex.tcg.game.hero.fairy.handler.FairyHandler;
import com.rennorex.tcg.game.hero.rune.handler.RuneHandler;
import com.rennorex.tcg.game.res.collectionItem.CollectionItemCallHandler;
import com.rennorex.tcg.game.res.hero.call.HeroCallHandler;
import com.rennorex.tcg.game.res.hero.grade.HeroGradeHandler;
import com.rennorex.tcg.game.res.hero.sacrifice.SacrificeHandler;
import com.rennorex.tcg.game.res.hero.star.HeroStarHandler;
import com.rennorex.tcg.game.res.logintwo.SevenDayLoginTwoManager;
import com.rennorex.tcg.game.res.mall.h.MallHandler;
import com.rennorex.tcg.game.res.prophet.h.ProphetHandler;
import com.rennorex.tcg.game.res.rewardtask.h.RewardTaskHandler;
import com.rennorex.tcg.game.res.treasurehunt.h.TreasureHandler;

@ApiClass(note = "资源线综合管理")
public class ResManager extends StdModule {
	
	@ApiField(note = "英雄召唤处理")
	public HeroCallHandler heroCall = new HeroCallHandler();
	
	@ApiField(note = "英雄升阶处理")
	public HeroGradeHandler heroGrade = new HeroGradeHandler();
	
	@ApiField(note = "英雄升星处理")
	public HeroStarHandler heroStar = new HeroStarHandler();
	
	@ApiField(note = "英雄碎片处理")
	public FragmentHandler fragment = new FragmentHandler();
	
	@ApiField(note = "商城处理")
	public MallHandler mall = new MallHandler();
	
	@ApiField(note = "祭祀小屋处理")
	public SacrificeHandler sacrifice = new SacrificeHandler();
	
	@ApiField(note = "寻宝商店处理")
	public TreasureHandler treasure = new TreasureHandler();
	
	@ApiField(note = "悬赏任务处理")
	public RewardTaskHandler rewardTask = new RewardTaskHandler();
	
	@ApiField(note = "铭文处理")
	public RuneHandler rune = new RuneHandler();
	
	@ApiField(note = "先知圣殿处理")
	public ProphetHandler prophet = new ProphetHandler();
	
	@ApiField(note = "兽魂处理")
	public BirthChartHandler birthChart = new BirthChartHandler();
	
	@ApiField(note = "狂欢七天乐管理")
	public SevenDayLoginTwoManager sevenDayLoginTwo = new SevenDayLoginTwoManager();
	
	@ApiField(note = "仙器处理")
	public FairyHandler fairy = new FairyHandler();
	
	@ApiField(note = "藏品抽奖")
	public CollectionItemCallHandler colltCall = new CollectionItemCallHandler();
	
	/**
	 * All fourteen handlers are initialized here. A new handler field needs its own call added, or
	 * this module never calls its initialize.
	 */
	@Override
	public void initialize() {
		heroCall.initialize();
		heroGrade.initialize();
		heroStar.initialize();
		fragment.initialize();
		mall.initialize();
		sacrifice.initialize();
		treasure.initialize();
		rewardTask.initialize();
		rune.initialize();
		prophet.initialize();
		birthChart.initialize();
		sevenDayLoginTwo.initialize();
		fairy.initialize();
		colltCall.initialize();
	}

	@Override
	public void update() {
		
	}

	@Override
	public void tick() {
		
	}

	@Override
	public void onShutdown() {
		// Shutdown goes through save, so the list of what gets persisted is kept in one place.
		save();
	}

	@Override
	public void onDaySpan() {
		// sevenDayLoginTwo is the only handler that gets the daily reset from this module.
		sevenDayLoginTwo.onDaySpan();
	}

	@Override
	public void onWeekSpan() {
		
	}

	@Override
	public void onMonthSpan() {
		
	}

	/**
	 * Only sevenDayLoginTwo is saved. Any handler without a call here is not persisted by this
	 * method.
	 */
	public void save() {
		sevenDayLoginTwo.save();
	}

}
