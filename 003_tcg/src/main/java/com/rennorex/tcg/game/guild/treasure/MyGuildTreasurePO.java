/*
 * Per-player side of the guild treasury, tracking today's bought quantity per item and today's
 * count of put-in actions, with onDaySpan resetting both. buyItem and putItem each validate guild
 * membership, quantity, config and limits, then verify the player's cost. Next they apply the
 * change to the shared guild treasury, and only after that deduct the cost and grant the return. A
 * success logs to the guild and pushes the item list, the new log entry and this player's state to
 * the client.
 */
package com.rennorex.tcg.game.guild.treasure;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDGuildTreasure;
import com.rennorex.tcg.game.config.mix.guild.treasure.row.GuildTreasureItemRow;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.treasure.msg.GuildTreasureItemResp;
import com.rennorex.tcg.game.guild.treasure.msg.GuildTreasureLogUpdate;
import com.rennorex.tcg.game.guild.treasure.msg.MyGuildTreasureResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "我的公会宝库数据")
public class MyGuildTreasurePO extends MPO {
	@ApiField(note = "今日购买情况", keyClass = Integer.class, valueClass = Integer.class)
	@MongoMark(keyClass = Integer.class, elementClass = Integer.class)
	public Map<Integer, Integer> buyMap;

	@ApiField(note = "今日放入道具次数")
	@MongoMark
	public int putTime;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (buyMap == null)
			this.buyMap = new HashMap<Integer, Integer>();
	}

	/**
	 * @param tid 商品ID
	 * @param num 购买数量
	 */
	public EcResult buyItem(int tid, int num) {
		EcResult r = new EcResult();

		GuildPO guild = master.guild.getGuild();
		if (guild == null)
			return r.fail(LangUtil.tts(80664, "暂无仙盟"));

		if (num <= 0)
			return r.fail(LangUtil.tts(80033, "购买数量有误"));

		GuildTreasureItemRow row = Game.config.guildTreasure.item.get(tid);
		if (row == null) {
			return r.fail(LangUtil.tts(80039, "购买商品不存在"));
		}

		// A missing entry counts as zero bought. Example: dailyLimit 5, 3 already bought and num 3
		// gives 6 > 5, which fails. A dailyLimit of 0 or less means no limit.
		int purchaseNum = buyMap.get(tid) == null ? 0 : buyMap.get(tid);
		if (row.dailyLimit > 0 && (purchaseNum + num) > row.dailyLimit) {
			return r.fail(LangUtil.tts(80665, "可购买数量不足"));
		}

		// The total cost is the unit cost times num. consumeCheck only verifies it, and deduction
		// waits until the treasury accepts.
		MixRes consume = row.consume.copy().multiply(num);
		r = consume.consumeCheck(master, null);
		if (!r.ok())
			return r;

		// The shared stock is taken under the guild treasury's lock. Insufficient stock fails
		// here, before anything is deducted from the player.
		r = guild.treasure.buyItem(tid, num);
		if (!r.ok())
			return r;

		consume.consumeDirect(master, null);

		MixRes reward = row.reward.copy().multiply(num);
		reward.add(master, true, 26300);
		Game.common.notice.dialogReward(master, reward);
		// The daily count is raised only after the purchase fully succeeded.
		buyMap.put(tid, purchaseNum + num);
		new GuildTreasureItemResp(guild).sendNow(master);

		GuildTreasureLog log = new GuildTreasureLog((byte) 2, tid, num);
		// Setting the buyer's name lets the guild log show who took the item.
		log.name = this.master.profile.name;
		guild.treasure.addLog(log);
		new GuildTreasureLogUpdate(log).sendNow(master);
		noticeUpdate();

		return r.success();
	}

	/**
	 * 放入公会
	 * 
	 * @param tid 商品ID
	 * @param num 放入数量
	 */
	public EcResult putItem(int tid, int num) {
		EcResult r = new EcResult();
		GuildPO guild = master.guild.getGuild();
		if (guild == null)
			return r.fail(LangUtil.tts(80664, "暂无仙盟"));

		if (num <= 0)
			return r.fail(LangUtil.tts(80668, "放入数量有误"));

		// putTime counts successful put-in actions, not items, and it is checked before the config
		// lookup.
		if (putTime >= GDGuildTreasure.PUT_TIME_MAX)
			return r.fail(LangUtil.tts(80669, "今日放入次数已用尽"));

		GuildTreasureItemRow row = Game.config.guildTreasure.item.get(tid);
		if (row == null) {
			return r.fail(LangUtil.tts(80039, "放入商品不存在"));
		}

		if (!row.putAvaible) {
			return r.fail(LangUtil.tts(80670, "无法放入该商品"));
		}

		// Putting in costs the player the row's reward resources, which are the same ones a buyer
		// receives, times num. returnReward is granted back afterwards.
		MixRes consume = row.reward.copy().multiply(num);
		r = consume.consumeCheck(master, null);
		if (!r.ok())
			return r;

		// The treasury rejects the put when the stock would exceed the row's inventory, and in
		// that case nothing is deducted from the player.
		r = guild.treasure.putItem(tid, num);
		if (!r.ok())
			return r;

		consume.consumeDirect(master, null);

		MixRes reward = row.returnReward.copy().multiply(num);
		reward.add(master);
		Game.common.notice.dialogReward(master, reward);
		putTime++;
		new GuildTreasureItemResp(guild).send(master);

		GuildTreasureLog log = new GuildTreasureLog((byte) 1, tid, num);
		log.name = this.master.profile.name;
		guild.treasure.addLog(log);
		new GuildTreasureLogUpdate(log).sendNow(master);

		noticeUpdate();

		// Example: with PUT_TIME_MAX 3, the second put leaves remain 1 and reports one more. The
		// third put leaves 0 and reports exhaustion.
		int remain = GDGuildTreasure.PUT_TIME_MAX - putTime;
		if (remain > 0) {
			Game.common.notice.message(master, LangUtil.tts(80675, "今日还可放入{}次", remain));
		} else {
			Game.common.notice.message(master, LangUtil.tts(80669, "今日放入次数已用尽"));
		}

		return r.success();
	}

	/**
	 * Daily reset of both personal limits, pushed to the client immediately.
	 */
	public void onDaySpan() {
		buyMap.clear();
		putTime = 0;
		noticeUpdate();
	}

	public void noticeUpdate() {
		new MyGuildTreasureResp(master).sendNow(master);
	}
}
