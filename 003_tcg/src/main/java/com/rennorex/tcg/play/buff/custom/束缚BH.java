/*
 * Adds attribute stacks to the caster's side of a skill effect when the caster outspeeds the
 * target. One stack of attrChange is added per full `speed` of lead, capped at maxCount. When the
 * caster is slower, it may instead add configured buffs to the target. afterInitialize reads every
 * setting from the template's script args, so it must run before handleOutput.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * 按速度差提升属性，速度低于目标时按概率添加Buff
 *
 */
public class 束缚BH extends BuffHandler{
	private double speed;
	private FightAttr attrChange;
	private int maxCount;
	private int addBuffChance;
	private List<Item> itemList;
	
	public static class Item{
		@SplitParse(defaultValue="-1",note="buffID")
		public int buffId;
		@SplitParse(order=1,defaultValue="10000",note="添加概率")
		public int chance;
		@Override
		public String toString() {
			return "buffid:"+buffId+",chance:"+chance;
		}
	}
	
	@Override
	public void afterInitialize() {
		LocationSearch args=buff.tpl.scriptArgs;
		speed=args.getDouble("速度高于", 30);
		String listStr=args.get("属性增加");
		if(null != listStr) {
			attrChange=new FightAttr(listStr);
		}
		// The default of 0 caps the count at zero, so without this setting no attribute stacks are
		// ever added.
		maxCount=args.getInt("最多几次", 0);
		addBuffChance=args.getInt("Buff添加概率", 10000);
		listStr=args.get("Buff添加");
		if(null != listStr) {
			itemList=SplitParser.parse(Item.class, listStr);
		}
	}
	
	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		//技能类型为2时不检查
		if(2 == effect.skr.type) {
			return super.handleOutput(action, effect, target);
		}
		double speedDiff=action.situation.caster.attr.total().speedTotal()-target.attr.total().speedTotal();
		// The cast truncates toward zero. A speed lead of 75 with speed 30 gives 2 stacks, and a
		// negative lead gives zero or less, so the loop below adds nothing.
		int count=(int) (speedDiff/speed);
		if(count>maxCount) {
			count=maxCount;
		}
		while (count>0) {
			effect.casterAttrExt.add(attrChange);
			count--;
		}
		
		// One roll on addBuffChance gates the whole list, then each item rolls its own chance, so
		// one output can add several buffs.
		if(speedDiff<0 && XT.chance(addBuffChance) && null != itemList) {
			//速度低于目标时添Buff
			for (Item item : itemList) {
				if(XT.chance(item.chance)) {
					target.buff.tryAdd(action, buff.owner, item.buffId);
				}
			}
		}
		return super.handleOutput(action, effect, target);
	}
}
