/*
 * Holds one master's guild war state (battle logs, challenge counts and a settlement-reward flag)
 * and carries out the two player actions: challenging a stronghold and claiming the settlement
 * reward. Both actions first pass checkQualification and then require a specific period on the
 * shared war timetable. A successful action pushes a fresh MyGuildWarDataResp through
 * noticeUpdate. challenge hands the fight to Game.fight with a context and FightParam built here,
 * and onDaySpan wipes the daily state through clear. initialize must run before the other methods,
 * because they dereference logs and playTimes.
 */
package com.rennorex.tcg.game.guild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildRuinBuffRow;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarDifficultyRow;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarPtRow;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarRwdRow;
import com.rennorex.tcg.game.farm.MyFarmSubPO;
import com.rennorex.tcg.game.guild.war.GuildWarFTC;
import com.rennorex.tcg.game.guild.war.msg.GuildWarSettleRwdResp;
import com.rennorex.tcg.game.guild.war.msg.MyGuildWarDataResp;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;
import com.rennorex.tcg.game.guild.war.po.GuildWarLogPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的公会战数据")
public class MyGuildWarPO extends MyFarmSubPO {
    /**
     * Appended to by addLog and emptied by clear; initialize creates an empty list when none was
     * loaded.
     */
    @MongoMark(elementClass = GuildWarLogPO.class)
    @ApiField(note = "日志", valueClass = GuildWarLogPO.class)
    public List<GuildWarLogPO> logs;

    /**
     * Challenges are counted under the id from getFightFuncId; challenge checks the count with
     * available and spends one with added only after the fight has started.
     */
    @MongoMark
    @ApiField(note = "挑战次数")
    public PlayTimesPO playTimes;

    /**
     * Set by getSettleRwd so the reward can be claimed only once; clear resets it to false.
     */
    @MongoMark
    @ApiField(note = "是否领取过奖励")
    public boolean gotReward;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (this.logs == null) {
            this.logs = new ArrayList<>();
        }

        if (this.playTimes == null) {
            this.playTimes = new PlayTimesPO();
        }
        // Runs for both a freshly created counter and one already present.
        this.playTimes.initialize();
    }

    @Override
    public void update() {
        super.update();
    }

    public void onDaySpan() {
        this.clear();
        this.noticeUpdate();
    }

    /**
     * The guards run in order (qualification, timetable period 3, stronghold config, the
     * guild-side challengeCheck, the master's own fighting flag, remaining challenges), and the
     * first failing EcResult is returned unchanged.
     */
    public EcResult challenge(int ptId, int difficulty) {
        EcResult r = this.checkQualification();
        if (!r.ok()) {
            return r;
        }

        if (Game.mix.guildWar.status.timeTable.period != 3) {
            return r.fail(LangUtil.tts(80655, "公会战已结束"));
        }

        GuildWarPtRow row = Game.config.guildWar.pt.get(ptId);
        if (row == null) {
            return r.fail(LangUtil.tts(80656, "据点配置不存在"));
        }

        GuildPO guild = this.master.guild.getGuild();
        r = guild.war.challengeCheck(master, ptId, difficulty);
        if (!r.ok()) {
            return r;
        }

        // fighting is set only after a fight has started, so a second request while that fight
        // runs is refused here.
        if (this.fighting) {
            return r.fail(LangUtil.tts(80657, "正在战斗中"));
        }

        EcResult r_times = this.playTimes.available(this.master, this.getFightFuncId());
        if (!r_times.ok()) {
            return r_times;
        }

        GuildPtPO pt = guild.war.a.ptMap.get(ptId);

        pt.fighting = true;
        pt.lastAttackTime = System.currentTimeMillis();

        // A stronghold at star 3 is always fought at difficulty 2, whatever was requested; for
        // example, challenge(ptId, 1) on a 3-star point builds both its context and its FightParam
        // with 2.
        boolean isRuin = pt.star == 3;
        if (isRuin) {
            difficulty = 2;
        }

        long power = PowerCalc.calc(this.master, this.getFightFuncId());
        GuildWarFTC context = new GuildWarFTC(this.master, difficulty, power);
        context.combat = pt.ptId;
        context.funcId = this.getFightFuncId();
        FightSide sideB = FightSideBuilder.createByPS((byte) 2, pt.ps.copy());
        EcResult<PlayPO> r_fp = Game.fight.start(context, master, sideB, this.getFightParam(difficulty));
        if (!r_fp.ok()) {
            return r_fp;
        }

        // The challenge is spent only after Game.fight.start succeeds; a failed start returns
        // before this line.
        this.playTimes.added();

        this.noticeUpdate();
        this.fighting = true;

        return r.success();
    }

    @JsonIgnore
    public EcResult getSettleRwd() {
        EcResult r = this.checkQualification();
        if (!r.ok()) {
            return r;
        }

        if (this.gotReward) {
            return r.fail(LangUtil.tts(80022, "已经领取过奖励"));
        }

        if (Game.mix.guildWar.status.timeTable.period != 4) {
            return r.fail(LangUtil.tts(80659, "当前时间无法领奖"));
        }

        byte winner = this.master.guild.getGuild().war.winner;
        // A winner of 0 is refused; any non-zero value is passed straight to randomReward.
        if (winner == 0) {
            return r.fail(LangUtil.tts(80660, "尚未分出胜负"));
        }

        GuildWarRwdRow rwdRow = Game.config.guildWar.settleRwd.randomReward(winner);
        if (rwdRow == null) {
            return r.fail(LangUtil.tts(80661, "奖励配置错误"));
        }

        rwdRow.reward.add(this.master, true, 26100);
        new GuildWarSettleRwdResp(rwdRow.reward).send(this.master);

        this.gotReward = true;
        this.noticeUpdate();
        return r.success();
    }

    /**
     * Requires that the master belongs to a guild, that the guild's war check passes, and that the
     * master's _idHex is a key in the war's participants map.
     */
    private EcResult checkQualification() {
        EcResult r = this.master.guild.checkGuild();
        if (!r.ok()) {
            return r;
        }

        GuildPO guild = this.master.guild.getGuild();
        if (!guild.war.checkEnable()) {
            return r.fail(LangUtil.tts(80662, "你所在仙盟未参与仙盟战"));
        }
        if (guild.war.a.participants.get(this.master._idHex) == null) {
            return r.fail(LangUtil.tts(80663, "你没有参与本次仙盟战"));
        }

        return r.success();
    }

    /**
     * The same id 3001 is passed to playTimes and to PowerCalc, so the challenge count and the
     * power calculation share one function id.
     */
    @Override
    protected int getFightFuncId() {
        return 3001;
    }

    @JsonIgnore
    private FightParam getFightParam(int difficulty) {
        FightParam param = new FightParam();
        GuildPO guild = this.master.guild.getGuild();
        if (guild != null) {
            GuildRuinBuffRow buffRow = Game.config.guildWar.buff.get(guild.war.a.buffLevel);
            if (buffRow != null) {
                param.getScene((byte) 1).attrAdd = buffRow.attr.copy();
            }
        }

        GuildWarDifficultyRow difficultyRow = Game.config.guildWar.difficulty.get(difficulty);
        if (difficultyRow != null) {
            param.getScene((byte) 2).attrAdd = difficultyRow.attr.copy();
        }

        return param;
    }

    public void addLog(GuildWarLogPO log) {
        this.logs.add(log);
    }

    /**
     * Resets only the daily state held here; the fighting flag is not touched.
     */
    public void clear() {
        this.logs.clear();
        this.playTimes.reset();
        this.gotReward = false;
    }

    /**
     * addLog does not call this, so new logs reach the client only with the next push.
     */
    public void noticeUpdate() {
        new MyGuildWarDataResp(this.master).sendNow(this.master);
    }
}
