/*
 * Aggregates a player's guild sub-state (application, performance, activity, skills, donations,
 * envelopes, war, treasure, PvP) with the guild id, name and leave-penalty data. initialize
 * creates each missing sub-object and initializes all of them with the master, which their methods
 * rely on. update refreshes war, then, when a guild id is set, resolves guild and member through
 * Game.guild; if either is gone it clears membership, otherwise it copies the guild name and syncs
 * performance. getGuild, getMember, getPos and checkGuild all derive from guildIdHex.
 */
package com.rennorex.tcg.game.guild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.guild.msg.MyGuildResp;
import com.rennorex.tcg.game.guild.po.apply.MyGuildApplyPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.guild.po.member.MyGuildPerformancePO;
import com.rennorex.tcg.game.guild.po.pvp.GuildPvpPO;
import com.rennorex.tcg.game.guild.treasure.MyGuildTreasurePO;
import com.rennorex.tcg.game.master.po.MasterPO;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我的公会数据")
public class MyGuildPO extends MPO {

    // region 公会数据
    @MongoMark
    @ApiField(note = "我的公会ID")
    public String guildIdHex;

    @MongoMark
    @ApiField(note = "我的公会名称")
    public String guildName;

    @MongoMark
    @ApiField(note = "我的公会申请")
    public MyGuildApplyPO apply;

    @ApiField(note = "我的公会表现")
    @MongoMark
    public MyGuildPerformancePO performance;

    @ApiField(note = "我的公会活跃")
    @MongoMark
    public MyGuildActivePO active;

    @ApiField(note = "我的公会技能")
    @MongoMark
    public MyGuildSkillPO skill;

    @ApiField(note = "我的公会捐献")
    @MongoMark
    public MyGuildDonatePO donate;

    @ApiField(note = "我的公会红包")
    @MongoMark
    public MyGuildRedEnvelopePO envelope;

    @ApiField(note = "我的公会战数据", description = "")
    @MongoMark
    public MyGuildWarPO war;

    @ApiField(note = "我的公会宝库", description = "")
    @MongoMark
    public MyGuildTreasurePO treasure;

    @ApiField(note = "我的公会PVP数据", description = "")
    @MongoMark
    public GuildPvpPO pvp;

    @MongoMark
    @ApiField(note = "上次退会时间", description = "退出公会12个小时内无法加入其它公会，但是第一次不受影响")
    public long withdrawalTime;

    /**
     * Stays false until the first clear, which is how the first leave escapes the penalty.
     */
    @MongoMark
    @ApiField(note = "是否有退会惩罚", description = "第一次不受惩罚")
    private boolean isPunish;
    // endregion

    @JsonIgnore
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // Each sub-object is created only if missing but initialized on every call, which gives it
        // the master reference.
        if (performance == null) {
            performance = new MyGuildPerformancePO();
        }
        performance.initialize(master);

        if (active == null) {
            active = new MyGuildActivePO();
        }
        active.initialize(master);

        if (apply == null) {
            apply = new MyGuildApplyPO();
        }
        apply.initialize(master);

        if (skill == null) {
            skill = new MyGuildSkillPO();
        }
        skill.initialize(master);

        if (donate == null) {
            donate = new MyGuildDonatePO();
        }
        donate.initialize(master);

        if (envelope == null) {
            envelope = new MyGuildRedEnvelopePO();
        }
        envelope.initialize(master);

        if (war == null) {
            war = new MyGuildWarPO();
        }
        war.initialize(master);

        if (treasure == null) {
            treasure = new MyGuildTreasurePO();
        }
        treasure.initialize(master);

        if (pvp == null) {
            pvp = new GuildPvpPO();
        }
        pvp.initialize(master);
    }

    @Override
    public void update() {
        // War updates run even without a guild, before the membership check.
        war.update();
        if (StringUtils.isBlank(guildIdHex)) {
            return;
        }
        // A guild or membership that no longer exists resets local state through clear.
        if (getGuild() == null || getMember() == null) {
            clear();
            return;
        }
        this.guildName = getGuild().basic.guildName;

        GuildMemberDetailPO member = getMember();
        // Sync runs both ways: local performance reads the member record, and the member's it
        // reads from master.
        this.performance.read(member.performance);
        member.it.read(master);
    }

    /**
     * 返回检查结果
     */
    @JsonIgnore
    public EcResult checkGuild() {
        // Checks run in order and the first failure's message is returned.
        EcResult r = new EcResult();
        if (StringUtils.isBlank(guildIdHex)) {
            r.fail(LangUtil.tts(80649, "尚未加入仙盟"));
            return r;
        }
        if (getGuild() == null) {
            r.fail(LangUtil.tts(80650, "仙盟不存在"));
            return r;
        }
        if (getMember() == null) {
            r.fail(LangUtil.tts(80651, "仙盟中不存在此成员"));
            return r;
        }

        return r.success();
    }

    /**
     * Only five sub-objects take part in the daily reset; skill, apply, performance and pvp are
     * untouched.
     */
    public void onDaySpan() {
        active.onDaySpan();
        donate.onDaySpan();
        envelope.onDaySpan();
        war.onDaySpan();
        treasure.onDaySpan();
    }

    public void weekSpan() {
        active.onWeekSpan();
    }

    @JsonIgnore
    public GuildPO getGuild() {
        if (StringUtils.isBlank(guildIdHex)) {
            return null;
        }
        return Game.guild.getGuild(guildIdHex);
    }

    @JsonIgnore
    public void clear() {
        // Only performance, war and master.farm.guildBoss are cleared; skills, donations and
        // activity keep their data.
        this.guildIdHex = null;
        this.guildName = null;
        this.performance.clear();
        this.war.clear();
        this.master.farm.guildBoss.clear();

        // The first clear only sets isPunish and leaves withdrawalTime as is; every later clear
        // stamps withdrawalTime with the current milliseconds.
        if (isPunish) {
            withdrawalTime = System.currentTimeMillis();
        } else {
            isPunish = true;
        }
    }

    /**
     * 获取我在公会中的成员信息
     */
    @JsonIgnore
    public GuildMemberDetailPO getMember() {
        GuildPO guild = getGuild();
        if (guild == null) {
            return null;
        }
        // Matches this player by master._idHex within the guild's member list.
        return getGuild().member.getMember(master._idHex);
    }

    /**
     * 获得我的公会的职位
     */
    @JsonIgnore
    public byte getPos() {
        GuildMemberDetailPO member = getMember();
        if (member == null) {
            // Returns 0 when the player has no member record.
            return 0;
        }
        return member.performance.position_2;
    }

    @JsonIgnore
    public void noticeUpdate() {
        // apply.checkExpire runs only when the player is not in a valid guild; the full state is
        // sent either way.
        EcResult r = checkGuild();
        if (!r.ok()) {
            apply.checkExpire();
        }
        new MyGuildResp(this).sendNow(master);
    }
}
