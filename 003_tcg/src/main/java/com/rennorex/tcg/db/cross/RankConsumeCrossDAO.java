/*
 * Persists RankConsumePO rows in the cross-server "rank-consume-cross" collection, with batch
 * upserts by id and deletion of the whole collection or of one entry by master id.
 */
package com.rennorex.tcg.db.cross;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.activity.cycle.rankconsume.RankConsumePO;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class RankConsumeCrossDAO extends MgCollection {

    public void initialize(MgDatabase crossDB) {
        setup(crossDB, "rank-consume-cross");
    }

    public int saveAll(List<RankConsumePO> itemList) {
        // CollectionUtils.isEmpty is true for both null and empty lists, so neither reaches the
        // database.
        if (CollectionUtils.isEmpty(itemList)) {
            return 0;
        }
        int n = super.update.batchForId(itemList, true,true);
        logger.debug("排行榜 rank-consume-cross 数据保存，更新数量={}", n);
        return n;
    }

    public void deleteAll() {
        try {
            super.delete.all();
        } catch (Exception ex) {
            logger.error("排行榜 rank-consume-cross 删除全部数据失败", ex);
            throw new RuntimeException(ex);
        }
    }

    public void deleteById(String masterIdHex) {
        try {
            super.delete.byId(masterIdHex);
        } catch (Exception ex) {
            logger.error("排行榜 rank-consume-cross 删除数据失败, id={}", masterIdHex, ex);
            throw new RuntimeException(ex);
        }
    }

}
