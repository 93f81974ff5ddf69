/*
 * Buff handler driven by the script arguments of its buff template. afterInitialize reads those
 * arguments once into the fields. The three hooks act only for skills in the skill list.
 * handleOutput may give the caster an attribute bonus and scale the skill's damage while the owner
 * is controlled. afterMoveSkill may move one control buff from the owner to a random living enemy.
 * afterUseSkill adds configured buffs to attack targets that have too few layers of the second tag
 * set.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ApiClass(note = "白骨夫人仙器技能")
public class 妖气侵蚀BH extends BuffHandler{

		/**
		 * Stays null without the "技能" argument; every hook tests it with XT.isBlank before calling
		 * contains.
		 */
		private List<Integer> skillIdsList;
		private List<String> tags1List;
		private int useNum1;
		private FightAttr addAttr;
		private List<String> tags2List;
		private int useNum2;
		/**
		 * Each entry is one Item parsed by SplitParser: buffId first (default -1), then chance
		 * (default 10000).
		 */
		private List<Item> itemList;
		private int addBuffNum;
		private double attackRate;
		private int transferChance;
		
		@Override
		public void afterInitialize() {
			// A missing key leaves its list or attribute null and its number at 0, so each part
			// switches off on its own.
			LocationSearch args = buff.tpl.scriptArgs;
			String listStr = args.get("技能");
			if(null != listStr) {
				skillIdsList = StrTools.strArr2intList(listStr.split("#"));
			}
			listStr = args.get("标签1");
			if(null != listStr) {
				tags1List = Arrays.asList(listStr.split("#"));
			}
			useNum1 = args.getInt("层数1", 0);
			listStr = args.get("属性添加");
			if(null != listStr) {
				addAttr = new FightAttr(listStr);
			}
			listStr = args.get("标签2");
			if(null != listStr) {
				tags2List = Arrays.asList(listStr.split("#"));
			}
			useNum2 = args.getInt("层数2", 0);
			listStr = args.get("Buff添加");
			if(null != listStr) { itemList = SplitParser.parse(Item.class, listStr);}
			addBuffNum = args.getInt("Buff添加层数", 0);
			
			attackRate= args.getDouble("攻击比率", 0D);
			transferChance = args.getInt("转移概率", 0);
		}
		public static class Item{
			@SplitParse(defaultValue = "-1",note = "buffID")
			public int buffId;
			@SplitParse(order = 1,defaultValue = "10000",note = "添加概率")
			public int chance;
			@Override
			public String toString() {
				return "buffid:"+buffId+",chance:"+chance;
			}
		}
		
		
		/**指定技能输出时，目标身上指定标签的buff层数达到N时为自己增加属性；
		 * 自身处于控制状态时按攻击比率调整本次技能伤害
		 */
		@Override
		public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
			if(XT.isBlank(this.skillIdsList)||!this.skillIdsList.contains(effect.skr.id)) {
				return super.handleOutput(action, effect, target);
			}
			if(!XT.isBlank(this.tags1List)) {
				int totalBuffNum = 0;
				for (String tag : this.tags1List) {
					totalBuffNum += target.buff.countBuff(tag);
				}
				// useNum1 defaults to 0, so without "层数1" the bonus applies on every matching hit
				// whenever tags1 is set.
				if(totalBuffNum >= this.useNum1) {
					if(null != this.addAttr) {
						effect.casterAttrExt.add(addAttr);
					}
				}
			}
			// A rate of 0 or below turns this off; otherwise the rate multiplies the owner's skill
			// hp change in this round's detail.
			if(this.attackRate > 0) {
				//自身处于控制状态时调整本次技能伤害倍率
				List<String> controlTagList = Arrays.asList(GDBuff.Tag.getControlTags());
				if(this.buff.owner.buff.containTag(controlTagList)) {
					action.move.round.getDetail(this.buff.owner.getPid()).skillHpChangeAdjustMultiply(attackRate);
				}				
			}
			return super.handleOutput(action, effect, target);
		}
		/**
		 * 使用指定技能后，自身处于控制状态时按概率将一个控制buff转移给随机一个存活的敌人，并解除自身的该buff
		 */
		@Override
		public void afterMoveSkill(MoveCtx move, Fighter moveFighter) {
			if(null == move.skr) {return;}
			if(XT.isBlank(this.skillIdsList)||!this.skillIdsList.contains(move.skr.id)) {
				return;
			}
			// The chance roll comes before the control check, so a failed roll ends the hook even
			// when the owner is controlled.
			if(!XT.chance(this.transferChance)) {return;}
			List<String> controlTagList = Arrays.asList(GDBuff.Tag.getControlTags());
			if(!this.buff.owner.buff.containTag(controlTagList)) {return;}
			List<HeroFighter> enemyList = new ArrayList<>();
			for(HeroFighter hf: move.situation.getTeam(this.buff.owner, false)) {
				if(hf.alive()) {
					enemyList.add(hf);
				}
			}
			if(enemyList.isEmpty()) {return;}
			enemyList = XT.randomPick(enemyList, 1, false);
			HeroFighter enemyHf = enemyList.get(0);
			// Only the first valid control buff is moved, because of the break below.
			for (Buff buff : this.buff.owner.buff.list) {
				if(!buff.valid) {continue;}
				if(!buff.tpl.containTag(controlTagList)) {continue;}
				// The move is recorded as one BUFF action of this buff. The owner's buff is
				// invalidated with code 6, and the enemy gets a new buff of the same template id,
				// not the same object.
				ActionCtx action = new ActionCtx(move,PlayEnum.ActionType.BUFF,this.buff.pid,this.buff.tid,null);
				move.round.addAction(action);
				buff.validSet(action, false, (byte) 6);
				enemyHf.buff.tryAdd(action, this.buff.owner, buff.tid, null);
				break;
			}
		}
		
		@Override
		public void afterUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {
			// Skills of type 2 and skills without the "攻击" tag are skipped before the skill list
			// is checked.
			if(2 == skr.type) {return;}
			if(!skr.containTag("攻击")) {return;}
			if(XT.isBlank(this.skillIdsList)||!this.skillIdsList.contains(skr.id)) {
				return;
			}
			//为每个目标尝试添加buff
			for (Fighter target : targets) {
				//目标指定标签的buff层数不足时才添加
				if(!XT.isBlank(this.tags2List)) {
					int totalBuffNum = 0;
					for (String tag : this.tags2List) {
						totalBuffNum += target.buff.countBuff(tag);
					}
					// With useNum2 = 3, a target holding 2 matching layers gets buffs, while one
					// holding 3 or more is skipped. Buffs are only added when tags2List is set.
					if(totalBuffNum >= this.useNum2) {
						continue;
					}
					if(XT.isBlank(this.itemList)||this.addBuffNum<=0) {continue;}
					// Every item is rolled once per round of the loop. With addBuffNum = 2 and two
					// items, a target sees up to four tryAdd calls.
					int loopNum = this.addBuffNum;
					while(loopNum-- > 0) {
						for(Item item: this.itemList) {
							if(XT.chance(item.chance)) {
								target.buff.tryAdd(action, this.buff.owner, item.buffId,null);
							}
						}
					}
					
				}
			}
		}
		
}
