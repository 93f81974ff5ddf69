/*
 * Runs day, week and month rollovers. Each span stamps its time in Game.status and notifies online
 * players through a TimeSpanResp and their spanTrigger. It then calls the modules' span hooks in a
 * fixed order, each wrapped so that a throwing module is logged and the rest still run. checkSpan
 * replays any span whose boundary TimeCheck reports as crossed since the stored time.
 */
package com.rennorex.tcg.game.time;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.ISpanable;
import com.rennorex.tcg.game.common.msg.TimeSpanResp;
import com.rennorex.tcg.game.time.h.TimeCheck;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpanExe implements ISpanable {
	private Logger logger = LoggerFactory.getLogger(SpanExe.class);

	public SpanExe() {
		
	}
	
	public void checkSpan(){
		// A stored time of 0 means no span was ever recorded, so nothing is replayed. checkSpan
		// itself is not synchronized; only each span it triggers is.
		if(0 != Game.status.lastDaySpanTime){
			if(TimeCheck.spanDay(Game.status.lastDaySpanTime)){
				this.onDaySpan();
			}
		}
		if(0 != Game.status.lastWeekSpanTime){
			if(TimeCheck.spanWeek(Game.status.lastWeekSpanTime)){
				this.onWeekSpan();
			}
		}
		if(0 != Game.status.lastMonthSpanTime){
			if(TimeCheck.spanMonth(Game.status.lastMonthSpanTime)){
				this.onMonthSpan();
			}
		}
	}

	/**
	 * 每日需要刷新.
	 * The day, week and month spans are synchronized, so the Quartz jobs run them one at a time.
	 */
	public synchronized void onDaySpan() {
		// Stamped before any work, so a module that fails later does not make checkSpan run this
		// day span again.
		Game.status.lastDaySpanTime = System.currentTimeMillis();
		this.forOnline(TimeEvent.DAY_SPAN);

		this.__onDaySpan__(Game.rank, "rank");
		this.__onDaySpan__(Game.status, "status");
		this.__onDaySpan__(Game.guild, "guild");
		this.__onDaySpan__(Game.farm, "farm");
		this.__onDaySpan__(Game.pvp, "pvp");
		this.__onDaySpan__(Game.res, "res");
		this.__onDaySpan__(Game.common, "common");
		this.__onDaySpan__(Game.cross, "cross");
		this.__onDaySpan__(Game.activity, "activity");
		this.__onDaySpan__(Game.mix, "mix");
	}

	/**
	 * 每周需要刷新.
	 */
	public synchronized void onWeekSpan() {
		Game.status.lastWeekSpanTime = System.currentTimeMillis();
		this.forOnline(TimeEvent.WEEK_SPAN);

		this.__onWeekSpan__(Game.rank, "rank");
		this.__onWeekSpan__(Game.status, "status");
		this.__onWeekSpan__(Game.guild, "guild");
		this.__onWeekSpan__(Game.farm, "farm");
		this.__onWeekSpan__(Game.pvp, "pvp");
		this.__onWeekSpan__(Game.res, "res");
		this.__onWeekSpan__(Game.common, "common");
		this.__onWeekSpan__(Game.cross, "cross");
		this.__onWeekSpan__(Game.activity, "activity");
		this.__onWeekSpan__(Game.mix, "mix");
	}

	/**
	 * 每月需要刷新.
	 */
	public synchronized void onMonthSpan() {
		Game.status.lastMonthSpanTime = System.currentTimeMillis();
		this.forOnline(TimeEvent.MONTH_SPAN);
		
		this.__onMonthSpan__(Game.rank, "rank");
		this.__onMonthSpan__(Game.status, "status");
		this.__onMonthSpan__(Game.guild, "guild");
		this.__onMonthSpan__(Game.farm, "farm");
		this.__onMonthSpan__(Game.pvp, "pvp");
		this.__onMonthSpan__(Game.res, "res");
		this.__onMonthSpan__(Game.common, "common");
		this.__onMonthSpan__(Game.cross, "cross");
		this.__onMonthSpan__(Game.activity, "activity");
	}

	
	private void forOnline(String timeEvent){
		try{
			// 对使用中玩家进行处理
			Game.master.holder.activeForOnline(m -> {
				try{
					// The client is told of the span before the player's own span handling runs.
					new TimeSpanResp(timeEvent).send(m);
					m.spanTrigger.handleSpanEvent(timeEvent);
				}catch(Exception e1){
					logger.error("对{}执行在线跨时间处理时异常",  m, e1);
				}
			});
		}catch(Exception e){
			logger.error("对在线玩家执行跨时间处理时异常 ", e);
		}
		
		
	}
	
	/**
	 * Success is logged only when the hook returns normally; any exception is logged with the
	 * module label and swallowed.
	 */
	private void __onDaySpan__(ISpanable module, String msg) {
		try {
			module.onDaySpan();
			logger.info("跨天成功@" + msg);
		} catch (Exception e) {
			logger.error("跨天失败@" + msg, e);
		}
	}

	private void __onWeekSpan__(ISpanable module, String msg) {
		try {
			module.onWeekSpan();
			logger.info("跨周成功@" + msg);
		} catch (Exception e) {
			logger.error("跨周失败@" + msg, e);
		}
	}

	private void __onMonthSpan__(ISpanable module, String msg) {
		try {
			module.onMonthSpan();
			logger.info("跨月成功@" + msg);
		} catch (Exception e) {
			logger.error("跨月失败@" + msg, e);
		}
	}
}
