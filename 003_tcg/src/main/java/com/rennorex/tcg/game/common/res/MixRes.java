/*
 * Holds a list of mixed resource items, parsed from a config string and stored in Mongo, and runs
 * cost and reward operations over them. Consumption checks every item, and an optional CostSelect,
 * before any item is deducted. Adding first checks bag space per object type through
 * MixResClassified and a VirtualBag. It then adds each item or, if allowed, mails the whole
 * reward. Overloads without a MsgSending create one and send it at the end; those that take one
 * leave the sending to the caller.
 */
package com.rennorex.tcg.game.common.res;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.bag.VirtualBag;
import com.rennorex.tcg.game.bag.po.BagPO;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.d.GDReason;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "混合资源")
public class MixRes implements IMongoPO {
	private static Logger logger = LoggerFactory.getLogger(MixRes.class);

	@MongoMark(elementClass = MixResItem.class)
	@ApiField(note = "混合资源项", valueClass = MixResItem.class)
	public List<MixResItem> items;

	public MixRes() {
		this.items = new ArrayList<MixResItem>();
	}

	public MixRes(String config) {
		parse(config);
	}

	/**
	 * On a parse exception or a null result the list becomes empty rather than null, so loops over
	 * items need no null check after parsing.
	 */
	public void parse(String config) {
		try {
			this.items = SplitParser.parse(MixResItem.class, config);
			if (this.items == null)
				this.items = new ArrayList<MixResItem>();
		} catch (Exception e) {
			this.items = new ArrayList<MixResItem>();
			logger.error("资源解析异常config=" + config, e);
		}
	}

	/**
	 * 检查是否满足消耗
	 * 
	 * @param master
	 * @param cs
	 * @return
	 */
	public EcResult<MixResItem> consumeCheck(MasterPO master, CostSelect cs) {
		/** 先检查cs */
		if (cs != null) {
			// A failing CostSelect check is returned as it is, before any item is examined.
			EcResult r_cs = cs.check();
			if (!r_cs.ok())
				return r_cs;
		}

		// Stops at the first item that fails and attaches that item as the result data, so the
		// caller can tell which cost is short.
		for (MixResItem item : items) {
			EcResult r = item.consumeCheck(master, cs);
			if (!r.ok()) {
				r.setData(item);
				return r;
			}
		}
		return new EcResult().success();
	}

	/**
	 * 消耗，会通知
	 * 
	 * @param master
	 * @param cs
	 * @return
	 */
	public EcResult<MixResItem> consume(MasterPO master, CostSelect cs) {
		MsgSending sending = new MsgSending();
		EcResult<MixResItem> r = consume(master, cs, sending);
		sending.send(master, true);
		return r;
	}

	/**
	 * 消耗，不通知，使用直接消耗的办法
	 * 
	 * @param master
	 * @param cs
	 * @param sending
	 * @return
	 */
	public EcResult<MixResItem> consume(MasterPO master, CostSelect cs, MsgSending sending) {
		EcResult<MixResItem> r = consumeCheck(master, cs);
		if (!r.ok())
			return r;
		// Deduction runs only after the full check passes, so a shortage in any one item leaves
		// all resources untouched.
		consumeDirect(master, cs, sending);
		return r;
	}

	/**
	 * 消耗通知
	 */
	public void consumeDirect(MasterPO master, CostSelect cs) {
		MsgSending sending = new MsgSending();
		consumeDirect(master, cs, sending);
		sending.send(master, true);
	}

	/**
	 * 消耗
	 * 
	 * @param master
	 * @param cs
	 * @param sending
	 */
	public void consumeDirect(MasterPO master, CostSelect cs, MsgSending sending) {
		// No check is done here; callers must already have verified the cost, for example through
		// consumeCheck.
		for (MixResItem item : items) {
			item.consumeDirect(master, cs, sending);
		}
	}

	/**
	 * 检查是否可以加
	 */
	public EcResult addCheck(MasterPO master) {
		// Groups the items by object type once, so each addCheckType inspects only the bags of
		// types that actually appear.
		MixResClassified RC = new MixResClassified(this);
		/** 按物品类型依次检查背包格子 */
		EcResult r = addCheckType(master, RC, (byte) 1);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 2);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 3);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 4);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 5);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 6);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 7);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 8);
		if (!r.ok())
			return r;

		r = addCheckType(master, RC, (byte) 13);
		if (!r.ok())
			return r;

		return new EcResult().success();
	}

	private static EcResult addCheckType(MasterPO master, MixResClassified RC, byte objectType) {
		int IG = 0;

		/** 用虚拟背包计算还缺多少空格子 */
		if (RC.hasItem(objectType)) {
			// The virtual bag starts from the real bag's empty grid count and from each tid's
			// available pile room. This lets insufficientGrid simulate placing the whole list
			// without touching the real bag.
			VirtualBag vb = new VirtualBag();
			BagPO bag = master.getBag(objectType);
			vb.gridEmpty = bag.gridEmpty();
			List<MixResItem> list = RC.getItemList(objectType);
			list.forEach(resItem -> {
				vb.setPile(resItem.tid(), bag.getPileAvailableOnly(resItem.tid()));
			});
			IG = vb.insufficientGrid(bag, list);
		}

		// IG is the number of free grids still missing. For example, an IG of 2 gives a failure
		// naming the object type and saying 2 more free grids are needed.
		if (IG > 0)
			return new EcResult().fail(LangUtil.tts(80016, "{}还需要{}个空余格子", GDObj.Type.name(objectType), IG));
		return new EcResult().success();
	}

	/**
	 * 加，带通知，但没有使用MsgSending的方案
	 * 
	 * @param master
	 * @return
	 */
	public EcResult add(MasterPO master) {
		return add(master, null);
	}

	public EcResult add(MasterPO master, MsgSending sending) {
		return add(master, false, 0, sending);
	}

	public EcResult add(MasterPO master, boolean sendMailWhenFull, int operation) {
		MsgSending sending = new MsgSending();
		EcResult r = add(master, sendMailWhenFull, operation, sending);
		sending.send(master, true);
		return r;
	}

	/**
	 * 加，格子不够的话，发邮件补齐<br>
	 * operation参考 GDReason
	 * 
	 * @param master
	 * @param sendMailWhenFull
	 *            格子不够的话退还并发邮件
	 * @param operation
	 * @param sending
	 * @return
	 */
	public EcResult add(MasterPO master, boolean sendMailWhenFull, int operation, MsgSending sending) {
		// If the check fails and sendMailWhenFull is set, nothing goes into the bags: the whole
		// MixRes goes into one mail, and the failed result is turned into a success with a mail
		// notice. If the check fails without mail, the failure is returned and nothing is added.
		EcResult r = addCheck(master);
		if (r.ok()) {
			/* 直接加 */
			for (MixResItem item : items) {
				item.addDirect(master, sending);
			}
		} else {
			/* 是否发邮件 */
			if (sendMailWhenFull) {
				MailBuilder mb = new MailBuilder().setTitle(LangUtil.tts(80017, "获得物品"))
						.setContent(LangUtil.tts(80018, "来自：{}", GDReason.description(operation, 0)))
						.setReward(this)
						.setOperation(operation);
				master.mail.add(mb.build());
				return r.success(LangUtil.tts(80019, "以邮件形式发送了奖励"));
			}
		}
		return r;
	}

	/**
	 * 倍增
	 * 
	 * @param scale
	 * @return
	 */
	public MixRes multiply(int scale) {
		// Changes the items in place and returns this, so a caller who needs the original must
		// copy it first.
		for (MixResItem item : items) {
			item.multiply(scale);
		}
		return this;
	}

	public MixRes multiplyDouble(double scale) {
		for (MixResItem item : items) {
			item.multiplyDouble(scale);
		}
		return this;
	}

	/**
	 * 消息通知，弹窗加/扣资源通知
	 * 
	 * @param master
	 */
	public void notice(MasterPO master) {
		if (this.items == null || this.items.size() == 0)
			return;

		boolean walletChange = false;
		boolean expChange = false;
		boolean dailyActiveChange = false;
		boolean weeklyActiveChange = false;
		boolean silverChange = false;
		boolean vipPointChange = false;
		for (MixResItem item : items) {
			// Only items of type 0 are counted here, and their limit is read as the numeric type.
			// Each matched category's update notice is sent once after the loop, however many
			// items hit it.
			if (item.type == 0) {
				byte numType = (byte) item.limit;
				if (GDObj.Num.inWallet(numType)) {
					walletChange = true;
				} else if (3 == numType) {
					expChange = true;
				} else if (15 == numType){
					dailyActiveChange = true;
				} else if (17 == numType) {
					weeklyActiveChange = true;
				} else if (2 == numType) {
					silverChange = true;
				} else if (16 == numType) {
					vipPointChange = true;
				}
			}
		}

		if (walletChange) {
			master.wallet.noticeUpdate();
		}

		if (expChange) {
			master.grow.noticeUpdate();
		}
		
		if (dailyActiveChange) {
			master.task.daily.noticeActiveUpdate();
		}
		
		if (weeklyActiveChange) {
			master.task.weekly.noticeActiveUpdate();
		}
		
		if (silverChange) {
			master.res.rewardTask.noticeSilverUpdate();
		}
		
		if (vipPointChange) {
			master.vip.noticeUpdate();
		}
	}

	/**
	 * 将奖励项目合并到自身，并返回自身
	 * 
	 * @param list
	 * @return 合并后的自身
	 */
	public MixRes addList(MixRes list) {
		if (list == null || list.items == null)
			return this;
		for (MixResItem item : list.items) {
			addItem(item);
		}
		return this;
	}

	/**
	 * 添加一个物品，并返回自身<br>
	 * <i>这里也是道具合并的地方，如果相同道具的话会合并数量</i>
	 * 
	 * @param item
	 * @return
	 */
	public MixRes addItem(MixResItem item) {
		if (this.items == null)
			this.items = new ArrayList<>();

		if (item.num == 0)
			return this;

		boolean existed = false;
		for (MixResItem old : this.items) {
			// Items that carry an instance are never merged. For example, adding an item of type
			// 1, limit 100, num 5 to a list already holding that type and limit with num 3 leaves
			// one entry with num 8.
			if (old.type == item.type && old.limit == item.limit && item.instance == null && old.instance == null) {/* 类型和限定相同且没有实例时，视为同一种资源 */
				old.num += item.num;
				existed = true;
				break;
			}
		}

		// Stores a copy, so later changes to the caller's item do not alter this list. Zero-count
		// items were already skipped above.
		if (!existed)
			this.items.add(item.copy());
		return this;
	}

	public long count(byte type, int limit) {
		if (this.items == null)
			return 0L;
		long total = 0L;
		for (MixResItem item : items) {
			// Sums num over every matching item, including instance items that addItem kept as
			// separate entries.
			if (item.type == type && item.limit == limit) {
				total += item.num;
			}
		}
		return total;
	}

	@JsonIgnore
	public boolean isEmpty() {
		if (this.items == null || this.items.size() == 0)
			return true;
		return false;
	}

	/**
	 * 清空
	 */
	public void clear() {
		this.items.clear();
	}

	/**
	 * 复制，深度复制<br>
	 * 一般返回类是计算出来的，不应该在外层被修改，特别是get方法
	 * 
	 * @return
	 */
	public MixRes copy() {
		// The new MixRes already has an empty list, so a null source list comes back as an empty
		// list, not null.
		MixRes cp = new MixRes();
		if (this.items != null) {
			cp.items = new ArrayList<MixResItem>();
			items.forEach(item -> {
				cp.items.add(item.copy());
			});
		}

		return cp;
	}

	public static MixRes demo() {
		MixRes r = new MixRes();
		r.items = new ArrayList<MixResItem>();
		r.items.add(MixResItem.demo());
		return r;
	}

	@Override
	public String toString() {
		return toString(false);
	}

	public String toString(boolean detail) {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		if (this.items != null) {
			for (MixResItem item : items) {
				// With detail, each item prints as its description and its count; otherwise the
				// item's own toString is used. A trailing comma follows every entry.
				sb.append(detail ? item.description() + "x" + item.num : item);
				sb.append(",");
			}
		}
		sb.append("]");
		return sb.toString();
	}

}
