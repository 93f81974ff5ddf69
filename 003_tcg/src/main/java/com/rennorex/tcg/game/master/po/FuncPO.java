/*
 * Tracks which game features a master has unlocked, based on the level and VIP minimums in the
 * feature-enable config. initialize fills enableCodes silently from the rows that currently
 * qualify. check, which runs after a level change, adds newly qualifying codes and notifies the
 * client of each one. Codes are only ever added here.
 */
package com.rennorex.tcg.game.master.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.common.FuncEnableRow;
import com.rennorex.tcg.game.master.msg.FuncEnableAddResp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiClass(note = "游戏功能记录", description = "功能的开启和管理都在这里")
public class FuncPO extends MPO {

    @ApiField(note = "xxx")
    @MongoMark
    public String xxx = "xxx";

    @ApiField(note = "已开启的功能", description = "里面存放的是 FuncEnableRow.code")
    @JsonIgnore
    public Set<Integer> enableCodes = new HashSet<>();

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        getEnableList().forEach(row -> {
            enableCodes.add(row.code);
        });
    }

    @Override
    public void update() {
    }

    public void check() {
        getEnableList().forEach(tpl -> {
            //在enableCodes中尚未记录的功能代码，现在弄进去，而且通知一下前端
            if (!this.enableCodes.contains(tpl.code)) {
                this.enableCodes.add(tpl.code);
                new FuncEnableAddResp(tpl.code).send(master);
            }
        });
        // The flush runs even when nothing new was added.
        master.cur.cc().flush();
    }

    /**
     * A row qualifies only when both the master's growth level and VIP level reach its minimums.
     * For example, a row needing level 10 passes at level 10 and fails at 9. grow and vip must
     * already be set.
     */
    public List<FuncEnableRow> getEnableList() {
        List<FuncEnableRow> list = new ArrayList<>();
        Game.config.common.funcEnable.list.forEach(row -> {
            boolean enable = true;
            if (this.master.grow.level < row.level) {
                enable = false;
            }
            if (this.master.vip.level < row.vip) {
                enable = false;
            }
            if (enable) {
                list.add(row);
            }
        });
        return list;
    }

}
