/*
 * Per-player list of team applications inside the master's record. addCheck only validates a batch
 * of team ids and addDirect stores details without checking, so limits hold only if addCheck runs
 * first. onRefuse flags a rejection; abandon withdraws an entry. initialize must run first, since
 * it creates the list every method reads.
 */
package com.rennorex.tcg.game.mix.gc.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.gc.msg.GCAbandonJoinResp;
import com.rennorex.tcg.game.mix.gc.msg.MyGCApplyDataResp;
import com.rennorex.tcg.game.mix.gc.web.GCApplyAbandonReq;
import com.rennorex.tcg.game.mix.gc.web.GCApplyAbandonResp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note="我的组队冠军赛申请数据")
public class MyGCApplyPO extends MPO {

    @ApiField(note = "我的申请列表", valueClass = GCApplyDetail.class)
    @MongoMark(elementClass = GCApplyDetail.class)
    public List<GCApplyDetail> applys;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (applys == null) {
            applys = new ArrayList<>();
        }
    }

    /**
     * Fails on an empty list, on any id already pending (stored and not refused), or when stored
     * plus new distinct ids reach 20. Example: 15 stored, 6 new, 1 overlap gives 20 and fails.
     */
    public EcResult addCheck(List<String> teamIdList) {
        EcResult r = new EcResult();
        if (teamIdList.isEmpty()) {
            return r.fail("申请信息为空");
        }
        for (String s : teamIdList) {
            GCApplyDetail apply = findApply(s);
            if (apply != null  && !apply.refuse) {
                return r.fail("请勿重复申请");
            }
        }
        /**
         *  合并之前申请的list和当前的list去重 总数达到20即超过上限
         */
        Set<String> totalSet = new HashSet<>();
        // Refused entries count toward the limit too, since every stored id is added regardless of
        // its flag.
        totalSet.addAll(applys.stream().map(a -> a.teamIdHex).collect(Collectors.toSet()));
        totalSet.addAll(teamIdList);
        if (totalSet.size() >= 20) {
            return r.fail("超过最大申请上限");
        }
        return r.success();
    }

    /**
     * A team already stored only gets refuse cleared, keeping its old name; a repeated id within
     * the batch is thus added once. One notice is sent after the batch.
     */
    public void addDirect(List<GCApplyDetail> applys) {
        for (GCApplyDetail newApply : applys) {
            GCApplyDetail oldApply = findApply(newApply.teamIdHex);
            if (oldApply != null) {
                oldApply.refuse = false;
            } else {
                this.applys.add(newApply);
            }
        }
        noticeUpdate();
    }

    /**
     * A pending entry is first withdrawn through the cross-server API and removed locally only if
     * that reports ok; a refused entry is removed at once. Success sends GCAbandonJoinResp, not a
     * full refresh.
     */
    public EcResult abandon(String teamIdHex) {
        EcResult r = new EcResult();
        GCApplyDetail applyDetail = findApply(teamIdHex);
        if (applyDetail == null) {
            return r.fail("申请不存在");
        }
        /**
         * 未明确拒绝的 才去查跨服进行取消（cross） 已经拒绝的 直接删除即可
         */
        if (!applyDetail.refuse) {
            EcResult<GCApplyAbandonResp> web_r = Game.cross.api.gc.abandonJoin(new GCApplyAbandonReq(teamIdHex, master._idHex));
            if (!web_r.getData().ok()) {
                return web_r.getData();
            }
        }
        applys.removeIf(a -> StringUtils.equals(a.teamIdHex, teamIdHex));
        new GCAbandonJoinResp(teamIdHex).sendNow(master);
        return r.success();
    }
    /**
     * Linear scan for the first match; StringUtils.equals treats two nulls as equal.
     */
    public GCApplyDetail findApply(String teamIdHex) {
        for (GCApplyDetail apply : this.applys) {
            if (StringUtils.equals(apply.teamIdHex, teamIdHex)) {
                return apply;
            }
        }
        return null;
    }

    public void onRefuse(String teamIdHex) {
        GCApplyDetail apply = findApply(teamIdHex);
        if (apply != null) {
            apply.refuse = true;
            noticeUpdate();
        }
    }
    /**
     * Sends no update notice, unlike addDirect and onRefuse.
     */
    public void clear() {
        applys.clear();
    }
    public void noticeUpdate() {
        new MyGCApplyDataResp(master).sendNow(master);
    }

}
