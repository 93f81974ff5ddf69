/*
 * Answers a request for the hero share bag by sending the player's current bag back at once; the
 * message body is not read and nothing is changed.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 1,
        from = 0,
        to = 2,
        title = "英雄数据の 请求",
        hasContent = true,
        description = "英雄数据の ")
public class HeroShareDataReq extends GameMsgInput{


    @Override
    public void handle(Msg msg, MasterPO master) {
        //发送给客户端
        new HeroShareDataResp(master).sendNow(master);
    }
}
