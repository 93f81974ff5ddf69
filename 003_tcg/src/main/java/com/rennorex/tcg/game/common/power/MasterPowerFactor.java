/*
 * Gathers a master's fight attributes by source once, at construction: totem by camp, guild by
 * job, title, skin by proto id and star chart by job. Each is split into first- and second-level
 * parts for power calculation. The *_attr accessors then look up one job, camp or proto id in
 * these maps, and each has its own fallback when the map is absent.
 */
package com.rennorex.tcg.game.common.power;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.totem.po.TotemPO;

import java.util.HashMap;
import java.util.Map;

/**
 * 主人属性
 * 计算战力的时候用
 * @name 主人属性
 * 
 */
public class MasterPowerFactor {
	public FightAttr s1_guild_active;
	public Map<Byte, FightAttr> s1_guild;
	public Map<Byte, FightAttr> s2_guild;
	
	public FightAttr s1_title;
	public FightAttr s2_title;
	
	public Map<Integer, FightAttr> s1_skin;
	public Map<Integer, FightAttr> s2_skin;
	
	public Map<Byte, FightAttr> s1_star_chart;
	public Map<Byte, FightAttr> s2_star_chart;
	
	public Map<Byte, FightAttr> s1_totem;

	/**
	 * Starts from the guild entry for job, or from an empty attribute when there is none. It
	 * copies that entry before adding the shared guild-active attribute, so the stored map entry
	 * is left unchanged.
	 */
	public FightAttr s1_guild_attr(Byte job) {
		FightAttr s1 = null;
		if (s1_guild != null)
			s1 = s1_guild.get(job);
		if(s1 == null)
			s1 = new FightAttr();

		return s1.copy().add(s1_guild_active);
	}
	
	public FightAttr s2_guild_attr(Byte job) {
		if(s2_guild != null)
			return s2_guild.get(job);
		return null;
	}
	
	public FightAttr s1_skin_attr(Integer protoId) {
		if(s1_skin != null)
			return s1_skin.get(protoId);
		return null;
	}
	
	public FightAttr s2_skin_attr(Integer protoId) {
		if(s2_skin != null)
			return s2_skin.get(protoId);
		return null;
	}

	/**
	 * Falls back to a new empty attribute only when the map itself is null. When a map is present,
	 * the result is whatever the map holds for job.
	 */
	public FightAttr s1_star_attr(Byte job) {
		FightAttr s1 = new FightAttr();
		if (s1_star_chart != null) 
			s1 = s1_star_chart.get(job);
		return s1;
	}
	
	public FightAttr s2_star_attr(Byte job) {
		if (s2_star_chart != null)
			return s2_star_chart.get(job);
		return new FightAttr();
	}
	
	public FightAttr s1_totem_attr(Byte camp) {
		if(s1_totem != null) {
			return s1_totem.get(camp);
		}
		return null;
	}
	
	public MasterPowerFactor(MasterPO master) {
		// A null master leaves every field null, so each accessor returns its own fallback: null,
		// or an empty attribute.
		if(master == null) 
			return;

		// Totem entries are keyed by camp, so when two totems share a camp the later one's
		// attribute replaces the earlier one.
		if(master.totem.list != null) {
			this.s1_totem = new HashMap<Byte, FightAttr>();
			for(TotemPO item : master.totem.list) {
				this.s1_totem.put(item.getCamp(), item.getAttr().buildS1());
			}
		}
		
		this.s1_guild_active = master.guild.active.getAttr();
		
		this.s1_guild = new HashMap<Byte, FightAttr>();
		this.s2_guild = new HashMap<Byte, FightAttr>();
		// Guild skill and guild pvp attributes for each job are summed into one copy before the
		// split, so s1_guild and s2_guild both carry the combined value.
		for (byte job : GDHero.Job.all) {
			FightAttr attr = master.guild.skill.getSkill(job).attr.copy();
			attr.add(master.guild.pvp.getAttr(job));
			this.s1_guild.put(job, attr.buildS1());
			this.s2_guild.put(job, attr.buildS2());
		}
		
		FightAttr titleAttr = master.show.title.getAttr();
		this.s1_title = titleAttr.buildS1();
		this.s2_title = titleAttr.buildS2();
		
		this.s1_skin = master.show.skin.getS1AttrMap();
		this.s2_skin = master.show.skin.getS2AttrMap();
		
		this.s1_star_chart = new HashMap<Byte, FightAttr>();
		this.s2_star_chart = new HashMap<Byte, FightAttr>();
		for(byte job : GDHero.Job.all){
			FightAttr attr = master.res.star.getAttrByJob(job);
			this.s1_star_chart.put(job, attr.buildS1());
			this.s2_star_chart.put(job, attr.buildS2());
		}
	}
	
	public MasterPowerFactor(MasterSnapshotPO ms) {
	}

}
