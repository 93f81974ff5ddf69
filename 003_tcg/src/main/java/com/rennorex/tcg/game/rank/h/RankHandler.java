/*
 * Generic base for the leaderboards: each subclass names a tag, an element class, a size cap and a
 * sort order. This class holds the ranked list in memory and mirrors it to a MongoDB collection
 * named "rank-" plus the tag. Subclasses change the list under this object's lock, call sort and
 * then save. getIndex turns an owner id into a zero-based position.
 */
package com.rennorex.tcg.game.rank.h;

import com.rennorex.mongo.MgCollection;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RankHandler<E extends RankPO> extends StdModule {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    protected StdModule[] getModules() {
        return new StdModule[] {};
    }

    /**
     * Position in this list is the rank, following the subclass sort. After initialize, each owner
     * id appears at most once.
     */
    protected List<E> list;

    public List<E> getList() {
        return list;
    }

    /**
     * The returned list is a new list but holds the same element objects, so changes to an element
     * show on the board.
     */
    public synchronized List<E> getListCopy() {
        List<E> cp = new ArrayList<>();
        if (list != null) {
            for (E e : list) {
                cp.add(e);
            }
        }
        return cp;
    }

    protected int getMaxSize() {
        return 5;
    }

    /**
     * 取得标签，这个标签用于名次数据保存在数据库里的名称
     */
    protected abstract String getTag();

    protected abstract Class<E> getElementClass();

    protected abstract void sort();

    private MgCollection mc;

    /**
     * The collection is created and set up on first use and reused afterwards.
     */
    protected MgCollection getMC() {
        if (mc == null) {
            mc = new MgCollection();
            mc.setup(Game.db.getGameMongoDb(), "rank-" + getTag());
        }
        return mc;
    }

    @Override
    public synchronized void initialize() {
        // Drops entries that have no owner or a blank owner id. For repeated owner ids it keeps
        // only the first one seen. A null result from the store becomes an empty list.
        list = getMC().find.many(getElementClass());
        if (list != null) {
            HashSet<String> rec = new HashSet<>();
            Iterator<E> iter = list.iterator();
            while (iter.hasNext()) {
                E e = iter.next();
                if (e == null || e.owner == null || StringUtils.isBlank(e.owner._idHex)) {
                    iter.remove();
                    continue;
                }
                // 非本服的上榜数据不做特殊处理
                if (e.owner.srv != null && !StringUtils.equals(Game.env.srvCode, e.owner.srv.code)) {
                }
                if (rec.contains(e.owner._idHex)) {
                    iter.remove();
                }
                rec.add(e.owner._idHex);
            }
        }
        else {
            list = new ArrayList<>();
        }
    }

    public synchronized E findByMaster(String masterIdHex) {
        for (E item : list) {
            if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
                return item;
            }
        }
        return null;
    }

    private long lastSaveTime = 0;

    /**
     * A full rewrite happens only when more than 60 seconds have passed since the last one.
     * Changes made within that window wait for a later save or forceSave.
     */
    public synchronized void save() {
        long now = System.currentTimeMillis();
        if (now - lastSaveTime > 60 * 1000) {
            forceSave();
        }
    }

    /**
     * Snapshots the list, deletes every stored document and inserts the snapshot, so the
     * collection ends up matching memory.
     */
    public synchronized void forceSave() {

        List<E> saving = new ArrayList<>();
        list.forEach(e -> {
            saving.add(e);
        });

        getMC().delete.all();
        if (saving.size() > 0) {
            getMC().insert.many(saving);
        }

        lastSaveTime = System.currentTimeMillis();

    }


    /**
     * 找到玩家名次，从0开始
     *
     * @return 返回 -1表示未上榜.
     */
    public synchronized int getIndex(MasterPO master) {
        if (master == null) return -1;
        return getIndex(master._idHex);
    }

    /**
     * 找到玩家名次，从0开始
     *
     * @return 返回 -1表示未上榜.
     */
    public synchronized int getIndex(String _idHex) {
        for (int i = 0; i < list.size(); i += 1) {
            RankPO item = list.get(i);
            if (StringUtils.equals(item.owner._idHex, _idHex)) {
                return i;
            }
        }
        return -1;
    }


    protected synchronized void clearList() {
        list.clear();
        getMC().delete.all();
    }

    /**
     * Refreshes the stored owner snapshot from the logged-in player without re-sorting.
     */
    public synchronized void onMasterLogin(MasterPO master) {
        for (E item : list) {
            if (StringUtils.equals(item.owner._idHex, master._idHex)) {
                item.owner.read(master);
                return;
            }
        }
    }

}
