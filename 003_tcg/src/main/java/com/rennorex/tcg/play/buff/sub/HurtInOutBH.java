/*
 * Turns a buff's config string into two alternative bonus sets and up to three conditions. Each
 * set holds caster and target attribute additions plus a damage-deepen value. `use1` checks
 * whichever conditions are enabled, with the candidate fighters passed in, and the caller applies
 * set 1 when it returns true and set 2 otherwise. `parse` must run first, since it sets both the
 * condition fields and the `*Enabled` flags that `use1` and `toString` read. `toString` describes
 * both outcomes and the active conditions.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HurtInOutBH extends BuffHandler {
	/**
	 * The `*1` fields apply when `use1` passes and the `*2` fields when it fails. Each `FightAttr`
	 * stays null when its key is blank.
	 */
	public FightAttr casterAttr1;
	public FightAttr casterAttr2;
	public FightAttr targetAttr1;
	public FightAttr targetAttr2;
	/**
	 * The deepen values default to 0 when absent. `toString` prints them as value/100 with integer
	 * division, so 2550 shows as "25%".
	 */
	public long deep1;
	public long deep2;
	// 比较属性相关
	public boolean compareAttrEnabled = false;
	public int compareAttr;//比较的属性
	public byte compareOper;//比较操作符
	public byte compareBase1;//比较基准-计算n
	public byte compareBase2;//比较基准-被计算n
	// 标签相关
	public boolean tagEnabled = false;
	public List<String> tagList;
	public byte tagBase;
	// 叠加相关
	public boolean heapTagEnabled = false;
	public String heapTag;
	public int heapNum;
	public byte heapBase;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		// 满足/不满足条件时的属性加成
		String casterAttr1Str = ls.get("施法者属性1");
		if (!StringUtils.isBlank(casterAttr1Str)) {
			casterAttr1 = new FightAttr(casterAttr1Str);
		}
		String casterAttr2Str = ls.get("施法者属性2");
		if (!StringUtils.isBlank(casterAttr2Str)) {
			casterAttr2 = new FightAttr(casterAttr2Str);
		}
		String targetAttr1Str = ls.get("目标属性1");
		if (!StringUtils.isBlank(targetAttr1Str)) {
			targetAttr1 = new FightAttr(targetAttr1Str);
		}
		String targetAttr2Str = ls.get("目标属性2");
		if (!StringUtils.isBlank(targetAttr2Str)) {
			targetAttr2 = new FightAttr(targetAttr2Str);
		}
		deep1 = ls.getLong("加深1", 0);
		deep2 = ls.getLong("加深2", 0);
		// 比较属性相关
		compareAttr = ls.getInt("比较属性", -1);
		compareOper = ls.getByte("比较操作", (byte) -1);
		// Attribute comparison is on only when both the attribute and the operator keys are
		// present; either one left at -1 disables it.
		compareAttrEnabled = (compareAttr != -1 && compareOper != -1);
		compareBase1 = ls.getByte("比较基准1", (byte) 0);
		// The bases pick which fighter each side reads, through `GDBuff.Base.choose`. They default
		// to 0 for the left side and 1 for the right side.
		compareBase2 = ls.getByte("比较基准2", (byte) 1);
		// 标签相关
		tagList = ls.getList("标签");
		// A missing or empty tag list leaves the tag condition off.
		tagEnabled = (tagList != null && tagList.size() > 0);
		tagBase = ls.getByte("标签基准", (byte) 0);
		// 叠加相关
		heapTag = ls.get("叠加标签");
		heapTagEnabled = !StringUtils.isBlank(heapTag);
		// `heapNum` defaults to 1, so setting only a heap tag requires at least one valid buff
		// carrying it.
		heapNum = ls.getInt("叠加数", 1);
		heapBase = ls.getByte("叠加基准", (byte) 0);
	}
	
	/**
	 * Runs the checks in a fixed order: compare, then tag, then heap. It returns false at the
	 * first enabled check that fails, and true when every enabled check passes or none is enabled.
	 */
	public boolean use1(Fighter owner, Fighter buffCaster, Fighter skillCaster, Fighter skillTarget) {
		// -------------------------------------------------------------------------------- 1.属性比较
		if (compareAttrEnabled) {
			Fighter c1 = GDBuff.Base.choose(compareBase1, owner, buffCaster, skillCaster, skillTarget);
			Fighter c2 = GDBuff.Base.choose(compareBase2, owner, buffCaster, skillCaster, skillTarget);
			// 0 is passed as the fallback value when reading the compared attribute; `compareOper`
			// then decides the result from v1 and v2.
			double v1 = c1.attr.total().getValueTotal(compareAttr, 0);
			double v2 = c2.attr.total().getValueTotal(compareAttr, 0);
			boolean cr = GD.Compare.calc(compareOper, v1, v2);
			if (!cr) return false;
		}
		// -------------------------------------------------------------------------------- 2.标签
		if (tagEnabled) {
			Fighter f = GDBuff.Base.choose(tagBase, owner, buffCaster, skillCaster, skillTarget);
			// 将目标身上的标签填入map
			Map<String, Boolean> tagsOnMap = new HashMap<>();
			for (Buff buff : f.buff.list) {
				if (buff.valid && buff.tpl.tags != null) {
					for (String tag : buff.tpl.tags) {
						tagsOnMap.put(tag, true);
					}
				}
			}
			// 比较
			boolean containTag = false;
			for (String tag : tagList) {
				Boolean has = tagsOnMap.get(tag);
				if (has != null && has.booleanValue()) {
					containTag = true;
					break;
				}
			}
			if (!containTag) return false;
		}
		// -------------------------------------------------------------------------------- 3.标签叠加
		if (heapTagEnabled) {
			Fighter f = GDBuff.Base.choose(heapBase, owner, buffCaster, skillCaster, skillTarget);
			int hasTagBuffNum = 0;
			// Counts buffs, not tag occurrences: the break stops after the first match, so a buff
			// listing `heapTag` twice counts once. With `heapNum` 2, two distinct valid buffs must
			// carry the tag.
			for (Buff buff : f.buff.list) {
				if (buff.valid && buff.tpl.tags != null) {
					for (String tag : buff.tpl.tags) {
						if (StringUtils.equals(heapTag, tag)) {
							hasTagBuffNum++;
							break;
						}
					}
				}
			}
			if (hasTagBuffNum < heapNum) return false;
		}

		return true;
	}
	
	
	// 基础方法 --------------------------------------------------------------------------------
	@Override
	public String toString() {
		// Builds the text in three parts: the satisfied-case effects, then the unsatisfied-case
		// effects, then the enabled conditions. Only non-null or non-zero pieces are printed.
		StringBuilder sb = new StringBuilder();
		sb.append("■if满足条件：");
		if (casterAttr1 != null) {
			sb.append("技能施法者属性增加");
			sb.append(casterAttr1);
			sb.append("，");
		}
		if (targetAttr1 != null) {
			sb.append("技能目标属性增加");
			sb.append(targetAttr1);
			sb.append("，");
		}
		if (deep1 != 0) {
			sb.append("技能伤害加深"+deep1/100+"%");
			sb.append("，");
		}
		sb.append("■if不满足条件：");
		// "No effect" is printed only when the caster attribute, the target attribute and the
		// deepen value of set 2 are all empty.
		if (casterAttr2 == null && targetAttr2 == null && deep2 == 0) {
			sb.append("没有任何效果");
		}
		else {
			if (casterAttr2 != null) {
				sb.append("技能施法者属性增加");
				sb.append(casterAttr2);
				sb.append("，");
			}
			if (targetAttr2 != null) {
				sb.append("技能目标属性增加");
				sb.append(targetAttr2);
				sb.append("，");
			}
			if (deep2 != 0) {
				sb.append("技能伤害加深"+deep2/100+"%");
				sb.append("，");
			}
		}
		sb.append("■ 条件如下:");
		if (compareAttrEnabled) {
			sb.append("★属性比较条件★");
			String an = GDAttr.getKeyName(compareAttr);
			sb.append(GDBuff.Base.description(compareBase1));
			sb.append("の"+an);
			sb.append(GD.Compare.description(compareOper));
			sb.append(GDBuff.Base.description(compareBase2));
			sb.append("の"+an);
		}
		if (tagEnabled) {
			sb.append("★标签条件★");
			sb.append(GDBuff.Base.description(tagBase));
			sb.append("身上buff要包含任一如下标签：");
			for (String tag : tagList) {
				sb.append(tag);
				sb.append(" ");
			}
		}
		if (heapTagEnabled) {
			sb.append("★标签叠加条件★");
			sb.append(GDBuff.Base.description(heapBase));
			sb.append("身上含有标签 "+heapTag+" 的buff个数 >= "+heapNum);
		}
		return sb.toString();
	}
}
