/*
 * Pairs a database name with an MgClient and hands out MgCollection wrappers for it; raw looks the
 * driver database up through the client on every call rather than holding it.
 */
package com.rennorex.mongo;

import com.mongodb.client.MongoDatabase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MgDatabase {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    protected MgClient parent;
    protected String databaseName;

    public MgDatabase setup(MgClient parent, String databaseName) {
        this.parent = parent;
        this.databaseName = databaseName;
        return this;
    }

    //-------------------- 深度操作Collection
    public MgCollection getCollection(String collectionName) {
        return new MgCollection().setup(this, collectionName);
    }

    public MongoDatabase raw() {
        return parent.raw().getDatabase(databaseName);
    }
}
