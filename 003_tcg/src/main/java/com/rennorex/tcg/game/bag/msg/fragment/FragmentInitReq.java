/*
 * Answers a fragment-bag request, which has no body, by finding the sending player and replying
 * with FragmentInitResp.
 */
package com.rennorex.tcg.game.bag.msg.fragment;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 碎片 初始化数据 の 请求
 */
@MsgDef(codec = 1, a = 3, b = 40, //
        from = 0, to = 2, //
        title = "碎片 初始化数据 の 请求", //
        hasContent = false)
public class FragmentInitReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        // This handle overload gets only the message, so the player is looked up through
        // getMaster.
        MasterPO player = getMaster(msg);
        new FragmentInitResp(player).sendNow(player);
    }

}
