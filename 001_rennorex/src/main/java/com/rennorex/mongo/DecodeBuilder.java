/*
 * Callback that builds an object from a BSON Document read from MongoDB.
 */
package com.rennorex.mongo;

import org.bson.Document;

public interface DecodeBuilder {

    Object build(Document document) ;


}
