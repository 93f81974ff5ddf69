/*
 * Holds one player's legions attack dungeon state: progress per room, daily attempt counts and a
 * timed buff that stacks. challenge() checks progress and attempts, then either starts a real
 * fight through Game.fight or, for a sweep, grants the level reward at once and spends an attempt
 * here. Attempts come each day from the base row's freeCount plus purchased ones; balance counts
 * purchased attempts not yet used, so onDaySpan() can carry them into the next day.
 * updateActivity() resets everything when the activity id changes, and checkBuffInvalid() runs
 * before buff layers are read so that an expired buff counts as zero.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.legionsattack.LegionsAttackFTC;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackFbResp;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackLevelRow;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.farm.MyFarmSubPO;
import com.rennorex.tcg.game.fight.my.HeroGrid;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 军团入侵数据
 *
 */
@ApiClass(note = "军团入侵数据")
public class LegionsAttackFbPO extends MyFarmSubPO {

	@ApiField(note="活动ID")
	@MongoMark
	public int activityId;
	
	@ApiField(note="具体的副本数据", valueClass=LegionsAttackPO.class)
	@MongoMark(elementClass=LegionsAttackPO.class)
	public List<LegionsAttackPO> fbList;
	
	@ApiField(note="buff层数")
	@MongoMark
	public int buffNum;
	
	@ApiField(note="今日剩余挑战次数")
	@MongoMark
	public int remainTimes;
	
	@ApiField(note="今日已购买挑战次数")
	@MongoMark
	public int buyTimes;
	
	@ApiField(note="buff失效时间")
	@MongoMark
	public long buffInvalidTime;
	
	/**
	 * Counts purchased attempts still unspent. buyTimes() raises it, a sweep lowers it once it
	 * eats into the bought part, and onDaySpan() adds it back.
	 */
	@ApiField(note="余额")
	@MongoMark
	@JsonIgnore
	public int balance;
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if(fbList==null) {
			fbList = new ArrayList<>();
		}
		for (LegionsAttackPO fb : fbList) {
			fb.initialize(master);
		}
	}
	
	@Override
	public void update() {
		super.update();
		updateActivity(Game.activity.legionsAttack.getActivityId(), false);
	}
	
	public void updateActivity(int newActivityId,boolean send) {
		if(activityId==newActivityId) {
			return;
		}
		activityId = newActivityId;
		fbList.clear();
		buffNum = 0;
		buffInvalidTime = 0;
		buyTimes = 0;
		balance = 0;
		// When the activity has ended (id 0 or less), progress is cleared but remainTimes keeps
		// its old value.
		if(activityId>0) {
			remainTimes = getRow().freeCount;
		}
		if(send) {
			noticeUpdate();
		}
	}
	@Override
	protected int getFightFuncId() {
		return GDFunc.LEGIONS_ATTACK;
	}
	
	/**
	 * Returns the last entry matching roomId; if there is none, it creates one and appends it to
	 * fbList so later calls find it.
	 */
	public LegionsAttackPO getFb(int roomId) {
		LegionsAttackPO tar = null;
		for(LegionsAttackPO fb : fbList) {
			//副本room数据和配置的房间号匹配
			if(fb.roomId==roomId) {
				tar = fb;
			}
		}
		if(tar==null) {
			tar = new LegionsAttackPO(roomId);
			fbList.add(tar);
		}
		return tar;
	}
	
	protected LegionsAttackBaseRow getRow() {
		return Game.config.legionsAttack.base.getRowByTime(System.currentTimeMillis());
	}
	
	/**
	 * 
	 * @param roomId 房间号
	 * @param combatNum 关卡ID
	 * @param mop 是否扫荡
	 */
	public EcResult challenge(int roomId,int combatNum,boolean mop) {
		EcResult r = new EcResult();
		if(activityId<=0) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		
		LegionsAttackBaseRow base = getRow();
		if(base==null) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		
		// Expired buff layers are cleared here so that getFightParam below sees the current count.
		checkBuffInvalid();
		
		if(this.fighting) {
			return r.fail(LangUtil.tts(80001, "当前战斗未结束"));
		}
		
		LegionsAttackLevelRow combatTpl = Game.config.legionsAttack.level.find(base.levelGroup,roomId, combatNum);
		if(combatTpl==null) {
			return r.fail(LangUtil.tts(80060, "模板表中找不到该关卡"));
		}
		
		LegionsAttackPO fb = getFb(roomId);
		if(fb==null) {
			return r.fail(LangUtil.tts(80061, "类型异常"));
		}
		// With combatNumPass 4, a normal challenge only accepts level 5, while a sweep accepts
		// levels 1 to 4.
		if(!mop) {
			//在副本进度最新的基础上再多拿一个副本来打
			if(combatNum<=fb.combatNumPass) {
				return r.fail(LangUtil.tts(80062, "你已通过该副本，直接扫荡即可"));
			}
			if(combatNum>fb.combatNumPass+ 1) {
				return r.fail(LangUtil.tts(80063, "请先通过前一个关卡"));
			}
		} else {
			//扫荡只要之前的关卡打完了即可
			if(combatNum>fb.combatNumPass) {
				return r.fail(LangUtil.tts(80064, "尚未通过该副本，请先挑战，然后再扫荡"));
			}
		}
		
		// With no attempts left, one is bought automatically through buyTimes(), which charges m1,
		// before the fight or sweep goes ahead.
		if(remainTimes<1) {
			//尝试购买副本挑战次数
			if(buyTimes >= base.buyCount){
				return r.fail(LangUtil.tts(80015, "挑战次数不足"));
			}
			r = buyTimes();
			if(!r.ok()) {
				return r;
			}
		}
		
		if(!mop) {
			//普通挑战
			if(!checkPosition(combatTpl,getFuncIdByRoomId(roomId))) {
				return r.fail(LangUtil.tts(80065, "阵容设置有误，请重新设置"));
			}
			FightSide sideB = FightSideBuilder.createBySideInstance(GDFight.Team.B, combatTpl.instanceId);
			if (sideB == null) {
				return r.fail(LangUtil.tts(80066, "阵容不存在"));
			}

			sideB.msFill(LangUtil.tts(80067, "军团入侵"));
			LegionsAttackFTC context = new LegionsAttackFTC(master, combatTpl);
			context.subType = roomId;
			context.setPositionApply(getFuncIdByRoomId(roomId));
			// getFightParam passes null when no buff layer is held.
			r = Game.fight.start(context, master, sideB, getFightParam(base));
			if(!r.ok()) {
				return r;
			}
			// Set only once the fight has started, so the fighting check above rejects another
			// challenge until the flag is reset.
			this.fighting = true;
		}else {
			//扫荡直接发奖，不走战斗
			combatTpl.reward.add(master, true, GDOperation.LEGIONS_ATTACK_MOP_REWARD);
			Game.common.notice.dialogReward(master, combatTpl.reward);
			// Bought attempts are spent last. With freeCount 3 and 2 bought (remainTimes 5,
			// balance 2), balance stays at 2 until remainTimes reaches 2, then drops by one with
			// each sweep to 0.
			if(remainTimes<= balance) {
				balance --;
			}
			remainTimes --;
			noticeUpdate();
		}
		r.setData(fb);
		return r.success();
	}
	
	private int getFuncIdByRoomId(int roomId) {
		int funcId=0;
		// Rooms 1 to 5 each have their own lineup function id; any other room gives 0.
		switch (roomId) {
		case 1:
			funcId = GDFunc.LEGIONS_ATTACK_C1;
			break;
		case 2:
			funcId = GDFunc.LEGIONS_ATTACK_C2;
			break;
		case 3:
			funcId = GDFunc.LEGIONS_ATTACK_C3;
			break;
		case 4:
			funcId = GDFunc.LEGIONS_ATTACK_C4;
			break;
		case 5:
			funcId = GDFunc.LEGIONS_ATTACK_C5;
			break;
		default:
			break;
		}
		return funcId;
	}
	
	/**
	 * Counts lineup heroes whose template camp equals needCamp. Grids with no matching hero are
	 * skipped, and a missing lineup counts as 0.
	 */
	private boolean checkPosition(LegionsAttackLevelRow combatTpl,int funcId) {
		int count = 0;
		PositionPO po = master.fight.getPosition(funcId);
		if(po!=null) {
			for (HeroGrid heroGrid : po.grids) {
				HeroPO hero = master.heros.getItem(heroGrid._idHex);
				if(hero!=null) {
					if(hero.getTpl().camp==combatTpl.needCamp) {
						count++;
					}
				}
				
			}
		}
		return count>=combatTpl.needCount;
	}
	
	/**
	 * buff到期后清空层数
	 */
	public void checkBuffInvalid() {
		if(buffInvalidTime>0) {
			if(System.currentTimeMillis()>buffInvalidTime) {
				buffInvalidTime=0;
				buffNum = 0;
			}
		}
	}
	
	public EcResult buyBuff() {
		EcResult r = new EcResult();
		if(activityId<=0) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		
		LegionsAttackBaseRow base = getRow();
		if(base==null) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		
		checkBuffInvalid();
		
		// base.buffNum is the layer cap, compared after expired layers have been cleared.
		if(this.buffNum>=base.buffNum) {
			return r.fail(LangUtil.tts(80068, "已达到buff最大层数"));
		}
		if(master.wallet.m1<base.cost) {
			return r.fail(LangUtil.tts(80069, "{}不足", GDObj.Num.name((byte) 1)));
		}
		// A negative amount subtracts the cost, which was checked against m1 just above.
		master.wallet.add_m1(-base.cost, true);
		buffBought(base);
		return r;
	}
	
	public EcResult buyTimes() {
		EcResult r = new EcResult();
		if(activityId<=0) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		
		LegionsAttackBaseRow base = getRow();
		if(base==null) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		
		if(this.buyTimes>=base.buyCount) {
			return r.fail(LangUtil.tts(80070, "今日已无购买次数"));
		}
		if(master.wallet.m1<base.buyCost) {
			return r.fail(LangUtil.tts(80069, "{}不足", GDObj.Num.name((byte) 1)));
		}
		master.wallet.add_m1(-base.buyCost, true);
		// One purchase raises the day's purchase count, today's attempts and the carried-over
		// balance together.
		buyTimes++;
		remainTimes++;
		balance++;
		Game.common.notice.message(master, LangUtil.tts(80008, "购买成功"));
		return r;
	}
	
	public void buffBought(LegionsAttackBaseRow base) {
		buffNum++;
		long now = System.currentTimeMillis();
		// Buying while a buff is active extends it from its current end time; otherwise the time
		// counts from now. With buffContinueHours 2, each layer adds 7,200,000 ms.
		if(buffInvalidTime<now) {
			buffInvalidTime = now;
		}
		buffInvalidTime+=(long) (base.buffContinueHours * 3600 * 1000);
	}
	
	@JsonIgnore
	private FightParam getFightParam(LegionsAttackBaseRow base){
		if(buffNum<1) {
			return null;
		}
		FightParam param = new FightParam();
		GuildPO guild = master.guild.getGuild();
		if(guild!=null) {
			FightAttr attr = new FightAttr(base.buffEffectStr);
			// Each raw attribute is multiplied by the layer count, so 3 layers turn a bonus of 100
			// into 300. The bonus is only set when the player has a guild; without one an empty
			// param is returned.
			if(buffNum>1) {
				attr.raw.replaceAll((i,v)->attr.raw.get(i)*buffNum);
			}
			param.getScene(GDFight.Team.A).attrAdd = attr;
		}
		return param;
	}
	
	public void noticeUpdate() {
		new LegionsAttackFbResp(master).sendNow(master);
	}
	
	public void onDaySpan() {
		if(activityId<=0) {
			return;
		}
		// Free attempts reset from the current base row, and unspent purchases are added on top; a
		// negative balance adds nothing.
		remainTimes = getRow().freeCount + Math.max(0, balance);
		buyTimes = 0;
		noticeUpdate();
	}
}
