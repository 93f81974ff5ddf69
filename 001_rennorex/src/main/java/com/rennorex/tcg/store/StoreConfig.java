/*
 * Resolves collection file paths: a collection named users maps to store/users.json, joined with
 * the platform file separator.
 */
package com.rennorex.tcg.store;

import java.io.File;

public class StoreConfig {

    public static String dbPath = "store";

    public static String collectionPath(String collectionName){
        return dbPath + File.separator + collectionName + ".json";
    }

}
