/*
 * Server push carrying one tier's state, sent by TotemWeekCardPO.noticeUpdate after each claim,
 * activation or daily reset.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.totem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.TotemWeekCardPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(
        codec = 1,
        a = 1010,
        b = 3,
        from = 2,
        to = 0,
        title = "单张周卡数据 の 更新 ",
        hasContent = true
)
@ToString
public class SingleTotemCardDataResp extends GameMsgOutput {

    @ApiField(
            note = "单张周卡数据"
    )
    public TotemWeekCardPO item;

    /**
     * Built and sent at once through sendNow.
     */
    public SingleTotemCardDataResp(TotemWeekCardPO item) {
        this.item = item;
    }
}
