package com.rennorex.tcg.cloud;

import com.rennorex.pattern.ItemAccept;

public class CloudMongoFilter implements ItemAccept<CloudMongo> {
    /**
     * Accepts every item, so filtering with this keeps the whole list.
     */
    @Override
    public boolean accept(CloudMongo item) {
        return true;
    }
}
