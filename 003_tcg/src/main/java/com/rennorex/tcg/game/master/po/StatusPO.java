/*
 * Tracks a player's login state and time counters. setOnline handles the two edges: going online
 * stamps loginTime, and going offline folds the time since login into the day's tally and into the
 * total play time. calcOnlineTimeAfterCurLogin measures the live segment, cut at midnight when the
 * login lies on an earlier day, and getOnlineTimeToday adds that segment to the stored tally.
 * active is the per-login entry point that also counts login days, and offline ends the session.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.msg.StatusResp;
import com.rennorex.tcg.game.time.h.TimeCheck;

import java.util.Calendar;

@ApiClass(note = "主角的状态")
public class StatusPO extends MPO {

	@ApiField(note = "上次数据库保存时间")
	@MongoMark
	public long lastSaveTime;

	@ApiField(note = "本次登录时间")
	@MongoMark
	public long loginTime;

	@ApiField(note = "上一次累计的当日游戏时长")
	@MongoMark
	public long onlineTimeTodayLast;

	@ApiField(note = "冻结时间直到")
	@MongoMark
	public long freezeUntil;

	@ApiField(note = "冻结原因")
	@MongoMark
	public String freezeReason;

	@ApiField(note = "是否在线")
	@MongoMark
	private boolean online = false;

	@ApiField(note = "最近活跃时间")
	@MongoMark
	public long activeTime;

	@ApiField(note = "创建时间")
	@MongoMark
	public long createTime;

	@ApiField(note = "是否是游戏管理员")
	@MongoMark
	public boolean admin;

	@ApiField(note = "累计登录天数")
	@MongoMark
	public int loginDays;

	@ApiField(note = "累计游戏时长", description = "登录时的数值，每次下线时更新")
	@MongoMark
	public long playTime;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		// Handles only the offline-to-online edge; repeating setOnline(true) leaves loginTime
		// untouched.
		if (!this.online && online) {
			long lastLoginTime = loginTime;
			// 设置登录时间
			loginTime = Game.time.now(true);

			// 计算跨天
			if (TimeCheck.spanDay(lastLoginTime)) {
				// Runs after loginTime was reset to now, so it measures from the new login and
				// replaces the old day's tally instead of adding to it.
				onlineTimeTodayLast = calcOnlineTimeAfterCurLogin();
			}
		}
		// Only the online-to-offline edge adds time, so a repeated offline call does not count the
		// session twice.
		if (this.online && !online) {
			long onlineTimeAfterCurLogin = calcOnlineTimeAfterCurLogin();
			// 记录今日累计在线时长
			onlineTimeTodayLast += onlineTimeAfterCurLogin;
			// 记录游戏时长
			playTime += onlineTimeAfterCurLogin;
		}
		// 上下线都修改在线状态
		this.online = online;
	}

	/**
	 * 计算从本次登录后至当前截至的在线时间
	 */
	public long calcOnlineTimeAfterCurLogin() {
		// 尚未登录过
		if (loginTime <= 0L) {
			return 0L;
		}
		final long msDay = 24L * 60L * 60L * 1000L;
		long now = Game.time.now(true);
		// 如果登陆时间是已经是不是今日了
		if (TimeCheck.spanDay(loginTime)) {
			// 只计算今日零点以来的时长
			int offset = Calendar.getInstance().get(Calendar.ZONE_OFFSET);
			// Rounds loginTime down to a whole UTC day in milliseconds, adds a day, and subtracts
			// the zone's raw offset (ZONE_OFFSET excludes daylight saving). With an offset of 8h
			// and loginTime at 10:00 UTC on day D, zeroTime is 16:00 UTC on D. If now is 02:00 UTC
			// on D+1, past is 10h.
			long zeroTime = (loginTime - (loginTime % msDay)) + msDay - offset;
			long past = now - zeroTime;
			// The modulo drops extra whole days, so now at 02:00 UTC on D+2 (34h past) still
			// yields 10h.
			return past % msDay;
		} else {
			return now - loginTime;
		}
	}

	/**
	 * Adds the stored tally from earlier sessions today to the live segment of the current login.
	 */
	public long getOnlineTimeToday() {
		return onlineTimeTodayLast + calcOnlineTimeAfterCurLogin();
	}

	public long getPlayTime() {
		return playTime;
	}

	public void active() {
		// 上线
		setOnline(true);

		// 累计天数跨天了
		if (TimeCheck.spanDay(activeTime)) {
			// activeTime is rewritten below, after this check, so further calls on the same day
			// compare against today's stamp.
			loginDays++;
			// 通知
			noticeUpdate();

			// 历史记录
			master.history.action.loginDays();
		}

		// 设置活跃时间
		activeTime = Game.time.now(true);
	}

	@Override
	public void offline() {
		// 下线
		setOnline(false);
	}

	public void noticeUpdate() {
		// Builds a status message from the master and sends it at once.
		new StatusResp(master).sendNow(master);
	}

	/**
	 * Copies every field one by one, including the private online flag.
	 */
	public StatusPO copy() {
		StatusPO cp = new StatusPO();
		cp.lastSaveTime = lastSaveTime;
		cp.loginTime = loginTime;
		cp.onlineTimeTodayLast = onlineTimeTodayLast;
		cp.freezeUntil = freezeUntil;
		cp.freezeReason = freezeReason;
		cp.online = online;
		cp.activeTime = activeTime;
		cp.createTime = createTime;
		cp.admin = admin;
		cp.loginDays = loginDays;
		cp.playTime = playTime;
		return cp;
	}

}
