/*
 * Saves RankGuildPO rows into the cross-server "rank-guild-cross" collection by batch upsert on
 * id.
 */
package com.rennorex.tcg.db.cross;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.rank.po.RankGuildPO;

import java.util.List;

public class RankGuildCrossDAO extends MgCollection {

    public void initialize(MgDatabase crossDB) {
        setup(crossDB, "rank-guild-cross");
    }

    public int saveAll(List<RankGuildPO> itemList) {
        // Null or empty input returns 0 with no write; otherwise the count from batchForId is
        // logged and returned.
        if (itemList == null || itemList.size() == 0) {
            return 0;
        }
        int n = super.update.batchForId(itemList, true,true);
        logger.debug("排行榜 rank-guild-cross 数据保存，更新数量={}", n);
        return n;
    }

}
