/*
 * Builds an HTML status report for the game server from static state. writeError appends
 * timestamped entries to one process-wide buffer. report gathers the master holder, guild, fight
 * and arena summaries, the mail mass-list size, login and message counters, the top blocked
 * anti-attack speed, component version labels, the merge settle count and that error buffer. Every
 * part is joined with <br> breaks.
 */
package com.rennorex.tcg.web.service.common;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.net.AntiAttack;
import com.rennorex.tcg.sa.GameMonitor;
import com.rennorex.tcg.world.TcgWorldApi;

import java.time.LocalDateTime;

public class GameCT {

	public static final String VERSION = "GameServer 2021-01-18 16:03";
	
	
	/**
	 * Uses an HTML break because the report is rendered as a page.
	 */
	private static final String NEW_LINE = "<br>";
	
	
	private GameCT () {}
	
	
	/**
	 * Shared by every writeError caller, and report prints its whole content.
	 */
	private static StringBuilder errorLog = new StringBuilder();
	
	/**
	 * Each entry is written as a timestamp, the message and a dashed separator, each ending in
	 * <br>, so entries stack vertically on the page.
	 */
	public static void writeError (String errorMsg) {
		
		errorLog.append(LocalDateTime.now());
		errorLog.append(NEW_LINE);
		errorLog.append(errorMsg);
		errorLog.append(NEW_LINE);
		errorLog.append("-------------------");
		errorLog.append(NEW_LINE);
		
	}
	
	
	
	
	
	
	public static String report () {
		StringBuilder sb = new StringBuilder();
		sb.append(Game.master.holder.ct());
		sb.append(NEW_LINE);
		sb.append(Game.guild.ct());
		sb.append(NEW_LINE);
		sb.append(Game.fight.ct(NEW_LINE));
		sb.append(NEW_LINE);
		sb.append(Game.pvp.arena.ct());
		sb.append(NEW_LINE);
		
		// Only the mail size read is guarded, so a failure there shows as text instead of aborting
		// the whole report.
		try {
			sb.append("mail.massList.size="+Game.mail.data.massList.size());
		} catch (Exception e) {
			sb.append("mail.massList异常:"+e.getMessage());
		}
		sb.append(NEW_LINE);
		
		
		sb.append(GameMonitor.count.loginReq.print() + ", ");
		sb.append(GameMonitor.count.createReq.print() + ", ");
		sb.append(GameMonitor.count.createSuccess.print() + ", ");
		sb.append(GameMonitor.count.createFail.print());
		sb.append(NEW_LINE);
		
		sb.append("被拦截的最高速："+AntiAttack.speedMax +", ");
		sb.append(GameMonitor.count.msgRecv.print() + ", ");
		sb.append(GameMonitor.count.antiMsg.print() + ", ");
		sb.append(GameMonitor.count.msgHandle.print());
		sb.append(NEW_LINE);
		
		sb.append("CT版本："+VERSION);
		sb.append(", TcgCommon: 1.4.1 @ 2021-01-18 15:56");
		sb.append(", TcgServer 1.4.1 @ 2020-10-26 14:43");
		sb.append(", TcgGameApi: 1.4.1 @ 2021-01-16 16:46");
		sb.append(", "+TcgWorldApi.VERSION);
		sb.append(", TcgPayApi: 1.4.1 @ 2021-01-18 15:12");
		sb.append(", TcgStatApi: 1.4.1 @ 2021-01-14 15:30");
		sb.append(", 合服结算次数:"+Game.status.mergeSettleTime);
		sb.append(NEW_LINE);
		
		sb.append("错误信息："+NEW_LINE+errorLog.toString());
		sb.append(NEW_LINE);
		
		sb.append("DebugSwitch:false");
		return sb.toString();
	}
}
