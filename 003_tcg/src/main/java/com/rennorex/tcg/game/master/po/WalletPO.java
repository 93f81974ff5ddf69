/*
 * Holds a player's numeric resources, each keyed by a byte code, and changes them through one
 * path. getValue and addValue share the same code-to-field switch. addValue rejects a change that
 * would take the balance below zero; otherwise it applies the change, logs it to the player's
 * history, and reports it to SA.stat with the new balance. It pushes the wallet to the client only
 * when asked. The add_x methods are thin wrappers that fix the code, except add_m2, which works on
 * the reward tasks' silver.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.master.msg.WalletResp;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.po.StatItemIOEntity;

@ApiClass(note = "主角钱包", description = "各种金币、钻石等数值型资源都归纳于此")
public class WalletPO extends MPO {

	/*************** 财富类 *********************/

	@MongoMark
	@ApiField(note = "金币")
	public long m0;

	@MongoMark
	@ApiField(note = "元宝")
	public long m1;

	@MongoMark
	@ApiField(note = "英雄经验")
	public long heroExp;

	@MongoMark
	@ApiField(note = "友情点")
	public long friendship;

	@MongoMark
	@ApiField(note = "魂精")
	public long heroAsh;

	@MongoMark
	@ApiField(note = "先祖结晶")
	public long crystal;

	@MongoMark
	@ApiField(note = "槐荫叶")
	public long leaf;

	/*********** 非货币类计分 *******************/

	@MongoMark
	@ApiField(note = "乾坤币")
	public long p0;

	@MongoMark
	@ApiField(note = "声望")
	public long p1;

	@MongoMark
	@ApiField(note = "仙盟贡献")
	public long p2;

	@MongoMark
	@ApiField(note = "寻宝积分")
	public long p3;

	@MongoMark
	@ApiField(note = "荣誉")
	public long p4;

	@MongoMark
	@ApiField(note = "跨服天梯赛积分")
	public long ladderScore;

	@MongoMark
	@ApiField(note = "跨服竞技场功勋")
	public long crossPvpFeats;

	@MongoMark
	@ApiField(note = "跨服段位赛积分")
	public long crossGradeScore;

	/**
	 * A code with no field here, such as 2, 3 or 9, throws EcResultException rather than returning
	 * 0. addValue relies on this to reject such codes before changing anything.
	 */
	public long getValue(byte numType) {
		switch (numType) {
		case 0:
			return m0;
		case 1:
			return m1;
		case 4:
			return heroExp;
		case 5:
			return friendship;
		case 6:
			return heroAsh;
		case 7:
			return crystal;
		case 8:
			return leaf;
		case 10:
			return p0;
		case 11:
			return p1;
		case 12:
			return p2;
		case 13:
			return p3;
		case 14:
			return p4;
		case 18:
			return ladderScore;
		case 19:
			return crossPvpFeats;
		case 20:
			return crossGradeScore;
		default:
			throw new EcResultException("不支持的数值资源类型:" + numType);
		}
	}

	/**
	 * Same as the three-argument form with notice set to false, so no client update is sent.
	 */
	public EcResult addValue(byte numType, long add) {
		return addValue(numType, add, false);
	}

	public EcResult addValue(byte numType, long add, boolean notice) {
		EcResult r = new EcResult();
		// Checks the balance after the change. With m1 at 50, an add of -80 gives -30 and fails
		// with nothing changed, while an add of -30 leaves 20 and goes on. Unsupported codes throw
		// here, before any field changes.
		if (getValue(numType) + add < 0) {
			return r.fail("没有足够的" + GDObj.Num.name(numType));
		}

		// Uses the same code-to-field mapping as getValue. The default branch cannot be reached
		// once getValue has succeeded above.
		switch (numType) {
		case 0:
			m0 += add;
			break;
		case 1:
			m1 += add;
			break;
		case 4:
			heroExp += add;
			break;
		case 5:
			friendship += add;
			break;
		case 6:
			heroAsh += add;
			break;
		case 7:
			crystal += add;
			break;
		case 8:
			leaf += add;
			break;
		case 10:
			p0 += add;
			break;
		case 11:
			p1 += add;
			break;
		case 12:
			p2 += add;
			break;
		case 13:
			p3 += add;
			break;
		case 14:
			p4 += add;
			break;
		case 18:
			ladderScore += add;
			break;
		case 19:
			crossPvpFeats += add;
			break;
		case 20:
			crossGradeScore += add;
			break;
		default:
			throw new EcResultException("不支持的数值资源类型:" + numType);
		}
		// An add of zero falls into the consume branch and is logged as consuming 0.
		if (add > 0) {
			master.history.action.walletAddNum(numType, add);
		} else {
			master.history.action.walletConsumeNum(numType, -add);

			// Only spending of code 1 is also reported to the activity module, as the positive
			// amount spent.
			if (numType == 1) {
				master.activity.onConsumeM1(-add);
			}
		}

		// 进行统计
		doStat(numType, add);

		// Sending is left to the caller's flag, so several changes can be made and then one update
		// sent through noticeUpdate.
		if (notice) {
			noticeUpdate();
		}

		return r.success();
	}

	private void doStat(byte numType, long add) {
		master.cur.op.getOperation();

		StatItemIOEntity po = new StatItemIOEntity();
		// Every wallet entry uses itemType 0 with the numeric code as itemTid.
		po.itemType = 0;
		po.itemTid = numType;
		po.itemName = GDObj.Num.name(numType);
		po.itemNum = add;
		// Read after the field has changed, so this holds the new balance. For example, 100 coins
		// plus an add of 30 records itemNum 30 and itemNumEnd 130.
		po.itemNumEnd = getValue(numType);

		// Filled in from the master before being handed to SA.stat.
		po.read(master);

		SA.stat.addItemIO(po);
	}

	/**
	 * Each add_x(add) overload sends no client update, while add_x(add, true) does. Each one calls
	 * addValue with the code of its field: m0 is 0, m1 is 1, heroExp is 4, and so on up to
	 * crossGradeScore at 20. add_m2 alone changes the reward tasks' silver (code 2) instead.
	 */
	public EcResult add_m0(long add) {
		return add_m0(add, false);
	}

	public EcResult add_m0(long add, boolean notice) {
		return addValue((byte) 0, add, notice);
	}

	public EcResult add_m1(long add) {
		return add_m1(add, false);
	}

	public EcResult add_m1(long add, boolean notice) {
		return addValue((byte) 1, add, notice);
	}

	public EcResult add_m2(int add) {
		return add_m2(add, false);
	}

	public EcResult add_m2(int add, boolean notice) {
		// Code 2 is the silver the reward tasks keep, not a field here (getValue knows no 2): it
		// changes there, as MixResItem adds and spends it, and that sends its update whatever notice is.
		if (master.res.rewardTask.silver + add < 0) {
			// Checks against the task silver balance, so a spend larger than that balance fails
			// with no change.
			return new EcResult().fail("没有足够的" + GDObj.Num.name(GDObj.Num.SILVER));
		}
		master.res.rewardTask.addSilver(add);
		return new EcResult().success();
	}

	public EcResult add_heroExp(long add) {
		return add_heroExp(add, false);
	}

	public EcResult add_heroExp(long add, boolean notice) {
		return addValue((byte) 4, add, notice);
	}

	public EcResult add_friendship(long add) {
		return add_friendship(add, false);
	}

	public EcResult add_friendship(long add, boolean notice) {
		return addValue((byte) 5, add, notice);
	}

	public EcResult add_heroAsh(long add) {
		return add_heroAsh(add, false);
	}

	public EcResult add_heroAsh(long add, boolean notice) {
		return addValue((byte) 6, add, notice);
	}

	public EcResult add_crystal(long add) {
		return add_crystal(add, false);
	}

	public EcResult add_crystal(long add, boolean notice) {
		return addValue((byte) 7, add, notice);
	}

	public EcResult add_p0(long add) {
		return add_p0(add, false);
	}

	public EcResult add_p0(long add, boolean notice) {
		return addValue((byte) 10, add, notice);
	}

	public EcResult add_p1(long add) {
		return add_p1(add, false);
	}

	public EcResult add_p1(long add, boolean notice) {
		return addValue((byte) 11, add, notice);
	}

	public EcResult add_p2(long add) {
		return add_p2(add, false);
	}

	public EcResult add_p2(long add, boolean notice) {
		return addValue((byte) 12, add, notice);
	}

	public EcResult add_p3(long add) {
		return add_p3(add, false);
	}

	public EcResult add_p3(long add, boolean notice) {
		return addValue((byte) 13, add, notice);
	}

	public EcResult add_p4(long add) {
		return add_p4(add, false);
	}

	public EcResult add_p4(long add, boolean notice) {
		return addValue((byte) 14, add, notice);
	}

	public EcResult add_ladderScore(long add) {
		return add_ladderScore(add, false);
	}

	public EcResult add_ladderScore(long add, boolean notice) {
		return addValue((byte) 18, add, notice);
	}

	public EcResult add_crossPvpFeats(long add) {
		return add_crossPvpFeats(add, false);
	}

	public EcResult add_crossPvpFeats(long add, boolean notice) {
		return addValue((byte) 19, add, notice);
	}

	public EcResult add_crossGradeScore(long add) {
		return add_crossGradeScore(add, false);
	}

	public EcResult add_crossGradeScore(long add, boolean notice) {
		return addValue((byte) 20, add, notice);
	}

	/**
	 * Sends the whole wallet state at once. addValue calls this only when notice is true, and the
	 * single-argument wrappers never do.
	 */
	public void noticeUpdate() {
		new WalletResp(master).sendNow(master);
	}
}
