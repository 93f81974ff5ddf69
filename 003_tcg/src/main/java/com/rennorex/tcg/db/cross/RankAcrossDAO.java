/*
 * Binds the cross-server "rank-across" collection and declares nothing beyond its setup.
 */
package com.rennorex.tcg.db.cross;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;

public class RankAcrossDAO extends MgCollection {

    public void initialize(MgDatabase crossDB) {
        setup(crossDB, "rank-across");
    }



}
