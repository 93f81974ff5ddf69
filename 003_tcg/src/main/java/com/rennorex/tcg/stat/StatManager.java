/*
 * Buffers statistics rows from game code in thread-safe lists and flushes them to MySQL on each
 * tick. Producers call the add methods from any thread. exe is driven by the TickJob base: it
 * saves the multi-dimension data, submits participation counts, writes the buffered rows through a
 * single session, periodically pushes daily summaries to the stat API and advances the role
 * key-number handler. initialize must run first to load multiDim and the participation store, and
 * onShutdown saves multiDim once more.
 */
package com.rennorex.tcg.stat;

import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.stat.MultiDimPO;
import com.rennorex.tcg.pattern.Initializable;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.handler.StatEventHandler;
import com.rennorex.tcg.stat.handler.StatParticipateHandler;
import com.rennorex.tcg.stat.mapper.StatImportNewMapper;
import com.rennorex.tcg.stat.mapper.StatItemIOMapper;
import com.rennorex.tcg.stat.mapper.StatLoginMapper;
import com.rennorex.tcg.stat.mapper.StatMasterMapper;
import com.rennorex.tcg.stat.mapper.StatOnlineMapper;
import com.rennorex.tcg.stat.mapper.StatPayMapper;
import com.rennorex.tcg.stat.po.StatItemIOEntity;
import com.rennorex.tcg.stat.po.StatLoginEntity;
import com.rennorex.tcg.stat.po.StatMasterEntity;
import com.rennorex.tcg.stat.po.StatOnlineEntity;
import com.rennorex.tcg.stat.po.StatPayEntity;
import com.rennorex.tcg.stat.res.RoleKeyNumHandler;
import com.rennorex.tcg.stat.sum.StatSumEntity;
import com.rennorex.tcg.stat.util.StatSumTools;
import com.rennorex.tcg.stat.vo.StatImportNewVO;
import com.rennorex.tcg.util.time.TickJob;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.ibatis.session.SqlSession;

/**
 * 统计管理器
 */
public class StatManager extends TickJob implements Initializable {

    public StatManager() {
        super(5000L, 1000L);
    }

    /**
     * 多维度统计数据
     */
    public MultiDimPO multiDim;

    /**
     * Copy-on-write lists let producers append while doRecord works on a snapshot. Each list grows
     * only at its tail, through the add methods, and is trimmed from its head after a flush.
     */
    private List<StatLoginEntity> loginList = new CopyOnWriteArrayList<>();    //玩家登录系列数据
    private List<StatImportNewVO> importNewList = new CopyOnWriteArrayList<>(); //平台的 新增数据
    private List<StatMasterEntity> masterList = new CopyOnWriteArrayList<>();   //角色核心信息
    private List<StatItemIOEntity> itemIOList = new CopyOnWriteArrayList<>();   //玩法道具数据
    private List<StatPayEntity> payList = new CopyOnWriteArrayList<>(); //支付玩家数据，异步插入

    /**
     * 事件统计触发器
     */
    public StatEventHandler event = new StatEventHandler();

    /**
     * 参与度统计触发器
     */
    public StatParticipateHandler participate = new StatParticipateHandler();

    /**
     * 角色关键数值统计
     */
    public RoleKeyNumHandler roleKeyNum = new RoleKeyNumHandler();

    @Override
    public void initialize() {
        // Restores the saved multi-dimension data under key "stat.multi.dim", starting empty when
        // nothing was stored.
        multiDim = Game.db.kv.find("stat.multi.dim", MultiDimPO.class);
        if (multiDim == null) {
            multiDim = new MultiDimPO();
        }
        participate.initialize();
        // Ticking starts only after multiDim and the participation store are ready, since exe
        // saves the one and submits the other.
        start();
    }

    public void addLogin(StatLoginEntity item) {
        loginList.add(item);
    }

    public void addImportNew(StatImportNewVO item) {
        importNewList.add(item);
    }

    public void addMaster(StatMasterEntity item) {
        masterList.add(item);
    }

    public void addItemIO(StatItemIOEntity item) {
        // Item rows from masters below level 10 are dropped: a level 9 row is ignored, a level 10
        // row is queued.
        if (item.masterLevel < 10) return;
        itemIOList.add(item);
    }


    /**
     * 玩家消费统计
     */
    public void addPay(PayRecord record) {
        StatPayEntity item = new StatPayEntity();
        // The payment record is copied into a stat entity at call time, so later changes to the
        // record do not reach the queued row.
        item.read(record);
        payList.add(item);
    }

    private IntervalCounter multiDimTrigger = new IntervalCounter(42);        //多维度触发器
    private IntervalCounter participateTrigger = new IntervalCounter(500);    //参与度统计触发器
    private IntervalCounter reportTrigger = new IntervalCounter(180);        //统计汇报触发器

    @Override
    protected void exe() {

        // Each counter runs separately, so the multi-dimension save, the participation submit and
        // the report fire on their own cadences, while doRecord runs on every tick.
        if (multiDimTrigger.trigger()) {
            Game.db.kv.save(multiDim);
        }

        if (participateTrigger.trigger()) {
            // submit rethrows a failed insert, which ends this exe call before doRecord, the
            // report and roleKeyNum.tick.
            participate.submit();
        }

        doRecord();

        if (reportTrigger.trigger()) {
            doReport();
        }

        roleKeyNum.tick();

    }

    private IntervalCounter onlineTrigger = new IntervalCounter(300);     //在线统计记录触发器

    private void doRecord() {

        // The online counter advances before the early return, so idle ticks still count toward
        // the next online snapshot.
        boolean upOnline = onlineTrigger.trigger();
        // The snapshots fix what this flush writes. Rows appended after the copy are not in it and
        // survive the head removal below.
        List<StatLoginEntity> logins = new ArrayList<>(loginList);
        List<StatImportNewVO> importNews = new ArrayList<>(importNewList);
        List<StatMasterEntity> masters = new ArrayList<>(masterList);
        List<StatItemIOEntity> itemIOs = new ArrayList<>(itemIOList);
        List<StatPayEntity> pays = new ArrayList<>(payList);
        boolean upLogin = logins.size() > 0;
        boolean upImportNew = importNews.size() > 0;
        boolean upMaster = masters.size() > 0;
        boolean upItemIO = itemIOs.size() > 0;
        boolean upPay = pays.size() > 0; //更新玩家支付充值信息

        // When nothing is due, no session is opened.
        if (upOnline == false && upLogin == false && upImportNew == false
                && upMaster == false && upItemIO == false && upPay == false) {

            return;
        }

        TimeCostCounter tcc = new TimeCostCounter();

        SqlSession session = SA.basis.cloud.getMysqlCli().openSession();
        try {
            //行为统计1：在线统计
            if (upOnline) {
                StatOnlineMapper mapper = session.getMapper(StatOnlineMapper.class);

                try {
                    // Each table write has its own catch, so one failed table does not stop the
                    // others or the commit.
                    mapper.insert(StatOnlineEntity.build());
                } catch (Exception e) {
                    logger.error("", e);
                }
            }

            //行为统计2：角色登录
            if (upLogin) {
                StatLoginMapper mapper = session.getMapper(StatLoginMapper.class);

                try {
                    mapper.upsertMany(logins);
                } catch (Exception e) {
                    logger.error("", e);
                }
            }

            //行为统计3：平台导入新增数据
            if (upImportNew) {
                StatImportNewMapper mapper = session.getMapper(StatImportNewMapper.class);
                // This loop has no catch, so a failing upsert propagates and skips both the commit
                // and the head removal. Every buffered list then stays as it is for the next
                // flush.
                for (StatImportNewVO vo : importNews) {
                    mapper.upsert(vo);
                }
            }

            //行为统计4：角色核心信息保存
            if (upMaster) {
                StatMasterMapper mapper = session.getMapper(StatMasterMapper.class);
                try {
                    mapper.upsertMany(masters);
                } catch (Exception e) {
                    logger.error("", e);
                }
            }

            //行为统计5：道具使用数据
            if (upItemIO) {
                StatItemIOMapper mapper = session.getMapper(StatItemIOMapper.class);
                try {
                    mapper.insertMany(itemIOs);
                } catch (Exception e) {
                    logger.error("", e);
                }
            }

            //行为统计6：玩家支付数据
            if (upPay) {
                StatPayMapper mapper = session.getMapper(StatPayMapper.class);
                try {
                    mapper.upsertMany(pays);
                } catch (Exception e) {
                    logger.error("", e);
                }
            }

            // One commit covers every table written in this flush.
            session.commit();
        } finally {
            session.close();
        }
        tcc.echoCostReset("提交统计数据");

        // Written rows are removed after the commit whether or not each write succeeded, so failed
        // rows are not retried; rows added meanwhile stay for the next tick.
        removeHead(loginList, logins.size());
        removeHead(importNewList, importNews.size());
        removeHead(masterList, masters.size());
        removeHead(itemIOList, itemIOs.size());
        removeHead(payList, pays.size());
    }

    /**
     * Removes the first count elements, which are the snapshotted rows because additions only
     * append. Each remove(0) on a copy-on-write list copies the array, so trimming 100 rows makes
     * 100 copies.
     */
    private static <T> void removeHead(List<T> list, int count) {
        for (int i = 0; i < count; i++) {
            list.remove(0);
        }
    }

    /**
     * 执行汇报
     */
    private void doReport() {
        TimeCostCounter tcc = new TimeCostCounter();
        SqlSession session = SA.basis.cloud.getMysqlCli().openSession();
        StatSumEntity itemToday;
        StatSumEntity itemYesterday;
        try {
            Calendar cal = Calendar.getInstance();
            // Builds and fills the summary for the current moment, then moves the calendar back
            // one day and does the same for that time one day earlier, using one session for both.
            itemToday = StatSumTools.build(
                    Game.env.srvCode,
                    SA.basis.srv.getGameLocal().getName(),
                    cal.getTime());
            StatSumTools.query(session, itemToday, itemToday.date);

            cal.add(Calendar.DATE, -1);
            itemYesterday = StatSumTools.build(
                    Game.env.srvCode,
                    SA.basis.srv.getGameLocal().getName(),
                    cal.getTime());
            StatSumTools.query(session, itemYesterday, itemYesterday.date);
        } finally {
            // The session is closed before the remote updates, so the connection is not held
            // during the API calls. If a query throws, neither update runs.
            session.close();
        }

        SA.api.stat.sum.update(itemToday);
        SA.api.stat.sum.update(itemYesterday);

        tcc.echoCost("汇报统计数据");

    }

    public void onShutdown() {
        // Saves multi-dimension data that may have changed since the last periodic save.
        Game.db.kv.save(multiDim);
    }
}
