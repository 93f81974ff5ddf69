/*
 * Reply with the player's single-server level: the constructor copies the int currentLevel, so it
 * holds the value at construction time, which DtSingleUpgradeReq takes right after a successful
 * upgrade.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户单服奖励升级 回复
 */
@MsgDef(a = 40000, b = DtMsg.SINGLE_UPGRADE_RESP, from = 2, to = 0, title = "洞天福地单服 奖励升级 の 返回", hasContent = false, codec = 1)
public class DtSingleUpgradeResp extends GameMsgOutput {

    @ApiField(note = "当前等级")
    public int currentLevel;


    public DtSingleUpgradeResp(final MasterPO master) {
        currentLevel = master.mix.dtSingle.currentLevel;
    }

}
