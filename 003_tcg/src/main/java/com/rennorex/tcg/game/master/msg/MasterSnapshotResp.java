/*
 * Wraps a MasterSnapshotPO so it can be sent to the player who asked to view another player.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>查看某个玩家的快照数据
 */
@MsgDef(title = "查看某个玩家的快照 の 返回",
        codec = 1,
        a = 2,
        b = 2004,
        from = 2,
        to = 0,
        hasContent = true)
public class MasterSnapshotResp extends GameMsgOutput {

    @ApiField(note = "快照数据", description = "☺")
    public MasterSnapshotPO snapshot;

    /**
     * Keeps the given snapshot reference as is; MasterSnapshotReq builds it from the looked-up
     * player.
     */
    public MasterSnapshotResp(MasterSnapshotPO snapshot) {
        this.snapshot = snapshot;
    }
}
