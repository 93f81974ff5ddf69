/*
 * Collects participation statistics per play function and reports them in time windows. record
 * adds one to a per-funcId call count and hands the master to the persisted store. submit saves
 * the store, takes and clears the counts, builds one row per store item covering beginTime to now,
 * and inserts all the rows in one session. initialize must run first to set the window start and
 * load the store.
 */
package com.rennorex.tcg.stat.handler;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.handler.participate.StatParticipateMasterSet;
import com.rennorex.tcg.stat.handler.participate.StatParticipateStore;
import com.rennorex.tcg.stat.mapper.StatParticipateMapper;
import com.rennorex.tcg.stat.po.StatParticipateEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatParticipateHandler {
    private Logger logger = LoggerFactory.getLogger(StatParticipateHandler.class);
    private Map<Integer, Integer> recordMap = new HashMap<>();   //各个玩法的记录次数，键：funcId，值：次数


    /**
     * 统计存储器
     */
    private StatParticipateStore store;

    //开始时间
    private long beginTime;

    public void initialize() {
        beginTime = System.currentTimeMillis();
        getStore(true);
    }

    /**
     * Loads the store from key "stat.participate.master" once and caches it. Only initialize
     * passes true, so later calls reuse the loaded data without reinitializing it.
     */
    public synchronized StatParticipateStore getStore(boolean needInitialize) {
        if (store == null) {
            store = Game.db.kv.find("stat.participate.master", StatParticipateStore.class);
            if (store == null) {
                store = new StatParticipateStore();
            }
        }

        if (needInitialize) {
            store.initialize(); //初始化数据
        }
        return store;
    }


    public void record(MasterPO master, int funcId) {

        // Exceptions raised while recording are logged and not thrown to the caller.
        try {
            //玩法繁荣度记录
            synchronized (recordMap) {
                // For example, three calls with funcId 7 leave recordMap with 7 mapped to 3.
                Integer times = recordMap.get(funcId);
                if (times == null) {
                    recordMap.put(funcId, 1);
                } else {
                    recordMap.put(funcId, times + 1);
                }
            }

            //数量记录
            getStore(false).getItem(funcId).record(master);

        } catch (Exception e) {
            logger.error("玩法统计发生错误", e);
        }
    }


    public void submit() {
        //先保存数据
        getStore(false).update();
        // The store is saved before the insert, so a failed insert does not lose the store's data.
        Game.db.kv.save(store);

        Map<Integer, Integer> counts;
        // The copy and the clear happen under one lock, so calls that arrive during the insert
        // count toward the next window.
        synchronized (recordMap) {
            counts = new HashMap<>(recordMap);
            //恢复
            this.recordMap.clear();
        }

        //组装统计实体
        List<StatParticipateEntity> entityList = new ArrayList<>();
        for (StatParticipateMasterSet item : store.itemList) {

            StatParticipateEntity entity = new StatParticipateEntity();
            entity.srvCode = Game.env.srvCode;
            entity.funcId = item.funcId;
            entity.num = item.getNum();

            Integer times = counts.get(item.funcId);
            // A funcId in the store with no calls in this window reports times 0. Counts in
            // recordMap for funcIds missing from store.itemList are lost at the clear above.
            entity.times = (times != null) ? times : 0;
            entity.beginTime = new Date(beginTime);
            entity.endTime = new Date();

            entityList.add(entity);
        }

        //执行插入
        if (entityList.size() > 0) {
            SqlSession session = SA.basis.cloud.getMysqlCli().openSession();//打开会话
            try {
                StatParticipateMapper mapper = session.getMapper(StatParticipateMapper.class);
                mapper.insertMany(entityList);
                session.commit();
            } catch (RuntimeException e) {
                synchronized (recordMap) {
                    // On failure the taken counts are merged back: 3 taken for funcId 7 plus 2 new
                    // calls gives 5. beginTime is not reset, so the next window also spans the
                    // failed one.
                    counts.forEach((k, v) -> recordMap.merge(k, v, Integer::sum));
                }
                throw e;
            } finally {
                session.close();
            }
        }

        // Also reached when there is nothing to insert, which starts a new window.
        beginTime = System.currentTimeMillis();
    }
}
