/*
 * Request with no payload that forwards friend recommendation for the player to
 * Game.friend.recommend.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10, b = 20, from = 0, to = 2, title = "好友推荐 の 请求", hasContent = false)
public class FriendRecommendReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Game.friend.recommend(master);
    }

}
