/*
 * Registers cross-server admin commands under 跨服. Several commands reuse existing request handlers
 * by building the request and calling handle with a null first argument and the acting player.
 * Others force the world level, or send text over SA.mq.cross on fixed topics to one server code
 * or to all servers. One starts a cross-server challenge against a fixed server code and id.
 */
package com.rennorex.tcg.game.admin.menu.cross;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.cross.msg.CrossLocalReq;
import com.rennorex.tcg.game.cross.msg.CrossMemberListReq;
import com.rennorex.tcg.game.mix.dt.msg.DtRwdGetAllReq;
import com.rennorex.tcg.sa.SA;

public class CrossMenu extends MenuSetup {

    public CrossMenu() {
        super("跨服");

        reg("世界等级调整", 1, "参数1：世界等级", (master, params) -> {
            Game.common.data.forceSetWorldLevel(toInt(params,0,1));
        });
        reg("跨服本服信息", 0, "", (master, params) -> {
            new CrossLocalReq().handle(null,master);
        });
        reg("跨服成员信息", 0, "", (master, params) -> {
            new CrossMemberListReq().handle(null,master);
        });
        reg("发给指定服", 2, "参数0:游戏服编码, 参数1:内容", (master, params) -> {
            // The target server code defaults to dsX, and the content defaults to a placeholder
            // text.
            String srvCode = toString(params,0,"dsX");
            String content = toString(params,1,"Nothing to assigned");
            SA.mq.cross.send(srvCode, "menu.test.member", content);
        });
        reg("发给所有服", 2, "参数0:内容", (master, params) -> {
            String content = toString(params,0,"Nothing to all");
            SA.mq.cross.sendAll("menu.test.all", content);
        });
        reg("跨服切磋", 0, "参数0:无", (master, params) -> {
            master.farm.learnFrom.challengeCross("ds4","5f225c00c21d23376e64f167");
        });
        reg("一键领取洞天福地奖励", 0, "参数0:无", (master, params) -> {
            new DtRwdGetAllReq().handle(null,master);
        });
    }

}
