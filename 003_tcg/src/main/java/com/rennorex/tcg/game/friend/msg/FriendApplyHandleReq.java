/*
 * Handles a player's accept or reject of a pending friend application. It resolves the master from
 * the message and turns down an accept when the friend count has reached GDFriend.FRIEND_MAX.
 * Otherwise it passes the applicant id and the decision to master.friend.apply.handle on a pool
 * thread.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDFriend;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 5,
    from = 0,
    to = 2,
    title = "处理好友申请 の 请求",
    hasContent = true
)
@MsgInputData(type = FriendApplyHandleReq.Req.class)
public class FriendApplyHandleReq extends GameMsgInput
{
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        // When no master is resolved for the message, the request is dropped without any notice.
        if (master == null) {
            return;
        }

        // Only an accept is checked against the cap; a reject proceeds even when the list is full,
        // because it adds no friend.
        Req req = msg.jsonValue(Req.class);
        // 过滤请求
        if (req.ok && master.friend.getFriendNum() >= GDFriend.FRIEND_MAX) {
            // 好友数量已满
            Game.common.notice.message(master, 
                LangUtil.tts(80141, "好友数量已满"));
            return;
        }
        
        ThreadUtils.execute(()->{
            // 在线程池中处理申请
            master.friend.apply.handle(req.applicantIdHex, req.ok);
        });
    }


    @ApiClass(note = "好友请求处理")
    public static class Req
    {
        @ApiField(note = "申请者的唯一ID") public String applicantIdHex;
        /**
         * True accepts and is subject to the friend cap; false rejects.
         */
        @ApiField(note = "是否通过请求") public boolean  ok;
    }
}
