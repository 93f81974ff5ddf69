/*
 * Keeps one document per key in the "kv" collection, where each IKvMongo value is written and read
 * back by its key field.
 */
package com.rennorex.tcg.db.kv;

import com.mongodb.client.model.Filters;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.codec.MgEncoder;
import com.rennorex.tcg.game.db.IKvMongo;

import org.bson.conversions.Bson;

public class KvDAO {
    MgCollection collection = new MgCollection();

    public void initialize(MgDatabase gsDB) {
        collection.setup(gsDB, "kv");
    }

    public void save(IKvMongo value) {
        // The lookup only tests whether the key exists. If it does, the whole stored document is
        // replaced by the freshly encoded value; otherwise a new one is inserted.
        KvSampleDog old = collection.find.one(KvSampleDog.class, Filters.eq("key", value.getKvKey()));
        if (old == null) {
            collection.insert.one(value);
        } else {
            Bson filter = Filters.eq("key", value.getKvKey());
            collection.raw().replaceOne(filter, new MgEncoder().encode(value));
        }
    }

    public <T> T find(String key, Class<T> poClass) {
        Bson filter = Filters.eq("key", key);
        return collection.find.one(poClass, filter);
    }

}
