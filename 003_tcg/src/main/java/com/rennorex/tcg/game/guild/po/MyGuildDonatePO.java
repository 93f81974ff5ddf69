/*
 * Holds a player's guild donation state: last donation type and time, and which donation boxes
 * were claimed today. donate validates the type, applies the once-a-day rule on lastDonateTime,
 * charges the row's cost, then records the time, credits contribution, adds guild experience, logs
 * the event, counts history and grants activity. getDonateBox grants a box once per day when the
 * guild's donation experience reaches its threshold; onDaySpan clears the box claims.
 */
package com.rennorex.tcg.game.guild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.guild.row.GuildDonateBoxRow;
import com.rennorex.tcg.game.config.guild.row.GuildDonateRow;
import com.rennorex.tcg.game.guild.msg.donate.MyGuildDonateResp;
import com.rennorex.tcg.game.guild.po.log.GuildLogDetailPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.time.h.TimeCheck;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "我的公会捐献数据")
public class MyGuildDonatePO extends MPO {

    @MongoMark
    @ApiField(note = "上次捐献类型")
    public int lastDonateType;

    @MongoMark
    @ApiField(note = "上次捐献时间")
    public long lastDonateTime;

    /**
     * Presence of a key means claimed; only true is ever stored and the check is get != null.
     */
    @ApiField(note = "宝箱领取记录", description = "<宝箱ID, 是否领取>",
            keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> boxRecord;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (boxRecord == null) {
            boxRecord = new HashMap<>();
        }
    }

    public void onDaySpan() {
        // Only box claims reset here; the daily donation limit rests on lastDonateTime instead.
        boxRecord.clear();
        noticeUpdate();
    }

    public void donate(int type) {
        GuildDonateRow row = Game.config.guild.donate.get(type);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80642, "捐献类型有误"));
            return;
        }

        GuildPO guild = master.guild.getGuild();

        // lastDonateTime is only set after a successful charge below, so a failed consume leaves
        // the player free to retry the same day.
        if (!TimeCheck.spanDay(lastDonateTime)) {
            Game.common.notice.message(master, LangUtil.tts(80643, "每天只能捐献一次"));
            return;
        }

        //消耗
        EcResult r = row.consume.consume(master, null);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        // The same row.P2 amount is shown in the reward dialog and passed to addContribution.
        MixRes reward = new MixRes();
        reward.addItem(new MixResItem((byte) 0, 12, row.P2));

        lastDonateTime = System.currentTimeMillis();
        lastDonateType = type;
        noticeUpdate();

        master.guild.performance.lastDonateTime = lastDonateTime;
        master.guild.performance.addContribution(row.P2, true);

        // Experience goes to both the guild's basic and donation pools; the donation pool is what
        // getDonateBox compares against.
        guild.basic.addExp(row.exp);
        guild.donate.addExp(row.exp);

        //奖励
        Game.common.notice.dialogReward(master, reward);
        //历史数据统计
        master.history.action.guildDonateTimes(1);

        guild.log.addLog(new GuildLogDetailPO(row.tipsId, master.profile.name));

        //活跃
        master.guild.active.addActive(row.taskId);
    }

    public void getDonateBox(int boxId) {
        // The claim check runs before the config lookup, so a claimed box reports "already
        // claimed" even if its row is gone.
        Boolean got = boxRecord.get(boxId);
        if (got != null) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }
        GuildDonateBoxRow row = Game.config.guild.donateBox.get(boxId);
        if (row == null) {
            return;
        }
        // The threshold compares the guild-wide donation experience, not this player's own
        // donations.
        if (master.guild.getGuild().donate.exp < row.expRequird) {
            Game.common.notice.message(master, LangUtil.tts(80645, "捐献活跃度不足"));
            return;
        }
        // The box is marked only after the reward is added, so a failed add leaves it claimable.
        EcResult r_add = row.reward.add(master);
        if (!r_add.ok()) {
            Game.common.notice.message(master, r_add.getErrormsg());
            return;
        }
        boxRecord.put(boxId, true);
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
    }

    public void noticeUpdate() {
        new MyGuildDonateResp(this).sendNow(master);
    }
}
