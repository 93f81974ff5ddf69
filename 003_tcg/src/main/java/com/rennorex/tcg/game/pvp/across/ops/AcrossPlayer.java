/*
 * Player rival entries that are also Mongo documents.
 */
package com.rennorex.tcg.game.pvp.across.ops;

import com.rennorex.api.ApiClass;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "竞争对手(玩家)")
public class AcrossPlayer extends AcrossOpponent implements IMongoPO {

    public AcrossPlayer() {}

    /**
     * Takes the master's cross-server points as stored, without the setPoints floor.
     */
    public AcrossPlayer(MasterPO master) {
        this.ms = new MasterSnapshotPO(master);
        this.points = master.pvp.across.points;
    }

}
