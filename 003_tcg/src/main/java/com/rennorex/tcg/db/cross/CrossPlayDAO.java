/*
 * Keeps LadderPlayPO records in the cross-server "cross-play" collection, upserting them one at a
 * time and loading or deleting them by a player id found under play.b.ms._idHex.
 */
package com.rennorex.tcg.db.cross;

import com.mongodb.client.model.Filters;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.game.pvp.ladder.po.LadderPlayPO;

import java.util.List;
import java.util.regex.Pattern;

import org.bson.conversions.Bson;

public class CrossPlayDAO extends MgCollection {

    public void initialize(MgDatabase crossDB) {
        setup(crossDB, "cross-play");
    }

    public void update(LadderPlayPO play){
        upsert.one(play);
    }
    public List<LadderPlayPO> loadPlayList(String idHex){
        // Pattern.quote escapes the id so it matches literally, but as a regex it matches any
        // field value that contains the id, not only an equal one.
        Bson bson= Filters.regex("play.b.ms._idHex", Pattern.quote(idHex));
        return super.find.many(LadderPlayPO.class,bson);
    }
    public void deletePlayList(String idHex){
        Bson bson= Filters.regex("play.b.ms._idHex", Pattern.quote(idHex));
        super.delete.many(bson);
    }

}
