/*
 * Root persisted document of a guild, owning one section per feature (basic info, members, log,
 * applications, donations, recruitment, red envelopes, boss, war, treasure) plus an action helper
 * that is not persisted. initialize must run before use: it creates any missing section, binds
 * each one to this guild and recounts members. Daily and weekly rollovers fan out to the sections
 * that reset. onDaySpan then pushes refreshed guild data to online members.
 */
package com.rennorex.tcg.game.guild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.guild.boss.GuildBossPO;
import com.rennorex.tcg.game.guild.h.GuildAction;
import com.rennorex.tcg.game.guild.msg.GuildDetailResp;
import com.rennorex.tcg.game.guild.po.apply.GuildApplyPO;
import com.rennorex.tcg.game.guild.po.envelope.GuildEnvelopePO;
import com.rennorex.tcg.game.guild.po.log.GuildLogPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberPO;
import com.rennorex.tcg.game.guild.treasure.GuildTreasurePO;
import com.rennorex.tcg.game.guild.war.msg.GuildWarOverViewResp;
import com.rennorex.tcg.game.guild.war.po.GuildWarPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.function.Consumer;

/**
 * <pre>
 * 公会
 * </pre>
 */
@ApiClass(note = "公会")
public class GuildPO extends MongoPO implements IBatchMongoPO {

    @ApiField(note = "公会基本信息")
    @MongoMark
    public GuildBasicPO basic;

    @ApiField(note = "公会成员")
    @MongoMark
    public GuildMemberPO member;

    @ApiField(note = "公会日志")
    @MongoMark
    public GuildLogPO log;

    @ApiField(note = "公会申请")
    @MongoMark
    public GuildApplyPO apply;

    @ApiField(note = "公会捐献")
    @MongoMark
    public GuildDonatePO donate;

    @ApiField(note = "公会招募")
    @MongoMark
    public GuildRecruitmentPO recruitment;

    @ApiField(note = "公会红包")
    @MongoMark
    public GuildEnvelopePO envelope;

    @ApiField(note = "公会BOSS")
    @MongoMark
    public GuildBossPO boss;
    @ApiField(note = "公会战", description = "")
    @MongoMark
    public GuildWarPO war;
    @ApiField(note = "公会宝库", description = "")
    @MongoMark
    public GuildTreasurePO treasure;

    /**
     * Not serialized, so it is rebuilt and rebound on every initialize.
     */
    @JsonIgnore
    public GuildAction action;

    /**
     * Supplies the id field name, and below it the id value, for the IBatchMongoPO contract, keyed
     * on _id.
     */
    @Override
    @JsonIgnore
    public String getIdFieldName() {
        return "_id";
    }

    @Override
    @JsonIgnore
    public Object getIdValue() {
        return this._id;
    }

    @JsonIgnore
    public void initialize() {
        // Generates an id only when none exists, so reloading a stored guild keeps its id.
        if (this._idHex == null) {
            genId();
        }
        // Each section is created only when null, so a stored document lacking a section still
        // loads; each section, whether new or loaded, is then bound to this guild.
        if (this.basic == null) {
            this.basic = new GuildBasicPO();
        }
        this.basic.initialize(this);

        if (this.member == null) {
            this.member = new GuildMemberPO();
        }
        this.member.initialize(this);

        if (this.log == null) {
            this.log = new GuildLogPO();
        }
        this.log.initialize(this);

        if (this.apply == null) {
            this.apply = new GuildApplyPO();
        }
        this.apply.initialize(this);

        if (this.donate == null) {
            this.donate = new GuildDonatePO();
        }
        this.donate.initialize(this);
        if (this.recruitment == null) {
            this.recruitment = new GuildRecruitmentPO();
        }
        this.recruitment.initialize(this);
        if (this.envelope == null) {
            this.envelope = new GuildEnvelopePO();
        }
        this.envelope.initialize(this);
        if (this.boss == null) {
            this.boss = new GuildBossPO();
        }
        this.boss.initialize(this);
        if (this.war == null) {
            this.war = new GuildWarPO();
        }
        this.war.initialize(this);
        if (this.treasure == null) {
            this.treasure = new GuildTreasurePO();
        }
        this.treasure.initialize(this);
        if (this.action == null) {
            this.action = new GuildAction();
        }
        this.action.initialize(this);
        // Runs last, after member is initialized, so memberNum matches the member list size at
        // load.
        this.basic.memberNum = this.member.list.size();
    }

    @JsonIgnore
    public void onDaySpan() {
        this.donate.onDaySpan();
        this.recruitment.onDaySpan();
        this.member.onDaySpan();
        this.envelope.onDaySpan();
        this.war.onDaySpan();
        this.treasure.onDaySpan();
        // Sent after all resets, so members see the zeroed daily counters together with their own
        // performance data.
        this.member.getOnlineMaster().forEach((a) -> {
            noticeUpdate(a);
            a.guild.performance.noticeUpdate();
        });
    }

    public void update() {
        this.member.update();
    }

    public void onWeekSpan() {
        this.treasure.onWeekSpan();
    }

    /**
     * 计算总战力
     */
    @JsonIgnore
    public void updatePower() {
        // Sums each member's power field into basic.power; the stored value is not recomputed on
        // read, only when this runs.
        this.basic.power = this.member.list.stream().mapToLong(a -> a.it.power).sum();
    }

    @JsonIgnore
    public void noticeUpdate(MasterPO master) {
        // Sends the guild detail, then the guild war overview for the same member.
        new GuildDetailResp(this).send(master);
        // 同步军团战
        new GuildWarOverViewResp(master, (byte) 1).sendNow(master);
    }

    /**
     * Applies the action to each online member in turn; an action that throws stops the rest.
     */
    public void noticeOnline(Consumer<MasterPO> action) {
        for (MasterPO masterPO : this.member.getOnlineMaster()) {
            action.accept(masterPO);
        }
    }
}
