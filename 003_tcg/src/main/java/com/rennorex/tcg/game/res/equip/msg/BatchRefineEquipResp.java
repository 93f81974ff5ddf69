/*
 * Outbound reply to a batch refine, carrying equipment unique ids as hex strings. The constructor
 * stores the given list reference as is, without copying it.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 批量精练 返回
 */
@MsgDef(codec = 1, a = 12, b = 14, from = 2, to = 0, title = "批量精练 の 返回", hasContent = true)
public class BatchRefineEquipResp extends GameMsgOutput {

    public BatchRefineEquipResp(List<String> equipIdHexs) {
        this.equipIdHexs = equipIdHexs;
    }

    @ApiField(note = "装备唯一id", valueClass = String.class)
    public List<String> equipIdHexs;

}
