/*
 * Removes a friend on request. doDelete stamps the requester's id onto the decoded FriendDeleteCmd
 * and removes the target from the master's own list. It forwards the command to
 * Game.friend.deleted only when the removed entry has a full it.srv.code chain; otherwise it logs
 * an error and stops.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.game.friend.vo.FriendDeleteCmd;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(
    codec = 1,
    a = 10,
    b = 8,
    from = 0,
    to = 2,
    title = "好友删除 の 请求",
    hasContent = true
)
@MsgInputData(type=FriendDeleteCmd.class)
public class FriendDeleteReq extends GameMsgInput
{
    private static Logger logger = LoggerFactory.getLogger(FriendDeleteReq.class);


    @Override
    public void handle(Msg msg, MasterPO master) {
        FriendDeleteCmd cmd = msg.jsonValue(FriendDeleteCmd.class);
        doDelete(master, cmd);
    }


    /**
     * whoIdHex is filled from the server-side master, so any value the client sent in that field
     * is overwritten.
     */
    public void doDelete(final MasterPO master, final FriendDeleteCmd cmd) {
        // 给cmd多赋值一些信息
        cmd.whoIdHex = master._idHex;

        // 将好友从本地列表里面删除
        FriendPO f = master.friend.delete(cmd.tarIdHex);
        // The local removal already happened and is not undone by these checks, so an entry
        // missing server data is removed only on this side. A null result ends the request with
        // only a log entry.
        if (f == null) {
            logger.error("好友删除f==null, tarIdHex={}", cmd.tarIdHex);
            return;
        }
        if (f.it == null) {
            logger.error("好友删除f.it == null, tarIdHex={}", cmd.tarIdHex);
            return;
        }
        if (f.it.srv == null) {
            logger.error("好友删除f.it.srv == null, tarIdHex={}", cmd.tarIdHex);
            return;
        }
        if (f.it.srv.code == null) {
            logger.error("好友删除f.it.srv.code == null, tarIdHex={}", cmd.tarIdHex);
            return;
        }
        // 交给好友模块处理删除
        Game.friend.deleted(cmd);
    }

}
