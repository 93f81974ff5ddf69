/*
 * Outgoing message wrapping one seat's LingXiaoPtRecord; the constructor stores the given
 * reference rather than a copy.
 */
package com.rennorex.tcg.game.mix.lingxiao.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.lingxiao.po.LingXiaoPtRecord;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 60000, b = 6, from = 2, to = 0, title = "凌霄殿通关记录 の 返回", hasContent = true)
@ApiClass(note = "凌霄殿挑战记录返回")
public class LingXiaoRecordResp extends GameMsgOutput {

    public LingXiaoRecordResp(LingXiaoPtRecord records) {
        this.records = records;
    }

    @ApiField(note = "凌霄殿通关记录")
    public LingXiaoPtRecord records;
}
