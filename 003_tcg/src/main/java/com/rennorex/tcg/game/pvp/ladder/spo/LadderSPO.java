/*
 * Keeps the stored list of player ids that may enter the cross-server ladder, saved under a fixed
 * key through KvMongo. The list is filled from the id of each entry that
 * Game.rank.arena.copyList(100) returns. initialize seeds it only when no list is present. update
 * clears it and seeds it again. Membership checks and update share this object's lock.
 */
package com.rennorex.tcg.game.pvp.ladder.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "跨服天梯赛状态")
public class LadderSPO extends KvMongo {
    private static Logger logger = LoggerFactory.getLogger(LadderSPO.class);

    @ApiField(note = "可以参加天梯赛的所有玩家idHex", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    private List<String>    allowLadderAllMasterIds;

    public LadderSPO() {
        key = "ladder.allow";
    }

    public void initialize() {
        // Seeding happens only while the field is null; a list that is already present, even an
        // empty one, is kept unchanged.
        if (null == allowLadderAllMasterIds) {
            allowLadderAllMasterIds = new ArrayList<>();
            initFromArenaRank();
        }
    }

    public synchronized boolean isExistMaster(String idHex) {
        return allowLadderAllMasterIds.contains(idHex);
    }

    public boolean isExistMaster(MasterPO master) {
        return isExistMaster(master.get_idHex());
    }

    public synchronized void update() {
        // The list is cleared first so that ids from earlier arena snapshots do not build up
        // across updates.
        allowLadderAllMasterIds.clear();
        initFromArenaRank();
    }

    private void initFromArenaRank() {
        Game.rank.arena.copyList(100).forEach(rpo -> {
            allowLadderAllMasterIds.add(rpo.getIdHex());
        });
    }
}
