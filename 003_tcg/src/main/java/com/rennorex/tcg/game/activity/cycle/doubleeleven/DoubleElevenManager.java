/*
 * Server-side ticker for the double eleven activity. It works out which configured period is
 * running now and, when that changes, passes the new id to players through
 * Game.master.holder.activeForOnline. Each tick first tries to send the reminder mail for the
 * current period. It then returns early until the precomputed check time has passed. newCheckTime
 * picks the nearest upcoming start or end boundary, so the period id is only recomputed at those
 * moments.
 */
package com.rennorex.tcg.game.activity.cycle.doubleeleven;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.row.DoubleElevenBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class DoubleElevenManager extends BaseCycleManager {

	/** 发邮件 */
	protected boolean sendEmail;

	@Override
	protected Consumer<MasterPO> customizeAction() {
		return master -> master.activity.cycle.doubleEleven.updateActivity(activityId, true);
	}

	@Override
	protected void tickSelf() {
		tickEmail();
		// A check time of 0 means newCheckTime found no later start or end, so no period switch is
		// looked for.
		if (checkTime == 0 || checkTime > System.currentTimeMillis()) return;

		int newActivityId = getActivityId();
		if (activityId != newActivityId) {
			activityId = newActivityId;

			Game.master.holder.activeForOnline(this.customizeAction());

			// 重生成检查时间
			resetCheckTime();
			// Re-arms the reminder so that tickEmail can send it once for the new period.
			sendEmail = false;
		}
	}

	protected void tickEmail() {
		// Nothing is sent while no period is active (id 0) or once this period's mail has gone
		// out.
		if (activityId == 0 || sendEmail) return;
		DoubleElevenBaseRow base = Game.config.doubleEleven.base.get(activityId);
		if (base == null) return;

		if (System.currentTimeMillis() > base.emailTime) {
			// The flag is set before players are visited, which keeps the mail to at most one pass
			// per period.
			sendEmail = true;
			Game.master.holder.activeForOnline(master -> master.activity.cycle.doubleEleven.sendMail());
		}
	}

	@Override
	public int getActivityId() {
		DoubleElevenBaseRow row = Game.config.doubleEleven.base.getRowByTime(System.currentTimeMillis());
		if (row == null) return 0;
		return row.id;
	}

	@Override
	protected void parseTime() {
		for (DoubleElevenBaseRow row : Game.config.doubleEleven.base.getList()) {
			row.parseTime();
		}
	}

	@Override
	protected long newCheckTime() {
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (DoubleElevenBaseRow row : Game.config.doubleEleven.base.getList()) {
			// A period that has not begun contributes its start, one already running contributes
			// its end, and finished ones are skipped. Example: with now=100 and rows (start 150,
			// end 300) and (start 50, end 120), the candidates are 150 and 120, so the next check
			// is at 120.
			if (row.startTime > now) {
				list.add(row.startTime);
			} else if (row.endTime > now) list.add(row.endTime);
		}
		if (!list.isEmpty()) return Collections.min(list);
		return 0L;
	}
}
