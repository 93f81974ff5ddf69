/*
 * Tracks one running fight for one master and one function id, holding the fight script (PlayPO)
 * and its FightTaskContext. The constructor caches a playback speed taken from the master's
 * settings or from a context override. isFinished scales the elapsed wall time by that speed and
 * compares it with the script length; canAutoFinish and isFinishedWhatever first return false
 * while the master is watching. allowHandle gates settle requests, and handleResult settles once:
 * it sets the flag that invalid() reports, runs the context's handler and records the fight in the
 * master's history.
 */
package com.rennorex.tcg.game.fight;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 1个job的运行实例
 */
public class FightTask {
	private Logger logger = LoggerFactory.getLogger(FightTask.class);
	public FightTaskContext context;
	public PlayPO play;
	private String masterIdHex;

	/**
	 * True only when the context's funcId matches and the master's _idHex equals the stored id; a
	 * null master or a null context gives false.
	 */
	public boolean belong(MasterPO master, int funcId) {
		if (master == null) return false;
		if (this.context == null) return false;

		return this.context.funcId == funcId && StringUtils.equals(this.masterIdHex, master._idHex);
	}
	
	/**
	 * Starts at 1 and is overwritten once, when the constructor calls getPlaySpeed; isFinished
	 * multiplies elapsed time by it.
	 */
	private double playSpeed = 1;
	//获取玩家当前的播放速度
	private double getPlaySpeed() {
		// Master settings apply only when the master is active; otherwise the previous value
		// stays, which is 1 on the first call.
		var master = Game.master.holder.findActive(this.masterIdHex);

		if (master != null) {
			if (master.cur.sa) { //录像秒播
				playSpeed = 1000.0;
			} else {
				playSpeed = master.system.playQuick ? 1.6 : 1.0;
			}
		}

		//其他指定播放速度
		if (context.playSpeed != null) {
			// A non-null context speed overrides whatever the master branch above chose.
			playSpeed = context.playSpeed;
		}

		return playSpeed;
	}

	public FightTask(FightTaskContext context, PlayPO play, final String masterIdHex) {
		this.context = context;
		this.play = play;
		this.masterIdHex = masterIdHex;
		this.getPlaySpeed();
	}
	
	/**
	 * Only an active, online master can be watching. Any exception from the lookup is logged,
	 * together with which reference was null, and counts as not watching.
	 */
	private boolean isWatching() {
		var master = Game.master.holder.findActive(this.masterIdHex);
		if (master != null && master.status.isOnline()) {
			boolean watching = false;

			try {
				//如果观战，等战斗尾声
				watching = master.fight.action.getWatching(context.funcId);
			} catch (Exception e) {
				logger.error("FightTask:canAutoFinish时", e);
				if(master.fight == null) {
					logger.error("master.fight == null");
				}else if(master.fight.action == null) {
					logger.error("master.fight.action == null");
				}

				if(context == null) {
					logger.error("context == null");
				}
			}

			return watching;
		} else return false;

	}
	
	/**
	 * 是否可以自动结束
	 */
	public boolean canAutoFinish() {
		if(isWatching()) return false;

		return isFinished(false);
	}

	/**
	 * 是否结束
	 */
	public boolean isFinished(boolean manual) {
		//全部用加权后的时间计算
		var now = System.currentTimeMillis();
		
		var pastReal = now - play.startTime;
		// Real elapsed time is scaled by speed: at 1.6, 40,000 ms of wall time counts as 64,000 ms
		// of script.
		pastReal = (long) (pastReal * playSpeed);
		
		var pastNeed = play.endTime - play.startTime; //剧本消耗总时间

		if (pastNeed > 300_000L/*5分钟*/) {
			logger.warn("该剧本超过5分钟, {}ms", pastNeed);
		}

		if (manual) { //手动收取按钮
			// A manual collect is accepted early, once the remaining scaled time drops below
			// GDFight.FINISH_TIME_TOLERANCE.
			if (pastNeed - pastReal < GDFight.FINISH_TIME_TOLERANCE) {
				return true;
			}
			else return false;
		} else { //正常的倒计时
			// Automatic completion needs the scaled time to pass the script length: a 60,000 ms
			// script at 64,000 ms scaled gives -4,000, so it is finished.
			return (pastNeed - pastReal) < 0;
		}
	}

	/**
	 * Ignores playback speed and compares real time with play.endTime, but still returns false
	 * while the master is watching.
	 */
	public boolean isFinishedWhatever() {
		if(isWatching()) return false;

		return System.currentTimeMillis() >= play.endTime;
	}

	/**
	 * A task becomes invalid once handleResult has started; the status and play responses then
	 * treat the fight as gone.
	 */
	public boolean invalid() {
		return settled;
	}

	/**
	 * 是否结算过
	 */
	private boolean settled = false;

	/**
	 * 是否允许处理本次战斗结果
	 *
	 * @param master 本次处理者
	 * @param skip   是否跳过战斗动画
	 * @param manual 手动点击
	 */
	public boolean allowHandle(final MasterPO master, final boolean skip, final boolean manual) {
		//战斗未结束
		if (!isFinished(manual) && !skip) {
			// Skip bypasses the time check entirely; otherwise an unfinished fight gets a notice
			// and the request is refused.
			Game.common.notice.message(master, "战斗激烈，意犹未尽！");
			return false;
		}
		
		return true;
	}

	@LongRunning(min = 1, max = 100000)
	public void handleResult(MasterPO master) {
		//处理结果之前这里判断是否已经出结果了
		if (this.settled) {
			Game.common.notice.message(master, "战斗已清算过，失效了");
			return; //防止战斗过程中重复总结算
		} else {
			// The task is marked settled before the context runs, so a failing
			// context.handleResult still leaves it settled, and a later call only sends the
			// notice.
			this.settled = true;
		}
		
		// A null caller is looked up by the stored id through holder.find, not findActive.
		if (master == null) master = Game.master.holder.find(masterIdHex);

		// Exceptions from the subclass handler are logged and swallowed, so the history update
		// below still runs.
		try {
			//处理战斗结果(奖励通知等)
			context.handleResult(master, play);
		} catch (Exception e) {
			logger.error("context处理结果时错误", e);
		}
		
		//最近一场战斗
		master.history.action.fightOver(play, context.funcId);
	}
}
