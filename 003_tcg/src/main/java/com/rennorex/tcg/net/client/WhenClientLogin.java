/*
 * Handles a login synchronously on the caller's thread. It builds and registers a client context
 * for the channel, then resolves the master by explicit id or by account, first in the active
 * cache and then in the database, or builds a new one. Ownership and freeze checks can reject the
 * login with code -1. Otherwise, under the master's lock, it attaches the context, initializes and
 * updates the master, then records statistics, queues the account record and sends the response
 * carrying the channel id.
 */
package com.rennorex.tcg.net.client;

import com.rennorex.netty.NettyUtil;
import com.rennorex.platform.account.AccountEntity;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.login.msg.LoginResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.RobotUtils;
import com.rennorex.tcg.sa.GameMonitor;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.util.MultiDimWriter;

import io.netty.channel.ChannelHandlerContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhenClientLogin {

    private static Logger logger = LoggerFactory.getLogger(WhenClientLogin.class);

    // 同步处理登陆请求
    public void handle(ChannelHandlerContext ctx, AccountEntity account, int clientType, String gameId, String masterIdHex) {
        GameMonitor.count.loginReq.add();

        try {
            String ip = NettyUtil.getIP(ctx);

            // 客户端上下文
            ClientContext cc = new ClientContext();
            // The context is registered now, before the ownership and freeze checks, so rejection
            // replies can still be sent through it.
            cc.setCtx(ctx);
            cc.accountUid = account.uid;
            cc.clientType = clientType;
            cc.gameId = gameId;
            cc.ip = ip;
            cc.IMEI = account.IMEI;

            // 玩家下线
            // 1.被挤线；2.正常登陆

            MasterPO master;

            if(StringUtils.isNotBlank(masterIdHex)) {
                // 有指定的大师id
                // 首先查活跃缓存
                master = Game.master.holder.findActive(masterIdHex);
                // 活跃缓存有
                if(master != null){
                    // 关闭旧连接（仅限属于当前帐号的大师）
                    if(StringUtils.equals(master.account.uid, account.uid)) {
                        // The old connection is kicked only when the cached master belongs to this
                        // account; a master from another account is rejected below.
                        master.cur.cc().kickOff();
                    }

                }
                // 活跃缓存没有该id
                else{
                    // 查数据库
                    master = Game.master.holder.findDB(masterIdHex, false);
                }
            } else {
                // 没有指定大师卡，首先在活跃缓存中通过帐号uid找
                master = Game.master.holder.findActiveByAccount(account.uid);
                // 没找到
                if(master == null) {
                    // 在数据库中通过帐号uid找
                    master = Game.master.holder.findDBByAccount(account.uid, false);
                }

                // 把记录的上一次的cc关闭掉
                if(master != null) {
                    // A master found by account uid belongs to this account, so its previous
                    // connection is closed before the new context is attached.
                    master.cur.cc().kickOff();
                }
            }

            // If neither the cache nor the database holds a master, a new one is built for the
            // account.
            if(master == null) {
                // 创建新大师
                master = Game.master.holder.build(account);
            }

            // A master looked up by explicit id may belong to a different account, which ends the
            // login with code -1.
            if(!StringUtils.equals(master.account.uid, account.uid)) {
                LoginResp failResp = new LoginResp();
                failResp.code = -1;
                failResp.note = "This master doesn't belong to your account!";
                cc.sendNow(failResp);
                return;
            }

            // 系统封号
            if(System.currentTimeMillis() < master.status.freezeUntil) {
                // For example, if freezeUntil is one hour ahead, the login is refused with the
                // stored freeze reason.
                LoginResp failResp = new LoginResp();
                failResp.code = -1;
                failResp.note = master.status.freezeReason;
                cc.sendNow(failResp);
                return;
            }

            // The lock covers every change to master state and is released in finally, even if
            // initialize or update throws.
            master.cur.dp.lock();
            try {
                // 该大师卡对应该登陆帐号
                master.account.read(account);

                if(account.sa) {
                    logger.debug("超级用户（比如是机器人）username:{}", account.username);
                    master.cur.sa = true;
                }

                // The new context is attached before initialize, so the master's cc points to this
                // connection.
                master.cur.cc(cc);
                // 初始化各种信息，修改登陆状态
                master.initialize();
                // 登录次数
                master.archive.loginTimesTotal ++;
                // 活跃时间
                master.status.active();
                master.update();

                // Robot accounts also have their robot data and position refreshed while the lock
                // is held.
                if(master.cur.sa) {
                    RobotUtils.update(master, true);
                    RobotUtils.updatePosition(master);
                }
            } finally {
                master.cur.dp.unlock();
            }

            // 计数
            SA.stat.event.onAccountLogin(master);

            // 记录角色钥匙数量的变化趋势
            SA.stat.roleKeyNum.record(master);

            MultiDimWriter.handle(master);

            // 至此，认为是一个正式的、有效的登陆

            // 这里对帐号信息做处理
            SA.clients.addMasterToAccountDB(master);

            // 缓存最近登陆的玩家
            Game.master.recent.onLogin(master);

            LoginResp resp = new LoginResp();
            // The client sends this channel id back on later requests so the server can identify
            // it.
            resp.clientChannelId = cc.getCid();
            resp.masterCreated = master.created;
            cc.sendNow(resp);


            // 刷新排行榜相关数据
            Game.rank.onLogin(master);
        } catch (Exception e) {
            // Any failure is only logged, and the client then receives no login response.
            logger.error("",e);
        }
    }
}
