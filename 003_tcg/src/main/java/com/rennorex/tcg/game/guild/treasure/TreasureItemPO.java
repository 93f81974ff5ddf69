/*
 * One item's stock in the guild treasury, held as dated batches. Each Detail is a quantity stamped
 * with the day-start time it was added, so additions on the same day merge into one batch. The
 * total is the sum of all batches, and capacity comes from the config row's inventory. Consumption
 * drains the oldest batches first, and onDaySpan discards batches whose whole-day age reached the
 * row's expiredDay.
 */
package com.rennorex.tcg.game.guild.treasure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.mix.guild.treasure.row.GuildTreasureItemRow;
import com.rennorex.tcg.util.TimeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "公会宝库商品")
public class TreasureItemPO implements IMongoPO {
	@ApiField(note = "商品ID")
	@MongoMark
	public int tid;

	@ApiField(note = "商品详情", valueClass = Detail.class)
	@MongoMark(elementClass = Detail.class)
	public List<Detail> details;

	/**
	 * This must run before conut, addItem, consume or sort, all of which iterate details.
	 */
	public void initialize() {
		if (details == null)
			this.details = new ArrayList<Detail>();
	}

	@JsonIgnore
	public GuildTreasureItemRow getRow() {
		return Game.config.guildTreasure.item.get(tid);
	}

	@ApiClass(note = "公会宝库商品详情")
	public static class Detail {
		@ApiField(note = "数量")
		@MongoMark
		public int num;

		@ApiField(note = "放入时间", description = "同一天的需要合并")
		@MongoMark
		public long time;
	}

	public void sort() {
		// Ascending time puts the oldest batch first, which consume relies on.
		details.sort(Comparator.comparing(detail -> detail.time));
	}

	public void onDaySpan() {
		GuildTreasureItemRow row = getRow();
		long now = System.currentTimeMillis();
		// When the row is missing, no batches expire. Example: with expiredDay 3, a batch stamped
		// at a day start three days ago has age 3 and is removed.
		if (row != null) {
			// drop batches whose age in whole days reached the configured expiry
			details.removeIf(detail -> ((now - detail.time) / (86400000L)) >= row.expiredDay);
		}
	}

	public int conut() {
		int num = 0;
		for (Detail detail : this.details) {
			num += detail.num;
		}
		return num;
	}

	public EcResult addItem(int num) {
		EcResult r = new EcResult();
		// getRow must not be null here. Example: inventory 20 and current total 15 give 5
		// available, so num 6 fails and reports 5.
		int avaible = getRow().inventory - conut();
		if (num > avaible) {
			return r.fail(LangUtil.tts(80676, "最多可放入{}组商品", avaible));
		}

		// The day-start timestamp is the merge key, so a second put on the same day only raises
		// that batch's num.
		long zeroTime = TimeUtil.getZeroTimeStamp(System.currentTimeMillis());
		for (Detail detail : this.details) {
			if (detail.time == zeroTime) {
				detail.num = detail.num + num;
				return r.success();
			}
		}

		Detail detail = new Detail();
		detail.time = zeroTime;
		detail.num = num;
		details.add(detail);
		return r.success();
	}

	public EcResult consume(int num) {
		EcResult r = new EcResult();

		// An oversized request fails before any batch is touched, so the loop below always
		// finishes within the list.
		if (num > conut()) {
			return r.fail(LangUtil.tts(80677, "库存不足"));
		}

		// take from the oldest batches first
		int waitRemove = num;
		this.sort();
		for (Iterator<Detail> it = details.iterator(); it.hasNext();) {
			Detail detail = it.next();

			// Example: batches 4 (oldest) and 5 with num 6. The 4-batch is removed and waitRemove
			// becomes 2, then the 5-batch drops to 3. A batch drained exactly stays in the list at
			// 0, which adds nothing to conut.
			if (detail.num >= waitRemove) {
				detail.num = detail.num - waitRemove;
				break;
			}

			waitRemove = waitRemove - detail.num;
			it.remove();
		}

		return r.success();
	}
}
