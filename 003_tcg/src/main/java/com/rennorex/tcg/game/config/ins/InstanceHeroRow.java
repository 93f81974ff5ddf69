/*
 * Template for one hero instance. parse reads level, grade, the equipment, rune and birth-chart
 * instance IDs and two rewrite codes. decode turns the rewrite codes into a RewritePO and resolves
 * display names from Game.config.hero, so that config must be loaded before decode runs. buildHero
 * and buildHeroWithCustomizeLevel pass the row and a MasterSnapshotPO to HeroPO.read and then give
 * the hero an id.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.po.IdNamePO;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.hero.collectionItem.po.CollectionItemOnPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.part.RewritePO;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 单个英雄实例模板
 *
 */
public class InstanceHeroRow extends ERow {

	@ApiField(note="名称")
	@MongoMark
	public String name;
	@ApiField(note="英雄ID")
	@MongoMark
	public int heroTid;
	@ApiField(note="等级")
	@MongoMark
	public int level;
	@ApiField(note="阶数")
	@MongoMark
	public int grade;
	@ApiField(note="重写战斗属性")
	@MongoMark
	public String rewriteAttrCode;
	@ApiField(note="重写技能")
	@MongoMark
	public String rewriteSkillCode;
	@ApiField(note="装备实例ID")
	@MongoMark
	public int equipInsTid;
	@ApiField(note="符文实例ID")
	@MongoMark
	public int runeInsTid;
	@ApiField(note="命格实例ID")
	@MongoMark
	public int birthChartInsTid;
	@ApiField(note="皮肤")
	@MongoMark
	public int skin;
	@ApiField(note="特征")
	@MongoMark
	public int feature;
	@ApiField(note="是否BOSS")
	@MongoMark
	public boolean isBoss;
	
	/**
	 * Stays null unless at least one rewrite code is non-blank; genRewrite creates it on first
	 * use.
	 */
	public RewritePO rewrite;
	public String x_rewriteAttr;
	public String x_heroName;
	public CollectionItemOnPO Collection;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		this.name = xrw.getString("名称");
		this.heroTid = xrw.getInteger("英雄ID", 0);
		this.level = xrw.getInteger("等级", 1);
		this.grade = xrw.getInteger("阶数", 0);
		this.rewriteAttrCode = xrw.getString("重写战斗属性");
		this.rewriteSkillCode = xrw.getString("重写技能");
		this.equipInsTid = xrw.getInteger("装备实例ID", 0);
		this.runeInsTid = xrw.getInteger("符文实例ID", 0);
		this.birthChartInsTid = xrw.getInteger("命格实例ID", 0);
		this.skin = xrw.getInteger("皮肤", 0);
		this.feature = xrw.getInteger("特征", 0);
		this.isBoss = xrw.getBoolean("是否BOSS", false);
	}

	/**
	 * Creates the RewritePO lazily so that attribute and skill overrides end up in one object.
	 */
	private RewritePO genRewrite() {
		if (this.rewrite == null) this.rewrite = new RewritePO();
		return this.rewrite;
	}
	
	@Override
	public void decode() {
		if (!StringUtils.isBlank(this.rewriteAttrCode)) {
			FightAttr overrideAttr = new FightAttr(this.rewriteAttrCode);
			// A rewrite with hpCur of 0 or less has its current HP raised to hp: for example, hp
			// 800 with hpCur 0 becomes hpCur 800.
			if (overrideAttr.hpCur() <= 0) {
				overrideAttr.hpCur(overrideAttr.hp());
			}
			this.genRewrite().attr = overrideAttr;
			this.x_rewriteAttr = overrideAttr.toString();
		}
		if (!StringUtils.isBlank(this.rewriteSkillCode)) {
			// Each decode starts a new list, so decoding again does not add to the old entries.
			this.genRewrite().skillList = new ArrayList<IdNamePO>();
			// Skill IDs are separated by '#': "1001#1002" gives IDs 1001 and 1002, kept in that
			// order.
			int[] skillIds = StrTools.strArr2intArr(this.rewriteSkillCode.split("#"));
			for (int skillId : skillIds) {
				IdNamePO idn = new IdNamePO();
				idn.id = skillId;
				HeroSkillRow skr = Game.config.hero.skill.get(skillId);
				if (skr != null) {
					idn.name = skr.name;
				} else {
					idn.name = "找不到模板数据";
				}
				this.genRewrite().skillList.add(idn );
			}
		}
		HeroBaseRow hbr = Game.config.hero.base.get(this.heroTid);
		if (hbr != null) {
			this.x_heroName = hbr.name;
		} else {
			// A missing hero template changes only the display name; heroTid keeps the value that
			// was read.
			this.x_heroName = "(不存在)";
		}
	}
	
	public HeroPO buildHero(MasterSnapshotPO ms) {
		HeroPO hero = new HeroPO();
		hero.read(this, ms);
		hero.genId();
		return hero;
	}
	
	/**
	 * Works on a copy so the shared config row keeps its own level; for example, level 60 on a row
	 * at level 1 builds a level-60 hero, and the row still says 1.
	 */
	public HeroPO buildHeroWithCustomizeLevel(MasterSnapshotPO ms, int level) {
		HeroPO hero = new HeroPO();
		InstanceHeroRow row = this.copy();
		row.level = level;
		hero.read(row, ms);
		hero.genId();
		return hero;
	}

	/**
	 * Copies only the fields listed below, so name, the rewrite codes and the x_ fields stay
	 * unset; rewrite and Collection are shared, so a change through the copy also shows in this
	 * row.
	 */
	private InstanceHeroRow copy() {
		InstanceHeroRow row = new InstanceHeroRow();
		row.heroTid = this.heroTid;
		row.rewrite = this.rewrite;
		row.level = this.level;
		row.grade = this.grade;
		row.feature = this.feature;
		row.equipInsTid = this.equipInsTid;
		row.runeInsTid = this.runeInsTid;
		row.birthChartInsTid = this.birthChartInsTid;
		row.Collection = this.Collection;
		row.skin = this.skin;
		row.isBoss = this.isBoss;
		return row;
	}
}
