/*
 * Holds a guild's shared treasury as a list of per-item stocks and a bounded list of log entries,
 * both stored under the guild. Buying, putting in and system grants each look up the stock through
 * getItem, which creates an empty stock on a miss, so stocks that stay empty are pruned
 * afterwards. The day hook expires aged batches and logs each removal as type 3. The week hook
 * also expires batches, then adds the configured weekly grants. Public mutators are synchronized
 * on this object, so concurrent player requests against one guild are serialized.
 */
package com.rennorex.tcg.game.guild.treasure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.config.d.GDGuildTreasure;
import com.rennorex.tcg.game.config.mix.guild.treasure.row.GuildTreasureSystemRow;
import com.rennorex.tcg.game.config.mix.guild.treasure.row.GuildWarDropRow;
import com.rennorex.tcg.game.guild.po.GuildPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "公会宝库数据")
public class GuildTreasurePO extends StdPO<GuildPO> {
	@ApiField(note = "商品列表", valueClass = TreasureItemPO.class)
	@MongoMark(elementClass = TreasureItemPO.class)
	public List<TreasureItemPO> items;

	@ApiField(note = "日志列表", valueClass = GuildTreasureLog.class)
	@MongoMark(elementClass = GuildTreasureLog.class)
	public List<GuildTreasureLog> logs;

	@Override
	public void initialize(GuildPO guild) {
		this.parent = guild;
		if (items == null)
			this.items = new ArrayList<TreasureItemPO>();
		// Items must be initialized before the filter runs, because conut iterates details, which
		// can be null after loading.
		items.forEach(TreasureItemPO::initialize);
		// Drops stocks whose config row no longer exists or that hold nothing.
		items.removeIf(item -> item.getRow() == null || item.conut() == 0);

		if (logs == null)
			this.logs = new ArrayList<GuildTreasureLog>();
	}

	@JsonIgnore
	private TreasureItemPO getItem(int tid) {
		// This is a linear search by tid. On a miss it appends a new empty stock, so even a failed
		// lookup grows the list until clearEmeptyItems runs.
		for (TreasureItemPO po : items) {
			if (po.tid == tid) {
				return po;
			}
		}
		TreasureItemPO po = new TreasureItemPO();
		po.initialize();
		po.tid = tid;
		items.add(po);
		return po;
	}

	public synchronized EcResult buyItem(int tid, int num) {
		TreasureItemPO item = getItem(tid);
		EcResult r = item.consume(num);
		if (!r.ok()) {
			// A failed buy of an unknown tid still created an empty stock in getItem, so it is
			// removed here.
			clearEmeptyItems();
			return r;
		}

		clearEmeptyItems();
		return r.success();
	}

	public synchronized EcResult putItem(int tid, int num) {
		TreasureItemPO item = getItem(tid);
		EcResult r = item.addItem(num);
		if (!r.ok()) {
			clearEmeptyItems();
			return r;
		}

		return r.success();
	}

	/**
	 * Unlike putItem, this leaves any empty stock in place for the next clear. It is used by the
	 * weekly and guild war grants.
	 */
	private synchronized EcResult addItem(int tid, int num) {
		TreasureItemPO item = getItem(tid);
		return item.addItem(num);
	}

	private synchronized void clearEmeptyItems() {
		items.removeIf(item -> item.conut() == 0);
	}

	public synchronized void onDaySpan() {
		checkExpired();
	}

	/**
	 * This method is not synchronized itself, so it relies on its synchronized callers. Example: a
	 * stock of batches 6 and 4 whose 6-batch expires gives oldNum 10 and newNum 4, which logs 6.
	 */
	private void checkExpired() {
		for (TreasureItemPO item : items) {
			int oldNum = item.conut();
			item.onDaySpan();
			int newNum = item.conut();
			if (oldNum > newNum) {
				GuildTreasureLog log = new GuildTreasureLog((byte) 3, item.tid, oldNum - newNum);
				addLog(log);
			}
		}
		clearEmeptyItems();
	}

	public synchronized void onWeekSpan() {
		checkExpired();
		// Grants that would exceed an item's inventory fail, and they are skipped without a log.
		for (GuildTreasureSystemRow row : Game.config.guildTreasure.sytem.getList()) {
			EcResult result = addItem(row.itemId, row.num);
			if (result.ok()) {
				GuildTreasureLog log = new GuildTreasureLog((byte) 4, row.itemId, row.num);
				addLog(log);
			}
		}
	}

	public synchronized void buildGuildWarReward() {
		for (GuildWarDropRow row : Game.config.guildTreasure.drop.getWinReward()) {
			EcResult result = addItem(row.itemId, row.num);
			if (result.ok()) {
				GuildTreasureLog log = new GuildTreasureLog((byte) 5, row.itemId, row.num);
				addLog(log);
			}
		}
	}

	/**
	 * Evicts the oldest entry before appending, so a list that starts at the cap stays there.
	 * Example: with a cap of 50 and 50 entries, index 0 is removed and the new entry becomes the
	 * 50th.
	 */
	public synchronized void addLog(GuildTreasureLog log) {
		if (logs.size() >= GDGuildTreasure.LOG_MAX_NUM) {
			logs.remove(0);
		}
		logs.add(log);
	}

}
