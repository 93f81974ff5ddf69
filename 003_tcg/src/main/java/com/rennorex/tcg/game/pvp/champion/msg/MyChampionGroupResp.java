/*
 * Reply listing the champion tournament groups found for the rounds a MyChampionGroupReq asked
 * about; the list may be empty.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionGroupPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(
        codec = 1,
        a = 31,
        b = 54,
        from = 2,
        to = 0,
        title = "我的冠军赛分组信息 の 返回",
        hasContent = true)
public class MyChampionGroupResp extends GameMsgOutput {
    @ApiField(
            note = "分组信息",
            valueClass = ChampionGroupPO.class
    )
    public List<ChampionGroupPO> data;

    /**
     * Holds the caller's list itself, so anything added to that list afterwards also shows up in
     * this reply's data.
     */
    public MyChampionGroupResp(List<ChampionGroupPO> data) {
        this.data = data;
    }
}
