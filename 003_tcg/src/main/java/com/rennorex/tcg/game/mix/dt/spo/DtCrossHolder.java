/*
 * Keeps this server's in-memory copy of every cross-server realm and stronghold. init builds it
 * from config, and sync messages then update it with full reward snapshots, full holder lists, or
 * single stronghold updates that are also pushed to watching players. At period end it sums each
 * local holder's rewards per player, resets every stronghold, and mails the sums. Every access to
 * fdList runs under the holder's lock, so sync handling and settlement never interleave.
 */
package com.rennorex.tcg.game.mix.dt.spo;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.mix.dt.DtCrossRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.mix.dt.msg.DtCrossFdPtUpdateResp;
import com.rennorex.tcg.game.mix.dt.rwd.DtFdPtRwd;
import com.rennorex.tcg.game.mix.dt.sync.DtSyncPtItem;
import com.rennorex.tcg.game.mix.dt.sync.DtSyncPtList;
import com.rennorex.tcg.game.mix.dt.sync.DtSyncRwd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 洞天福地跨服数据持有人
 */
public class DtCrossHolder {

    private Logger logger = LoggerFactory.getLogger(DtCrossHolder.class);

    private List<DtCrossFd> fdList = new ArrayList<DtCrossFd>();

    public DtCrossHolder() {

    }

    public synchronized void init() {
        // Clearing first makes init a full rebuild: each config row creates its realm and
        // stronghold, and setup puts the stronghold in the unheld monster state, so any held state
        // is lost.
        this.fdList.clear();
        for(DtCrossRow row : Game.config.dt.cross.list) {
            DtCrossFd fd = this.getFd(row.fdId, true);
            DtCrossFdPt pt = fd.getPt(row.id, true);
            pt.setup(row);
        }
    }

    public DtCrossFd getFd(int fdId) {
        return this.getFd(fdId, false);
    }

    /**
     * Linear search by ID. With mustGet true, a missing realm is created and appended; otherwise
     * null is returned.
     */
    private synchronized DtCrossFd getFd(int fdId, boolean mustGet) {
        for(DtCrossFd fd : this.fdList) {
            if(fd.id == fdId) {
                return fd;
            }
        }

        if(mustGet) {
            DtCrossFd fd = new DtCrossFd();
            fd.id = fdId;
            this.fdList.add(fd);
            return fd;
        }
        return null;
    }

    /**
     * 从所有福地中，获取一个指定的据点
     */
    public synchronized DtCrossFdPt getPt(int ptId) {
        // Searches realms in list order and returns the first stronghold with the ID, or null if
        // no realm has it.
        for(DtCrossFd fd : this.fdList) {
            DtCrossFdPt pt = fd.getPt(ptId, false);
            if(pt != null) return pt;
        }
        return null;
    }

    /**
     * 获取我的据点列表，遍历所有福地的所有据点
     */
    public synchronized List<DtCrossFdPt> getMinePtList(String masterIdHex) {
        // Matches on the holder's ID hex and returns strongholds in realm and list order, or an
        // empty list when none match.
        List<DtCrossFdPt> mine = new ArrayList<>();
        for(DtCrossFd fd : this.fdList) {
            for(DtCrossFdPt pt : fd.ptList) {
                if(pt.belongs(masterIdHex)) {
                    mine.add(pt);
                }
            }
        }
        return mine;
    }


    /**
     * 同步奖励
     */
    public synchronized void handleSyncRwd(DtSyncRwd data) {
        for(DtCrossFd fd : this.fdList) {
            for(DtCrossFdPt pt : fd.ptList) {
                // 据点一一对照
                DtFdPtRwd rwd = data.getRwd(pt.id);
                // A stronghold absent from the message keeps its current reward; a present one
                // takes the incoming object itself, replacing its reward outright.
                if(rwd == null) continue;
                // 强制覆盖
                pt.rwd = rwd;
            }
        }
    }

    /**
     * 处理当前服，同步了所有拥有者的进攻方的信息
     */
    public synchronized void handleSyncAll(DtSyncPtList data) {
        for(DtCrossFd fd : this.fdList) {
            for(DtCrossFdPt pt : fd.ptList) {
                DtSyncPtItem item = data.getItem(pt.id);
                // The message is a full list. Any stronghold not in it becomes unheld, goes back
                // to the monster, and has its reward emptied; its fight, protection and psHpExtend
                // fields are left as they were.
                if(item != null) {
                    item.syncTo(pt);
                } else {
                    // 重置
                    pt.hold = false;
                    pt.setPs(null);
                    if(pt.rwd != null) pt.rwd.clear();
                }
            }
        }
    }


    /**
     * 处理单个据点信息【普通handle模式】
     */
    public synchronized void handleSyncItem(DtSyncPtItem data) {
        // 找到据点
        DtCrossFdPt pt = this.getPt(data.ptId);
        if(pt != null) {
            data.syncTo(pt);
            // 推送给在线用户
            DtCrossFdPtUpdateResp noticeResp = new DtCrossFdPtUpdateResp(pt);
            // Only single-stronghold updates notify watchers; the two bulk handlers push nothing.
            Game.mix.dt.watching.sendMsg(noticeResp);

        } else {
            logger.error("处理收到跨服服务器广播的PS单个消息, 但是找不到ptId={}", data.ptId);
        }
    }


    /**
     * 周期结算
     */
    public synchronized void handleSettlePeriod() {
        // Throwing here aborts settlement before any stronghold is cleared or any mail is sent.
        if(fdList == null) {
            logger.error("因为this.fdList == null，错失了本次周期清算");
            throw new EcResultException("因为this.fdList == null，错失了本次周期清算");
        }
        Map<String, MixRes> rwdMap = new HashMap<>();

        // 所有福地，遍历
        for (DtCrossFd fd : fdList) {
            // 处理每一个据点
            for (DtCrossFdPt pt : fd.ptList) {
                // Only strongholds held by a player of this server are paid out here, but every
                // stronghold is still cleared below, including those held from other servers.
                if (pt.rwd != null && pt.isLocalSrv()) {
                    String masterIdHex = pt.getOwnerIdHex();
                    if(!StringUtils.isBlank(masterIdHex)){
                        MixRes sum = rwdMap.get(masterIdHex);
                        // 第一次
                        if(sum == null) {
                            sum = new MixRes();
                            rwdMap.put(masterIdHex, sum);
                        }
                        // Example: a player holding two local strongholds with 100 and 40 of the
                        // same resource ends with one sum of 140 in a single mail.
                        sum.addList(pt.rwd.total());
                    }
                }
                // 周期结束，这次的奖励应该清空
                pt.clear();
            }
        }

        rwdMap.forEach((masterIdHex, rwd) -> {
            // A player whose summed reward is empty gets no mail.
            if(rwd == null || rwd.isEmpty()) return;

            MailPO mail = new MailBuilder().setReward(rwd)
                    .setContentId(GDMail.Tid.DT_CLOSE_RWD)
                    .setOperation(GDOperation.DT_CROSS_SETTLE_PERIOD_RWD)
                    .build();
            // Mail is addressed by owner ID hex, one mail per player carrying the combined reward.
            Game.mail.send(masterIdHex, mail);
        });
    }

}
