/*
 * Works out which hero bonds a player has active from their hero bag and the bond config tables.
 * buildYokeHero first resets, indexing every hero that is not fetter-locked by prototype id into
 * bagHeroMap. It then checks each YokeHeroRow: a row qualifies when every prototype listed in its
 * group has at least one owned hero whose base star reaches the row's star. For each group only
 * the qualifying row with the highest id is kept in groupIdMap. getAttrs and getYokeId map a hero
 * to its group through the proto table and read the kept row; notifyClient sends the kept ids.
 */
package com.rennorex.tcg.game.yoke.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.yoke.row.ProtoToYokeRow;
import com.rennorex.tcg.game.config.yoke.row.YokeGroupRow;
import com.rennorex.tcg.game.config.yoke.row.YokeHeroRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.game.yoke.hero.msg.YokeHeroResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "羁绊 之 英雄")
public class YokeHeroPO {

	@ApiField(note = "满足羁绊的IDs", description = "group -> id")
	private Map<Integer, Integer> groupIdMap;

	/**
	 * Maps prototype id to the template ids of owned heroes that are not fetter-locked; repeated
	 * template ids collapse because the values are sets.
	 */
	private Map<Integer, Set<Integer>> bagHeroMap;
	
	public void initialize(MasterPO master) {
		buildYokeHero(master);
	}
	
	private void reset(MasterPO master) {
		if (null != this.bagHeroMap) {
			this.bagHeroMap.clear();
		}
		if (null != this.groupIdMap) {
			this.groupIdMap.clear();
		}
		
		// With no heroes the maps stay empty or null, and buildYokeHero returns before checking
		// any row.
		if (master.heros.list.isEmpty()) return;
		if (null == this.bagHeroMap) {
			this.bagHeroMap = new HashMap<>();
		}
		
		Set<Integer> tmpSet;
		for (HeroPO hp : master.heros.list) {
			// Fetter-locked heroes are left out, so they cannot satisfy any bond.
			if (hp.lock.fetter) continue;
			tmpSet = this.bagHeroMap.get(hp.getTpl().protoId);
			if (null == tmpSet) {
				tmpSet = new HashSet<Integer>();
				this.bagHeroMap.put(hp.getTpl().protoId, tmpSet);
			}
			tmpSet.add(hp.tid);
		}
	}

	/**
	 * 更新羁绊数据
	 */
	public void update(MasterPO master) {
		buildYokeHero(master);
	}
	
	/**
	 * 构造羁绊数据
	 */
	private void buildYokeHero(MasterPO master) {
		reset(master);
		if (null == this.bagHeroMap || this.bagHeroMap.isEmpty()) return;
		
		List<YokeHeroRow> rowList = Game.config.yoke.hero.list;
		YokeGroupRow groupRow;
		List<Integer> herosList;
		boolean canAdd;
		Set<Integer> checkList; 
		Integer compId;
		
		for (YokeHeroRow row : rowList) {
			groupRow = Game.config.yoke.group.get(row.groupId);
			if (null == groupRow) continue;
			
			// The group's heroes are a '#'-separated string of prototype ids; '101#102' would
			// require both 101 and 102.
			herosList = StrTools.strArr2intList(groupRow.herosStr.split("#"));
			
			canAdd = true;
			
			for (Integer heroProtoId : herosList) {
				checkList = this.bagHeroMap.get(heroProtoId);
				boolean isHave = false;
				
				if (null != checkList && !checkList.isEmpty()) {
					for (Integer heroTid : checkList) {
						HeroBaseRow baseRow = Game.config.hero.base.get(heroTid);
						// Star is read from the hero base config by template id, so a prototype is
						// satisfied if any one of its owned templates reaches the row's star.
						if (baseRow.star >= row.star) {
							isHave = true;
							break;
						}
					}
				}
				
				if (!isHave) {
					canAdd = false;
					break;
				}
			}
			
			if (canAdd) {
				// 找到id最大的
				if (null == this.groupIdMap) {
					this.groupIdMap = new HashMap<>();
				}
				
				// If rows 5 and 7 of the same group both qualify, 7 is kept whatever their order
				// in the config.
				compId = this.groupIdMap.get(row.groupId);
				if (null != compId) {
					if (row.id > compId) {
						this.groupIdMap.put(row.groupId, row.id);
					}
				} else {
					this.groupIdMap.put(row.groupId, row.id);
				}
			}
			
		}
		
	}
	
	/**
	 * 发送客户端
	 */
	public void notifyClient(MasterPO master) {
		// The map is null and nothing is sent before any row has ever qualified; once the map
		// exists, a build with no bonds sends an empty list.
		if (null != this.groupIdMap) {
			new YokeHeroResp(new ArrayList<>(this.groupIdMap.values())).sendNow(master);
		}
	}
	
	/**
	 * 获取英雄属性
	 * @return FightAttr
	 */
	public FightAttr getAttrs(int heroTid) {
		if (null == this.groupIdMap || this.groupIdMap.isEmpty()) return null; 
		
		HeroBaseRow heroRow = Game.config.hero.base.get(heroTid);
		if (null == heroRow) return null;
		
		ProtoToYokeRow protoRow = Game.config.yoke.proto.get(heroRow.protoId);
		if (null == protoRow) return null;
		
		// A hero whose group has no active bond gets null, meaning no bond attributes.
		if (!this.groupIdMap.containsKey(protoRow.groupId)) return null;
		
		YokeHeroRow yokeRow = Game.config.yoke.hero.get(this.groupIdMap.get(protoRow.groupId));
		
		return new FightAttr(yokeRow.attrStr);
	}
	
	/**
	 * 获取英雄羁绊唯一ID
	 * @return int
	 */
	public int getYokeId(int heroProtoId) {
		// Returns 0 when no bond is active for the prototype's group.
		if (null == this.groupIdMap || this.groupIdMap.isEmpty()) return 0; 
		
		ProtoToYokeRow protoRow = Game.config.yoke.proto.get(heroProtoId);
		if (null == protoRow) return 0;
		
		if (!this.groupIdMap.containsKey(protoRow.groupId)) return 0;
		
		return this.groupIdMap.get(protoRow.groupId);
	}
}
