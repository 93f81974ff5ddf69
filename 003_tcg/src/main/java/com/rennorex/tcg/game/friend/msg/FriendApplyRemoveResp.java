/*
 * Tells the client to drop the applications of one applicant, identified only by applicantIdHex.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 6,
    from = 2,
    to = 0,
    title = "好友申请项移除 の 通知",
    hasContent = true,
    description = "前端收到该条消息之后，就把所有这个申请人的好友申请项都移除"
)
public class FriendApplyRemoveResp extends GameMsgOutput
{
    public FriendApplyRemoveResp(String applicantIdHex)
    {
        this.applicantIdHex = applicantIdHex;
    }

    
    

    @ApiField(note = "申请者的唯一ID") public String applicantIdHex;
   
}
