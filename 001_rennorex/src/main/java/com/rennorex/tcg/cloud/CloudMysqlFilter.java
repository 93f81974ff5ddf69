package com.rennorex.tcg.cloud;

import com.rennorex.pattern.ItemAccept;

public class CloudMysqlFilter implements ItemAccept<CloudMysql> {
    /**
     * Accepts every item, so filtering with this keeps the whole list.
     */
    @Override
    public boolean accept(CloudMysql item) {
        return true;
    }
}
