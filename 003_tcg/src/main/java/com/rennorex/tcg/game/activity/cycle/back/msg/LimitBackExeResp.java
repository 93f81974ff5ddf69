/*
 * Carries the outcome of one limit-back rollback to the client: the hero id and the rewards it
 * produced, split into template rewards and instance items grouped by bag type.
 */
package com.rennorex.tcg.game.activity.cycle.back.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;
import java.util.Map;

@MsgDef(
        codec = 1, a = 1013, b = 3,
        from = 2, to = 0,
        title = " 限时回退 の 返回",
        hasContent = true
)
public class LimitBackExeResp extends GameMsgOutput {

    @ApiField(note = "英雄唯一ID")
    public String _idHex;

    @ApiField(note = "本次回退获得的奖励")
    public MixRes reward;

    @ApiField(note = "实例奖励", description = "Map<背包类型,实例id们>")
    public Map<Byte, List<String>> instanceMap;

    /**
     * Takes the two reward parts from the RewardShow built by the hero rollback action, so show
     * must not be null.
     */
    public LimitBackExeResp(String _idHex, RewardShow show) {
        this._idHex = _idHex;
        this.reward = show.tplRwd;
        this.instanceMap = show.insRwd;
    }

}
