/*
 * Groups the strongholds of one realm under the realm's ID, as a Mongo-persisted object.
 */
package com.rennorex.tcg.game.mix.dt.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "福地数据", description = "跨服会持久化它，游戏服不会持久化它")
public class DtCrossFd implements IMongoPO {
    @ApiField(note= "福地ID")
    @MongoMark
    public int id;

    @ApiField(note = "据点列表", valueClass = DtCrossFdPt.class)
    @MongoMark(elementClass = DtCrossFdPt.class)
    public List<DtCrossFdPt> ptList;

    /**
     * Creates ptList if it is missing, then searches it linearly by ID. With mustGet true, a
     * missing stronghold is created with only its ID set and then appended; otherwise null is
     * returned. Duplicate IDs are not checked, so the first match wins.
     */
    public DtCrossFdPt getPt(int ptId, boolean mustGet) {
        if(ptList == null) {
            ptList = new ArrayList<DtCrossFdPt>();
        }
        for(DtCrossFdPt pt : this.ptList) {
            if(pt.id == ptId) {
                return pt;
            }
        }

        if(mustGet) {
            DtCrossFdPt pt = new DtCrossFdPt();
            pt.id = ptId;
            this.ptList.add(pt);
            return pt;
        }
        return null;
    }

}
