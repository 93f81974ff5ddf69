/*
 * Owns the per-server and cross-server queue handlers and starts them in two phases: init prepares
 * configuration, then initDependency sets up each handler and finally notifies four game modules
 * through onReady. In unit test mode both phases return at once, so neither handler is set up and
 * onReady is never called.
 */
package com.rennorex.tcg.mq;

import com.rennorex.tcg.basis.InitDependency;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.mq.cross.MqCrossHandler;
import com.rennorex.tcg.mq.group.MqGroupHandler;

public class MqManager implements InitDependency {

    /**
     * 分服mq
     */
    public MqGroupHandler group;

    /**
     * 跨服
     */
    public MqCrossHandler cross;

    public MqManager() {
        group = new MqGroupHandler();
        cross = new MqCrossHandler();
    }

    /**
     * 如果不是单机测试模式，则直接初始化连接服务之类的
     */
    public void init() {
        if (GD.UNIT_TEST_MODE) {
            return;//单机测试环境，无消息队列
        }
        group.init();//初始化配置即可，连接稍后统一建立
        cross.init();
    }

    @Override
    public void initDependency() {
        if (GD.UNIT_TEST_MODE) {
            return;//单机测试环境，无消息队列
        }
        group.initDependency();
        cross.initDependency();

        // Placed after both handlers' initDependency calls, so listeners are notified only once
        // group and cross have both run their setup.
        onReady();
    }

    /**
     * 关闭MQ等连接
     */
    public void onShutdown() {
        group.close();
        cross.close();
    }

    private void onReady() {
        Game.mix.dt.sync.onMqReady();
        Game.mix.lingXiao.onMqReady();
        Game.mix.cw.sync.onMqReady();
        Game.mix.gc.sync.onMqReady();
    }

}
