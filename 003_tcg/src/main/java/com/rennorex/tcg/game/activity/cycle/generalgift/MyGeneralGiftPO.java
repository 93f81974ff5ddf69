/*
 * Per-master stored record of which one-off gifts have been claimed, keyed by function id.
 * getReward looks up the configured gift row and answers an unknown id or a repeat claim with a
 * notice. Otherwise it marks the id, grants the configured reward, shows it in a dialog, and
 * pushes the updated record.
 */
package com.rennorex.tcg.game.activity.cycle.generalgift;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.generalgift.msg.GeneralGiftDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.generalgift.row.GeneralGiftBaseRow;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "小游戏直接领取数据")
public class MyGeneralGiftPO extends MPO {

    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    @ApiField(note = "是否已经领取")
    public Map<Integer, Boolean> gotMap;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // A loaded record may lack the map, so it is created here so that getReward never reads a
        // null map.
        if(gotMap == null) {
            gotMap = new HashMap<>();
        }
    }

    public void getReward(int funcId) {
        GeneralGiftBaseRow base = Game.config.generalGift.base.get(funcId);
        if(base == null) {
            Game.common.notice.message(master, LangUtil.tts(80027, "活动已过期"));
            return;
        }
        // getOrDefault treats an id that was never stored as not yet claimed.
        if(gotMap.getOrDefault(funcId, false)) {
            Game.common.notice.message(master, LangUtil.tts(80777, "已经领取过授权好礼"));
            return;
        }
        if(base.reward != null) {
            // The id is marked before granting, so a second request for the same funcId hits the
            // already-claimed check. If the row has no reward, nothing is marked, granted or sent.
            gotMap.put(funcId, true);
            // The grant works on a copy rather than on the config row's own reward object.
            MixRes reward = base.reward.copy();
            // The tag wraps only the grant and the dialog, so the added resources are attributed
            // to this funcId.
            master.cur.op.setOperation(GDOperation.GENERAL_GIFT_REWARD, funcId);
            reward.add(master, true, 0);
            Game.common.notice.dialogReward(master, reward);
            master.cur.op.clearOperation();
            new GeneralGiftDataResp(master).sendNow(master);
        }
    }
}
