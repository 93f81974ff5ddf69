/*
 * Rebuilds cross-server grouping at runtime in a fixed order: pull loading data, apply it to the
 * cross config, restart the cross message queue, reload the cross database, then reinitialise
 * Game.cross and notify farm, pvp and mix. Each stage has its own try block, so a failure is
 * logged and appended to the reply while later stages still run.
 */
package com.rennorex.tcg.web.service;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.sa.SA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SystemService {

	
	private Logger logger = LoggerFactory.getLogger(SystemService.class);
	
	
	public String crossReload () {
		
		StringBuilder sb = new StringBuilder();
		// The completion text goes first, so any fault messages follow it in the reply.
		sb.append("跨服组重载执行结束。");
		try {
			SA.basis.pullGameLoading(Game.env, SA.api);
		} catch (Exception e) {
			this.logger.error("SA.basis.pullGameLoading 故障 ", e);
			sb.append("SA.basis.pullGameLoading 故障:"+e.getMessage());
		}
		
		try {
			// Reads SA.basis.loading after the pull above has run.
			SA.basis.cross.afterLoadFromConsole(Game.env, SA.api, SA.basis.loading);
		} catch (Exception e) {
			this.logger.error("SA.basis.cross.afterLoadFromConsole 故障 ", e);
			sb.append("SA.basis.cross.afterLoadFromConsole 故障:"+e.getMessage());
		}
		
		
		try {
			SA.mq.cross.init();
			SA.mq.cross.initDependency();
		} catch (Exception e) {
			this.logger.error("SA.mq.cross 故障 ", e);
			sb.append("SA.mq.cross 故障:"+e.getMessage());
		}
		
		
		try {
			Game.db.reloadCross();
		} catch (Exception e) {
			this.logger.error("Game.db.reloadCross 故障 ", e);
			sb.append("Game.db.reloadCross 故障:"+e.getMessage());
		}
		
		try {
			Game.cross.initialize();
			Game.cross.update();
			
			// Listeners are notified only after cross has been initialised and updated, and are
			// skipped if either call throws.
			Game.farm.onCrossChanged();
			Game.pvp.onCrossChanged();
			Game.mix.onCrossChanged();
		} catch (Exception e) {
			this.logger.error("Game.cross 故障 ", e);
			sb.append("Game.cross 故障:"+e.getMessage());
		}
		
		
		return sb.toString();
	}
}
