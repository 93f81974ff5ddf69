/*
 * Runs one whole fight and fills its `PlayPO` record for replay. `handleFunc` (or `setRoundMax`)
 * and `handleExpiredTime` choose the round cap and the report's expiry from a function id; a
 * config value above zero overrides the hard-coded switch. `start` must come after these calls
 * because it copies `roundMax` into the record. It applies the optional `param`, builds the
 * `TeamVS`, loops rounds until one team is over or the cap is reached, and then stores snapshots,
 * the winner and timing. `reg` gives fighters and buffs ids from one shared counter.
 */
package com.rennorex.tcg.play.proce.play;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.debug.FHelper;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.TeamVS;
import com.rennorex.tcg.play.proce.round.RoundCtx;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayCtx {
	private Logger logger = LoggerFactory.getLogger(PlayCtx.class);
	/**
	 * 战斗的存储对象
	 */
	public PlayPO po = new PlayPO();
	/**
	 * 当前战斗中的两个对象 - 可用于取信息
	 */
	public TeamVS teamVS;
	/**
	 * 战斗期间的所有变参集合
	 */
	public FightParam param;
	/**
	 * 功能的总回合数
	 */
	private int roundMax = 15;
	
	/**
	 * When null, `isInheritHp` returns false and `isPvp` returns true.
	 */
	public FightTaskContext ftc;
	
	
	/**
	 * Example: funcId 3002 gives 5 rounds, unless config returns a positive value. An unlisted id
	 * keeps the current value, which is 15 by default.
	 */
	public void handleFunc(int funcId) {
		switch (funcId) {
		case 1031:
		case 1032:
		case 1033:
		case 1034:
		case 1035:
		case 1080:
		case 1090:
		case 1120:
		case 3001:
		case 5100:
		case 5300:
		case 9000:
		case 33000:
		case 61000:
		case 61001:
		case 80000:
		case 91000:
			/*
			 * 可以在这里对需要打破常规设置回合上限的功能设置
			 * 也可以在配置文件里面设置，
			 * 但请在此添加对应的功能ID，方便归档
			 */
			roundMax = 20;
			break;
		case 1100:
		case 4001:
		case 4002:
		case 4003:
		case 4004:
		case 4005:
		case 14200:
		case 14600:
			roundMax = 10;
			break;
		case 3002:
			roundMax = 5;
			break;
		}
		
		// Zero or a negative value from config keeps the value chosen by the switch.
		int roundMaxCfg = Game.config.fightScene.scene.findRoundMax(funcId);
		if (roundMaxCfg > 0) {
			roundMax = roundMaxCfg;
		}
	}
	
	/**
	 * 是否能继承英雄的血量
	 * @return
	 */
	public boolean isInheritHp() {
		if (null != ftc) {
			switch(ftc.funcId) {
			case 3002:return true;
			case 14600:return true;
			default:
				break;
			}
		}
		return false;
	}
	
	public boolean isPvp() {
		if (null != ftc) {
			return Game.config.fightScene.scene.isPvP(ftc.funcId);
		}
		
		// With no task context, the fight counts as PvP.
		return true;
	}
	
	/**
	 * 设置战报保存的天数
	 * @param funcId
	 */
	public void handleExpiredTime(int funcId) {
		// Example: funcId 1120 gives 1 day. The expiry is the current time plus `saveDay` calendar
		// days.
		int saveDay ;
		
		switch (funcId) {
		case 1031:
		case 1032:
		case 1033:
		case 1034:
		case 1035:
		case 1080:
		case 6000:
		case 15901:
		case 15902:
			saveDay = 999;//永久保存
			break;
		case 1090:
		case 5300:
		case 9000:
		case 62000:
			saveDay = 7;
			break;
		case 1120:
		case 3001:
			saveDay = 1;
			break;
		default:
			saveDay = 7;
			break;
		}
		
		// A config value above zero replaces the switch result.
		int saveDayCfg = Game.config.fightScene.scene.findSaveDay(funcId);
		if (saveDayCfg > 0) {
			saveDay = saveDayCfg;
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DATE, saveDay);
		po.expiredDate=calendar.getTime();
	}
	
	public void start(FightSide sideA, FightSide sideB) {
		FLog.log(2, sideA, "\n");
		FLog.log(2, sideB);
		// 对战双方进行在本次战斗中的数据处理
		if (param != null) {
			param.handleSide(sideA, sideB);
		}
		po.roundMax = roundMax;
		
		// 战斗双方的数据 
		po.a = sideA.ps;
		po.b = sideB.ps;
		
		po.genId();
		
		// 生成对战队伍
		teamVS = new TeamVS(sideA.ft, sideB.ft);
		teamVS.onFightBegin(this);
		// 对战参数可以对双方英雄进行一些属性加成或BUFF
		if (param != null) {
			param.onFightBegin(this);
		}
		
		// The begin snapshot is taken after `param` bonuses but before extended skills are dealt.
		po.teamBegin = teamVS.copy();

		// 处理扩展技能
		teamVS.onDealExtendSkills(this);

		// 开始遍历回合
		int roundIndex = 1;
		try {
			// Rounds are numbered from 1 to `roundMax`. The end of the fight is checked after
			// `ing` and again after `end`, so a fight decided mid-round skips that round's `end`.
			for (; roundIndex <= roundMax; roundIndex++) {
				RoundCtx round = new RoundCtx(this, roundIndex);
				
				round.begin();
				round.ing(); // 两个队伍间的战斗
				
				if (teamVS.isOver()) {
					break;
				}
				
				round.end();
				if (teamVS.isOver()) {
					break;
				}
			}
		} catch (Exception e) {
			logger.error("战斗过程", e);
		}
		po.teamEnd = teamVS.copy();
		// 保存对战数据
		po.winner = po.teamEnd.getWinnerTeam();
		
		po.startTime = Game.time.now(false);
		// The end time is the start time plus the summed playback time of all actions.
		po.endTime = po.startTime + po.playTime();
		po.createDate=new Date();
		
		// 战斗结束！
		logger.debug("\n获胜方：{}", GDFight.Team.name(po.winner));
		teamVS.onFightEnd(this);
		// 清理用于输出战报的日志信息
		FLog.clear();
		
		// The forced win for side A is applied after `onFightEnd` and the log cleanup, right
		// before the rounds are streamlined.
		if (Game.admin.isAlwaysWinA() || sideA.sa) {
			po.winner = 1;
		}
		
		
		po.streamline();
		// 清理助手
		FHelper.clear();
	}
	
	/**
	 * One counter serves both fighters and buffs, starting at 1, so ids are unique only within
	 * this `PlayCtx`.
	 */
	private int idCounter = 0;
	
	private int genId() {
		return ++idCounter;
	}
	
	/**
	 * 注册战斗者并添加到 FHelper 帮助集中
	 */
	public void reg(Fighter fighter) {
		fighter.setPid(genId());
		FHelper.putFighter(fighter);
	}
	public void reg(Buff buff) {
		buff.pid = genId();
	}
	

	
	/**
	 * 存储一个回合数据，便于回放
	 */
	public void addRound(RoundCtx roundCtx) {
		po.roundList.add(roundCtx.po);
	}

	public void setRoundMax(int roundMax) {
		this.roundMax = roundMax;
	}
}
