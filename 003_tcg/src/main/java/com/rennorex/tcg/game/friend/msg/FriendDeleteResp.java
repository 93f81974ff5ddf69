/*
 * Notice carrying the hex id of a friend who was deleted; it holds nothing else.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 9,
    from = 2,
    to = 0,
    title = "好友删除 の 通知 ",
    hasContent = true
)
public class FriendDeleteResp extends GameMsgOutput {
    public FriendDeleteResp(final String _idHex) {
        this._idHex = _idHex;
    }


    @ApiField(note = "好友的唯一ID") public String _idHex;
    

}
