/*
 * Stores one totem's template id, level, grade and injection counts, and derives its fighting
 * attributes from configuration. getAttr adds a per-injection attribute scaled by totalInjectNum,
 * then the level row and the grade row for this tid, and finally lets calTotal fold the raw keys.
 * The base config row is looked up on first use and cached in a field kept out of JSON.
 * noticeUpdate sends just this totem as a TotemItemUpdateResp.
 */
package com.rennorex.tcg.game.totem.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.PowerAttrSupport;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDTotem;
import com.rennorex.tcg.game.config.totem.row.TotemBaseRow;
import com.rennorex.tcg.game.config.totem.row.TotemGradeRow;
import com.rennorex.tcg.game.config.totem.row.TotemLevelRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.totem.msg.TotemItemUpdateResp;

@ApiClass(note = "图腾")
public class TotemPO extends MPO implements PowerAttrSupport {

    @ApiField(note = "模板ID")
    @MongoMark
    public int tid;

    @ApiField(note = "图腾等级")
    @MongoMark
    public int level;

    @ApiField(note = "图腾阶数")
    @MongoMark
    public int grade;

    @ApiField(note = "当前等级注能次数")
    @MongoMark
    public int injectNum;

    @ApiField(note = "总的注能次数")
    @MongoMark
    public int totalInjectNum;

    //非共享属性
    @JsonIgnore
    private TotemBaseRow row;

    @JsonIgnore
    public TotemBaseRow getRow() {
        // Cached on first call and never refreshed, so changing tid afterwards leaves getRow
        // returning the old template's row.
        if (row == null)
            row = Game.config.totem.base.get(tid);
        return row;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @JsonIgnore
    public byte getCamp() {
        return getRow().camp;
    }

    @Override
    @JsonIgnore
    public FightAttr getAttr() {
        TotemAttr attr = new TotemAttr();

        // 注能属性
        FightAttr injectAttr = GDTotem.ATTR.copy().scale(this.totalInjectNum);
        attr.add(injectAttr);

        // 等级属性
        TotemLevelRow levelRow = Game.config.totem.level.getRow(this.tid, this.level);
        // A level or grade with no config row adds nothing instead of failing, e.g. a fresh totem
        // at grade 0 when no grade-0 row exists.
        if(levelRow != null){
            attr.add(levelRow.levelAttr);
        }

        // 阶数属性
        TotemGradeRow gradeRow = Game.config.totem.grade.getRow(this.tid, this.grade);
        if(gradeRow != null){
            attr.add(gradeRow.attr);
        }

        return attr.calTotal();

    }

    /**
     * 属性战力附加系数
     */
    private long _powerExt;

    @Override
    @JsonIgnore
    public long getPowerExt() {
        return _powerExt;
    }

    @Override
    public void updatePowerAttr() {
        // Nothing in this class sets _powerExt to anything but 0, so getPowerExt returns 0.
        _powerExt = 0;
    }

    /**
     * Leaves every field at its default; master is attached only by a later initialize call.
     */
    public TotemPO() {
    }

    public TotemPO(MasterPO master, int tid) {
        // initialize runs before tid is set, which works because it only forwards to MPO and never
        // reads tid.
        this.initialize(master);
        this.tid = tid;
        this.level = 1;
        this.grade = 0;
    }

    public void noticeUpdate() {
        new TotemItemUpdateResp(this).sendNow(master);

    }

}
