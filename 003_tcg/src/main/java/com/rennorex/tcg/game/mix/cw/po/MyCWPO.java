/*
 * Aggregates a player's country-war state and fans lifecycle calls out to it: items, random shop,
 * fight log, idle reward tally, performance and prestige tasks. initialize creates any missing
 * child and initializes each with the master. The day and week rollovers forward to the children
 * that reset on that period, and update refreshes the fighting flag from the fight system.
 * challengeAvaible and moveAvaible validate a target city before an action, and both refuse while
 * a country-war fight is active.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.fight.FightTask;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.MyCWDataResp;

@ApiClass(note = "我的国战数据")
public class MyCWPO extends MPO {

	@MongoMark
	@ApiField(note = "特殊道具", description = "攻城令、迁移令")
	public CWItemPO item;

	@MongoMark 
	@ApiField(note = "国战随机商店", description = "这份数据一直会有 只是在某些时候才能买")
	public CWMallPO mall;

	@MongoMark
	@ApiField(note = "我的日志", description = "")
	public MyCWLogPO log;
	
	@MongoMark
	@ApiField(note = "累积领取的挂机奖励", description = "")
	public CWHangRwdPO hangRwd;

	@MongoMark
	@ApiField(note = "我的战绩", description = "用于记录排行榜数据")
	public CWPerformancePO performance;

	@MongoMark
	@ApiField(note = "我的名望任务", description = "")
	public MyCWTaskPO task;

	@MongoMark
	@ApiField(note = "战斗中", description = "")
	public boolean fighting;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);

		// Children loaded as null from storage are created fresh, and each one is initialized with
		// master so that its own sends and lists work.
		if (item == null) {
			item = new CWItemPO();
		}
		item.initialize(master);

		if (log == null) {
			log = new MyCWLogPO();
		}

		log.initialize(master);

		if (mall == null) {
			mall = new CWMallPO();
		}
		mall.initialize(master);

		if (hangRwd == null) {
			hangRwd = new CWHangRwdPO();
		}

		hangRwd.initialize(master);

		if (performance == null) {
			performance = new CWPerformancePO();
		}

		performance.initialize(master);

		if (task == null) {
			task = new MyCWTaskPO();
		}

		task.initialize(master);
	}

	public void onDaySpan() {
		item.onDaySpan();
		mall.onDaySpan();
		task.onDaySpan();
	}

	public void onWeekSpan() {
		item.onWeekSpan();
		log.onWeekSpan();
		hangRwd.onWeekSpan();
		performance.onWeekSpan();
	}

	public EcResult challengeAvaible(int city) {
		EcResult r = new EcResult();
		if (fighting) {
			return r.fail(LangUtil.tts(80087, "正在挑战中"));
		}

		CwCityRow row = Game.config.countryWar.city.get(city);
		if (row == null) {
			return r.fail(LangUtil.tts(80745, "挑战城池不存在"));
		}

		// Challenging also needs a usable siege-order item; the item check's result replaces r, so
		// its failure is returned as is.
		r = item.useItemCheck(GDCountryWar.ItemType.SIEGE_ORDER);
		if (!r.ok()) {
			return r;
		}

		return r.success();
	}

	public EcResult moveAvaible(int city) {
		EcResult r = new EcResult();
		if (fighting) {
			return r.fail(LangUtil.tts(80087, "正在挑战中"));
		}

		CwCityRow row = Game.config.countryWar.city.get(city);
		if (row == null) {
			return r.fail(LangUtil.tts(80746, "迁移城池不存在"));
		}
		return r.success();
	}

	@Override
	public void update() {
		super.update();
		FightTask task = Game.fight.getTask(master, GDFunc.COUNTRY_WAR);
		// The flag is set only here: a still-valid fight task for the country-war function counts
		// as fighting, so the checks above rely on update having run.
		fighting = task != null && !task.invalid();
		hangRwd.update();
	}

	public void noticeUpdate() {
		new MyCWDataResp(master).sendNow(master);
	}
}
