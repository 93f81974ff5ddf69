/*
 * Base for collection operators: it keeps the owning MgCollection, and raw() gives subclasses that
 * collection's driver collection.
 */
package com.rennorex.mongo.oper;

import com.mongodb.client.MongoCollection;
import com.rennorex.mongo.MgCollection;

import org.bson.Document;

abstract class Operator {
    protected MgCollection parent;

    public Operator(MgCollection parent) {
        this.parent = parent;
    }

    public MongoCollection<Document> raw() {
        return parent.raw();
    }

}
