/*
 * Cache getter for game server configuration whose load resolves a server code through
 * api.srv.game.byCode with the inherited api and auth. A failure is logged and yields null, and so
 * does a successful lookup that found nothing.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.api.util.CacheGetter;
import com.rennorex.tcg.srv.SrvGame;

/**
 * 游戏配置获取器，固定不变的数据
 *
 */
public class SrvGameGetter extends CacheGetter<SrvGameGetter, SrvGame> {

    @Override
    protected String getElementDesc() {
        return "游戏服配置信息";
    }


    @Override
    protected SrvGame load(String srvCode) {
        EcResult<SrvGame> r_gsi = api.srv.game.byCode(auth, srvCode);
        if (r_gsi.ok()) {
            return r_gsi.getData();
        }
        logger.error(getElementDesc() + "获取器load时获取失败:{}", r_gsi.getErrormsg());
        return null;
    }
}
