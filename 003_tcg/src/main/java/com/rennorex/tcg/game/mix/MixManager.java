/*
 * Groups seven sub-modules as public fields and returns them as an array from getModules, which is
 * how the StdModule base class receives its child modules.
 */
package com.rennorex.tcg.game.mix;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.mix.cw.CWManager;
import com.rennorex.tcg.game.mix.dt.DtManager;
import com.rennorex.tcg.game.mix.gc.GCManager;
import com.rennorex.tcg.game.mix.grade.CrossGradeManager;
import com.rennorex.tcg.game.mix.guild.war.GuildWarManager;
import com.rennorex.tcg.game.mix.lingxiao.LingXiaoManager;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpSyncManager;

@ApiClass(note = "混合玩法管理")
public class MixManager extends StdModule {
	@ApiField(note = "洞天福地管理")
	public DtManager dt = new DtManager();
	@ApiField(note = "跨服演武场数据同步管理")
	public CrossPvpSyncManager crossPvp = new  CrossPvpSyncManager();
	@ApiField(note = "公会战管理")
	public GuildWarManager guildWar = new GuildWarManager();
	@ApiField(note = "凌霄殿管理")
	public LingXiaoManager lingXiao = new LingXiaoManager();
	@ApiField(note = "跨服段位赛管理")
	public CrossGradeManager crossGrade = new CrossGradeManager();
	@ApiField(note = "国战管理")
	public CWManager cw = new CWManager();
	@ApiField(note = "组队冠军赛",description = "")
	public GCManager gc = new GCManager();
	
	
	@Override
	protected StdModule[] getModules() {
		// A manager is handed to the base class only if it is listed here, so a new sub-module
		// field must also be added to this array.
		return new StdModule[] {dt,crossPvp,guildWar,lingXiao,crossGrade,cw,gc};
	}

}
