/*
 * Inserts or replaces a single document. The object is encoded with MgEncoder and written with
 * replaceOne and upsert turned on, so a matching document is replaced and otherwise the encoded
 * one is inserted. One overload matches on the encoded _id; the other matches on a field name and
 * value given by the caller.
 */
package com.rennorex.mongo.oper;

import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;
import com.mongodb.client.result.UpdateResult;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MongoPO;
import com.rennorex.mongo.codec.MgEncoder;

import org.bson.Document;

public class MongoUpsert extends Operator {

    public MongoUpsert(MgCollection parent) {
        super(parent);
    }

    public UpdateResult one(MongoPO po) {
        MgEncoder encoder = new MgEncoder();
        Document doc = encoder.encode(po);

        // The filter reads _id from the encoded document with getObjectId, so that _id has to be
        // an ObjectId.
        return raw()
                .replaceOne(
                        Filters.eq("_id", doc.getObjectId("_id")),
                        doc,
                        new ReplaceOptions().upsert(true)
                );
    }

    public UpdateResult one(Object obj, String idFieldName, Object idFieldValue) {
        MgEncoder encoder = new MgEncoder();
        Document doc = encoder.encode(obj);

        return raw()
                .replaceOne(
                        Filters.eq(idFieldName, idFieldValue),
                        doc,
                        new ReplaceOptions().upsert(true)
                );
    }
}
