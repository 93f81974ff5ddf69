/*
 * Computes a hero's fight attributes and power from its template, level, grade and each attached
 * subsystem. update first refreshes base and every part, then sums the parts' rate bonuses (s2)
 * and scales base by them. It then adds the s1 halves as is and writes the resulting power onto
 * the parent hero. The parts are cached in fields between calls, so updateSkill must run after the
 * part refreshes it reads skill ids from. copy keeps only total and parent.
 */
package com.rennorex.tcg.game.hero;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.ArtifactPowerFactor;
import com.rennorex.tcg.game.common.power.MasterPowerFactor;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.hero.HeroGradeRow;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.hero.birthchart.BirthChartOnPAP;
import com.rennorex.tcg.game.hero.collectionItem.CollectionItemOnPAP;
import com.rennorex.tcg.game.hero.equip.EquipsOnPAP;
import com.rennorex.tcg.game.hero.fairy.FairysOnPAP;
import com.rennorex.tcg.game.hero.fetter.FetterOnPAP;
import com.rennorex.tcg.game.hero.rune.RunesOnPAP;
import com.rennorex.tcg.game.hero.talent.TalentsOnPAP;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.PowerCalc;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "英雄属性明细")
public class HeroAttrDetail extends StdPO<HeroPO> {
	private static Logger logger = LoggerFactory.getLogger(HeroAttrDetail.class);

	/**
	 * Output of update: base scaled by the summed rates, plus every s1 part. Each update replaces
	 * it with a new object.
	 */
	@ApiField(note = "总属性")
	@MongoMark
	public FightAttr total;

	@ApiField(note = "展示属性")
	@MongoMark
	public FightAttr display;

	/**
	 * Rebuilt by updateBase from the template's initial attrs, level growth and grade row, and not
	 * written to JSON.
	 */
	@ApiField(note = "基础属性（裸体属性）", description = "来源：英雄基础表属性,等级成长属性,进阶属性")
	@MongoMark
	@JsonIgnore
	public FightAttr base;

	/**
	 * Each part field holds the latest getPAP result of its subsystem, and update reads its s1, s2
	 * and powerExt.
	 */
	@JsonIgnore
	public EquipsOnPAP equip;

	@JsonIgnore
	public CollectionItemOnPAP collection;

	@JsonIgnore
	public RunesOnPAP rune;

	@JsonIgnore
	public BirthChartOnPAP birthChart;

	@JsonIgnore
	public FairysOnPAP fairy;

	@JsonIgnore
	public TalentsOnPAP talent;

	@JsonIgnore
	public FetterOnPAP fetter;

	/**
	 * Built locally by updateSkill, unlike the other parts, which are taken from the parent.
	 */
	@JsonIgnore
	public PowerAttrPart skill;

	@Override
	public void initialize(HeroPO parent) {
		super.initialize(parent);
	}

	private MasterPO master() {
		return parent.owner;
	}

	/**
	 * Order matters: updateSkill reads skillIdList from the equip, rune, birth chart, talent,
	 * fairy and collection parts, so those are refreshed first.
	 */
	public void update(MasterPowerFactor mpf, ArtifactPowerFactor apf) {
		updateBase();

		updateEquip();

		updateRune();

		updateBirthChart();

		updateFairy();

		updateTalent();

		updateFetter();

		updateCollection();

		updateSkill();


		// Master-level s2 sources may be null for this job or skin, and a null becomes an empty
		// FightAttr so the rate sums below need no checks.
		FightAttr s2_guild = mpf.s2_guild_attr(parent.getTpl().job);

		if (s2_guild == null)
			s2_guild = new FightAttr();

		FightAttr s2_star = mpf.s2_star_attr(parent.getTpl().job);

		if (s2_star == null)
			s2_star = new FightAttr();

		FightAttr s2_title = mpf.s2_title;

		if (s2_title == null)
			s2_title = new FightAttr();

		FightAttr s2_skin = mpf.s2_skin_attr(parent.getTpl().protoId);
		if (s2_skin == null)
			s2_skin = new FightAttr();

		//注入加成
		FightAttr yokeAttr = null;

		// Yoke attrs are looked up by this hero's tid, and a missing owner or result falls back to
		// an empty FightAttr. buildS2 here and buildS1 below take the two halves from the same
		// object.
		if (null != parent && null != parent.owner) {

			yokeAttr = parent.owner.yoke.getHeroAttrs(parent.tid);
		}

		if (null == yokeAttr)
			yokeAttr = new FightAttr();

		FightAttr s2_yokeAttr = yokeAttr.buildS2();

		// Each rate is a plain sum over every s2 source, applied once rather than compounded, so
		// two bonuses of 500 give 1000.
		double hpAR = equip.s2.hpAR() + rune.s2.hpAR() + birthChart.s2.hpAR() + fairy.s2.hpAR() + talent.s2.hpAR()
				+ fetter.s2.hpAR() + skill.s2.hpAR() + s2_guild.hpAR() + s2_star.hpAR() + s2_title.hpAR() + s2_skin.hpAR()
				+ apf.s2().hpAR()
				+ s2_yokeAttr.hpAR()
				+ collection.s2.hpAR();
		double attAR = equip.s2.attAR() + rune.s2.attAR() + birthChart.s2.attAR() + fairy.s2.attAR() + talent.s2.attAR()
				+ fetter.s2.attAR() + skill.s2.attAR() + s2_guild.attAR() + s2_star.attAR() + s2_title.attAR()
				+ s2_skin.attAR() + apf.s2().attAR()
				+ s2_yokeAttr.attAR()
				+ collection.s2.attAR();
		double defAR = equip.s2.defAR() + rune.s2.defAR() + birthChart.s2.defAR() + fairy.s2.defAR() + talent.s2.defAR()
				+ fetter.s2.defAR() + skill.s2.defAR() + s2_guild.defAR() + s2_star.defAR() + s2_title.defAR()
				+ s2_skin.defAR() + apf.s2().defAR()
				+ s2_yokeAttr.defAR()
				+ collection.s2.defAR();
		double speedAR = equip.s2.speedAR() + rune.s2.speedAR() + birthChart.s2.speedAR() + fairy.s2.speedAR() + talent.s2.speedAR()
				+ fetter.s2.speedAR() + skill.s2.speedAR() + s2_guild.speedAR() + s2_star.speedAR() + s2_title.speedAR()
				+ s2_skin.speedAR() + apf.s2().speedAR()
				+ s2_yokeAttr.speedAR()
				+ collection.s2.speedAR();

		// Rates scale only base, before any s1 part is added, so s1 bonuses are never multiplied.
		// For example, base hp 2000 with hpAR 1500 gives 2000*11500/10000 = 2300, and s1 hp is
		// then added on top.
		total = new FightAttr();
		total.add(base);
		total.hp(HAR(total.hp(), hpAR));
		total.att(HAR(total.att(), attAR));
		total.def(HAR(total.def(), defAR));
		total.speed(HAR(total.speed(), speedAR));

		total.add(equip.s1);
		total.add(rune.s1);
		total.add(birthChart.s1);
		total.add(fairy.s1);
		total.add(talent.s1);
		total.add(fetter.s1);
		total.add(skill.s1);
		total.add(collection.s1);

		FightAttr s1_guild = mpf.s1_guild_attr(parent.getTpl().job);
		FightAttr s1_star = mpf.s1_star_attr(parent.getTpl().job);
		// The totem part, keyed by camp, is used only as an s1 addition and contributes no rate.
		FightAttr s1_totem = mpf.s1_totem_attr(parent.getTpl().camp);

		FightAttr s1_title = mpf.s1_title;

		FightAttr s1_skin = mpf.s1_skin_attr(parent.getTpl().protoId);

		total.add(s1_guild);
		total.add(s1_star);
		total.add(s1_totem);
		total.add(s1_title);
		total.add(s1_skin);
		total.add(apf.s1());
		total.add(yokeAttr.buildS1());

		// Power is the calculated value of total plus the extra power of the equip, rune, birth
		// chart, talent, skill and collection parts.
		parent.power = PowerCalc.calc(total) + equip.powerExt + rune.powerExt + birthChart.powerExt
				 + talent.powerExt + skill.powerExt + collection.powerExt;

	}

	private FightAttr sumAttr() {
		return null;
	}

	/**
	 * ar is in ten-thousandths: ar 2500 turns 800 into 800*12500/10000 = 1000, and a negative ar
	 * lowers the value.
	 */
	private double HAR(double value, double ar) {
		return value * (10000. + ar) / 10000.;
	}

	/**
	 * Growth uses effective level minus one, so level 1 adds the row at index 0. If a step throws,
	 * the error is logged and base keeps whatever was built before it.
	 */
	private void updateBase() {
		try {
			base = parent.getTpl().attrInit.copy();
			if (parent.getTpl().grow != null) {
				base.add(parent.getTpl().grow.getLevelAttr(parent.getEffectiveLevel() - 1));
			}

			// The grade row is keyed by protoId and grade, and a missing row adds nothing.
			HeroGradeRow gradeTpl = Game.config.hero.grade.find(parent.getTpl().protoId, parent.grade);

			if (gradeTpl != null) {
				base.add(gradeTpl.attr);
			}

		} catch (Exception e) {
			logger.error("更新基础属性时异常", e);
		}
	}

	private void updateEquip() {
		equip = parent.equip.getPAP();
	}

	private void updateCollection() {
		collection = parent.collection.getPAP();
	}

	private void updateRune() {
		rune = parent.rune.getPAP();
	}

	private void updateBirthChart() {
		birthChart = parent.birthChart.getPAP();
	}

	private void updateFairy() {
		fairy = parent.fairy.getPAP();
	}

	private void updateTalent() {
		talent = parent.talent.getPAP();
	}

	private void updateFetter() {
		fetter = parent.fetter.getPAP();
	}

	/**
	 * Gathers skill ids granted by the other parts plus the hero's own skills enabled at its
	 * grade. It resolves them to config rows and keeps the highest level per protoId. Their attrs
	 * and powerExt are then summed into a new skill part.
	 */
	private void updateSkill() {

		List<Integer> skillIdList = new ArrayList<Integer>();

		// 更新技能列表
		if (equip.skillIdList != null)
			skillIdList.addAll(equip.skillIdList);

		if (rune.skillIdList != null)
			skillIdList.addAll(rune.skillIdList);

		if (birthChart.skillIdList != null)
			skillIdList.addAll(birthChart.skillIdList);

		if (talent.skillIdList != null)
			skillIdList.addAll(talent.skillIdList);

		if (fairy.skillIdList != null)
			skillIdList.addAll(fairy.skillIdList);

		if (collection.skillIdList != null)
			skillIdList.addAll(collection.skillIdList);

		// Own skills count is the smaller of the enabled count and the list length, so 3 enabled
		// of 5 listed takes the first 3. If a lookup throws, skNum stays 0 and only the granted
		// skills remain.
		int skNum = 0;

		try {
			HeroBaseRow heroTpl = parent.getTpl();
			int n1 = heroTpl.getSkillEnableNum(parent.grade);
			List<HeroSkillRow> skrList = parent.getSkillList();
			int n2 = skrList != null ? skrList.size() : 0;
			skNum = Math.min(n1, n2);
		} catch (Exception e1) {
			
			logger.error("意外情况", e1);
		}

		for (int i = 0; i < skNum; i++) {
			HeroSkillRow skr = parent.getSkillList().get(i);
			if (skr != null)
				skillIdList.add(skr.id);
		}

		List<HeroSkillRow> allSkrList = new ArrayList<>();
		skillIdList.forEach(skillId -> {
			// A null row added here is dropped by filterByProto.
			allSkrList.add(Game.config.hero.skill.get(skillId));
		});

		List<HeroSkillRow> okSkrList = HeroSkillTools.filterByProto(allSkrList);

		skill = new PowerAttrPart();
		FightAttr _skillAttr = new FightAttr();
		for (HeroSkillRow skr : okSkrList) {
			_skillAttr.add(skr.attr);
			skill.powerExt += skr.powerExt;
		}
		// Summing first and splitting once yields the s1 and s2 halves that update reads.
		skill.s1 = _skillAttr.buildS1();
		skill.s2 = _skillAttr.buildS2();

	}

	/**
	 * Copies only total (an empty FightAttr if unset) and shares parent; base and the part fields
	 * stay null in the copy.
	 */
	public HeroAttrDetail copy() {
		HeroAttrDetail cp = new HeroAttrDetail();

		cp.total = total == null ? new FightAttr() : total.copy();

		cp.parent = parent;

		return cp;
	}

}
