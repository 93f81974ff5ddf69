/*
 * Holds one persisted log entry for a master: a title, its text, and the epoch-millisecond time
 * that LogPO.log stamps when it creates the entry.
 */
package com.rennorex.tcg.game.master.po.log;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note="主角日志条目")
public class LogItemPO implements IMongoPO {
    @ApiField(note="标题")
    @MongoMark
    public String title;

    @ApiField(note="内容")
    @MongoMark
    public String content;

    @ApiField(note="记录日期")
    @MongoMark
    public long    time;
}
