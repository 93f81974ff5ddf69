/*
 * Runs the player's daily, weekly and monthly reset hooks. Each update checks the three period
 * types in day, week, month order. For each type, TimeCheck.span is given the stored last-reset
 * time for that type, and a true result fans out to the matching handlers on the master's modules.
 * The three timestamps are set at creation and rewritten after every check, so each check is
 * measured against the previous one.
 */
package com.rennorex.tcg.game.master.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.time.h.TimeCheck;

@ApiClass(note = "跨天跨周跨月触发器")
public class SpanTriggerPO extends MPO {

	@ApiField(note = "上次跨天重置时间")
	@MongoMark
	public long resetTimeDay;

	@ApiField(note = "上次跨周重置时间", description = "实际上记录是的跨月的时间，将错就错了")
	@MongoMark
	public long resetTimeWeek;

	@ApiField(note = "上次跨月重置时间", description = "实际上记录是的跨周的时间，将错就错了")
	@MongoMark
	public long resetTimeMonth;

	/**
	 * Maps each event type to one stored field: day-span to resetTimeDay, month-span to
	 * resetTimeWeek, and week-span to resetTimeMonth. Any other string returns 0.
	 */
	@JsonIgnore
	public long getLastResetTime(String timeEventType) {
		switch (timeEventType) {
		case "day-span":
			return resetTimeDay;
		case "month-span":
			return resetTimeWeek;
		case "week-span":
			return resetTimeMonth;
		default:
			return 0l;
		}
	}

	/**
	 * Writes through the same mapping as getLastResetTime, so a value set for a type is read back
	 * for that type. An unknown type is ignored.
	 */
	public void setLastResetTime(String timeEventType, long time) {
		switch (timeEventType) {
		case "day-span":
			resetTimeDay = time;
			break;
		case "month-span":
			resetTimeWeek = time;
			break;
		case "week-span":
			resetTimeMonth = time;
			break;
		}
	}

	@Override
	public void onCreate() {
		// All three stamps start at creation time, so the first update compares against that
		// moment rather than against 0.
		long now = Game.time.now(false);
		resetTimeDay = now;
		resetTimeWeek = now;
		resetTimeMonth = now;
	}

	@Override
	public void update() {
		handleSpanEvent("day-span");
		handleSpanEvent("week-span");
		handleSpanEvent("month-span");
	}

	public void handleSpanEvent(String timeEventType) {
		switch (timeEventType) {
		case "day-span":
			if (TimeCheck.span(getLastResetTime("day-span"), "day-span")) {
				onDaySpan();
			}
			break;
		case "week-span":
			if (TimeCheck.span(getLastResetTime("week-span"), "week-span")) {
				onWeekSpan();
			}
			break;
		case "month-span":
			if (TimeCheck.span(getLastResetTime("month-span"), "month-span")) {
				onMonthSpan();
			}
			break;
		}
		// Runs for every type, whether or not a span fired, which moves the baseline forward each
		// time. For a type outside the three cases, nothing is dispatched and setLastResetTime
		// ignores it.
		setLastResetTime(timeEventType, Game.time.now(true));
	}

	/**
	 * The daily hooks run one after another in this order, so a later module sees the earlier ones
	 * already reset.
	 */
	private void onDaySpan() {
		master.farm.onDaySpan();
		master.props.onDaySpan();
		master.guild.onDaySpan();
		master.friend.onDaySpan();
		master.task.onDaySpan();
		master.res.onDaySpan();
		master.activity.onDaySpan();
		master.invite.onDaySpan();
		master.vip.onDaySpan();
		master.pay.onDaySpan();
		master.pvp.onDaySpan();
		master.replay.onDaySpan();

		master.videoHall.onDaySpan();

		master.mix.onDaySpan();
	}

	private void onWeekSpan() {
		master.farm.onWeekSpan();
		master.guild.weekSpan();
		master.task.onWeekSpan();
		master.res.onWeekSpan();
		master.pvp.onWeekSpan();
		master.mix.onWeekSpan();
	}

	private void onMonthSpan() {
		master.farm.onMonthSpan();
		master.task.onMonthSpan();
		master.activity.onMonthSpan();
		master.res.onMonthSpan();
	}

}
