package com.rennorex.tcg.cloud;

import com.rennorex.pattern.ItemAccept;

public class CloudMqFilter implements ItemAccept<CloudMq> {
    /**
     * Accepts every item, so filtering with this keeps the whole list.
     */
    @Override
    public boolean accept(CloudMq item) {
        return true;
    }
}
