/*
 * Reply for a migration: the target city and the player's slot data. It has no constructor, so
 * senders fill the public fields directly.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.cw.spo.CWPtPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 国战迁移 の 返回
 */
@MsgDef(
        codec = 1, a = 50000, b = 102,
        from = 2, to = 0,
        title = "国战迁移 の 返回", hasContent = true,
        description = ""
)
public class CWMoveResp extends GameMsgOutput {

    @ApiField(note = "迁移的城池")
    public int city;

    @ApiField(note = "我的坑位数据", description = "")
    public CWPtPO myPt;

}
