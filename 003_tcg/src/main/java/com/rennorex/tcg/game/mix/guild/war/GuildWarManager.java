/*
 * Owns the guild-war state, loading it from the kv store under "guild.war" or creating it, then
 * initializing it at startup. Each tick advances the state when the short trigger fires and saves
 * it when the longer save trigger fires; shutdown also saves. On every update and day change,
 * checkOpen starts a war only when the server's open day has reached the minimum, today is a
 * configured war day, no period is active and cross-server play is enabled. handleMatch and
 * handleSideUpdate decode JSON into the state, logging and dropping any payload that decodes to
 * null.
 */
package com.rennorex.tcg.game.mix.guild.war;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.d.GDGuildWar;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildWarMatchPO;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildWarSPO;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildWarSideUpdate;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.sa.SA;

@ApiClass(note = "公会战管理")
public class GuildWarManager extends StdModule {

	@ApiField(note = "公会战系统状态")
	public GuildWarSPO status;

	private IntervalCounter	trigger				= new IntervalCounter(1)						;
	private IntervalCounter	saveTrigger			= new IntervalCounter(60 * 60)					;

	@Override
	protected void initializeSelf() {
		status = Game.db.kv.find("guild.war", GuildWarSPO.class);
		if(status == null){
			status = new GuildWarSPO();
		}
		status.initialize();
	}

	@Override
	protected void updateSelf() {
		checkOpen();
	}

	@Override
	protected void onShutdownSelf() {
		save();
	}

	private void save(){
		Game.db.kv.save(status);
	}

	@Override
	protected void tickSelf(){
		if (trigger != null && trigger.trigger()) {
			if (status != null) {
				status.tick();
			}
		}
		if (saveTrigger != null && saveTrigger.trigger()) {
			save();
		}
	}

	private void checkOpen(){
		if(Game.status.getOpenDay() >= GDGuildWar.OPEN_DAY_MIN){
			int day = TimeTools.dayOfWeekCn();
			if (GDGuildWar.DAY_OF_WEEK.contains(day)) {

				// The NULL-period check stops a war that is already running from being started
				// again on every update.
				if(status.timeTable.period == GDGuildWar.Period.NULL){
					if(SA.basis.cross.enabled()){
						status.onStart();
					}
				}
			}
		}
	}

	@Override
	protected void onDaySpanSelf(){
		// The state is cleared before checkOpen, so the open check for the new day runs against
		// the reset state.
		status.clear();
		checkOpen();
	}

	public void handleMatch(String json) {
		GuildWarMatchPO data = JsonTool.i().q.decode(json, GuildWarMatchPO.class, null);
		if (data == null) {
			this.logger.error("公会战，处理来自cross服的对阵信息, 但是json解析之后为null");
			return;
		}
		status.handleMatch(data.matchList);
	}

	public void handleSideUpdate(String json) {
		GuildWarSideUpdate data = JsonTool.i().q.decode(json, GuildWarSideUpdate.class, null);
		if (data == null) {
			this.logger.error("公会战，处理来自game服的公会一方信息, 但是json解析之后为null");
			return;
		}
		status.handleSideUpdate(data);
	}
}
