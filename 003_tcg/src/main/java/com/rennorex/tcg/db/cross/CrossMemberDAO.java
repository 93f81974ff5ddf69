/*
 * Binds the "cross-member" collection of the cross-server database and adds nothing beyond
 * MgCollection.
 */
package com.rennorex.tcg.db.cross;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;

public class CrossMemberDAO extends MgCollection {


    public void initialize(MgDatabase crossDB) {
        setup(crossDB, "cross-member");
    }

}
