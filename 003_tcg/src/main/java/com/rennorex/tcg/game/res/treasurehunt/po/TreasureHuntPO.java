/*
 * Per-player persisted root for treasure hunting, holding malls keyed by mall id. initialize must
 * run before use: it creates the map when absent and initializes each loaded mall with the owning
 * player. getMall then creates missing malls on demand, and onDaySpan refreshes every mall before
 * pushing the full state to the client.
 */
package com.rennorex.tcg.game.res.treasurehunt.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.treasurehunt.msg.TreasureHuntResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "寻宝相关需要的持久化对象")
public class TreasureHuntPO extends MPO {

    @MongoMark(keyClass = Integer.class, elementClass = TreasureMallPO.class)
    @ApiField(note = "寻宝商店", keyClass = Integer.class, valueClass = TreasureMallPO.class)
    public Map<Integer, TreasureMallPO> map;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (map == null) {
            map = new HashMap<>();
        }
        // Loaded malls need the player reference set before they can check refresh times or send
        // updates.
        map.values().forEach(mall -> mall.initialize(master));
    }

    @JsonIgnore
    public TreasureMallPO getMall(int mallId) {
        TreasureMallPO mall = map.get(mallId);
        if (mall == null) {
            // The TreasureMallPO constructor fills the wheel, so a first access yields a populated
            // mall, which is kept in the map for later calls.
            mall = new TreasureMallPO(master, mallId);
            map.put(mallId, mall);
        }
        return mall;
    }

    @JsonIgnore
    public void onDaySpan() {
        map.values().forEach(TreasureMallPO::onDaySpan);
        noticeUpdate();
    }

    public void noticeUpdate() {
        new TreasureHuntResp(this).sendNow(master);
    }
}
