/*
 * Stores GCPlaySidePO records in the cross-server "cross-gc-ps" collection, with batch or single
 * upserts keyed by id, lookup by owner ids, and a full load.
 */
package com.rennorex.tcg.db.cross;

import com.rennorex.api.ApiClass;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.oper.MongoFilter;
import com.rennorex.tcg.game.mix.gc.spo.GCPlaySidePO;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.List;

import org.bson.conversions.Bson;

@ApiClass(note="组队冠军赛阵容DAO")
public class CrossGCPlaySideDAO extends MgCollection {


    public void initialize(MgDatabase crossDB) {
        setup(crossDB, "cross-gc-ps");
    }
    /**
     * Null or empty input returns 0 without touching the database; otherwise the count reported by
     * batchForId is logged and returned.
     */
    public int saveAll(List<GCPlaySidePO> itemList) {
        if (itemList == null || itemList.size() == 0) {
            return 0;
        }
        int n = super.update.batchForId(itemList, true, true);
        logger.debug("组队冠军赛 cross-gc-ps 数据保存，更新数量={}", n);
        return n;
    }


    public void save(GCPlaySidePO po){
        super.upsert.one(po,po.getIdFieldName(),po.getIdValue());
    }
    /**
     * Returns every document whose masterIdHex equals one of the given ids, through an "in" filter
     * on the array StrTools builds from the list.
     */
    public List<GCPlaySidePO> findGCPlaySides(List<String> masterIdList){
        Bson bson=MongoFilter.and(
                MongoFilter.C("masterIdHex","in",StrTools.list2Array(masterIdList))
        );
        return super.find.many(GCPlaySidePO.class,bson);
    }
    public List<GCPlaySidePO> loadAll(){
        return super.find.many(GCPlaySidePO.class);
    }
}
