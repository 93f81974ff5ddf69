/*
 * Pairs the two teams of a fight and keeps heroList, a flat list of team a's heroes then team b's,
 * used for lookups and per-round resets. It forwards fight-begin, extra-skill and fight-end events
 * to both teams, clears per-round state at round end and decides the winner from which teams have
 * lost.
 */
package com.rennorex.tcg.play.part;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.play.PlayCtx;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "相互PK的队伍")
public class TeamVS implements IMongoPO {

	@ApiField(note = "队伍A")
	@MongoMark
	public FightTeam a;

	@ApiField(note = "队伍B")
	@MongoMark
	public FightTeam b;
	
	@JsonIgnore
	public List<HeroFighter> heroList; // 内核使用

	public TeamVS() {
	}

	/**
	 * Builds heroList at once and initializes every hero fighter.
	 */
	public TeamVS(FightTeam a, FightTeam b) {
		this.a = a;
		this.b = b;
		loadHeroList(true);
	}

	/**
	 * Rebuilds the list from the current rosters, so it must be called again after heroes change;
	 * a copy from copy() has no list until this is called.
	 */
	public void loadHeroList(boolean needInitHeroFighter) {
		this.heroList = new ArrayList<HeroFighter>();
		this.heroList.addAll(this.a.heros);
		this.heroList.addAll(this.b.heros);
		if (needInitHeroFighter) {
			for (HeroFighter hf : this.heroList) {
				hf.initialize();
			}
		}
	}

	/**
	 * Linear search that returns the first match or null; StringUtils.equals also accepts null
	 * ids.
	 */
	public HeroFighter getHeroFighter(String idHex) {
		for (HeroFighter hf : this.heroList) {
			if (StringUtils.equals(idHex, hf.idHex)) {
				return hf;
			}
		}
		return null;
	}

	public HeroFighter getHeroFighter(int pid) {
		for (HeroFighter hf : this.heroList) {
			if (pid == hf.getPid()) {
				return hf;
			}
		}
		return null;
	}

	/**
	 * Team 1 and 2 create an empty team on first access when missing; any other value returns
	 * null.
	 */
	public FightTeam getTeam(byte team) {
		if (1 == team) {
			if (this.a == null) {
				a = new FightTeam();
			}
			return this.a;
		}
		if (2 == team) {
			if (this.b == null) {
				b = new FightTeam();
			}
			return this.b;
		}
		return null;
	}

	public void onFightBegin(PlayCtx play) {
		this.a.onFightBegin(play,false);
		this.b.onFightBegin(play,true);
	}
	
	
	public void onDealExtendSkills(PlayCtx play){
		this.a.dealExtendSkills(play,false);
		this.b.dealExtendSkills(play,true);
	}

	public void onFightEnd(PlayCtx play) {
		this.a.onFightEnd(play);
		this.b.onFightEnd(play);
	}

	public void onRoundBegin() {

	}

	/**
	 * Each hero gets a fresh round attribute set and cleared round variables, so round-only
	 * effects end here.
	 */
	public void onRoundEnd() {
		//清理属性
		this.heroList.forEach(hf->{
			hf.attr.round = new FightAttr();
			hf.roundVar.clear();
		});
		
	}

	private boolean isLoss(byte team) {
		return getTeam(team).isLoss();
	}

	public boolean isOver() {
		boolean lossA = isLoss((byte) 1);
		boolean lossB = isLoss((byte) 2);
		return lossA || lossB;
	}

	/**
	 * Returns 0 when neither side or both sides have lost, otherwise the surviving team; for
	 * example, if only team a lost, the result is 2.
	 */
	public byte getWinnerTeam() {
		boolean lossA = isLoss((byte) 1);
		boolean lossB = isLoss((byte) 2);
		if (!lossA && !lossB) {
			return 0;
		}
		if (lossA && lossB) {
			return 0;
		}
		if (lossA) {
			return 2;
		}
		return 1;
	}

	public TeamVS copy() {
		TeamVS cp = new TeamVS();
		cp.a = this.a.copy();
		cp.b = this.b.copy();
		return cp;
	}
	
	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		sb.append(a);
		sb.append("\n\n");
		sb.append(b);
		sb.append("\n");
		return sb.toString();
	}

}
