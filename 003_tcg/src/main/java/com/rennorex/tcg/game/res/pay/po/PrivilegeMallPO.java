/*
 * Holds the privileges a player owns, keyed by tid, and removes timed ones once they expire.
 * checkTime caches the earliest expiry, so tick returns at once until that moment. resetCheckTime
 * recomputes it whenever items change. checkBuy rejects a tid the player already owns. afterPay
 * then adds the item, grants its extra items and notifies the client.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.pay.row.PrivilegeMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.PrivilegeMallDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@ApiClass(note = "特权商城")
public class PrivilegeMallPO extends MPO {

	@ApiField(note = "当前激活的特权", keyClass = Integer.class, valueClass = PrivilegeItemPO.class)
	@MongoMark(keyClass = Integer.class, elementClass = PrivilegeItemPO.class)
	public Map<Integer, PrivilegeItemPO> itemMap;

	/**
	 * Zero means no owned item has an expiry, so tick does nothing.
	 */
	@ApiField(note = "下次检测时间")
	@JsonIgnore
	public long checkTime;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (itemMap == null) {
			itemMap = new HashMap<>();
		}
		resetCheckTime();
	}

	public void resetCheckTime() {
		checkTime = 0;
		for (PrivilegeItemPO item : itemMap.values()) {
			// Items with expiry 0 are permanent and are skipped. Example: expiries 1500, 0 and
			// 1200 give a checkTime of 1200.
			if (item.getExpiredTime() > 0 && (checkTime == 0 || checkTime > item.getExpiredTime())) {
				checkTime = item.getExpiredTime();
			}
		}
	}

	public void tick() {
		// 没有过期的特权
		if (checkTime == 0 || checkTime > System.currentTimeMillis())
			return;
		// 特权过期直接删除
		boolean change = false;
		// Removing through the iterator avoids ConcurrentModificationException during the scan.
		// Every expired item is dropped in one pass, not just the earliest.
		Iterator<Map.Entry<Integer, PrivilegeItemPO>> it = itemMap.entrySet().iterator();
		while (it.hasNext()) {
			PrivilegeItemPO item = it.next().getValue();
			if (item.expired()) {
				change = true;
				it.remove();
			}
		}
		if (change) {
			resetCheckTime();
			noticeUpdate();
		}
	}

	public boolean checkValied(int tid) {
		PrivilegeItemPO item = itemMap.get(tid);
		if (item == null)
			return false;
		return true;
	}

	public void buyPrivilege(int tid) {
		EcResult r = checkBuy(tid);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		PrivilegeMallItemRow row = Game.config.pay.privilegeMallItem.get(tid);
		// 免费直接成功
		if (row.rmb <= 0) {
			EcResult<MixResItem> consume = row.m1Consume.consume(master, null);
			if (!consume.ok()) {
				Game.common.notice.tipResItem(master, consume.getData());
				return;
			}
			// afterPay runs while operation 10201 is set, and the operation is cleared right
			// after.
			master.cur.op.setOperation(10201);
			afterPay(tid);
			master.cur.op.clearOperation();
		}
	}

	public EcResult checkBuy(int tid) {
		EcResult r = new EcResult();
		PrivilegeItemPO item = itemMap.get(tid);
		if (item != null) {
			return r.fail(LangUtil.tts(80527, "无法重复购买"));
		}
		PrivilegeMallItemRow row = Game.config.pay.privilegeMallItem.get(tid);
		if(row == null) {
			return r.fail(LangUtil.tts(80528, "特权不存在"));
		}
		return r.success();
	}

	public void afterPay(int tid) {
		PrivilegeItemPO item = new PrivilegeItemPO();
		item.tid = tid;
		item.buyTime = System.currentTimeMillis();
		itemMap.put(tid, item);
		// 重算过期检测时间
		if (item.getRow().cycleMilliSecond > 0) {
			resetCheckTime();
		}
		// 发奖及通知更新
		MixRes show = new MixRes();
		if (item.getRow().privilegeItem != null) {
			show.addList(item.getRow().privilegeItem.copy());
		}
		if (item.getRow().extraItem != null) {
			show.addList(item.getRow().extraItem.copy());
			// 额外道具立即发放
			item.getRow().extraItem.add(master);
		}
		Game.common.notice.dialogReward(master, show);
		noticeUpdate();
		SA.stat.participate.record(master, 721);
	}

	/**
	 * 通知状态更新
	 */
	public void noticeUpdate() {
		new PrivilegeMallDataResp(master).sendNow(master);
	}
}
