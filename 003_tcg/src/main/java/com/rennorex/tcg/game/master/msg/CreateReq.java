/*
 * Handles the client's request to create its player character once login reports none. It checks,
 * in order, the server's player cap, the account bound to the connection and whether the player
 * already exists. Only when all three pass does it record the client IP, create the player, link
 * the player to the account store and record the login and create event. Every path ends by
 * sending a CreateResp, success or failure, to the same player object.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.netty.NettyUtil;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.vo.CreateData;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.GameMonitor;
import com.rennorex.tcg.sa.SA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MsgDef(codec = 1, a = 2, b = 10, from = 0, to = 2, title = "创建主角の请求",
        hasContent = true,
        description = "如果客户端在收到登录返回消息的时候masterCreated为false，则需要发起创建主角的请求")
@MsgInputData(type = CreateData.class)
public class CreateReq extends GameMsgInput {

    private static Logger logger = LoggerFactory.getLogger(CreateReq.class);

    @Override
    public void handle(final Msg msg) {
        // Counted for every request, before any check runs.
        GameMonitor.count.createReq.add();
        run(msg);
    }

    /**
     * 处理创建主角请求
     */
    private void run(final Msg msg) {
        final CreateData v = msg.jsonValue(CreateData.class);
        final MasterPO master = getMaster(msg);

        final String accountUid = SA.clients.holder.getAccountUid(msg.ccid);
        final CreateResp resp = new CreateResp();

        // A cap of zero or less means no limit. With a cap of 5000 and 5000 players already on the
        // server, creation is refused.
        long playerTotal = Game.master.total.get();
        int playerMax = SA.basis.srv.getGameLocal().getPlayerMax();
        if (playerMax > 0 && playerTotal >= playerMax) {
            logger.warn("已达到了本服可容纳玩家上限playerTotal={}, playerMax={}", playerTotal, playerMax);
            resp.fail(LangUtil.tts(80285, "创建主角失败!{}", "已达到了本服可容纳玩家上限"));
        }
        else if (accountUid == null) {
            GameMonitor.count.createFail.add();
            resp.fail(LangUtil.tts(80281, "居然找不到account!ccid={}", msg.ccid));
        }
        else if (master.created) {
            resp.fail(LangUtil.tts(80282, "角色已被创建过了！"));
        }
        else {
            try {
                // The IP is written into the request data before create runs, so the new player is
                // created with it.
                v.ip = NettyUtil.getIP(msg.ctx);
                Game.master.holder.create(master, v);
                SA.clients.addMasterToAccountDB(master);
                resp.success(LangUtil.tts(80283, "创建主角成功!"));
                GameMonitor.count.createSuccess.add();
                // Recent-login tracking and the create event happen only after creation and the
                // account link have both succeeded.
                Game.master.recent.onLogin(master);
                SA.stat.event.onMasterCreate(master);
            }
            catch (final EcResultException e) {
                resp.fail(LangUtil.tts(80285, "创建主角失败!{}", e.getMessage()));
            }
            catch (final Exception e) {
                logger.error("创建主角失败:", e);
                resp.fail(LangUtil.tts(80285, "创建主角失败!{}", e.getMessage()));
            }
        }
        // Reached on every branch, so the client always gets exactly one reply.
        resp.sendNow(master);
    }
}
