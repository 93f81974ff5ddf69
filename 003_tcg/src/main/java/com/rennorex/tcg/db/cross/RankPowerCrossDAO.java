/*
 * Saves RankPowerPO rows into the "rank-power-cross" collection of the database passed to
 * initialize, through one batch upsert keyed by id.
 */
package com.rennorex.tcg.db.cross;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.rank.po.RankPowerPO;

import java.util.List;

/**
 * 跨服rankPower DAO
 */
public class RankPowerCrossDAO extends MgCollection {


    public void initialize(MgDatabase crossDB) {
        setup(crossDB, "rank-power-cross");
    }

    public int saveAll(List<RankPowerPO> itemList) {
        // A null or empty list short-circuits to 0, so callers can pass a list that may be empty.
        if (itemList == null || itemList.size() == 0) {
            return 0;
        }
        int n = super.update.batchForId(itemList, true,true);
        logger.debug("排行榜 rank-power-cross 数据保存，更新数量={}", n);
        return n;
    }

}
