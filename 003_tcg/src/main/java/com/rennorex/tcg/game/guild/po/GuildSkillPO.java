/*
 * Holds a player's guild skill for one job: a level, how many steps of the current level are lit,
 * accumulated costs and a reset count. The attribute bonus is not persisted; calAttr rebuilds it
 * on initialize from the level table. light adds a single step to it, and reset clears everything
 * back to level 1. Changes reach the client through GuildSkillResp.
 */
package com.rennorex.tcg.game.guild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.guild.row.GuildSkillLevelRow;
import com.rennorex.tcg.game.guild.msg.skill.GuildSkillResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

/**
 * <pre>
 * 公会技能
 * </pre>
 */
@ApiClass(note = "公会技能")
public class GuildSkillPO extends MPO {
    @MongoMark
    @ApiField(note = "职业")
    public byte job;

    @ApiField(note = "属性加成", description = "改成每次计算")
    public FightAttr attr = new FightAttr();

    @MongoMark
    @ApiField(note = "技能等级")
    public int level;

    @MongoMark
    @ApiField(note = "当前等级点亮次数")
    public int lightTime;

    @MongoMark
    @ApiField(note = "金币累计消耗")
    public long M0;

    @MongoMark
    @ApiField(note = "公会捐献累计消耗")
    public long P2;

    @MongoMark
    @ApiField(note = "重置次数")
    public int resetTime;

    @JsonIgnore
    public GuildSkillLevelRow getRow() {
        return Game.config.guild.skillLevel.get(this.level);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.attr == null) {
            this.attr = new FightAttr();
        }
        calAttr();
    }

    /**
     * 计算多次叠加的属性加成
     */
    private void calAttr() {
        // Example: level 3 with lightTime 2 sums every entry of rows 1 and 2, then entries 0 and 1
        // of row 3. Missing rows add nothing, and the size check keeps lightTime from reading past
        // the row's list.
        this.attr = new FightAttr();
        if (this.level > 1) {
            for (int i = 1; i <= this.level - 1; i++) {
                GuildSkillLevelRow row = Game.config.guild.skillLevel.get(i);
                if (row != null) {
                    row.getAttrList(this.job).forEach(a -> {
                        this.attr.add(a);
                    });
                }
            }
        }
        if (this.lightTime > 0) {
            GuildSkillLevelRow row = this.getRow();
            if (row != null) {
                List<FightAttr> attrList = row.getAttrList(this.job);
                for (int i = 0; i < this.lightTime; i++) {
                    if (attrList.size() > i) {
                        this.attr.add(attrList.get(i));
                    }
                }
            }
        }
    }

    public void light() {
        GuildSkillLevelRow row = this.getRow();
        // Adds the entry at the current step index, then advances the step.
        this.attr.add(row.getAttrList(this.job).get(this.lightTime++));
        // Once every step of the level is lit, moves to the next level with lightTime 0, but only
        // if that level exists; at the last level lightTime stays equal to the list size.
        if (this.lightTime == row.getAttrList(this.job).size()) {
            if (Game.config.guild.skillLevel.get(this.level + 1) != null) {
                this.level++;
                this.lightTime = 0;
            }
        }
    }

    /**
     * Zeroes the accumulated costs as well as progress, but keeps counting resets.
     */
    public void reset() {
        this.attr = new FightAttr();
        this.level = 1;
        this.lightTime = 0;
        this.M0 = 0;
        this.P2 = 0;
        this.resetTime++;
    }

    public GuildSkillPO() {
    }

    public GuildSkillPO(MasterPO master, byte job) {
        super.initialize(master);
        this.job = job;
        this.level = 1;
        this.attr = new FightAttr();
    }

    public void noticeUpdate() {
        new GuildSkillResp(this).sendNow(this.master);
    }

    public void noticeUpdate(boolean isLight) {
        new GuildSkillResp(this, isLight).sendNow(this.master);
    }
}
