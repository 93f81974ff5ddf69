/*
 * Groups the game's leaderboard handlers under one module. getModules hands every handler,
 * including the cross-server manager, to StdModule as a child module. onLogin forwards a player's
 * login only to the endless, arena, tower, totemple, adventure, power and birthChart handlers.
 * onShutdown force-saves only the endless, arena and totemple handlers.
 */
package com.rennorex.tcg.game.rank;

import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.cross.RankCrossManager;
import com.rennorex.tcg.game.rank.h.RankAdventureHandler;
import com.rennorex.tcg.game.rank.h.RankArenaHandler;
import com.rennorex.tcg.game.rank.h.RankBirthChartHandler;
import com.rennorex.tcg.game.rank.h.RankChampionHandler;
import com.rennorex.tcg.game.rank.h.RankEndlessHandler;
import com.rennorex.tcg.game.rank.h.RankLevelHandler;
import com.rennorex.tcg.game.rank.h.RankPowerHandler;
import com.rennorex.tcg.game.rank.h.RankRTowerHandler;
import com.rennorex.tcg.game.rank.h.RankTaskCompetitionAll;
import com.rennorex.tcg.game.rank.h.RankTotempleHandler;
import com.rennorex.tcg.game.rank.h.RankTowerHandler;

public class RankManager extends StdModule {
	public RankEndlessHandler		endless			= new RankEndlessHandler();
	public RankArenaHandler 		arena	  		= new RankArenaHandler();
	public RankTowerHandler 		tower	  		= new RankTowerHandler();
	public RankRTowerHandler 		rtower          = new RankRTowerHandler();  	// 过客塔
	public RankTotempleHandler		totemple 		= new RankTotempleHandler();	// 酒神殿排行榜
	public RankAdventureHandler 	adventure 		= new RankAdventureHandler();   // 无尽的征途排行榜
	public RankLevelHandler 		level 			= new RankLevelHandler();   	// 域主等级排行榜
	public RankPowerHandler  		power  			= new RankPowerHandler();    	// 玩家战力排行榜
	public RankTaskCompetitionAll   taskPk          = new RankTaskCompetitionAll(); 		//  每日任务竞技排行
	public RankBirthChartHandler    birthChart      = new RankBirthChartHandler();          // 星盘装备排行榜
    public RankChampionHandler      champion        = new RankChampionHandler();            // 天谕试炼排行榜
    public RankCrossManager		 	cross			= new RankCrossManager();


	@Override
	protected StdModule[] getModules() {
		// The order of this array is the order in which the handlers are passed to StdModule, so
		// add new handlers here or they will not be registered as children.
		return new StdModule[] {
				endless,
				arena,
				tower,
				rtower,
				totemple,
				adventure,
				level,
				power,
				taskPk,
				birthChart,
				champion,
				cross,
		};
	}

	/**
	 * rtower, level, taskPk, champion and cross get no login call here, so a handler that is added
	 * and needs login data must be listed here too.
	 */
	public void onLogin(MasterPO master) {
		endless.onMasterLogin(master);
		arena.onMasterLogin(master);
		tower.onMasterLogin(master);
		totemple.onMasterLogin(master);
		adventure.onMasterLogin(master);
		power.onMasterLogin(master);
		birthChart.onMasterLogin(master);
	}

	@Override
	public void onShutdown() {
		// Only these three handlers get a forced save at shutdown; any other handler depends on
		// its own save path.
		endless.forceSave();
		arena.forceSave();
		totemple.forceSave();
	}
}
