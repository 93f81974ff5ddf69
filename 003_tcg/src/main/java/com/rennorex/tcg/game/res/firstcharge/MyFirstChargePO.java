/*
 * Keeps every configured first-charge tier for a player, keyed by tier id. It passes payment,
 * day-change and claim events on to the matching FirstChargePO. update adds any configured tier
 * that is missing, and isOpen reports whether any tier is still unfinished.
 */
package com.rennorex.tcg.game.res.firstcharge;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.firstCharge.row.FirstChargeBaseRow;
import com.rennorex.tcg.game.config.firstCharge.row.FirstChargeRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.firstcharge.msg.MyFirstChargeDataResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的超值首充数据
 *
 */
@ApiClass(note = "我的超值首充数据")
public class MyFirstChargePO extends MPO {

    @ApiField(note = "首充奖励数据", description = "map<档位，档位数据>", 
    keyClass = Integer.class, valueClass = FirstChargePO.class)
    @MongoMark(keyClass = Integer.class, elementClass = FirstChargePO.class)
    public Map<Integer, FirstChargePO> map;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if ( map == null ) {
            map = new HashMap<>();
        }
        // Each stored tier is initialized with the master so its gotMap exists before events reach
        // it.
        map.values().forEach(po -> po.initialize(master));
    }

    @Override
    public void update() {
        this.addItem();
    }

    public void addItem() {
        for (FirstChargeBaseRow row : Game.config.firstCharge.base.getList()) {
            if (map.get(row.tid) == null) {
                FirstChargePO item = new FirstChargePO();
                item.type = row.tid;
                item.initialize(master);
                // onPay runs at creation, so a new tier activates at once, with an update sent, if
                // the player's pay total already meets its threshold.
                item.onPay();
                map.put(row.tid, item);
            }
        }
    }

    public void getReward(int tid) {
        FirstChargeRewardRow row = Game.config.firstCharge.reward.get(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }

        // The reward row's type selects the tier, and that tier then checks activation, duplicates
        // and days for this reward id.
        map.get(row.type).getReward(tid);
    }

    public void onDaySpan() {
        this.map.values().forEach(FirstChargePO::onDaySpan);

    }

    public void onPay() {
        this.map.values().forEach(FirstChargePO::onPay);
    }

    /**
     * Returns true at the first unfinished tier. An empty map or one with all tiers finished
     * returns false.
     */
    public boolean isOpen() {
        for (FirstChargePO item : this.map.values()) {
            if (!item.over) {
                return true;
            }
        }
        return false;
    }

    public void noticeUpdate() {
        new MyFirstChargeDataResp(master).sendNow(master);
    }

}
