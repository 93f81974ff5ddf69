/*
 * Handles sync messages from the cross server by decoding their JSON and passing the result to the
 * holder. onMqReady asks for a full sync. The reward and full-point handlers then set the flags
 * that okRwd and okPs report, and reset clears them. The single-item handler changes no flag.
 */
package com.rennorex.tcg.game.mix.dt.sync;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossHolder;
import com.rennorex.tcg.sa.SA;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DtGameSync {
    private Logger logger = LoggerFactory.getLogger(DtGameSync.class);

    private DtCrossHolder holder;

    public DtGameSync(DtCrossHolder holder) {
        this.holder = holder;
    }

    public void onMqReady() {
        // The full-sync request carries a null payload.
        SA.mq.cross.send("server", "dt-sync-all-req", null);
        logger.info("发送了申请消息");
    }

    /**
     * Stays false until a reward sync has been handled, or again after reset.
     */
    private boolean _okRwd = false;
    public boolean okRwd() {return _okRwd;}
    private boolean _okPs = false;
    public boolean okPs() {return _okPs;}

    public void reset() {
        _okRwd = false;
        _okPs = false;
    }

    /**
     * Decoding uses null as the fallback, so JSON that cannot be parsed is logged and never
     * reaches the holder.
     */
    public synchronized void handleCrossSyncRwd(String json) {
        logger.info("收到来自跨服服务器的奖励同步 {}", LocalDateTime.now());

        DtSyncRwd data = JsonTool.i().q.decode(json, DtSyncRwd.class, null);
        if(data != null) {
            holder.handleSyncRwd(data);
        }
        else {
            logger.error("收到来自跨服服务器的奖励同步， 但是解析出来是null，json = {}", json);
        }

        // Set even when decoding failed, so okRwd means a reward sync arrived, not that it was
        // applied.
        _okRwd = true;
    }

    public synchronized void handleCrossSyncAll(String json) {
        logger.info("收到来自跨服服务器的所有同步 {}", LocalDateTime.now());

        DtSyncPtList data = JsonTool.i().q.decode(json, DtSyncPtList.class, null);
        if(data != null) {
            holder.handleSyncAll(data);
        }
        else {
            logger.error("收到来自跨服服务器的同步， 但是解析出来是null，json = {}", json);
        }

        // As with rewards, okPs becomes true whether or not the data decoded.
        _okPs = true;
    }

    /**
     * Item updates set no readiness flag, so they do not affect okRwd or okPs.
     */
    public synchronized void handleCrossSyncItem(String json) {
        logger.info("收到来自跨服服务器的单项同步 {}", LocalDateTime.now());

        DtSyncPtItem data = JsonTool.i().q.decode(json, DtSyncPtItem.class, null);
        if(data != null) {
            logger.info("同步内容：{}", data);
            holder.handleSyncItem(data);
        }
        else {
            logger.error("收到来自跨服服务器的单项同步， 但是解析出来是null，json = {}", json);
        }
    }
}
