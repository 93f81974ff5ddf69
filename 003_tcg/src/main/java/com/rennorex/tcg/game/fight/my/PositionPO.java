/*
 * One saved formation, persisted to Mongo: template ID, target function, hero grids, optional
 * artifact and power. init repairs an unknown template ID, and addHero fills a slot. check
 * validates the heroes before the function rules run, and getHeroList resolves grid IDs to heroes.
 * Heroes are looked up among the player's own heroes first, then among received aid heroes.
 */
package com.rennorex.tcg.game.fight.my;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.fight.PositionRow;
import com.rennorex.tcg.game.friend.aid.FriendAidRecvItem;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 我的某个阵型配置 **/
@ApiClass(note = "我的某个阵型配置")
public class PositionPO implements IMongoPO {
	private static Logger logger = LoggerFactory.getLogger(PositionPO.class);

	@MongoMark
	@ApiField(note = "阵型de模板ID")
	public int tid;

	@MongoMark
	@ApiField(note = "适用于", description = "适用于哪种功能（哪种战斗）对应 功能枚举值")
	public int applyTo;

	@MongoMark(elementClass = HeroGrid.class)
	@ApiField(note = "英雄布局", description = "英雄的选择与站位", valueClass = HeroGrid.class)
	public List<HeroGrid> grids;

	@MongoMark
	@ApiField(note = "所选法宝de模板ID")
	public Integer artifactTid;

	@MongoMark
	@ApiField(note = "战力")
	public long power;

	public PositionPO init() {
		// When the template ID has no config row, it is replaced by the first row's ID. If that
		// lookup throws, the exception is logged and the ID stays as it was.
		PositionRow tpl = Game.config.fight.position.get(tid);
		if (tpl == null) {
			try {
				tid = Game.config.fight.position.list.get(0).id;
			} catch (Exception e) {
				logger.error("", e);
			}
		}
		return this;
	}

	public void addHero(String heroIdHex, byte pos) {
		if (grids == null) {
			grids = new ArrayList<>();
		}

		// Slots are keyed by position: an existing grid at the same position gets the new hero, so
		// this method never adds a second grid for a position.
		for (HeroGrid g : grids) {
			if (g.pos == pos) {
				g._idHex = heroIdHex;
				return;
			}
		}

		HeroGrid g = new HeroGrid();
		g._idHex = heroIdHex;
		g.pos = pos;
		grids.add(g);
	}

	/** 处理英雄修改锁定项 **/
	public void handleHeroLock(MasterPO master, boolean locked) {
		if (grids == null || grids.size() == 0) {
			return;
		}
		// Only formations 1001 and 1091 set their heroes' fight lock; all other formations return
		// without touching any hero.
		if (applyTo == 1001 || //
				applyTo == 1091) {
			List<String> ids = grids.stream().map(g -> g._idHex).collect(Collectors.toList());
			master.heros.list.stream().filter(h -> ids.contains(h._idHex)).forEach(h -> {
				h.lock.heroFight = locked;
				// 单独更新状态
				h.lock.noticeUpdate();
			});
		}
	}

	/**
	 * Adds every grid's hero ID to the caller's set, for formations 1001 and 1091 only. The set
	 * removes IDs that several formations share.
	 */
	public void writeLockedHeroId(Set<String> record) {
		if (applyTo == 1001 || //
				applyTo == 1091) {
			for (HeroGrid grid : grids) {
				record.add(grid._idHex);
			}
		}
	}

	/** 检查阵型有效性 **/
	@LongRunning(min = 1, max = 100000)
	public EcResult check(MasterPO master) {
		EcResult r = new EcResult();

		// Tracks prototype IDs already placed, so two different heroes of the same prototype fail
		// as duplicates.
		HashSet<Integer> protoIdSet = new HashSet<>();

		if (grids != null) {
			for (Iterator<HeroGrid> iterator = grids.iterator(); iterator.hasNext();) {
				HeroGrid g = iterator.next();
				HeroPO hero = master.heros.getItem(g._idHex);
				if (hero == null) {// 援助英雄
					hero = searchAid(master, g._idHex);
				}

				// For function 5100, a hero missing from both own and aid heroes is also looked up
				// in the maze record.
				if (hero == null && applyTo == 5100) {
					hero = master.farm.maze.record.searchAidHero(g._idHex);
				}

				// Grids whose hero cannot be found are skipped rather than failing the check.
				if (hero != null) {
					if (hero.lock.fetter) {
						return r.fail(LangUtil.tts(80259, "羁绊英雄无法上阵"));
					}
					if (protoIdSet.contains(hero.getTpl().protoId)) {
						return r.fail(LangUtil.tts(80260, "上阵英雄重复"));
					}
					protoIdSet.add(hero.getTpl().protoId);
				}
			}
		}

		// 阵型检查规则
		// Function rules run last, as they may change and send sibling formations: they do so only
		// once the hero checks above pass.
		return PositionRules.check(master, this);
	}

	/** 阵型中的英雄数据 **/
	@JsonIgnore
	@LongRunning(min = 1, max = 100000)
	public List<HeroPO> getHeroList(MasterPO master) {

		List<HeroPO> heroList = new ArrayList<>();
		if (grids != null) {
			for (HeroGrid g : grids) {
				HeroPO hero = master.heros.getItem(g._idHex);
				if (hero == null) {// 援助英雄
					hero = searchAid(master, g._idHex);
				}

				// Unresolved IDs are dropped, so the list keeps grid order but can be shorter than
				// grids.
				if (hero != null) {
					heroList.add(hero);
				}
			}
		}

		return heroList;
	}

	/** 我的援助库中查找 **/
	@LongRunning(min = 1, max = 100000)
	private HeroPO searchAid(MasterPO master, String heroIdHex) {
		List<FriendAidRecvItem> aidList = master.friend.aidRecv.getItems();
		for (FriendAidRecvItem aid : aidList) {
			// StringUtils.equals accepts a null grid ID; the first aid whose hero ID matches is
			// returned.
			if (StringUtils.equals(heroIdHex, aid.hero._idHex)) {
				return aid.hero;
			}
		}
		return null;
	}

}
