/*
 * Persisted server-wide state: the count of created characters, first-run, open and merge times,
 * day, week and month span timestamps, and sub-states for treasure hunting, birth-chart prayer and
 * the ladder. initialize runs after loading and refreshes the open time, merge time and VIP
 * statistics flag from the server settings. It also fills in any missing sub-state or timestamp,
 * using the current time for unset values. getOpenDay and getMergeDay turn the stored times into
 * 1-based day counts against the time manager's clock.
 */
package com.rennorex.tcg.game;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.ISpanable;
import com.rennorex.tcg.game.pvp.ladder.po.LadderStatePO;
import com.rennorex.tcg.game.res.birthchart.po.BirthChartCallStatusPO;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureStatusPO;
import com.rennorex.tcg.pattern.Initializable;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.util.TimeUtil;
import com.rennorex.tcg.util.date.DateTools;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "游戏状态保存")
public class GameStatus implements IMongoPO, Initializable, ISpanable {
	private Logger logger = LoggerFactory.getLogger(GameStatus.class);
	
	// 游戏记录变量
	public final static String KEY_SAVE_TIME 		= "saveTime";

	@ApiField(note = "累计创建角色数量统计")
	@MongoMark
	public int masterCreateNum;
	@ApiField(note = "服务器第一次运行时间", description = "并不精准")
	@MongoMark
	public long firstRunTime;
	@ApiField(note = "开服时间")
	public long openTime;
	/**
	 * Set only when both an open time and a merge time are configured. Otherwise it keeps its
	 * value, and 0 means no merge to getMergeDay.
	 */
	@ApiField(note = "合服时间", description = "")
	public long mergeTime;
	
	@ApiField(note = "保存时间")
	@MongoMark
	public Date saveTime;
	@ApiField(note = "寻宝系统状态")
	@MongoMark
	public TreasureStatusPO treasure;
	@ApiField(note = "命格祈祷系统状态")
	@MongoMark
	public BirthChartCallStatusPO birthChartCall;
	
	/////////////////////////////// 定时器用 ///////////////////////////////////////
	@ApiField(note = "上次跨天时间")
	@MongoMark
	public long lastDaySpanTime = 0;
	@ApiField(note = "上次跨周时间")
	@MongoMark
	public long lastWeekSpanTime = 0;
	@ApiField(note = "上次跨月时间")
	@MongoMark
	public long lastMonthSpanTime = 0;
	//////////////////////////////////////////////////////////////////////////////////
	
	@ApiField(note = "跨服天梯状态")
	@MongoMark
	public LadderStatePO ladder;
	
	@ApiField(note = "合服结算次数")
	@MongoMark
	public int mergeSettleTime;

	/**
	 * Recomputed on every initialize as the inverse of payVipWithCurrency.
	 */
	@ApiField(note = "付费功能统计vip积分", description = "开启后原先统计充值金额的功能改成统计vip积分")
	public boolean statVip;
	
	@Override
	public void initialize() {
		// The merge time is read only inside this check, so with no open time configured mergeTime
		// is not refreshed either.
		if (SA.basis.srv.getGameLocal().getOpenTime() != null) {
			openTime = SA.basis.srv.getGameLocal().getOpenTime().getTime();
			Date mergeData = SA.basis.srv.getGameLocal().getMergeTime();
			if (mergeData != null) {
				mergeTime = mergeData.getTime();
			}
		}
		statVip = !SA.basis.srv.payVipWithCurrency();

		logger.info("开服时间为：{}", DateTools.format(openTime));
		logger.info("开启支付统计vip积分:{}", statVip);
		// Only the first initialize after the value was 0 sets it. Later starts keep the stored
		// value.
		if(firstRunTime == 0){
			firstRunTime = System.currentTimeMillis();
		}
		// Missing sub-states are created first, so the three initialize calls below never run on
		// null.
		if (treasure == null) {
			treasure = new TreasureStatusPO();
		}
		if (birthChartCall == null) {
			birthChartCall = new BirthChartCallStatusPO();
		}
		if (ladder == null) {
			ladder = new LadderStatePO();
		}
		treasure.initialize();
		birthChartCall.initialize();
		ladder.initialize();

		// 未记录过的跨天/周/月时间取当前时间
		if (0 == lastDaySpanTime) {
			lastDaySpanTime = System.currentTimeMillis();
		}
		if (0 == lastWeekSpanTime) {
			lastWeekSpanTime = System.currentTimeMillis();
		}
		if (0 == lastMonthSpanTime) {
			lastMonthSpanTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Synchronized, so concurrent character creations each get a distinct count. Starting from 0,
	 * the first call returns 1.
	 */
	public synchronized int addMasterCreateNum(){
		return ++masterCreateNum;
	}

	@Override
	public void onDaySpan() {
	}
	@Override
	public void onWeekSpan() {
		
	}

	@Override
	public void onMonthSpan() {
	}
	
	@JsonIgnore
	public int getOpenDay(){
		// Returns 0 before the open time. Otherwise the day distance plus 1, so if getDistanceDays
		// gives 0 on the opening day, that day counts as day 1 and the next as day 2.
		if (openTime > Game.time.now(false)) {
			return 0;
		}
		return (TimeUtil.getDistanceDays(openTime, Game.time.now(false)) + 1);
	}
	
	@JsonIgnore
	public int getMergeDay(){
		// Returns 0 when no merge time is set or it lies in the future. Otherwise it counts days
		// the same 1-based way as getOpenDay.
		if (mergeTime == 0 || mergeTime > Game.time.now(false)){
			return 0;
		}
		return (TimeUtil.getDistanceDays(mergeTime, Game.time.now(false)) + 1);
	}

}
