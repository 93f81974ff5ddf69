/*
 * Keeps up to 200 recently logged-in masters in memory. The list is loaded from the database at
 * initialization and written back whole when the tick counter fires. onLogin refreshes an existing
 * entry or appends a new one, dropping the entry at the head when the list exceeds the limit.
 */
package com.rennorex.tcg.game.master;

import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.RecentMaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RecentList extends StdModule {

    private static final int RECENT_MAX = 200;
    /**
     * A synchronized list, with the methods below also synchronized on this. getList hands out the
     * live list, so callers that iterate it must lock the list themselves.
     */
    private List<RecentMaster> list = Collections.synchronizedList(new ArrayList<RecentMaster>());

    public List<RecentMaster> getList() {
        return list;
    }

    @Override
    protected synchronized void initializeSelf() {
        List<RecentMaster> l = Game.db.recentMaster.loadAll();
        if(l != null && l.size() > 0) {
            list.addAll(l);
        }
    }

    private IntervalCounter saveTrigger = new IntervalCounter(234);

    @Override
    protected void tickSelf() {
        if(saveTrigger.trigger()) {
            // Locks this so that onLogin cannot change the list while it is being written.
            synchronized (this) {
               Game.db.recentMaster.replaceAll(list);
            }
        }
    }

    public synchronized void onLogin(MasterPO master) {
        RecentMaster m = find(master._idHex);
        // An existing entry is updated in place without moving, so the list keeps first-seen order
        // and eviction drops the earliest-added entry, not the least recent login.
        if(m != null) {
            m.readFrom(master);
        } else {
            m = new RecentMaster();
            m.readFrom(master);
            list.add(m);
            // At most one entry is removed, since only one was added.
            if(list.size() > RECENT_MAX) {
                list.remove(0);
            }
        }
    }

    public synchronized RecentMaster find(String masterIdHex) {
        // Linear search; a null id matches an entry whose _idHex is null.
        for(RecentMaster m : list) {
            if(StringUtils.equals(masterIdHex, m._idHex)) {
                return m;
            }
        }
        return null;
    }

}
