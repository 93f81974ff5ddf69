/*
 * Guild-level envelope state, attached to a GuildPO parent: per-template counts of envelopes
 * issued today, the envelopes that can still be drawn, and the issuer leaderboard. Issuing runs
 * sendRedEnveLope → sendRedEnveLopeCheck → item cost → afterPay, which grants the issuer reward,
 * adds the envelope, adds contribution, logs and adds activity. Drawing runs drawRedEnveLope,
 * which checks the member's daily limit, finds the envelope while removing expired ones, calls
 * GuildEnvelopeDetailPO.draw, counts the draw and broadcasts the new state. initialize must run
 * after loading, because the collections may be null.
 */
package com.rennorex.tcg.game.guild.po.envelope;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.guild.row.GuildEnvelopeRow;
import com.rennorex.tcg.game.guild.msg.redenvelope.GuildEnvelopeResp;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.log.GuildLogDetailPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "公会红包")
public class GuildEnvelopePO extends StdPO<GuildPO> {
    /**
     * Cleared only by onDaySpan, so it holds today's counts.
     */
    @ApiField(note = "公会发红包记录", description = "<红包ID, 当日发放次数>", keyClass = Integer.class, valueClass = Integer.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    public Map<Integer, Integer> recordMap;
    /**
     * Expired entries are removed only when checkExpire runs, which happens in getEnveLope and
     * addEnveLope.
     */
    @MongoMark(elementClass = GuildEnvelopeDetailPO.class)
    @ApiField(valueClass = GuildEnvelopeDetailPO.class, note = "当前可以抢的红包列表")
    public List<GuildEnvelopeDetailPO> envelopeDetails;
    /**
     * Keyed by master _idHex; onDaySpan does not clear it.
     */
    @MongoMark(keyClass = String.class, elementClass = GuildEnvelopeIssuerPO.class)
    @ApiField(keyClass = String.class, valueClass = GuildEnvelopeIssuerPO.class, note = "发红包榜单的成员列表")
    public Map<String, GuildEnvelopeIssuerPO> issuers;



    @JsonIgnore
    @Override
    public void initialize(GuildPO parent) {
        super.initialize(parent);
        if (recordMap == null) {
            recordMap = new HashMap<>();
        }
        if (envelopeDetails == null) {
            envelopeDetails = new ArrayList<>();
        }
        if (issuers == null) {
            issuers = new HashMap<>();
        }
    }

    /** 发起红包 **/
    public void sendRedEnveLope(MasterPO master, final int tid) {
        // Checks the daily limit before any item is spent.
        EcResult r = sendRedEnveLopeCheck(tid);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        GuildEnvelopeRow row = Game.config.guild.envelope.get(tid);
        // The envelope is issued only when the row has an item cost and that cost is paid
        // successfully.
        if (row.itemConsume != null) {
            EcResult<MixResItem> consume = row.itemConsume.consume(master, null);
            if (consume.ok()) {
                afterPay(master, tid);
            }
        }
    }

    public EcResult sendRedEnveLopeCheck(final int tid) {
        EcResult r = new EcResult();
        GuildEnvelopeRow row = Game.config.guild.envelope.get(tid);

        if (row == null) {
            return r.fail(LangUtil.tts(80621, "所选红包不存在"));
        }

        // A missing entry means none issued today; with maxIssusNum 3 and 3 already issued, 3+1 >
        // 3 fails.
        Integer num = recordMap.get(tid);
        if (num != null && num + 1 > row.maxIssusNum) {
            return r.fail(LangUtil.tts(80622, "已达到当日发红包次数上限"));
        }

        return r.success();
    }

    public void afterPay(MasterPO master, final int tid) {
        GuildEnvelopeRow row = Game.config.guild.envelope.get(tid);

        //获得奖励
        master.cur.op.setOperation(704);
        row.issuerReward.add(master, true, 0);
        master.cur.op.clearOperation();
        Game.common.notice.dialogReward(master, row.issuerReward);

        //建立公会红包
        parent.envelope.addEnveLope(master, row);

        //增加功勋值
        master.guild.performance.addContribution(row.issuerReward.count((byte) 0, 12), false);

        //公会日志
        parent.log.addLog(new GuildLogDetailPO(row.tipsId, master.profile.name));

        //公会活跃度
        master.guild.active.addActive(row.taskId);
    }

    /** 抢红包 **/
    public void drawRedEnveLope(MasterPO master, String idHex) {
        // The per-member daily draw counter is checked before any envelope lookup.
        if (master.guild.envelope.drawTime >= GDGuild.redEnvelope.MAX_DRAW_TIME) {
            Game.common.notice.message(master, LangUtil.tts(80623, "已达到今日抢红包次数的上限"));
            return;
        }
        GuildEnvelopeDetailPO detailPO = parent.envelope.getEnveLope(idHex);
        // 已被抢完的红包与不存在的红包同样处理
        if (detailPO == null || detailPO.members.size() >= detailPO.getRow().redEnvelopeNum) {
            Game.common.notice.message(master, LangUtil.tts(80624, "红包已经被抢完或者已过期"));
            return;
        }

        EcResult r = detailPO.draw(master);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        // Counts only successful draws against the daily limit.
        master.guild.envelope.addTime();
        // Sends the whole updated envelope state to every online guild member.
        parent.noticeOnline((m) -> new GuildEnvelopeResp(this).sendNow(m));
    }

    /** 根据ID获取红包 **/
    private GuildEnvelopeDetailPO getEnveLope(String idHex) {
        // Expired envelopes are pruned first, so an expired id returns null.
        checkExpire();
        for (GuildEnvelopeDetailPO detailPO : envelopeDetails) {
            if (StringUtils.equals(detailPO._idHex, idHex)) {
                return detailPO;
            }
        }
        return null;
    }

    /** 增加红包 **/
    private void addEnveLope(MasterPO master, GuildEnvelopeRow row) {
        // 添加红包记录
        Integer num = recordMap.get(row.tid);
        if (num == null) {
            num = 0;
        }
        recordMap.put(row.tid, num + 1);

        // 添加红包
        checkExpire();
        GuildEnvelopeDetailPO detailPO = new GuildEnvelopeDetailPO(master, row);
        envelopeDetails.add(detailPO);

        // 添加发放者
        addIssuser(master, row.value);

        // 通知更新
        parent.member.getOnlineMaster().forEach(this::noticeUpdate);
    }

    private void addIssuser(MasterPO master, int value) {
        // The first issue creates the entry with num 1; later issues add 1 to num and add the
        // value.
        GuildEnvelopeIssuerPO issuser = issuers.get(master._idHex);
        if (issuser == null) {
            issuser = new GuildEnvelopeIssuerPO(master, value);
            issuers.put(master._idHex, issuser);
        } else {
            issuser.num++;
            issuser.value += value;
        }
    }

    /** 检查过期的红包并清理 **/
    public void checkExpire() {
        // Removing through the iterator lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<GuildEnvelopeDetailPO> it = envelopeDetails.iterator();
        while (it.hasNext()) {
            GuildEnvelopeDetailPO detailPO = it.next();
            if (detailPO.isExpire()) {
                it.remove();
            }
        }
    }

    /** 清空公会当日发红包记录 **/
    public void onDaySpan() {
        // Only today's issue counts reset; live envelopes and the issuer leaderboard stay.
        recordMap.clear();
    }

    public void noticeUpdate(MasterPO master) {
        new GuildEnvelopeResp(this).sendNow(master);
    }
}
