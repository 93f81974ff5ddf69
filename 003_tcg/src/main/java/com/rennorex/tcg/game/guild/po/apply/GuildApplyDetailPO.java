/*
 * Records one application to join a guild: the time it was made and a snapshot of the applying
 * master.
 */
package com.rennorex.tcg.game.guild.po.apply;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "公会申请详情")
public class GuildApplyDetailPO {
    @MongoMark
    @ApiField(note = "申请时间")
    public long applyTime; // 申请时间

    @MongoMark
    @ApiField(note = "该主角的快照")
    public MasterSnapshotPO it;

    public GuildApplyDetailPO() {

    }

    /**
     * The applyTime set here is the value GuildApplyPO.checkExpired measures age from.
     */
    public GuildApplyDetailPO(MasterPO master) {
        this.it = new MasterSnapshotPO();
        this.it.read(master);
        this.applyTime = System.currentTimeMillis();
    }
}
