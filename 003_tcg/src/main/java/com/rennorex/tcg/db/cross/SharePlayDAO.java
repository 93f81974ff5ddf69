package com.rennorex.tcg.db.cross;

import com.mongodb.MongoException;
import com.mongodb.MongoWriteException;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.MongoTool;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bson.types.ObjectId;

/**
 * 跨服Play 批次处理
 */
public class SharePlayDAO extends MgCollection {

    public void initialize(MgDatabase zoneDB) {
        setup(zoneDB, "cross-share-play");


        MongoTool.setExpire(super.raw(), "expiredDate", 1L, TimeUnit.SECONDS);
        // Each call to initialize starts another consumer thread on the same queue.
        new Thread(() -> startSaving()).start();
    }


    /**
     * Bounded at 1024 entries, so save blocks while the writer is that far behind.
     */
    private LinkedBlockingQueue<PlayPO> savingQueue = new LinkedBlockingQueue(1024);

    private void startSaving() {
        while (true) {
            PlayPO play = null;
            try {
                play = savingQueue.take();

                super.insert.one(play);

                // Removed only after the insert returns, so a reader finds the play either in
                // memory or in the collection. If the insert throws, the play is queued again,
                // unless the error would come back on every try: one before Mongo is reached (in
                // encoding) or a write the server refused (a duplicate id after a lost reply, say).
                savingMap.remove(play._idHex);

            } catch (Exception ex) {
                logger.error("", ex);
                if (play != null && (!(ex instanceof MongoException) || ex instanceof MongoWriteException
                        || !savingQueue.offer(play))) {
                    savingMap.remove(play._idHex);
                }
            }
        }
    }

    private Map<String, PlayPO> savingMap = new ConcurrentHashMap<>();

    public void save(PlayPO play) {
        // The id must exist before the put below, because _idHex keys both the map and the stored
        // document.
        play.genId();

        // Put in the map before queueing so get can serve the play before the writer reaches it.
        savingMap.put(play._idHex, play);

        try {
            savingQueue.put(play);
        } catch (InterruptedException ex) {
            logger.error("", ex);
            // Restores the interrupt flag for the caller. The play is then in the map but not
            // queued.
            Thread.currentThread().interrupt();
        }
    }
    @LongRunning(min = 0, max = 10000)
    public PlayPO get(String _idHex) {
        // plays still waiting in the queue are served from memory
        PlayPO play = savingMap.get(_idHex);
        if (play != null) {
            return play;
        }

        // new ObjectId throws IllegalArgumentException if _idHex is not a 24-character hex string.
        return super.find.byId(PlayPO.class, new ObjectId(_idHex));
    }

}
