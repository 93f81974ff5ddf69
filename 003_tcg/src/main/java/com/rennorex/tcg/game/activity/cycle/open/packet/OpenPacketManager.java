/*
 * Runs the server side of the opening-packet activity. It loads the shared OpenPacketSPO status
 * from the key-value store and binds it to the activity id at start and on each status update. It
 * also supplies a per-player action that refreshes each master's openPacket data. The activity id
 * and the next check time both come from config rows, chosen by the current clock.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.activity.cycle.open.packet.spo.OpenPacketSPO;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

@ApiClass(note = "开服红包管理")
public class OpenPacketManager extends BaseCycleManager {

    @ApiField(note = "开服红包活动状态")
    public OpenPacketSPO status;

    @Override
    protected void initializeSelf() {
        super.initializeSelf();
        // find yields null when nothing is stored under this key yet, so a fresh status is created
        // below.
        status = Game.db.kv.find("activity.cycle.open.packet", OpenPacketSPO.class);
        if (status == null) {
            status = new OpenPacketSPO();
        }
        status.initialize();
        status.updateActivity(activityId);
    }

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return masterPO -> masterPO.activity.cycle.openPacket.updateActivity(activityId, true);
    }

    @Override
    public int getActivityId() {
        OpenPacketRow row = Game.config.openPacket.base.getRowByTime(System.currentTimeMillis());
        // No config row covers the current time, so the activity id is 0.
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }

    @Override
    protected void updateStatus() {
        super.updateStatus();
        status.updateActivity(activityId);
    }

    @Override
    protected void parseTime() {
        for (OpenPacketRow row : Game.config.openPacket.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected long newCheckTime() {
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Each row adds its nearest future boundary: its start if it has not begun, else its end
        // if it is still running; finished rows add nothing. Example: with now 150 and rows
        // 100–200 and 300–400, the list is 200 and 300, and 200 is returned. An empty list gives
        // 0.
        for (OpenPacketRow row : Game.config.openPacket.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
                continue;
            }
            if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (!list.isEmpty()) {
            return Collections.min(list);
        }
        return 0;
    }

    public void save() {
    }
}
