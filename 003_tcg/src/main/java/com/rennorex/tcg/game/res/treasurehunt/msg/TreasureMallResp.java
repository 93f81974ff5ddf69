/*
 * Server-to-client message with one mall's state plus a flag. TreasureMallPO.noticeUpdate() sends
 * it with the flag false, while noticeUpdate(boolean) lets the caller mark it as caused by an
 * active refresh.
 */
package com.rennorex.tcg.game.res.treasurehunt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.treasurehunt.po.TreasureMallPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
@MsgDef(codec = 1, a = 21, b = 2, from = 2, to = 0, title = "寻宝商店数据 の 返回", hasContent = true)
public class TreasureMallResp extends GameMsgOutput {

    @ApiField(note = "寻宝商店数据")
    public TreasureMallPO data;

    @ApiField(note = "是否刷新", description = "是否是主动刷新造成")
    public boolean isRefresh;

}
