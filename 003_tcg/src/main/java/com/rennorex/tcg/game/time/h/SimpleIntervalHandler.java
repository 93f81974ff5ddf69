/*
 * Runs a periodic job for the whole game. On each run it ticks payment, props, show, farm and
 * savage-wild state for every online master. When its counters fire, it also checks guild envelope
 * expiry and member snapshots, and saves all guild and activity data.
 */
package com.rennorex.tcg.game.time.h;

import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.util.time.TickJob;

/**
 * 简单的固定间隔
 * 
 */
public class SimpleIntervalHandler extends TickJob{

	public SimpleIntervalHandler() {
		super(1000 * 5, 1000);
	}
	
	private IntervalCounter guildTrigger = new IntervalCounter(120);
	private IntervalCounter saveTrigger = new IntervalCounter(30 * 60);
	
	@Override
	protected void exe() {

		Game.master.holder.activeForOnline(master -> {
			master.res.pay.tick();
			master.props.tick();
			master.show.tick(false, true);
			master.farm.tick();
			master.activity.cycle.savageWild.tick();
		});
		
		if(guildTrigger.trigger()) {
			Game.guild.getGuildList().forEach(a -> {
				a.envelope.checkExpire();
				a.member.synSnapShot();
			});
		}
		
		// A failed save is logged and swallowed, so the online-master ticks keep running on later
		// calls.
		if(saveTrigger.trigger()) {
			try {
				Game.db.guild.saveAll();
				Game.activity.save();
			}catch (Exception ex) {
				logger.error("全局数据周期保存发生错误", ex);
			}
		}
	}

}
