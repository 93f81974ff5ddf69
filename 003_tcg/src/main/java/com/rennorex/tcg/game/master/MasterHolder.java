/*
 * Keeps the in-memory map of active masters, keyed by hex id, and controls when they are loaded,
 * saved and evicted. Lookups try the map first and fall back to the database. A non-readonly load
 * initializes the master and adds it to the map; a readonly load only gives it an offline client
 * context. Each tick, checkActive evicts masters whose context is no longer available, saving them
 * on the way out, saves the rest every three minutes and recounts online masters. Shutdown saves
 * all masters, and saveNow inserts or updates depending on needInsertDB.
 */
package com.rennorex.tcg.game.master;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.platform.account.AccountEntity;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.vo.CreateData;
import com.rennorex.tcg.net.client.ClientContext;
import com.rennorex.tcg.sa.SA;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;

public class MasterHolder extends StdModule {

    @Override
    protected void tickSelf() {
        try {
            // The exception is caught so that a failing pass is logged and does not escape the
            // module tick.
            this.checkActive();
        }
        catch (Exception e) {
            logger.error("定时检查活跃度的时候遇到异常", e);
        }
    }

    @Override
    protected void onShutdownSelf() {
        this.saveAll();
    }

    /**
     * A ConcurrentHashMap lets the tick iterate and remove entries while other threads look
     * masters up. Writes go through synchronized methods; reads take no lock.
     */
    private Map<String, MasterPO> activeMap = new ConcurrentHashMap<String, MasterPO>();

    /**
     * 直接协同ClientContext的激活接口设置活跃化
     */
    private MasterPO active(MasterPO master) {
        // Touching the client context makes each lookup count as activity for checkActive; a null
        // master passes through unchanged.
        if(master != null) {
            master.cur.cc().active();
        }
        return master;
    }

    public MasterPO find(String masterIdHex) {
        // Defaults to non-readonly, so a miss loads the master from the database and caches it.
        return find(masterIdHex, false);
    }

    public MasterPO find(String masterIdHex, boolean readonly) {
        MasterPO master = findActive(masterIdHex);
        if(master == null) {
            master = findDB(masterIdHex, readonly);
        }
        return master;
    }

    public MasterPO findActive(String masterIdHex) {
        // The guard is needed because ConcurrentHashMap.get throws on a null key.
        if(masterIdHex == null) return null;
        MasterPO master = activeMap.get(masterIdHex);
        return this.active(master);
    }

    public MasterPO findOnline(String masterIdHex) {
        if(masterIdHex == null) return null;
        MasterPO master = activeMap.get(masterIdHex);
        // Checks only the map and never the database, so a master that is not in memory counts as
        // not online.
        if(master != null && master.status.isOnline()) {
            return this.active(master);
        }
        return null;
    }

    public MasterPO findDB(String masterIdHex, boolean readonly) {
        MasterPO master = Game.db.master.findById(masterIdHex);
        if(master != null) {
            // Every database hit gets a fresh offline context, whether or not it is readonly.
            master.cur.cc(ClientContext.createOffline());
            // Readonly results are neither initialized nor cached, so the periodic pass never
            // saves them.
            if(!readonly) {
                master.initialize();
                // The map is not checked first, so calling this for an id that is already active
                // replaces the cached object with the freshly loaded one.
                this.addToActive(master);
            }
        }
        return master;
    }

    public MasterPO findActiveByAccount(String accountUid) {
        // Linear scan over all active masters. StringUtils.equals treats two nulls as equal, so a
        // null accountUid matches a master whose account uid is null.
        for(MasterPO master : activeMap.values()) {
            if(StringUtils.equals(master.account.uid, accountUid)) {
                return this.active(master);
            }
        }
        return null;
    }

    public synchronized MasterPO findDBByAccount(String accountUid, boolean readonly) {
        MasterPO master = Game.db.master.findByAccount(accountUid);
        if(master != null) {
            master.cur.cc(ClientContext.createOffline());
            if(!readonly) {
                master.initialize();
                this.addToActive(master);
            }
        }
        return master;
    }

    public synchronized void addToActive(MasterPO master) {
        activeMap.put(master._idHex, master);
    }

    public synchronized void removeFromActive(String _idHex) {
        activeMap.remove(_idHex);
    }

    /**
     * 创建主角
     */
    public synchronized MasterPO build(AccountEntity account) {
        MasterPO master = new MasterPO();
        master.genId();
        master.initialize();
        // The mid is the counter value offset by 1000000; a counter value of 42 gives mid 1000042.
        master.mid = 1000000 + Game.status.addMasterCreateNum();
        master.account.read(account);
        master.onCreate();
        // The master is in the map from here on, but build does not set created, so saveNow skips
        // it until create has run.
        this.addToActive(master);
        master.status.createTime = System.currentTimeMillis();
        SA.clients.addMasterToAccountDB(master);
        return master;
    }

    public synchronized MasterPO create(MasterPO master, CreateData data) {
        EcResult r = new EcResult().success();
        // Robot names are only checked for existence in the name table. Other names go through
        // profile.nameCheck, and that result decides whether creation proceeds.
        if(data.robot) {
            if(Game.db.name.exist(data.name)) {
                throw new EcResultException("名字已存在");
            }
        }
        else {
            r = master.profile.nameCheck(data.name);
        }
        if(!r.ok()) {
            // Nothing on the master has been changed yet when this throws.
            throw new EcResultException(r.getErrormsg());
        }

        // Makes the first saveNow call insert rather than update.
        master.cur.needInsertDB = true;
        master.srv.codeOrigin = Game.env.srvCode;
        master.archive.regIMEI = data.IMEI;
        master.archive.regIP = data.ip;
        master.archive.createTime = new Date();
        master.profile.name = data.name;
        master.profile.gender = data.gender;

        Game.guide.onMasterCreated(master);

        Game.db.name.insert(data.name, master.account.uid, master._idHex);
        master.status.active();

        // Set last; until then saveNow writes nothing for this master.
        master.created = true;
        return master;
    }

    public void save(MasterPO po) {
        this.saveNow(po);
    }

    /**
     * 立马写入DB
     */
    public void saveNow(MasterPO master) {
        if(master != null) {
            // In unit-test mode nothing is written to the database.
            if(! GD.UNIT_TEST_MODE) {
                if(master.created) {
                    if(master.cur.needInsertDB) {
                        try {
                            // The flag is cleared before the insert and restored if it fails, so
                            // the next save retries the insert. Only insert errors are caught
                            // here; update errors reach the caller.
                            master.cur.needInsertDB = false;
                            Game.db.master.create(master);
                        }
                        catch(Exception e) {
                            master.cur.needInsertDB = true;
                            logger.error("保存数据库失败", e);
                        }
                    }
                    else {
                        Game.db.master.update(master);
                    }
                }
            }
        }
        else {
            logger.debug("该玩家并没有创立角色，就下线了！");
        }
    }

    public void saveAll() {
        // Each save runs in its own try, so one failure does not stop the rest.
        this.activeForEach(m -> {
            try {
                this.saveNow(m);
            }
            catch (Exception e) {
                logger.error("保存数据库失败", e);
            }
        });
    }

    public void clear() {
        // Drops every entry without saving.
        this.activeMap.clear();
    }

    public void checkActive() {
        int onlineNumTmp = 0;
        // Three minutes, which is 180000 ms.
        long SAVE_INTERVAL = 1000*60*3;
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, MasterPO>> iterator = activeMap.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, MasterPO> entry = iterator.next();
            try {
                MasterPO master = entry.getValue();
                if(!master.cur.cc().available(now)) {
                    logger.debug("{} 已经超时了", master.profile.name);
                    // Errors while going offline, kicking or saving are only logged, and the entry
                    // is still removed, so a master whose save failed still leaves the map.
                    try {
                        master.offline();
                        master.cur.cc().kickOff();
                        this.saveNow(master);
                    }
                    catch (Exception e) {
                        logger.error("试图让master下线的时候出错", e);
                    }
                    iterator.remove();
                }
                else {
                    if(master.status.isOnline()) onlineNumTmp++;
                    // lastSaveTime is updated before saving, so a failing save still waits a full
                    // interval before the next try. For example, a master last saved at t is saved
                    // again on the first tick after t+180000.
                    if(now - master.status.lastSaveTime > SAVE_INTERVAL) {//有超过3分钟没保存
                        master.status.lastSaveTime = now;
                        this.saveNow(master);
                    }
                }
            }
            catch (Exception e) {
                logger.error("检查主角活跃", e);
            }
        }
        // The count is published once, after the full pass, so readers never see a partial count.
        this.onlineNum = onlineNumTmp;
    }

    public void activeForEach(Consumer<MasterPO> action) {
        for(Iterator<MasterPO> iterator = activeMap.values().iterator(); iterator.hasNext();) {
            action.accept(iterator.next());
        }
    }

    /**
     * Stops at the first master whose test result equals breakMeet: true stops at the first match,
     * false at the first non-match.
     */
    public void activeForEach(Predicate<MasterPO> action, boolean breakMeet) {
        for(Iterator<MasterPO> iterator = activeMap.values().iterator(); iterator.hasNext();) {
            boolean r = action.test(iterator.next());
            if(r == breakMeet) {
                break;
            }
        }
    }

    public void activeForOnline(Consumer<MasterPO> action) {
        for(Iterator<MasterPO> iterator = activeMap.values().iterator(); iterator.hasNext();) {
            MasterPO master = iterator.next();
            if(master != null && master.status.isOnline()) action.accept(master);
        }
    }

    /**
     * Offline masters are skipped without being tested, so they never trigger the break.
     */
    public void activeForOnline(Predicate<MasterPO> action, boolean breakMeet) {
        for(Iterator<MasterPO> iterator = activeMap.values().iterator(); iterator.hasNext();) {
            MasterPO master = iterator.next();
            if(master != null && master.status.isOnline()) {
                boolean r = action.test(master);
                if(r == breakMeet) {
                    break;
                }
            }
        }
    }

    //在线数目定时刷新
    private int onlineNum = 0;
    /**
     * The value comes from the last completed checkActive pass.
     */
    public int getOnlineNum() {
        return this.onlineNum;
    }

    public synchronized String ct() {
        StringBuilder sb = new StringBuilder();
        sb.append("MasterHolder.activeMap.size=");
        sb.append(activeMap.size());
        sb.append(", onlineMum=");
        sb.append(onlineNum);
        return sb.toString();
    }

}
