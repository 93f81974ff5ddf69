/*
 * Describes one cost or reward entry as a type code, a limit whose meaning depends on the type,
 * and a count, and applies it to a player's MasterPO. Costs run consumeCheck and then
 * consumeDirect, which consume calls in that order. Hero and fairy costs take concrete instance
 * ids from a CostSelect keyed by type and limit. Gains run addCheck and then addDirect, which add
 * calls in that order, and addDirect finishes with onItemAdded to record equipment and rune
 * history. The three MongoMark fields are the stored form, while instance and
 * noticeLevelUpRewardNow are left out of JSON.
 */
package com.rennorex.tcg.game.common.res;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.item.FragmentRow;
import com.rennorex.tcg.game.config.item.ItemBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;
import com.rennorex.tcg.game.config.item.fairy.row.FairyFragmentRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneBaseRow;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;
import java.util.function.Predicate;

@ApiClass(note="混合资源项")
public class MixResItem {
	/**
	 * Selects the branch taken in the check, consume, add and description methods: 0 is a numeric
	 * resource, and the other codes map to bags or hero filters as those branches show.
	 */
	@ApiField(note="对象大类型")
	@SplitParse(order=0)
	@MongoMark
	public byte type;
	
	/**
	 * Read back through tid, numType, star and protoId. All of them return it unchanged except
	 * numType, which narrows it to a byte.
	 */
	@ApiField(
	    note="限定条件",
	    description="比如道具的限定条件是道具的模板ID，数值资源类的限定条件是数值资源枚举（GDObj.Num.XXX）,"
	            + "指定星级英雄的限定条件是星级，指定原型英雄的限定条件是原型ID"
	)
	@SplitParse(order=1)
	@JsonProperty("tid")	//序列化字段名为tid
	@MongoMark
	public int limit;
	
	/**
	 * Held as a long, but every bag call casts it to int. Hero and fairy costs require the
	 * selection list size to equal it exactly.
	 */
	@ApiField(note="数量")
	@SplitParse(order=2)
	@MongoMark
	public long num;
	
	/**
	 * 免解析。指定的道具实例；不为空时添加时直接放入该实例
	 */
	@JsonIgnore
	public ItemBasePO instance;
	
	/**
	 * 默认是true
	 */
	@JsonIgnore
	public boolean noticeLevelUpRewardNow=true;
	
	/**
	 * Used by copy and demo, which fill the fields afterwards; noticeLevelUpRewardNow still starts
	 * as true.
	 */
	public MixResItem() {}
	
	/**
	 * 指定type、limit、num
	 * @param type
	 * @param limit
	 * @param num
	 */
	public MixResItem(byte type,int limit,long num) {
		this.type=type;
		this.limit=limit;
		this.num=num;
	}

	/**
	 * With an instance set, addDirect puts that object into the bag instead of creating num items
	 * from the template id.
	 */
	public MixResItem(byte type,int limit,long num,ItemBasePO instance) {
		this.type=type;
		this.limit=limit;
		this.num=num;
		this.instance=instance;
	}
	
	/**
	 * 指定增加经验时是否立刻通知等级奖励
	 * @param value
	 * @return
	 */
	public MixResItem setNoticeLevelUpRewardNow(boolean value) {
		// Returns this so it can be chained after construction. Only addDirect reads the flag,
		// passing it to grow.addExp for numType 3.
		this.noticeLevelUpRewardNow=value;
		return this;
	}
	
	// ************************* 快捷赋值接口 *************************
	public int tid() {
		return limit;
	}
	
	public void tid(int value) {
		this.limit=value;
	}
	
	/**
	 * 该项的数值类型，仅用于type==0时
	 * @return
	 */
	public byte numType() {
		// Keeps only the low 8 bits of limit, so a limit of 200 reads as -56.
		return (byte)limit;
	}
	
	public int star() {
		return this.limit;
	}
	
	public int protoId() {
		return this.limit;
	}
	
	/**
	 * 消耗前的依赖检查；
	 * 消耗英雄、仙器时需要的实例由cs指定
	 * @param master
	 * @return
	 */
	public EcResult consumeCheck(MasterPO master,CostSelect cs) {
		// Each failing branch returns early with a localized message. The hero and fairy branches
		// replace r with the helper's result. Type codes with no branch return r as constructed.
		EcResult r=new EcResult();
		if(0==type) {
		    boolean enough;
		    // Four codes read dedicated counters on master, and every other code reads the wallet;
		    // the check passes when the stored value is at least num.
		    if(3==numType()) {
		        enough=master.grow.exp >= num;
		    }else if(15==numType()) {
                enough=master.task.daily.active >= num;
            }else if(17==numType()) {
                enough=master.task.weekly.active >= num;
	        }else if(2==numType()) {
                enough=master.res.rewardTask.silver >= num;
	        }else {
                enough=master.wallet.getValue(numType())>=num;
            }
			if(!enough) {
				return r.fail(LangUtil.tts(80025, "所需消耗的{}数量不足",GDObj.Num.name(numType())));
			}
		}else if(1==type) {
			r=consumeCheckHero(cs,master,null,LangUtil.tts(80026, "请选择指定的英雄哟"));
			if(!r.ok()) {
				return r;
			}
		}else if(2==type) {
			if(master.equips.count(this.tid())<num) {
				return r.fail(LangUtil.tts(80029,"所需装备数量不足"));
			}
		}else if(3==type) {
			if(master.props.count(this.tid())<num) {
				return r.fail(LangUtil.tts(80031,"所需道具数量不足"));
			}
		}else if(4==type) {
			if(master.fragments.count(this.tid())<num) {
				return r.fail(LangUtil.tts(80032,"所需碎片数量不足"));
			}
		}else if(5==type) {
			if(master.runes.count(this.tid())<num) {
				return r.fail(LangUtil.tts(80034,"所需玺印数量不足"));
			}
		}else if(6==type) {
			if(master.birthChart.count(this.tid())<num) {
				return r.fail(LangUtil.tts(80035,"所需兽魂数量不足"));
			}
        }else if(7==type) {
            r=consumeCheckFairy(cs,master,null,LangUtil.tts(80026, "请选择指定的英雄哟"));
            if(!r.ok()) {
                return r;
            }
        }else if(8==type) {
            if(master.fairyFragment.count(this.tid())<num) {
                return r.fail(LangUtil.tts(80038,"所需仙器碎片数量不足"));
            }
        }else if(11==type) {
		    // Type 11 accepts only heroes whose template star equals limit.
		    r=consumeCheckHero(cs,master,hero->hero.getTpl().star==this.star(),LangUtil.tts(80026, "请选择指定的英雄哟"));
            if(!r.ok()) {
                return r;
            }
        }else if(12==type) {
            //limit的十位及以上为星级，个位为阵营
            int starReq=this.limit / 10;
            int campReq=this.limit % 10;
            r=consumeCheckHero(cs,master,hero->hero.getTpl().star==starReq && hero.getTpl().camp==campReq,LangUtil.tts(80026, "请选择指定的英雄哟"));
            if(!r.ok()) {
                return r;
            }
        }else if(99==type) {
            // Type 99 accepts only heroes whose template protoId equals limit.
            r=consumeCheckHero(cs,master,hero->hero.getTpl().protoId==this.protoId(),LangUtil.tts(80026, "请选择指定的英雄哟"));
            if(!r.ok()) {
                return r;
            }
        }
		return r;
	}
	
	/**
	 * Validates the CostSelect ids for this entry. The list for (type, limit) must hold exactly
	 * num ids, and each id must resolve to a hero the player still owns, be consumable and pass
	 * condition when one is given. A null cs fails. The first failure found is returned.
	 */
	private EcResult consumeCheckHero(CostSelect cs,MasterPO master,Predicate<HeroPO> condition,String conditionFailMsg) {
		EcResult r=new EcResult();
		if(cs!=null) {
			List<String> _idHexList=cs.getIdHexList(this.type,this.limit);
			// The selection must hold exactly num ids. Every listed id is validated here, and
			// consumeDirect later removes every listed id.
			if(_idHexList==null || _idHexList.size()!=this.num) {
				return r.fail(LangUtil.tts(80043, "请选择{}个英雄",this.num));
			}
			for(String _idHex:_idHexList) {
				HeroPO hero=master.heros.getItem(_idHex);
				if(hero==null) {
					return r.fail(LangUtil.tts(80045, "有英雄已经消失了呀"));
				}
				if(!hero.consumable()) {
					return r.fail(LangUtil.tts(80046, "{}已被锁定啦！",hero.getTpl().name));
				}
				if(condition!=null) {
					if(!condition.test(hero)) {
						return r.fail(conditionFailMsg);
					}
				}
			}
		}else {
			return r.fail(LangUtil.tts(80026, "请选择指定的英雄哟"));
		}
		return r.success();
	}
	
	/**
	 * Applies the same rules as consumeCheckHero to the fairy bag, except that a fairy is rejected
	 * when its lock has fairyDisplace set.
	 */
	private EcResult consumeCheckFairy(CostSelect cs,MasterPO master,Predicate<FairyPO> condition,String conditionFailMsg) {
		EcResult r=new EcResult();
		if(cs!=null) {
			List<String> _idHexList=cs.getIdHexList(this.type,this.limit);
			if(_idHexList==null || _idHexList.size()!=this.num) {
				return r.fail(LangUtil.tts(80722, "请选择{}个仙器",this.num));
			}
			for(String _idHex:_idHexList) {
			    FairyPO fairy=master.fairy.getItem(_idHex);
				if(fairy==null) {
					return r.fail(LangUtil.tts(80723, "有仙器已经消失了呀"));
				}
				if(fairy.lock!=null && fairy.lock.fairyDisplace) {
					return r.fail(LangUtil.tts(80724, "仙器已被锁定啦！"));
				}
				if(condition!=null) {
					if(!condition.test(fairy)) {
						return r.fail(conditionFailMsg);
					}
				}
			}
		}else {
			return r.fail(LangUtil.tts(80026, "请选择指定的英雄哟"));
		}
		return r.success();
	}
	
	/**
	 * 先检查，通过后再消耗
	 */
	public EcResult consume(MasterPO master,CostSelect cs,MsgSending sending) {
		// The check runs first, so consumeDirect, which does no checks of its own, is reached only
		// on a passing result.
		EcResult r=consumeCheck(master,cs);
		if(!r.ok()) {
			return r;
		}
		this.consumeDirect(master, cs,sending);
		return r;
	}
	
	/**
	 * Deducts without checking anything itself. Numeric resources are lowered by adding -num, and
	 * bag items are removed by template id and an int count. Hero and fairy branches read ids from
	 * cs, so the same non-null selection that consumeCheck validated must be passed.
	 */
	public void consumeDirect(MasterPO master,CostSelect cs,MsgSending sending) {
		if(0==type) {
			if(3==this.numType()) {
				master.grow.addExp(-num);
			}else if(15==this.numType()) {
				master.task.daily.addActive(-num);
			}else if(17==this.numType()) {
                master.task.weekly.addActive(-num);
			}else if(2==this.numType()) {
				master.res.rewardTask.addSilver(-num);
			}else {
				master.wallet.addValue(this.numType(),-num,true);
			}
		}else if(2==type) {
			master.equips.removeItem(this.tid(),(int)num,sending);
		}else if(3==type) {
			master.props.removeItem(this.tid(),(int)num,sending);
		}else if(4==type) {
			master.fragments.removeItem(this.tid(),(int)num,sending);
		}else if(5==type) {
			master.runes.removeItem(this.tid(),(int)num,sending);
		}else if(6==type) {
			master.birthChart.removeItem(this.tid(),(int)num,sending);
        }else if(7==type) {
            // Removes each selected fairy by id rather than by template and count.
            List<String> _idHexList=cs.getIdHexList(this.type,this.limit);
            for(String _idHex:_idHexList) {
                master.fairy.removeItem(_idHex,sending);
            }
        }else if(8==type) {
            master.fairyFragment.removeItem(this.tid(),(int)num,sending);
		}else if(
		    1==type
		    || 11==type
		    || 12==type
		    || 99==type
        ) {
			// Types 1, 11, 12 and 99 all remove the selected heroes by id, since their filters
			// were applied during the check.
			List<String> _idHexList=cs.getIdHexList(this.type,this.limit);
			for(String _idHex:_idHexList) {
				master.heros.removeItem(_idHex,sending);
			}
		}
	}
	
	/**
	 * 添加前的检查
	 * @param master
	 * @return
	 */
	public EcResult addCheck(MasterPO master) {
		// A missing master fails, and numeric resources pass. Bag types delegate to that bag's
		// addItemCheck with num cast to int. Codes without a branch return r as constructed.
		EcResult r=new EcResult();
		if(master==null) {
			return r.fail(LangUtil.tts(80051, "主角已不存在"));
		}
		if(0==type) {
			return r.success();
		}else {
			if(1==type) {
				return master.heros.addItemCheck(tid(),(int)this.num);
			}else if(2==type){
				return master.equips.addItemCheck(tid(),(int)this.num);
			}else if(3==type){
				return master.props.addItemCheck(tid(),(int)this.num);
			}else if(4==type){
				return master.fragments.addItemCheck(tid(),(int)this.num);
			}else if(5==type){
				return master.runes.addItemCheck(tid(),(int)this.num);
			}else if(6==type){
				return master.birthChart.addItemCheck(tid(),(int)this.num);
			}else if(7==type){
				return master.fairy.addItemCheck(tid(),(int)this.num);
			}else if(8==type){
				return master.fairyFragment.addItemCheck(tid(),(int)this.num);
			}
		}
		return r;
	}
	
	public EcResult add(MasterPO master,MsgSending sending) {
		EcResult r=addCheck(master);
		if(!r.ok()) {
			return r;
		}
		addDirect(master,sending);
		return r.success();
	}
	
	public void addDirect(MasterPO master,MsgSending sending) {
		if(master==null) {//master为空时不处理
			return;
		}
		// Read once and passed only to grow.addExp.
		final boolean noticeNow=this.noticeLevelUpRewardNow;
		if(0==type) {
			if(3==this.numType()) {
				master.grow.addExp(num,noticeNow);
			}else if(15==this.numType()) {
                master.task.daily.addActive(num);
            }else if(17==this.numType()) {
                master.task.weekly.addActive(num);
			}else if(2==this.numType()) {
				master.res.rewardTask.addSilver(num);
			}else if(16==this.numType()) {
				master.vip.addPoint(num);
			}else {
				master.wallet.addValue(this.numType(),num,true);
			}
		}else {
			// Non-numeric types go through master.getBag(type). A preset instance is added as it
			// is; otherwise num items are created from the template id.
			if(this.instance!=null) {
				master.getBag(type).addItem(this.instance,sending);
			}else {
				master.getBag(type).addItem(this.tid(),(int)this.num,sending);
			}
		}
		// Reached after every add that passes the null master check.
		this.onItemAdded(master);
	}
	
	/**
	 * 联动添加后处理
	 * @param master
	 */
	private void onItemAdded(MasterPO master) {
		// Only types 2 and 5 record history, using the same tid and count that were added.
		switch(this.type) {
		case 2:
			// 记录装备获得
			master.history.action.equipAdded(this.tid(),(int)num);
			break;
		case 5:
			master.history.action.runeCollect(this.tid(),(int)num);
			break;
		}
	}
	
	/**
	 * 直接修改自身数量，不复制
	 * @param scale
	 */
	public void multiply(int scale) {
		// Changes this entry in place, so every holder of the same object sees the new count; call
		// copy first to scale a duplicate. For example, num 3 with scale 4 gives 12.
		this.num*=scale;
	}
	
	public void multiplyDouble(double scale) {
		// Rounds down after scaling: num 5 with scale 1.5 gives 7.5, stored as 7.
		this.num=(int)Math.floor(this.num*scale);
	}
	
	public MixResItem copy() {
		// Only type, limit and num are carried over, so instance is null and
		// noticeLevelUpRewardNow is true on the copy.
		MixResItem cp=new MixResItem();
		cp.type=this.type;
		cp.limit=this.limit;
		cp.num=this.num;
		return cp;
	}
	
	/**
	 * Sample entry of type 4 with a count of 2.
	 */
	public static MixResItem demo() {
		MixResItem r=new MixResItem();
		r.type=4;
		r.limit=601001;
		r.num=2;
		return r;
	}
	
	@Override
	public String toString() {
		// Uses the same order as the SplitParse indexes of type, limit and num; demo() prints as
		// 4:601001:2.
		return ""+this.type+":"+this.limit+":"+this.num;
	}
	
	/**
	 * 生成指定项的描述
	 * @return
	 */
	public String description() {
		// Stays the empty string for type codes without a branch, such as 11, 12 and 99. Types 1
		// to 4 fall back to a localized text when the config row is absent.
		String name="";
		if(0==type) {
			// Uses the same byte narrowing as numType.
			name=GDObj.Num.name((byte)limit);
		}else if(1==type) {
			HeroBaseRow tpl=Game.config.hero.base.get(tid());
			name=tpl!=null?tpl.name:LangUtil.tts(80053,"不存在的英雄");
		}else if(2==type) {
			EquipBaseRow tpl=Game.config.equip.base.get(tid());
			name=tpl!=null?tpl.name:LangUtil.tts(80054,"不存在的装备");
		}else if(3==type) {
			ItemBaseRow tpl=Game.config.item.base.get(tid());
			name=tpl!=null?tpl.name:LangUtil.tts(80055,"不存在的道具");
		}else if(4==type) {
			FragmentRow tpl=Game.config.item.fragment.get(tid());
			name=tpl!=null?tpl.name:LangUtil.tts(80057,"不存在的碎片");
		}else if(5==type) {
			RuneBaseRow tpl=Game.config.rune.base.get(tid());
			name=tpl.name;
		}else if(6==type) {
			BirthChartBaseRow tpl=Game.config.birthChart.base.get(tid());
			name=tpl.name;
        }else if(7==type) {
            FairyBaseRow tpl=Game.config.fairy.base.get(tid());
            name=tpl.name;
        }else if(8==type) {
            FairyFragmentRow tpl=Game.config.fairy.fragment.get(tid());
            name=tpl.name;
		}
		
		return name;
	}
}
