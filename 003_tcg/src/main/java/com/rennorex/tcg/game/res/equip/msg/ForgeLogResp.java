/*
 * Sends the player's forge log, newest first, in the order EquipForgeLogPO.addLog keeps it.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.equip.po.EquipForgeLogPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 装备合成日志 の 返回
 *
 */
@MsgDef(codec = 1, a = 12, b = 4, title = "装备合成日志 の 返回", hasContent = true, from = 2, to = 0)
public class ForgeLogResp extends GameMsgOutput {
    @ApiField(note = "锻造日志", valueClass = EquipForgeLogPO.Log.class)
    public List<EquipForgeLogPO.Log> logList;

    public ForgeLogResp(MasterPO masterPO) {
        // This is a reference to the persisted list, not a copy. Changes made to the log before
        // serialization show up in this response.
        logList = masterPO.res.equipForgeLog.logList;
    }

    @Override
    public String toString() {
        return "ForgeLogResp(logList=" + logList + ")";
    }
}
