/*
 * Keeps one stored clear replay per record, together with a snapshot of the player and a power
 * value. record fills an empty slot, or replaces the stored clear when its power is nonzero and
 * higher than the master's current power, so lower-power clears take over. update deletes the old
 * replay, stores the new one and swaps in the new fields.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "圣域通关录像")
public class SavageWildRecordPO {

    @ApiField(note = "录像唯一id")
    @MongoMark
    public String replayIdHex;

    @ApiField(note = "玩家快照")
    @MongoMark
    public MasterSnapshotPO owner;

    @ApiField(note = "战力")
    @MongoMark
    public long power;

    /**
     * 初始化
     */
    public void initialize() {}

    /**
     * 尝试记录
     */
    public void record(MasterPO master, PlayPO play, int funcId) {
        // A blank replayIdHex means no clear has been saved yet.
        if (StringUtils.isBlank(replayIdHex)) {
            // 创建记录
            update(master, play, funcId);
        } else if (power != 0 && power > master.power.value) {
            // 更新记录
            update(master, play, funcId);
        }

    }

    /**
     * 更新记录
     */
    private void update(MasterPO master, PlayPO play, int funcId) {
        // The play needs its ID generated before _idHex is read below.
        play.genId();
        // 删除旧录像
        if (StringUtils.isNotBlank(replayIdHex)) {
            // The previous replay is removed so that only one is kept per record.
            Game.db.play.delete.byId(replayIdHex);
        }
        // 记录有效录像
        owner = new MasterSnapshotPO().read(master);
        power = PowerCalc.calc(master, funcId);
        replayIdHex = play._idHex;
        // 保存
        Game.db.play.save(play);
    }
}
