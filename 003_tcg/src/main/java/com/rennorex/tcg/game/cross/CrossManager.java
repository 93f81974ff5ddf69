/*
 * Runs the cross-server system on a game server. It loads its saved status from the key-value
 * store, points the cross web API at the configured URL, and keeps this server's member record and
 * the shared member list in sync through the cross Mongo collection. updateSelf sets up the API
 * and syncs once; after that, tickSelf re-syncs members and saves status whenever their
 * IntervalCounters fire. syncMaster sends a qualifying player's data to the cross server over the
 * web API.
 */
package com.rennorex.tcg.game.cross;

import com.mongodb.client.result.UpdateResult;
import com.rennorex.api.ApiField;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.cross.api.CrossWebApi;
import com.rennorex.tcg.game.master.po.CrossMaster;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sys.NetProcess;

import java.util.ArrayList;
import java.util.List;

// 跨服系统
public class CrossManager extends StdModule {

    @ApiField(note = "跨服系统状态")
    public CrossSPO status;

    public CrossWebApi api = new CrossWebApi();

    /**
     * Null until the first syncMember runs with cross enabled; after that it is never null,
     * because a null query result is replaced by an empty list.
     */
    private List<CrossMemberPO> memberList;

    public List<CrossMemberPO> getMemberList() {
        return memberList;
    }

    @Override
    protected void initializeSelf() {
        // Loads the status under the same key that CrossSPO's constructor sets; when nothing is
        // stored yet, a fresh CrossSPO is used.
        status = Game.db.kv.find("cross.data", CrossSPO.class);
        if (status == null) {
            status = new CrossSPO();
        }
        status.initialize();
    }

    @Override
    protected void updateSelf() {
        setupWebApi();
        syncMember();
    }

    private void setupWebApi() {
        if (SA.basis.cross.enabled()) {
            NetProcess np = new NetProcess().parseUrl(SA.basis.cross.getConf().getUrl());
            logger.info("跨服web api 的NP更新为:{}", np);
            api.initialize(Game.env.secret, np);
        }
    }

    /**
     * Each counter's trigger() gates one action in tickSelf; with intervals of 181 and 121, member
     * sync and saving run on separate schedules.
     */
    private IntervalCounter memberTrigger = new IntervalCounter(181);
    private IntervalCounter saveTrigger = new IntervalCounter(121);

    @Override
    protected void tickSelf() {
        if (memberTrigger.trigger()) {
            syncMember();
        }
        if (saveTrigger.trigger()) {
            save();
        }
    }

    @Override
    protected void onShutdownSelf() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        save();
    }

    private void save() {
        Game.db.kv.save(status);
    }

    // 提交本服成员数据到Mongo，并拉取所有区服成员
    private void syncMember() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        CrossMemberPO me = new CrossMemberPO().buildLocal();
        // Upserts by srvCode, so each server keeps one member document that every sync overwrites
        // instead of duplicating.
        UpdateResult up_r = Game.db.cross.member.upsert.one(me, CrossMemberPO.ID_FIELD_NAME, me.srvCode);
        logger.info("提交自己的跨服成员数据 match={}, modify={}", up_r.getMatchedCount(), up_r.getModifiedCount());
        // 更新其他区服
        memberList = Game.db.cross.member.find.many(CrossMemberPO.class);
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        CrossDebug.print(memberList);
    }

    // 同步主角数据到Web
    public void syncMaster(final MasterPO master) {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        // Only players above level 500 are sent; a player at exactly level 500 returns here.
        if(master.grow.level<=500) {
            return;
        }
        if (CrossMaster.allow(master)) {
            CrossMaster cm = new CrossMaster().readFrom(master);
            EcResult<Object> r_update = api.master.update(WebApiAuth.SECRET, cm);
            if (!r_update.ok()) {
                logger.error("向CrossSrv同步主角数据失败{}", r_update.getErrormsg());
            }
        }
    }
}
