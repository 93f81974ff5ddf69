/*
 * Tracks which masters, by hex id, have recently asked to watch, and sends messages to those still
 * active and online. add either refreshes a known watcher's time or appends a new one. sendMsg
 * walks the same list, dropping stale or offline entries as it sends. Both methods synchronize on
 * the instance because they share and modify the list.
 */
package com.rennorex.tcg.game.mix.dt.spo;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DtCrossWatching {
    private List<Watcher> list = new ArrayList<>();

    private static class Watcher {
        public String masterIdHex;
        public long activeTime;
    }

    /**
     * 1000 * 60 * 5 = 300000 ms, so a watcher stays valid for five minutes after its last add.
     */
    private static final long VALID_MS = 1000 * 60 * 5;

    public synchronized void add(MasterPO master) {
        long now = System.currentTimeMillis();

        // Expired entries passed before a match are removed along the way; entries after a match
        // are left for a later call.
        for (Iterator<Watcher> it = list.iterator(); it.hasNext(); ) {
            Watcher watcher = it.next();
            if (StringUtils.equals(master._idHex, watcher.masterIdHex)) {
                watcher.activeTime = now;
                return;
            }
            // The comparison is strict, so an entry refreshed exactly 300000 ms ago is kept.
            if (now - watcher.activeTime > VALID_MS) {
                it.remove();
            }
        }
        Watcher watcher = new Watcher();
        watcher.masterIdHex = master._idHex;
        watcher.activeTime = System.currentTimeMillis();
        list.add(watcher);
    }

    public synchronized void sendMsg(GameMsgOutput msg) {
        long now = System.currentTimeMillis();

        for (Iterator<Watcher> it = list.iterator(); it.hasNext(); ) {
            Watcher watcher = it.next();
            if (now - watcher.activeTime > VALID_MS) {
                it.remove();
                continue;
            }

            // A watcher not found online is removed, so it gets no more messages until add is
            // called again.
            MasterPO master = Game.master.holder.findOnline(watcher.masterIdHex);
            if (master == null) {
                it.remove();
                continue;
            }

            msg.sendNow(master);
        }
    }
}
