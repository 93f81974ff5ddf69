package com.rennorex.mongo.oper;

import org.bson.conversions.Bson;

/**
 * One statement of a batch update: the documents query picks get update; upsert inserts when
 * none match, multi updates every match instead of the first.
 */
public class BatchUpdateOptions {

    private Bson query;

    private Bson update;

    private boolean upsert;

    private boolean multi;

    public Bson getQuery() {
        return query;
    }

    public void setQuery(Bson query) {
        this.query = query;
    }

    public Bson getUpdate() {
        return update;
    }

    public void setUpdate(Bson update) {
        this.update = update;
    }

    public boolean isUpsert() {
        return upsert;
    }

    public void setUpsert(boolean upsert) {
        this.upsert = upsert;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }
}
