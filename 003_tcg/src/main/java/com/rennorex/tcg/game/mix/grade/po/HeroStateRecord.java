/*
 * Keeps the carry-over state of a cross-server grade fight series: per-hero HP for both sides, the
 * opponent's stored line-ups, the per-round wins and the replay ids. After each round,
 * updateHeroState and updateOppoHeroState rebuild the HP lists from the fighters. buildHpExtend
 * and buildOppoHpExtend turn those lists into HP rates for the next round, and challengeResult
 * reads wins to decide the series. initialize must run first, since the other methods rely on the
 * lists being non-null.
 */
package com.rennorex.tcg.game.mix.grade.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.farm.maze.po.HeroStatePO;
import com.rennorex.tcg.game.fight.my.HeroGrid;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 英雄状态记录
 */
@ApiClass(note = "英雄状态记录", description = "")
public class HeroStateRecord extends MPO {

	@ApiField(note = "英雄血量状态", description = "只记录受伤的英雄", valueClass = HeroStatePO.class)
	@MongoMark(elementClass = HeroStatePO.class)
	public List<HeroStatePO> heroStates;

	@ApiField(note = "地方英雄血量状态", description = "只记录受伤的英雄", valueClass = HeroStatePO.class)
	@MongoMark(elementClass = HeroStatePO.class)
	public List<HeroStatePO> oppoHeroStates;

	@ApiField(note = "当前匹配到的玩家剧本", description = "Map<功能ID,剧本>", keyClass = Integer.class, valueClass = PlaySide.class)
	@MongoMark(keyClass = Integer.class, elementClass = PlaySide.class)
	public Map<Integer, PlaySide> oppoPs;

	@ApiField(note = "对手的星级")
	@MongoMark
	public int oppoStar;

	@ApiField(note = "一场战斗输赢", valueClass = Boolean.class)
	@MongoMark(elementClass = Boolean.class)
	public List<Boolean> wins;

	@ApiField(note = "己方的阵容")
	@MongoMark
	public int positionApply;

	@ApiField(note = "敌方的阵容")
	@MongoMark
	public int oppoPositionApply;

	@ApiField(note = "录像id")
	@MongoMark(elementClass = String.class)
	public List<String> replayIdHexList;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (heroStates == null) heroStates = new ArrayList<>();
		if (oppoHeroStates == null) oppoHeroStates = new ArrayList<>();
		if (oppoPs == null) oppoPs = new HashMap<>();
		if (wins == null) wins = new ArrayList<>();
		// Zero means unset, and both line-up fields then default to 61000, the same value that
		// clear and clearWithoutOppo restore.
		if (positionApply == 0) positionApply = 61000;
		if (oppoPositionApply == 0) oppoPositionApply = 61000;
		if (replayIdHexList == null) replayIdHexList = new ArrayList<>();
	}

	public void updateHeroState (List<HeroFighter> heroFighters) {
		// The list is rebuilt from scratch, then every state for which isFull holds is removed, so
		// only heroes that ended the round hurt are kept.
		heroStates.clear();
		heroFighters.forEach(f -> getHeroState(f.idHex).update(f));
		heroStates.removeIf(HeroStatePO::isFull);
	}

	public void updateOppoHeroState (List<HeroFighter> heroFighters) {
		oppoHeroStates.clear();
		heroFighters.forEach(f -> getOppoHeroState(f.idHex).update(f));
		oppoHeroStates.removeIf(HeroStatePO::isFull);
	}

	@JsonIgnore
	private HeroStatePO getHeroState (String heroIdHex) {
		for (HeroStatePO state : heroStates) {
			if (StringUtils.equals(state.heroIdHex, heroIdHex))
				return state;
		}
		HeroStatePO state = new HeroStatePO();
		heroStates.add(state);
		return state;
	}

	@JsonIgnore
	private HeroStatePO getOppoHeroState (String heroIdHex) {
		for (HeroStatePO state : oppoHeroStates) {
			if (StringUtils.equals(state.heroIdHex, heroIdHex))
				return state;
		}
		HeroStatePO state = new HeroStatePO();
		oppoHeroStates.add(state);
		return state;
	}

	public HpExtend buildHpExtend (int funcId) {
		// Returns null rather than an empty HpExtend when no hero is hurt. Otherwise a hero gets a
		// rate only if it is in the funcId line-up, exists in master.heros and has a stored state,
		// so the others keep their normal HP.
		if (heroStates.isEmpty())
			return null;
		HpExtend hpExtend = new HpExtend();
		PositionPO position = master.fight.getPositionNoDefault(funcId);
		for (HeroGrid grid : position.grids) {
			HeroPO hero = master.heros.getItem(grid._idHex);
			if (hero == null)
				continue;
			for (HeroStatePO heroState : heroStates) {
				if (StringUtils.equals(hero._idHex, heroState.heroIdHex)) {
					hpExtend.rates.put(heroState.heroIdHex, heroState.hpRate);
					break;
				}
			}
		}
		return hpExtend;
	}

	public HpExtend buildOppoHpExtend (int funcId) {
		if (oppoHeroStates.isEmpty())
			return null;
		HpExtend hpExtend = new HpExtend();
		// Requires oppoPs to hold a PlaySide for funcId. Each grid's hero is found by id in that
		// side's hero list, and grids with no matching hero are skipped.
		for (HeroGrid grid : oppoPs.get(funcId).grids) {
			HeroPO gridHero = null;
			for (HeroPO hero : oppoPs.get(funcId).hs) {
				if (StringUtils.equals(hero._idHex, grid._idHex)) {
					gridHero = hero;
					break;
				}
			}
			if (gridHero != null) {
				for (HeroStatePO heroState : oppoHeroStates) {
					if (StringUtils.equals(gridHero._idHex, heroState.heroIdHex)) {
						hpExtend.rates.put(heroState.heroIdHex, heroState.hpRate);
						break;
					}
				}
			}
		}
		return hpExtend;
	}

	public void clear () {
		heroStates.clear();
		oppoHeroStates.clear();
		oppoPs.clear();
		wins.clear();
		positionApply = 61000;
		oppoPositionApply = 61000;
		replayIdHexList.clear();
	}

	/**
	 * Same as clear but keeps oppoPs, so the matched opponent's line-ups survive the reset.
	 * Neither method resets oppoStar.
	 */
	public void clearWithoutOppo () {
		heroStates.clear();
		oppoHeroStates.clear();
		wins.clear();
		positionApply = 61000;
		oppoPositionApply = 61000;
		replayIdHexList.clear();
	}

	/**
	 * 挑战结果
	 * @param type
	 * @return 0=非正常状态，1=胜利，2=失败
	 */
	public int challengeResult (int type) {
		// A common match is decided by the first result alone; for example, [false] gives 2.
		if (type == GDCrossGrade.TYPE_COMMON) {
			if (wins.isEmpty())
				return 0;
			return wins.get(0) ? 1 : 2;
		} else if (type == GDCrossGrade.TYPE_KING) {
			// A king match needs at least two rounds and exactly two wins or two losses: [true,
			// true] gives 1, [true, false] gives 0 until a third round is added, and [true, false,
			// true] gives 1.
			if (wins.size() < 2)
				return 0;
			int winNum = 0;
			int loseNum = 0;
			for (boolean win : wins) {
				if (win) {
					winNum++;
				} else {
					loseNum++;
				}
			}
			if (winNum == 2)
				return 1;
			else if (loseNum == 2)
				return 2;
			return 0;
		}
		return 0;
	}
}
