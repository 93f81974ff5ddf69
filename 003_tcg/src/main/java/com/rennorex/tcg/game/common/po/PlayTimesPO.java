/*
 * Counts a player's challenge attempts: free uses and purchases per pay type, plus a balance of
 * bought attempts that reset keeps. available tries free uses (pay types 3, 2, then 1), then the
 * balance, then a purchase (3, 2, then 1), and leaves in affordType which source passed. added
 * then consumes that source and sets affordType back to 0. A purchase spends its price at once,
 * adds one to balance and selects the balance, so the following added takes it off again.
 * initialize must run first, because the other methods use both maps without null checks.
 */
package com.rennorex.tcg.game.common.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDAdventure;
import com.rennorex.tcg.game.config.d.GDBirthChartFb;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.d.GDTotemple;
import com.rennorex.tcg.game.config.d.GDTower;
import com.rennorex.tcg.game.config.d.GDWorldBoss;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "挑战次数记录")
public class PlayTimesPO implements IMongoPO {


	@ApiField(note = "今日已使用de免费挑战次数", description = "Map<支付类型，次数>", keyClass = Byte.class, valueClass = Integer.class)
	@MongoMark (keyClass = Byte.class, elementClass = Integer.class)
	public Map<Byte, Integer> freeTimes;

	@ApiField(note = "今日已购买de挑战次数", description = "Map<支付类型，次数>", keyClass = Byte.class, valueClass = Integer.class)
	@MongoMark (keyClass = Byte.class, elementClass = Integer.class)
	public Map<Byte, Integer> buyTimes;

	@ApiField(note = "余额，购买但未使用de挑战次数", description = "不包含免费挑战次数,跨天不清")
	@MongoMark
	public int balance;

	/**
	 * Written by the check methods and read by added, so a check and its added belong together on
	 * the same object, with no other check in between.
	 */
	@ApiField(note = "挑战完后的支付方式", description = "0未支付 1基本免费 2活动免费 3特权免费 4余额")
	@MongoMark
	@JsonIgnore
	private byte affordType;

	// ----------------------------------------
	// 方法
	// ----------------------------------------

	/** 填充必要的集合 */
	public void initialize() {
		if (freeTimes == null) { freeTimes = new HashMap<>(); }
		if (buyTimes == null) { buyTimes = new HashMap<>(); }
	}

	/** 免费次数，购买次数，清空 */
	public void reset() {
		// Clears only the daily counts and keeps balance, so bought attempts survive. resetAll
		// also zeroes balance.
		freeTimes.clear();
		buyTimes.clear();
	}

	/** 免费次数，购买次数，余额，清空 */
	public void resetAll() {
		freeTimes.clear();
		buyTimes.clear();
		balance = 0;
	}

	/** 挑战已生效，加1次使用 */
	public void added() {
		// Balance is taken only when it is at least 1, so it never goes below 0.
		if (affordType == 4) {//扣余额
			if (balance >= 1) {
				balance--;
			}
		}else {//扣免费次数
			Integer use = freeTimes.get(affordType);
			if (use == null) { use = 0; }
			freeTimes.put(affordType, use+1);
		}
		affordType = 0;
	}

	/** 返回一个是否可挑战的值 */
	public EcResult available(MasterPO master, int funcId) {
		return available(master, funcId, null);
	}

	/** 返回一个是否可挑战的值 */
	public EcResult available(MasterPO master, int funcId, MixRes extraCost) {
		// 检查是否满足 免费 次数
		EcResult r = checkFree(master, funcId);
		// Free uses are spent before bought ones, and a purchase is tried only when neither free
		// uses nor balance remain. The purchase result is returned whether or not it succeeded.
		if(r.ok()) {
			return r;
		}

		// 检查是否有余额
		r = checkBalance();
		if(r.ok()) {
			return r;
		}

		// 检查是否满足 购买 次数
		r = checkBuy(master, funcId, extraCost);
		if(r.ok()) {
			return r;
		}
		return r;
	}


	/** 只检查免费次数，不扣次数 */
	public EcResult checkFree(MasterPO master, int funcId) {
		// Privilege (3) is tried before 2 and basic (1). When all fail, the last failing result is
		// replaced by the localized shortage message.
		EcResult r = checkFree(master, funcId, (byte)3);
		if(r.ok()) {
			return r;
		}

		r = checkFree(master, funcId, (byte)2);
		if(r.ok()) {
			return r;
		}

		r = checkFree(master, funcId, (byte)1);
		if(r.ok()) {
			return r;
		}
		return r.fail(LangUtil.tts(80014, "免费次数不足"));
	}

	/** 只检查免费次数，不扣次数 */
	private EcResult checkFree(MasterPO master, int funcId, byte affordType) {
		EcResult r = new EcResult();

		// 检查是否满足 基本免费 次数
		int available = 0;
		switch (affordType) {
		case 1 : available = Game.common.challenge.getBasicFreeTimes(master, funcId);break;
		case 3 : available = Game.common.challenge.getPrivilegeFreeTimes(master, funcId);break;
		}

		Integer use = freeTimes.get(affordType);
		if (use == null) { use = 0; }
		// Example: basic free times 3 and freeTimes {1:2} gives 2 < 3, so the check passes and
		// affordType becomes 1. After added the count is 3, and the next check fails.
		if (use < available) {
			this.affordType = affordType;
			return r.success();
		}

		return r.fail();
	}


	/** 获得免费次数的剩余次数 */
	@JsonIgnore
	public int getFreeRemain(MasterPO master, int funcId) {
		int total = 0;
		total += getFreeRemain(master, funcId, (byte)1);
		total += getFreeRemain(master, funcId, (byte)2);
		total += getFreeRemain(master, funcId, (byte)3);
		return total;
	}

	/** 获得免费次数的剩余次数 */
	private int getFreeRemain(MasterPO master, int funcId, byte affordType) {

		// 检查是否满足 基本免费 次数
		int available = 0;
		switch (affordType) {
		case 1 : available = Game.common.challenge.getBasicFreeTimes(master, funcId);break;
		case 3 : available = Game.common.challenge.getPrivilegeFreeTimes(master, funcId);break;
		}

		Integer use = freeTimes.get(affordType);
		if (use == null) { use = 0; }

		int remain = available-use;
		if (remain < 0) {remain = 0; }
		return remain;
	}


	/** 只检查余额次数，不扣次数 */
	private EcResult checkBalance() {
		EcResult r = new EcResult();
		if (balance >= 1) {
			affordType = 4;
			return r.success();
		}
		return r.fail();
	}


	/** 只检查购买次数，不扣次数 */
	public EcResult checkBuy(MasterPO master, int funcId, MixRes extraCost) {
		EcResult r = checkBuy(master, funcId, (byte)3, extraCost);
		if(r.ok()) {
			return r;
		}


		r = checkBuy(master, funcId, (byte)2, extraCost);
		if(r.ok()) {
			return r;
		}

		r = checkBuy(master, funcId, (byte)1, extraCost);
		if(r.ok()) {
			return r;
		}

		return r;
	}

	/** 只检查购买次数，不扣次数，判断余额，更改balance值 */
	private EcResult checkBuy(MasterPO master, int funcId, byte affordType, MixRes extraCost) {
		EcResult r = new EcResult();

		// 检查是否满足 基本可购买 次数
		int available = 0;
		switch (affordType) {
		case 1 : available = Game.common.challenge.getBasicBuyTimes(master, funcId);break;
		case 3 : available = Game.common.challenge.getPrivilageBuyTimes(master, funcId);break;
		}

		Integer use = buyTimes.get(affordType);
		if (use == null) { use = 0; }
		// A type whose buy allowance is used up fails here without charging anything. When type 1
		// fails this way, this message is what checkBuy returns.
		if (use >= available) { return r.fail(LangUtil.tts(80015, "挑战次数不足")); }

		// 检查是够足购买费用
		r = checkAfford(master, funcId, use, extraCost);
		// Only a paid purchase is recorded: one buy under this type, one attempt into balance, and
		// affordType 4. The following added then removes that attempt, so balance ends unchanged.
		if (r.ok()){
			// 记录已購
			buyTimes.put(affordType, use+1);
			// balance加buy
			balance++;
			// 锁定使用余额
			this.affordType = 4;
		}

		return r;
	}

	/** 返回总计购买次数 */
	@JsonIgnore
	public int getBuyTime() {
		int buyTime = 0;
		for (Integer num : buyTimes.values()) {
			buyTime += num;
		}
		return buyTime;
	}

	/** 检查是否足购买 */
	@SuppressWarnings("fallthrough")
	private EcResult checkAfford(MasterPO master, int funcId, int use, MixRes extraCost) {

		EcResult r = new EcResult();

		// Price steps use the total of purchases across all pay types. The per-type count use only
		// feeds the default table lookup.
		int boughtTimes = getBuyTime();

		// 调整操作类型
		int cost=0, operationEnum=0, operationSub=0;
		// Known function ids map to an operation code and a currency cost. Ids 4001 to 4005 spend
		// extraCost instead, and any other id spends the fbBuy consume set for its use count. A
		// failing consume returns its result directly.
		switch (funcId) {
		case 1004: {
			operationEnum = 1003;
			cost = GDAdventure.getM1Cost(boughtTimes);
			break;
		}
		case 1080: {
			operationEnum = 1201;
			// The tower price grows linearly: after 2 purchases it is the base plus 2 times the
			// increase.
			cost = GDTower.BUY_PLAY_TIMES_M1 + GDTower.BUY_PLAY_TIMES_M1_INCREASE*getBuyTime();
			break;
		}
		case 5000: {
			operationEnum = 1401;
			cost = GDBirthChartFb.getM1Cost(boughtTimes);
			break;
		}
		case 3002: {
			operationEnum = 2001;
			cost = GDGuild.Boss.BUY_PLAY_TIMES_M1;
			break;
		}
		case 14200: {
			operationEnum = 1901;
			cost = GDWorldBoss.BUY_PLAY_TIMES_M1;
			break;
		}
		case 8600: {
			operationEnum = 1301;
			cost = GDTotemple.BUY_PLAY_TIMES_M1;
			break;
		}
		case 4001: {
			operationSub = 1;
		}
		case 4002:  {
			operationSub = 2;
		}
		case 4003:  {
			operationSub = 3;
		}
		case 4004:  {
			operationSub = 4;
		}
		case 4005 : {
			operationSub = 5;

			operationEnum = 1101;
			// 扣除额外消耗
			EcResult<MixResItem> er = extraCost.consume(master, null);
			if (!er.ok()) { return er; }
			break;
		}
		default: {
			MixRes consume = Game.config.fbBuy.consume.getConsume(funcId, use);
			EcResult<MixResItem> consume_r = consume.consume(master, null);
			if (!consume_r.ok()) { return consume_r; }
			break;
		}
		}

		// Currency is charged only when a cost was set. The operation is set around the wallet
		// call and cleared right after it, before the result is checked.
		if (cost>0) {
			// 查余额
			master.cur.op.setOperation(operationEnum, operationSub);
			r = master.wallet.add_m1(-cost, true);
			master.cur.op.clearOperation();
			if(!r.ok()) { return r; }
		}

		return r.success();
	}

}
