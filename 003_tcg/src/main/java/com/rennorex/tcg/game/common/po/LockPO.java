/*
 * Keeps lock flags for one owned object, identified by the owner's hex id and object type.
 * locked() is true when any of the seven flags is set, which is how CostReturn leaves a hero out
 * of a cost. unLvlUpLocked() looks only at the share flag. noticeUpdate pushes the current state
 * to a player in a LockUpdateResp.
 */
package com.rennorex.tcg.game.common.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.msg.LockUpdateResp;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "锁定状态")
public class LockPO extends MPO {


	@ApiField(note = "手动锁定", description = "比如：玩家点击英雄的锁按钮")
	@MongoMark public boolean manual = false;

	@ApiField(note = "英雄上阵锁")
	@MongoMark public boolean heroFight = false;

	@ApiField(note = "英雄置换锁")
	@MongoMark public boolean heroReplace = false;

	@ApiField(note = "限时置换锁")
	@MongoMark public boolean limitChange = false;

	@ApiField(note = "副将锁")
	@MongoMark public boolean fetter = false;

	@ApiField(note = "仙器置换锁")
	@MongoMark public boolean fairyDisplace = false;

	@ApiField(note = "英雄共享锁")
	@MongoMark public boolean heroShare = false;

	@ApiField(note = "归属物的唯一ID")
	public String ownerIdHex;

	@ApiField(note = "归属物的物品大类")
	public byte ownerObjType;

	// ----------------------------------------
	// 方法
	// ----------------------------------------

	/** 锁定总开关 */
	public boolean locked() {

		// 手动锁
		if (manual) { return true; }

		// 英雄上阵锁
		if (heroFight) { return true; }

		// 英雄置换锁
		if (heroReplace) { return true; }

		// 限时置换锁
		if (limitChange) { return true; }

		// 副将锁
		if (fetter) { return true; }

		// 仙器置换锁
		if (fairyDisplace) { return true; }

		// 英雄共享锁
		if (heroShare) { return true; }

		// 无任何锁
		return false;
	}

	/**  英雄升级锁定 */
	public boolean unLvlUpLocked() {
		// 英雄共享锁
		if (heroShare) { return true; }
		// Any other flag, the manual lock included, leaves this false.
		return false;
	}

	/** 初始化方法  */
	public void initialize(MasterPO master, String ownerIdHex, byte ownerObjType) {
		// The owner fields are set only here, after the base initialize has received the master.
		super.initialize(master);
		this.ownerIdHex = ownerIdHex;
		this.ownerObjType = ownerObjType;
	}

	/** 通知玩家本对象已更新 */
	public void noticeUpdate() {
		(new LockUpdateResp(this)).sendNow(master);
	}

	/** 通知玩家本对象已更新 */
	public void noticeUpdate(MasterPO masterPO) {
		(new LockUpdateResp(this)).sendNow(masterPO);
	}

	/** 复制并返回一个新的锁定数值对象 */
	public LockPO copy() {
		// Only the seven flags are copied. The owner id, the owner type and the base state stay at
		// their defaults in the copy.
		LockPO cp = new LockPO();
		cp.manual = this.manual;
		cp.heroFight = this.heroFight;
		cp.heroReplace = this.heroReplace;
		cp.limitChange = this.limitChange;
		cp.fetter = this.fetter;
		cp.fairyDisplace = this.fairyDisplace;
		cp.heroShare = this.heroShare;
		return cp;
	}
}
