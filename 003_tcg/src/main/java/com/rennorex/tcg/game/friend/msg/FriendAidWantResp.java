/*
 * Reply carrying the function id and the hired aid; FriendAidWantReq builds it in setAid and sends
 * it at once.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.aid.HeroAidPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 35,
    from = 2,
    to = 0,
    title = "想要好友支援 の 返回",
    hasContent = true
)
public class FriendAidWantResp extends GameMsgOutput
{
    public FriendAidWantResp(int funcId, HeroAidPO aid) {
        this.funcId = funcId;
        this.aid    = aid;
    }


    @ApiField(note="功能ID") public int         funcId;
    /**
     * The same HeroAidPO instance that setAid stored on the master, assigned directly by the
     * constructor.
     */
    @ApiField(note="好友提供的援助") public HeroAidPO aid;

}
