/*
 * Runs the turnable schedule like the other cycle managers, and owns a server-wide status record
 * kept in the key-value store under a fixed key. At start the record is loaded or created,
 * initialized and pointed at the current activity. Logs are added to it, written back by save and
 * sent to a given player.
 */
package com.rennorex.tcg.game.activity.cycle.turnable;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableLogResp;
import com.rennorex.tcg.game.activity.cycle.turnable.po.TurnableLogDetail;
import com.rennorex.tcg.game.activity.cycle.turnable.po.TurnableSPO;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class TurnableManager extends BaseCycleManager {

	@ApiField(note = "全服限购活动状态")
	public TurnableSPO status;

	@Override
	protected void initializeSelf() {
		super.initializeSelf();
		this.status = Game.db.kv.find("activity.cycle.turnable.log", TurnableSPO.class);
		if (this.status == null) {
			this.status = new TurnableSPO();
		}
		this.status.initialize();
		this.status.updateActivity(this.activityId);
	}

	public void addLog(TurnableLogDetail logDetail) {
		this.status.addLog(logDetail);
	}

	@Override
	protected Consumer<MasterPO> customizeAction() {
		// On an id change, each player's turnable data switches to it and is sent.
		return p -> p.activity.cycle.turnable.updateActivity(this.activityId, true);
	}

	@Override
	public int getActivityId() {
		TurnableBaseRow config = Game.config.turnable.base.getRowByTime(System.currentTimeMillis());
		return config == null ? 0 : config.id;
	}

	@Override
	protected void parseTime() {
		for (TurnableBaseRow config : Game.config.turnable.base.getList()) {
			config.parseTime();
		}
	}

	@Override
	protected long newCheckTime() {
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (TurnableBaseRow config : Game.config.turnable.base.getList()) {
			if (config.startTime > now) {
				list.add(config.startTime);
			} else if (config.endTime > now) {
				list.add(config.endTime);
			}
		}
		// The earliest upcoming start or end, or 0 when no row lies ahead.
		return list.isEmpty() ? 0 : Collections.min(list);
	}

	public void save() {
		// Writes only the shared status record. Logs added through addLog are written here.
		Game.db.kv.save(this.status);
	}

	public void logsNoticeUpdate(MasterPO master) {
		// A null player gets nothing, and no error is raised.
		if (master != null) {
			(new TurnableLogResp(this.status)).sendNow(master);
		}
	}
}
