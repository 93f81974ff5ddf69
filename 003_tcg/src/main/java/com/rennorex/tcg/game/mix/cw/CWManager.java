/*
 * Game-server side of the country war. It loads its stored status under the key "country.war",
 * saves it on shutdown, and keeps the cross-server state in holder. challenge and move first check
 * the activity window, then the player's own limits, then the map. After that they ask the cross
 * server, apply the local effects such as the fight, tasks, performance and items, and report
 * back. Both are synchronized on the manager, so challenges and moves from all players run one at
 * a time. getFightParam sets the camp and city attribute bonuses for each side of the fight.
 */
package com.rennorex.tcg.game.mix.cw;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.mq.CWResetMasterMsg;
import com.rennorex.tcg.game.mix.cw.msg.city.CWMoveResp;
import com.rennorex.tcg.game.mix.cw.msg.performance.MyCWPerformanceResp;
import com.rennorex.tcg.game.mix.cw.spo.CWCampPO;
import com.rennorex.tcg.game.mix.cw.spo.CWCityPO;
import com.rennorex.tcg.game.mix.cw.spo.CWGameSPO;
import com.rennorex.tcg.game.mix.cw.spo.CWPtPO;
import com.rennorex.tcg.game.mix.cw.sync.CwGameSync;
import com.rennorex.tcg.game.mix.cw.web.CwChallengeWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwChallengeWebResp;
import com.rennorex.tcg.game.mix.cw.web.CwFightOverWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwFightOverWebResp;
import com.rennorex.tcg.game.mix.cw.web.CwMoveWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwMoveWebResp;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.sa.SA;

@ApiClass(note = "游戏服国战管理")
public class CWManager extends StdModule {
	/**
	 * Loaded in initializeSelf and written back by save on shutdown; tick, day and week changes
	 * reach the store that way.
	 */
	@ApiField(note = "国战游戏服存储状态")
	public CWGameSPO status;
	@ApiField(note = "跨服状态持有者")
	public CWCrossHolder holder = new CWCrossHolder();
	/**
	 * Field initializers run in order, so the sync is built with the same non-null holder that
	 * challenge and move read.
	 */
	@ApiField(note = "同步器")
	public CwGameSync sync = new CwGameSync(holder);

	@Override
	protected void initializeSelf() {
		// A missing entry gives null, which is replaced with a fresh status before initialize.
		status = Game.db.kv.find("country.war", CWGameSPO.class);
		if (status==null) status = new CWGameSPO();
		status.initialize();
		holder.initialize();
	}
	
	@Override
	protected void onShutdownSelf() {
		save();
	}
	
	private void save() {
		Game.db.kv.save(status);
	}

	/**
	 * The checks run in order, and the first failing result is returned unchanged. The attacker's
	 * city is resolved before the map check because that check needs both ends of the attack.
	 */
	synchronized public EcResult challenge(MasterPO master,int targetCity) {
		EcResult r = enable();
		if (!r.ok()) return r;
		r = master.mix.cw.challengeAvaible(targetCity);
		if (!r.ok()) return r;
		
		int myCity = findCity(master);
		r=holder.map.challengeAvaible(myCity, targetCity);
		if (!r.ok()) return r;

		//通知跨服进行数据校验
		CwChallengeWebReq challengeWebReq = new CwChallengeWebReq(myCity, targetCity, master._idHex);
		
		// The outer result covers the call itself and is logged on failure. The inner result is
		// the cross server's decision and is returned as-is when it refuses.
		EcResult<CwChallengeWebResp> challengeWeb_r= Game.cross.api.cw.challenge(challengeWebReq);

		if (!challengeWeb_r.ok()) {
			logger.error(challengeWeb_r.getErrormsg());
			return challengeWeb_r;
		}
		if (!challengeWeb_r.getData().ok()) return challengeWeb_r.getData();
		
		// May be null; every later use of targetPt is guarded.
		CWPtPO targetPt = challengeWeb_r.getData().pt;

		CwFightOverWebReq fightOverWebReq = new CwFightOverWebReq();
		fightOverWebReq.targetCity = targetCity;
		
		//创建我方阵容
		EcResult<FightSide> fs_r = FightSideBuilder.createByMaster((byte) 2, master, 62000,null);
		if (!fs_r.ok()) return fs_r;

		//我方编组
		
		fightOverWebReq.myPt = new CWPtPO(master,Game.mix.cw.holder.camp);
		// The attacker's slot is built with the local camp from holder.
		fightOverWebReq.myCity = myCity;
		fightOverWebReq.playSide = fs_r.getData().ps;
		fightOverWebReq.targetPt = targetPt;

		//获取目标城池阵型
		PlaySide targetPs = challengeWeb_r.getData().ps; 

		
		//每日攻城
		if (Game.config.countryWar.city.get(targetCity).type==GDCountryWar.CityType.NETURAL_BASE_CAMP) {
			master.mix.cw.task.record(GDCountryWar.TaskType.ATTACK_NETURAL_BASE_CAMP_TIME,1);
		}
		
		
		boolean win;//是否胜利
		// With no defending lineup there is no fight, and the attack counts as an immediate win.
		if (targetPs != null) {//有守方
			master.mix.cw.task.record(GDCountryWar.TaskType.ATTACK_TIME,1);
			FightSide sideB = FightSideBuilder.createByPS((byte) 2, targetPs);
			// Carries the city and the last-slot flag to handleResult, which runs when the fight
			// finishes.
			CountryWarFTC context = new CountryWarFTC(challengeWeb_r.getData().city, challengeWeb_r.getData().isLastPt);
			FightParam fightParam = getFightParam(targetCity);
			// Applies the defenders' carried-over HP from earlier fights to side B.
			if (targetPt != null) fightParam.sideB.hpExtend = targetPt.hpExtend;
			EcResult<PlayPO> fight_r = Game.fight.start(context,master,sideB.copy(), fightParam);
			if (!fight_r.ok()) return r.fail(fight_r.getErrormsg());
			// Cleared again in CountryWarFTC.handleResult.
			master.mix.cw.fighting = true;
			PlayPO play = fight_r.getData();
			// winner 1 is read as the attacker's win, matching teamEnd.a being used for the
			// attacker's damage below.
			win = (play.winner==1);
			if (win) {
				master.mix.cw.performance.killNum++;
				master.mix.cw.task.record(GDCountryWar.TaskType.ATTACK_WIN_TIME,1);
			} else {
				//失败计算血量
				if (targetPt != null && targetPt.camp != GDCountryWar.Camp.NEUTRAL) {
					// On a loss against a non-neutral defender, side B's remaining HP is stored.
					// fightOverWebReq.targetPt is the same object as targetPt, so the merge also
					// changes targetPt.
					HpExtend hpExtend = new HpExtend();
					hpExtend.record(play.teamEnd.b);
					if (fightOverWebReq.targetPt.hpExtend == null) {
						fightOverWebReq.targetPt.hpExtend = hpExtend;
					} else {
						fightOverWebReq.targetPt.hpExtend.mergeNew(hpExtend);
					}
				}
			}
			// Example: attacker heroes dealing 1200 and 800 add 2000 to performance.damage and to
			// both damage tasks. A long is used so the sum of per-hero damage cannot overflow an
			// int.
			long damage = 0;
			for (HeroFighter hero : play.teamEnd.a.heros) {
				damage += hero.performance.damage;
			}
			master.mix.cw.performance.damage += damage;
			master.mix.cw.task.record(GDCountryWar.TaskType.SINGLE_PLAY_DAMAGE,damage,false);
			master.mix.cw.task.record(GDCountryWar.TaskType.TOTAL_DAMAGE,damage);
		} else {
			/**
			 * 如果不存在守方，直接占领城池
			 */
			win = true;
			Game.common.notice.message(master, LangUtil.tts(80747,"占领成功"));
		}
		
		
		//战斗成功，有占领立刻更新
		if (win && challengeWeb_r.getData().isLastPt) {
			// A city counts as seized only when the attacker wins against the city's last slot, or
			// when no defender was present on that slot.
			master.mix.cw.performance.seizeCity++;
			master.mix.cw.task.record(GDCountryWar.TaskType.SEIZE_CITY_NUM,1);
		}
		
		fightOverWebReq.performance = master.mix.cw.performance;
		fightOverWebReq.win = win;
		
		// The client gets the updated performance before the cross server is told the result.
		new MyCWPerformanceResp(master).send(master);
		//使用行令
		master.mix.cw.item.useItemDirect(GDCountryWar.ItemType.SIEGE_ORDER);
		
		// On success, the log entry returned by the cross server is added to the player's own log.
		EcResult<CwFightOverWebResp> fight_over_r= Game.cross.api.cw.fightOver(fightOverWebReq);
		if (!fight_over_r.ok()) return fight_over_r;
		master.mix.cw.log.addLog(fight_over_r.getData().log);
		
		return r.success();
	}

	/**
	 * Moving into a city that is on fire needs a migrate order. It is checked before the cross
	 * call and used only after the cross server accepts, so a refused move costs no item.
	 */
	synchronized public EcResult move(MasterPO master,int targetCity) {
		EcResult r = enable();
		if (!r.ok()) return r;
		r = master.mix.cw.moveAvaible(targetCity);
		if (!r.ok()) return r;

		int myCity = findCity(master);
		r=holder.map.moveAvaible(myCity, targetCity);
		if (!r.ok()) return r;
		CWCityPO targetCityPO = holder.map.getCity(targetCity);
		//目标城池着火时需要消耗道具
		if (targetCityPO.isOnFire()) {
			// Only checks that the item is available; it is consumed at the next isOnFire branch.
			r = master.mix.cw.item.useItemCheck(GDCountryWar.ItemType.MIGRATE_ORDER);
			if (!r.ok()) return r;
		}
		
		//创建我方阵容
		EcResult<FightSide> fs_r = FightSideBuilder.createByMaster((byte) 2, master, 62000,null);
		if (!fs_r.ok()) return fs_r;

		//我方编组
		CWPtPO myPt = new CWPtPO(master,Game.mix.cw.holder.camp);
		
		CwMoveWebReq moveWebReq = new CwMoveWebReq(myCity, myPt, targetCity, fs_r.getData().ps);
		EcResult<CwMoveWebResp> move_r= Game.cross.api.cw.move(moveWebReq);
		
		if (!move_r.ok()) return move_r;
		// An outer failure is returned directly. A refusal inside a successful call is logged and
		// returned.
		if (!move_r.getData().ok()) {
			logger.error(move_r.getErrormsg());
			return move_r.getData();
		}

		master.mix.cw.task.record(GDCountryWar.TaskType.MOVE_TIME,1);
		
		if (targetCityPO.isOnFire()) {
			master.mix.cw.item.useItemDirect(GDCountryWar.ItemType.MIGRATE_ORDER);
			master.mix.cw.task.record(GDCountryWar.TaskType.USE_MIGRATE_ORDER_TIME,1);
		}
		//每日移动
		int type = Game.config.countryWar.city.get(targetCity).type;
		// Moves into a neutral base camp also count toward their own task.
		if (type==GDCountryWar.CityType.NETURAL_BASE_CAMP) {
			master.mix.cw.task.record(GDCountryWar.TaskType.MOVE_NETURAL_BASE_CAMP_TIME,1);
		}
		// The client gets the new city and slot right away through sendNow.
		CWMoveResp resp = new CWMoveResp();
		resp.city = targetCity;
		resp.myPt = myPt;
		resp.sendNow(master);
		Game.common.notice.message(master, LangUtil.tts(80748,"迁移成功"));
		return r.success();
	}
	

	/**
	 * Fails when this server has no camp. It also fails once the current time passes settleTime
	 * minus SETTLE_RWD_DELAY_MS: with settleTime 10,000 and a delay of 3,000, actions stop after
	 * 7,000. A settleTime of 0 means no end is set.
	 */
	public EcResult enable() {
		EcResult r = new EcResult();
		if (holder.camp == GDCountryWar.Camp.UNSIGNED_CAMP) {
			return r.fail(LangUtil.tts(80013,"活动未开启"));
		}
		if (status.settleTime != 0 && System.currentTimeMillis() > status.settleTime - GDCountryWar.SETTLE_RWD_DELAY_MS) {
			return r.fail(LangUtil.tts(80048,"活动已结束"));
		}
		return r.success();
	}
	
	/**
	 * Scans every city for the player's slot and returns the first one held by an allied camp.
	 * Each non-allied city that holds the player gets a reset request over the cross MQ, and the
	 * scan continues. If no allied city is found, it falls back to the local base camp, or 0 with
	 * no camp.
	 */
	public int findCity(MasterPO master) {
		for (CWCityPO city:holder.map.citys) {
			if (city.getPt(master._idHex)!=null) {
				if (holder.map.isCampAlly(city.camp, holder.camp)) return city.city;
				
				//所在城池不属于本阵营，通知跨服从该城中移除此玩家
				CWResetMasterMsg msg  = new CWResetMasterMsg();
				msg.city = city.city;
				msg.masterIdHex = master._idHex;
				SA.mq.cross.send("server", "cw-reset-master", msg);
			}
		}
		return Game.mix.cw.holder.onMissCity();
	}

	/**
	 * Scene 1 gets the local camp's attributes. Scene 2 sums the defending camp's attributes, the
	 * city's defend bonus and, when the city is isolated, its isolate bonus.
	 */
	@JsonIgnore
	private FightParam getFightParam(int targetCity) {
		FightParam param = new FightParam();
		CWCampPO localCamp = holder.getLocalCamp();
		if (localCamp!=null) {
			param.getScene((byte) 1).attrAdd = localCamp.attr.copy();
		}
		FightAttr defendAttr = new FightAttr();

		// A city whose camp has no camp record adds no camp attributes.
		CWCampPO defendCamp = holder.map.getCamp(holder.map.getCity(targetCity).camp);
		if (defendCamp!=null) {
			defendAttr.add(defendCamp.attr.copy());
		}
		//防守加成
		CwCityRow cityRow = Game.config.countryWar.city.get(targetCity);
		// Without a config row for the city, the defender gets no city bonus.
		if (cityRow!=null) {
			defendAttr.add(cityRow.defendAttr.copy());
			if (holder.map.isIsolate(targetCity)) {
				defendAttr.add(cityRow.isolateAttr.copy());
			}
		}
		param.getScene((byte) 2).attrAdd = defendAttr;
		return param;
	}
	
	/**
	 * Passes the settle step of a server merge on to status.
	 */
	public void onMergeSettle() {
		status.onMergeSettle();;
	}

	/**
	 * The tick, day and week hooks here change only status; holder is refreshed through the sync.
	 */
	@Override
	protected void tickSelf() {
		status.tick();
	}

	@Override
	protected void onDaySpanSelf() {
		status.onDaySpan();
	}

	@Override
	protected void onWeekSpanSelf() {
		status.onWeekSpan();
	}
	
}
