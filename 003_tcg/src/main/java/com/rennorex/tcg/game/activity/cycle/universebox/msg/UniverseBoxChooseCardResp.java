/*
 * Server reply to a card flip, carrying the reward and position details as a single
 * RewardPositionInfo object, which toString also prints.
 */
package com.rennorex.tcg.game.activity.cycle.universebox.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.universebox.RewardPositionInfo;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 乾坤宝匣翻牌 の 返回
 */
@MsgDef(codec = 1, a = 1024, b = 6, from = 2, to = 0, title = "乾坤宝匣翻牌 の 返回", hasContent = true)
public class UniverseBoxChooseCardResp extends GameMsgOutput {

    @ApiField(note = "奖励和位置信息")
    public RewardPositionInfo data;

    public UniverseBoxChooseCardResp(RewardPositionInfo data) {
        // The object is kept by reference as passed in, not copied.
        this.data = data;
    }

    @Override
    public String toString() {
        return "UniverseBoxChooseCardResp(data=" + data + ')';
    }
}
