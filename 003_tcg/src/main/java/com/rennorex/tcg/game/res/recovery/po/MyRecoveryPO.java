/*
 * Holds one player's per-function recovery records and runs the claim. addRecord stores a new
 * record and replaces any record that has the same function id. getReward looks up the record,
 * checks that it is unclaimed and configured, and works out the reward and cost from the claim
 * type. It then takes the cost, marks the record, grants the reward and pushes the whole state to
 * the client. onDaySpan drops each record for which TimeCheck.spanDay holds on its build time and
 * also pushes the state. initialize creates the list when it is null, so it must run before the
 * other methods.
 */
package com.rennorex.tcg.game.res.recovery.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.recovery.row.RecoveryRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.recovery.msg.MyRecoveryDataResp;
import com.rennorex.tcg.game.time.h.TimeCheck;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的资源找回")
public class MyRecoveryPO extends MPO {

    @ApiField(note = "各个副本的找回状态", valueClass = FbRecoveryPO.class)
    @MongoMark(elementClass = FbRecoveryPO.class)
    public List<FbRecoveryPO> records;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
    }

    @JsonIgnore
    public EcResult getReward(int funcId, byte type) {
        EcResult r = new EcResult();
        FbRecoveryPO recovery = this.getRecovery(funcId);
        if (recovery == null) {
            return r.fail(LangUtil.tts(80535, "当前副本没有找回资源"));
        }

        // 0: 未找回
        if (recovery.gotType != 0) {
            return r.fail(LangUtil.tts(80536, "今日已找回"));
        }

        RecoveryRow row = (RecoveryRow) Game.config.recovery.base.get(funcId);
        if (row == null) {
            return r.fail(LangUtil.tts(80537, "该副本没有找回功能"));
        }

        MixRes reward = recovery.reward.copy();
        MixRes consume = new MixRes();
        // 1: 免费找回, 2: 付费找回
        switch (type) {
            // A free claim halves the copied reward and costs nothing. A paid claim keeps the full
            // reward and costs the row's consume multiplied by the free count left over. For
            // example, free = 3 means three times the configured cost.
            case 1 -> reward.multiplyDouble(0.5);
            case 2 -> consume = row.consume.copy().multiply(recovery.free);
            default -> {
                return r.fail(LangUtil.tts(80538, "未知的找回类型"));
            }
        }

        // The cost is taken before gotType is set, so a failed payment returns its error and
        // leaves the record claimable. For a free claim the cost is an empty MixRes.
        EcResult<MixResItem> consume_r = consume.consume(this.master, null);
        if (!consume_r.ok()) {
            return consume_r;
        }
        recovery.gotType = type;

        reward.add(this.master);
        Game.common.notice.dialogReward(this.master, reward);

        this.noticeUpdate();
        return r.success();
    }

    public void onDaySpan() {
        // This checks every record, claimed or not, and the client is notified even if nothing was
        // removed.
        this.records.removeIf(record -> TimeCheck.spanDay(record.buildTime));
        this.noticeUpdate();
    }

    /**
     * Linear search that returns the first record with a matching function id, or null if there is
     * none.
     */
    private FbRecoveryPO getRecovery(int funcId) {
        for (FbRecoveryPO record : this.records) {
            if (record.funcId == funcId) {
                return record;
            }
        }
        return null;
    }

    public void addRecord(int funcId, int free, MixRes reward) {
        FbRecoveryPO recovery = new FbRecoveryPO();
        recovery.free = free;
        recovery.funcId = funcId;
        recovery.reward = reward;
        recovery.buildTime = Game.time.now(true);

        // Removing the earlier record for the same function first keeps getRecovery from returning
        // a stale entry instead of this one.
        this.records.removeIf(record -> record.funcId == recovery.funcId);
        this.records.add(recovery);
    }

    public void noticeUpdate() {
        new MyRecoveryDataResp(this.master).sendNow(this.master);
    }

}
