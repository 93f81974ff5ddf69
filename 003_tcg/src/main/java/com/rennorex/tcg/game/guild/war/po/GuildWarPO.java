/*
 * Per-guild guild war state attached to a GuildPO. Side a holds this guild and side b the chosen
 * enemy, alongside the battle log and the winner. onChosen builds the strongholds this guild
 * defends into b.ptMap. The strongholds it attacks land in a.ptMap, either copied once in
 * updateSide or filled with NPC opponents at period 3. At period 4 the winner is decided and
 * rankings are rewarded, and onDaySpan wipes everything. initialize must run first.
 */
package com.rennorex.tcg.game.guild.war.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarDifficultyRow;
import com.rennorex.tcg.game.fight.opponent.CommonOpponent;
import com.rennorex.tcg.game.fight.opponent.OpponentFindParam;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.guild.war.msg.GuildWarLogUpdate;
import com.rennorex.tcg.game.guild.war.msg.GuildWarOverViewResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildProfilePO;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildWarSideUpdate;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "公会战数据")
public class GuildWarPO extends StdPO<GuildPO> {

    private static Logger logger = LoggerFactory.getLogger(GuildWarPO.class);

    @ApiField(note = "我方数据")
    @MongoMark
    public GuildWarFightSide a;

    @ApiField(note = "敌方数据")
    @MongoMark
    public GuildWarFightSide b;

    @ApiField(note = "战场日志",
            valueClass = GuildWarLogPO.class)
    @MongoMark(
            elementClass = GuildWarLogPO.class)
    public List<GuildWarLogPO> logs;

    @ApiField(note = "胜利者")
    @MongoMark
    public byte winner;

    @Override
    public void initialize(GuildPO guild) {
        this.parent = guild;
        if (this.a == null) this.a = new GuildWarFightSide();
        this.a.initialize();
        if (this.b == null) this.b = new GuildWarFightSide();
        this.b.initialize();
        if (this.logs == null) this.logs = new ArrayList<>();
    }

    public void onChosen(GuildProfilePO enemy) {
        //选择了敌人
        {
            // 设置我的信息
            a.profile = GuildProfilePO.buildProFile(this.parent, 0);
            // Participants and both profiles must be set before buildPt, because buildPlaySides
            // makes one play side per participant and uses the profiles' num values to fix the
            // stronghold count.
            for (GuildMemberDetailPO detailPO : this.parent.member.list) {
                a.participants.put(detailPO.it._idHex, true);
            }
        }
        {
            // 设置敌人的信息
            b.profile = enemy.copy();
        }
        buildPt((byte) 1);
        this.parent.noticeOnline(m -> new GuildWarOverViewResp(m, (byte) 1).sendNow(m));
    }

    private void buildPt(byte team) {
        // Play sides built for one team go into the opposite side's map: team 1 fills b.ptMap and
        // team 2 fills a.ptMap. Ids start at 1 and follow list order, replacing any entry with the
        // same id.
        List<PlaySide> playSides = buildPlaySides(team);
        GuildWarFightSide side = getOtherSide(team);
        for (int i = 0; i < playSides.size(); i++) {
            int ptId = i + 1;
            GuildPtPO pt = new GuildPtPO();
            pt.initialize();
            pt.ptId = ptId;
            pt.ps = playSides.get(i);
            side.ptMap.put(ptId, pt);
        }
    }

    @JsonIgnore
    public GuildWarFightSide getSide(byte team) {
        if (1 == team) {
            return a;
        }
        return b;
    }

    @JsonIgnore
    public GuildWarFightSide getOtherSide(byte team) {
        if (1 == team) {
            return b;
        }
        return a;
    }

    private void checkPt() {
        // NPC strongholds are built only when no list arrived through updateSide, so a received
        // list is never overwritten.
        if (!a.ptMap.isEmpty()) return;
        buildPt((byte) 2);
    }

    public void onPeriodChange(byte period) {
        // Only periods 3 and 4 act; any other value is ignored.
        switch (period) {
            case 3:
                checkPt();
                this.parent.noticeOnline(m -> new GuildWarOverViewResp(m, (byte) 1).sendNow(m));
                break;
            case 4:
                calWinner();
                this.a.rank.handleReward();
                if (this.winner == 1) {
                    this.parent.treasure.buildGuildWarReward();
                }
                this.parent.noticeOnline(m -> new GuildWarOverViewResp(m, (byte) 1).sendNow(m));
                break;
        }
    }

    private void calWinner() {
        // More stars wins. On a tie the higher average power wins, and equal power goes to side a:
        // with 5 stars and avgPower 900 on both sides, winner is 1.
        if (a.star > b.star) {
            winner = 1;
            return;
        }
        if (a.star < b.star) {
            winner = 2;
            return;
        }
        if (a.profile.avgPower >= b.profile.avgPower) {
            winner = 1;
        } else {
            winner = 2;
        }
    }

    /** 生成剧本队列 */
    public List<PlaySide> buildPlaySides(byte team) {
        GuildWarFightSide side = getSide(team);
        // The stronghold count is the larger guild's member count, capped at 20: with 12 and 8
        // members it is 12.
        int ptNum = Math.min(20, Math.max(a.profile.num, b.profile.num));
        List<PlaySide> playSides = new ArrayList<>();
        if (1 == team) {
            //只为我方构建剧本，机器人负责填补多余的据点
            for (String s : side.participants.keySet()) {
                MasterPO master = Game.master.holder.find(s);
                if (master == null) continue;
                // Members missing from the holder, or whose fight side fails to build, are
                // skipped, which leaves more slots for robots. Team 2 gets no player sides at all.
                EcResult<FightSide> r = FightSideBuilder.createByMaster((byte) 2, master, 1001, null);
                if (!r.ok()) {
                    logger.error(r.getErrormsg());
                    continue;
                }
                playSides.add(r.getData().ps.copy());
            }
        }
        // With 12 strongholds and 9 built players, robotNum is 3, and the returned NPCs get names
        // numbered down from 3 plus this side's server.
        int robotNum = ptNum - playSides.size();
        if (robotNum > 0) {
            int no = robotNum;
            OpponentFindParam ofp = new OpponentFindParam();
            ofp.rule = OpponentFindParam.RULE_POWER;
            ofp.power = side.profile.avgPower;
            ofp.part = OpponentFindParam.PART_NPC;
            ofp.wantNum = robotNum;
            for (CommonOpponent co : Game.fight.ops.find(ofp)) {
                PlaySide ps = co.copy().side.ps;
                ps.ms.profile.robotProfile();
                ps.ms.profile.name = "仙盟支援" + no + "号";
                no--;
                ps.ms.srv = side.profile.srv.copy();
                playSides.add(ps);
            }
        }
        // Sorted strongest first before the list is trimmed to ptNum, and buildPt numbers the
        // strongholds in this order.
        playSides.sort(Comparator.comparing(a -> -a.ms.power));
        return ListTools.trimMaxKeepHead(playSides, ptNum);
    }

    public void clear() {
        a.clear();
        b.clear();
        logs.clear();
        winner = 0;
    }

    public EcResult challengeCheck(MasterPO master, int ptId, int difficulty) {
        EcResult r = new EcResult();
        //判断是否是参赛队员
        if (a.participants.get(master._idHex) == null) {
            return r.fail(LangUtil.tts(80683, "没有参赛资格"));
        }
        //是否是正在挑战的据点
        GuildPtPO pt = a.ptMap.get(ptId);
        if (pt == null) {
            return r.fail(LangUtil.tts(80678, "挑战据点不存在"));
        }
        //据点是否被挑战
        if (pt.fighting && (System.currentTimeMillis() - pt.lastAttackTime) < (5 * 60 * 1000)) {
            return r.fail(LangUtil.tts(80684, "据点正在被挑战"));
        }
        //难度是否正确
        GuildWarDifficultyRow difficultyRow = Game.config.guildWar.difficulty.get(difficulty);
        if (difficultyRow == null) {
            return r.fail(LangUtil.tts(80685, "挑战难度不存在"));
        }
        //是否被占领了
        boolean isRuin = pt.isRuin();
        if (isRuin) {
            if (pt.ruinChallengeTime >= pt.geRow().ruinMaxChallengeTime) {
                return r.fail(LangUtil.tts(80686, "已达到废墟的最大挑战次数"));
            }
        } else {
            //如果星星数超了，则也认为难度不存在
            if (pt.star + difficultyRow.star > 3) {
                return r.fail(LangUtil.tts(80688, "挑战难度有误"));
            }
        }
        return r.success();
    }

    public void addLog(GuildWarLogPO log) {
        this.logs.add(log);
        this.parent.noticeOnline(m -> new GuildWarLogUpdate(log).sendNow(m));
    }

    public void updateSide(GuildWarSideUpdate update) {
        // Updates for any guild other than the current enemy are dropped.
        if (!StringUtils.equals(update.guildIdHex, this.b.profile.guildIdHex)) {
            return;
        }

        if (update.star > this.b.star) {
            //更新星数
            this.b.star = update.star;
        }
        // Copied only while a.ptMap is empty. Only ids and play sides are taken, so local stars
        // and records start fresh.
        if (update.ptMap != null && !update.ptMap.isEmpty() && this.a.ptMap.isEmpty()) {
            //只会更新一次据点列表
            for (GuildPtPO value : update.ptMap.values()) {
                GuildPtPO pt = new GuildPtPO();
                pt.initialize();
                pt.ptId = value.ptId;
                pt.ps = value.ps.copy();
                this.a.ptMap.put(pt.ptId, pt);
            }
        }
        if (update.log != null) {
            //有新的公会战日志
            addLog(update.log);
        }
        if (update.pt != null) {
            // Stronghold changes go to b.ptMap, the strongholds this guild defends, and unknown
            // ids are ignored.
            GuildPtPO pt = this.b.ptMap.get(update.pt.ptId);
            if (pt != null) {
                pt.updateInfo(update.pt);
            }
        }
        this.parent.noticeOnline(m -> new GuildWarOverViewResp(m, (byte) 2).sendNow(m));
    }

    public boolean checkEnable() {
        try {
            // Any exception, such as a null side or profile, counts as disabled.
            return b.profile.num > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public void onDaySpan() {
        this.clear();
    }
    
}
