/*
 * Names one collection under an MgDatabase and carries the insert, find, update, upsert and delete
 * helpers, each built around this wrapper; the driver collection is reached through raw.
 */
package com.rennorex.mongo;

import com.mongodb.client.MongoCollection;
import com.rennorex.mongo.oper.MongoDelete;
import com.rennorex.mongo.oper.MongoFind;
import com.rennorex.mongo.oper.MongoInsert;
import com.rennorex.mongo.oper.MongoUpdate;
import com.rennorex.mongo.oper.MongoUpsert;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 一些复杂的数据库操作，中间层都可省略了
 */
public class MgCollection {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    protected String collectionName;
    protected MgDatabase parent;

    public String getCollectionName() {
        return collectionName;
    }

    public MgDatabase getParent() {
        return parent;
    }

    public MgCollection setup(MgDatabase parent, String collectionName) {
        this.parent = parent;
        this.collectionName = collectionName;
        return this;
    }

    //获取原生 MongoCollection
    public MongoCollection<Document> raw() {
        // Looked up through the parent chain on every call, with no cached handle; before setup,
        // parent is null and this throws.
        return parent.raw().getCollection(collectionName);
    }

    /**
     * Built during construction, while parent and collectionName are still null; setup later fills
     * those in on the same object these helpers hold.
     */
    public MongoInsert insert = new MongoInsert(this);
    public MongoFind find = new MongoFind(this);
    public MongoUpdate update = new MongoUpdate(this);
    public MongoUpsert upsert = new MongoUpsert(this);
    public MongoDelete delete = new MongoDelete(this);

    public void drop() {
        raw().drop();
    }
}
