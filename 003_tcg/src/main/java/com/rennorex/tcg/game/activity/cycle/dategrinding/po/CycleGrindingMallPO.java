/*
 * One player's entry in a single grinding-mall activity, identified by activityId; config values
 * are looked up from the base row on demand rather than stored. getFuncId and getStartTime fall
 * back to -1 and 0 when the row is absent. grinding does one purchase: it checks the activity is
 * enabled, charges the item's consume scaled by num, then grants the scaled reward plus extra
 * drops of a configured prop.
 */
package com.rennorex.tcg.game.activity.cycle.dategrinding.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallGrindingBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallGrindingItemRow;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "循环活动 之 循环自然日商城")
public class CycleGrindingMallPO extends CycleActivityBase {



    // 不存储配置的数据

    @JsonIgnore
    public CycleMallGrindingBaseRow getRow() {
        return Game.config.cycleMall.grindingBase.get(activityId);
    }



    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @Override
    public void update() {
        super.update();


    }


    /**
     * 功能id
     */
    @Override
    public int getFuncId() {
        CycleMallGrindingBaseRow row = getRow();
        if(row != null) {
            return row.funcId;
        }
        // The collection's grinding returns on a -1 funcId before searching, so an entry with no
        // row is never matched.
        return -1;
    }

    /**
     * 开始时间
     */
    @Override
    public long getStartTime() {
        CycleMallGrindingBaseRow row = getRow();
        if(row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void grinding(int tid, int num) {
        if(!isEnable().ok()) {
            Game.common.notice.message(master, LangUtil.tts(80027 ,"活动已过期"));
            return;
        }

        CycleMallGrindingItemRow row = Game.config.cycleMall.grindingItem.getRowByTid(tid);

        // A null consume makes the item free and skips the charge.
        MixRes consume = row.consume;
        if(consume != null) {
            // The charge is the row's consume times num: consume 10 with num 3 costs 30. On
            // failure the error text is shown and nothing is granted.
            consume = row.consume.copy().multiply(num);
            EcResult r = consume.consume(master, null);
            if(!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
        }

        MixRes reward = row.reward.copy().multiply(num);

        int dropNum = 0;
        // dropNum.get() is called once per unit, so each grind draws its own count; draws 0, 2 and
        // 1 for num 3 add 3 of extraDropItem.
        for (int i=0;i<num;i++) {
            dropNum += row.dropNum.get().num;
        }
        if(dropNum > 0) {
            reward.addItem(new MixResItem(GDObj.Type.PROP, row.extraDropItem, dropNum));
        }

        // The reward is granted first, then shown to the player in a dialog.
        reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, reward);
    }
}
