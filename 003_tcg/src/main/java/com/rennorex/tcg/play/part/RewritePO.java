/*
 * Override data for a fighter: a full attribute set and a skill id list which, when present, take
 * the place of the normal values. toSkillList resolves the ids against the hero skill config.
 */
package com.rennorex.tcg.play.part;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.po.IdNamePO;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "重写配置")
public class RewritePO implements IMongoPO {

	@ApiField(note = "重写的战斗总属性,用于配置怪物",description="来源于excel/实例/英雄实例。如果不为null，则仅使用其作为战斗属性")
	@MongoMark
	public FightAttr attr;
	
	@ApiField(note = "重写的英雄技能",description="来源于excel/实例/英雄实例。如果不为null，则使用其作为技能配置",valueClass = Integer.class)
	@MongoMark(elementClass =IdNamePO.class)
	public List<IdNamePO> skillList;
	

	/**
	 * Returns defaultList when there is no rewrite or its list is null or empty. Otherwise it maps
	 * ids to config rows, skipping unknown ids, so unknown ids alone give an empty list rather
	 * than the default.
	 */
	public static List<HeroSkillRow> toSkillList(RewritePO rewrite,List<HeroSkillRow> defaultList){
		if(rewrite == null || rewrite.skillList==null || rewrite.skillList.size()<=0){
			return defaultList;
		}
		List<HeroSkillRow> l = new ArrayList<>();
		for(IdNamePO sk:rewrite.skillList){
			HeroSkillRow skr = Game.config.hero.skill.get(sk.id);
			if(skr!=null){
				l.add(skr);
			}
		}
		return l;
	}
	

	/**
	 * attr is deep copied, while the copy shares the same skillList object with this one.
	 */
	public RewritePO copy() {
		RewritePO cp=new RewritePO();
		cp.attr = (this.attr==null?null:this.attr.copy());
		cp.skillList = skillList;
		return cp;
	}
}
