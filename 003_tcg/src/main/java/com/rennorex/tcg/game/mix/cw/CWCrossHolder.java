/*
 * Keeps this game server's copy of the cross-server country-war state: the map of camps and
 * cities, the rank board, the log, and the camp this server belongs to. initialize builds empty
 * parts. read replaces them with a full snapshot and recomputes camp, and updatePart merges
 * partial updates into the existing parts. The map then answers which camp is local, the fallback
 * city for a player who has none, and this camp's standing by points.
 */
package com.rennorex.tcg.game.mix.cw;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.mix.cw.spo.CWCampPO;
import com.rennorex.tcg.game.mix.cw.spo.CWCrossSPO;
import com.rennorex.tcg.game.mix.cw.spo.CWMapPO;
import com.rennorex.tcg.game.mix.cw.spo.log.CWLogSPO;
import com.rennorex.tcg.game.mix.cw.spo.rank.CWRankPO;
import com.rennorex.tcg.game.mix.cw.util.CWUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "国战跨服数据持有者")
public class CWCrossHolder {
	private Logger logger = LoggerFactory.getLogger(CWCrossHolder.class);
	@ApiField(note = "当前区服所在的阵营",description = "如果是0说明当前服没有参与国战")
	public int camp;
	@ApiField(note = "国战地图数据",description = "包括阵营和城池")
	public CWMapPO map;
	@ApiField(note = "排行榜")
	public CWRankPO rank;
	@ApiField(note = "日志")
	public CWLogSPO log;
	

	//--------------------------------------------------------------------------
	//初始化加载跨服数据到单服
	//--------------------------------------------------------------------------
	public void initialize() {
		
		// Each part is created only when absent, so parts already filled by read are kept.
		if (map==null) map = new CWMapPO();		
		map.initialize();
		
		if (rank==null) rank = new CWRankPO();
		rank.initialize();
		
		if (log==null) log = new CWLogSPO();
		log.initialize();
	}
	
	/**
	 * The parts are taken by reference from the snapshot, so a null part in spo leaves that part
	 * null here. camp is computed after map is assigned, because getCamp looks this server's code
	 * up in the new map.
	 */
	public void read(CWCrossSPO spo) {
		if (spo==null) return;
		map=spo.map;
		rank=spo.rank;
		log=spo.log;
		camp = CWUtils.getCamp(map, Game.env.srvCode);
	}
	
	/**
	 * Merges into existing objects, so initialize or read must have set map, rank and log first.
	 */
	public void updatePart(CWCrossSPO spo) {
		if (spo==null) return;
		map.updatePart(spo.map);
		rank.updatePart(spo.rank);
		log.updatePart(spo.log);
	}

	/**
	 * Returns null when this server is in no camp, so callers can tell "not participating" apart
	 * from a real camp.
	 */
	@JsonIgnore
	public CWCampPO getLocalCamp() {
		if (camp == GDCountryWar.Camp.UNSIGNED_CAMP) return null;
		return map.getCamp(camp);
	}

	/**
	 * Gives the configured base-camp city of the local camp, or 0 when this server has no camp.
	 * CWManager.findCity uses it when the player stands in no allied city.
	 */
	public int onMissCity() {
		CWCampPO campPO = getLocalCamp();
		if (campPO == null) return 0;
		return Game.config.countryWar.camp.get(camp).baseCampCity;
	}
	
	/**
	 * Rank is 1-based after sorting by points: if the local camp ends up third in map.camps, the
	 * result is 3. It returns -1 when there are no camps or the local camp is not listed.
	 */
	public int findCampRank() {
		if (map.camps.isEmpty()) return -1;
		map.sortCampByPoint();
		for (int i = 0; i < map.camps.size(); i++) {
			if (map.camps.get(i).camp == camp) return i + 1;
		}
		return -1;
	}
	

}
