/*
 * Answers the collection init request, which carries no content. It resolves the sender's master
 * and immediately sends a CollectionItemInitResp built from it.
 */
package com.rennorex.tcg.game.bag.msg.CollectionItem;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/*
 * 藏品 初始化数据 の 请求
 */
@MsgDef(codec = 1, a = 3, b = 70, title = "藏品 初始化数据 の 请求", from = 0, to = 2, hasContent = false)
public class CollectionItemInitReq  extends GameMsgInput {
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        new CollectionItemInitResp(master).sendNow(master);
    }
}
