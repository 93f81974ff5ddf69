/*
 * Holds one part object per dungeon mode for a single player and passes lifecycle calls on to
 * those parts. initialize must run first. It creates each part that was missing from stored data
 * and binds it to the master, and the other methods rely on every field being non-null afterwards.
 * update and onDaySpan then forward to the parts that need them; the week, month and tick hooks do
 * nothing. Twelve parts carry MongoMark, while learnFrom is kept only in memory.
 */
package com.rennorex.tcg.game.farm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.farm.adventure.po.MyAdventurePO;
import com.rennorex.tcg.game.farm.birthChartFb.po.MyBirthChartFbPO;
import com.rennorex.tcg.game.farm.crossBoss.po.MyCrossBossPO;
import com.rennorex.tcg.game.farm.dailyFb.po.MyDailyFbPO;
import com.rennorex.tcg.game.farm.endless.po.MyEndlessPO;
import com.rennorex.tcg.game.farm.expedition.po.MyExpeditionPO;
import com.rennorex.tcg.game.farm.guildBoss.po.MyGuildBossPO;
import com.rennorex.tcg.game.farm.learnFrom.po.MyLearnFromPO;
import com.rennorex.tcg.game.farm.maze.po.MyMazePO;
import com.rennorex.tcg.game.farm.rtower.po.MyRTowerPO;
import com.rennorex.tcg.game.farm.saint.po.MySaintFbPO;
import com.rennorex.tcg.game.farm.totemple.po.MyTotemplePO;
import com.rennorex.tcg.game.farm.tower.po.MyTowerPO;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 我的副本数据
 */
@ApiClass(note = "我的副本数据")
public class MyFarmPO extends MPO {

	@ApiField(note = "冒险推图")
	@MongoMark
	public MyAdventurePO adventure;

	@ApiField(note = "无尽轮回")
	@MongoMark
	public MyEndlessPO endless;

	@ApiField(note = "英雄远征")
	@MongoMark
	public MyExpeditionPO expedition;

	@ApiField(note = "每日副本")
	@MongoMark
	public MyDailyFbPO dailyFb;

	@ApiField(note = "玲珑塔")
	@MongoMark
	public MyTowerPO tower;

	@ApiField(note = "种族塔")
	@MongoMark
	public MyRTowerPO rtower;

	@ApiField(note = "图腾圣殿")
	@MongoMark
	public MyTotemplePO totemple;

	@ApiField(note = "公会BOSS")
	@MongoMark
	public MyGuildBossPO guildBoss;

	@ApiField(note = "山海经")
	@MongoMark
	public MyBirthChartFbPO birthChartFb;

	@ApiField(note = "圣域")
	@MongoMark
	public MySaintFbPO saintFb;

	@ApiField(note = "天界迷宫")
	@MongoMark
	public MyMazePO maze;

	@ApiField(note = "跨服BOSS")
	@MongoMark
	public MyCrossBossPO crossBoss;

	/**
	 * Carries neither MongoMark nor JSON output, so it lasts only as long as this object in
	 * memory.
	 */
	@ApiField(note = "跨服切磋", description = "不存储")
	@JsonIgnore
	public MyLearnFromPO learnFrom;

	/**
	 * Each part is created when absent from stored data and then initialized with the master.
	 */
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Each part is handled the same way: the null check keeps data loaded from storage and
		// only fills a gap, and the part is then initialized with the same master.
		if (adventure == null) adventure = new MyAdventurePO();
		adventure.initialize(master);
		if (endless == null) endless = new MyEndlessPO();
		endless.initialize(master);
		if (expedition == null) expedition = new MyExpeditionPO();
		expedition.initialize(master);
		if (dailyFb == null) dailyFb = new MyDailyFbPO();
		dailyFb.initialize(master);
		if (tower == null) tower = new MyTowerPO();
		tower.initialize(master);
		if (rtower == null) rtower = new MyRTowerPO();
		rtower.initialize(master);
		if (totemple == null) totemple = new MyTotemplePO();
		totemple.initialize(master);
		if (guildBoss == null) guildBoss = new MyGuildBossPO();
		guildBoss.initialize(master);
		if (birthChartFb == null) birthChartFb = new MyBirthChartFbPO();
		birthChartFb.initialize(master);
		if (saintFb == null) saintFb = new MySaintFbPO();
		saintFb.initialize(master);
		if (maze == null) maze = new MyMazePO();
		maze.initialize(master);
		if (crossBoss == null) crossBoss = new MyCrossBossPO();
		crossBoss.initialize(master);
		// learnFrom is not among the stored fields, so after a load it is normally absent and gets
		// a fresh object here.
		if (learnFrom == null) learnFrom = new MyLearnFromPO();
		learnFrom.initialize(master);
	}

	@Override
	public void update() {
		super.update();
		// Only the saint part has per-update work; the other parts are not called here.
		saintFb.update();
	}

	/**
	 * Daily challenge times start again; expedition's hired aids and guild boss likes go.
	 */
	public void onDaySpan() {
		// Needs initialize first, because each call goes straight to a part. Endless, maze, saint,
		// cross boss and sparring get no daily reset here, so their data carries over from day to
		// day.
		adventure.onDaySpan();
		expedition.onDaySpan();
		dailyFb.onDaySpan();
		tower.onDaySpan();
		rtower.onDaySpan();
		totemple.onDaySpan();
		guildBoss.onDaySpan();
		birthChartFb.onDaySpan();
	}

	/**
	 * No dungeon part resets weekly.
	 */
	public void onWeekSpan() {
	}

	/**
	 * No dungeon part resets monthly.
	 */
	public void onMonthSpan() {
	}

	/**
	 * No dungeon part has timed work of its own yet.
	 */
	public void tick() {
	}
}
