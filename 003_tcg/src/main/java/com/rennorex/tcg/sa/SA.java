/*
 * A static service container: every manager is built eagerly, in declaration order, when SA is
 * first loaded, and is shared through public static fields. spring stays null until EnvBootstrap
 * receives the ApplicationContext.
 */
package com.rennorex.tcg.sa;

import com.rennorex.tcg.basis.Basis;
import com.rennorex.tcg.console.util.StartGameCmd;
import com.rennorex.tcg.mq.MqManager;
import com.rennorex.tcg.net.client.AccountUpdater;
import com.rennorex.tcg.net.client.ClientManager;
import com.rennorex.tcg.net.msg.MessageManager;
import com.rennorex.tcg.script.ScriptManager;
import com.rennorex.tcg.stat.StatManager;

import org.springframework.context.ApplicationContext;

/**
 * <p>服务器容器</p>
 */
public class SA {

    private SA() { }

    /**
     * Null until EnvBootstrap.setApplicationContext runs, so code that reads it before Spring
     * injects the context gets null.
     */
    public static ApplicationContext spring;

    public static StartGameCmd cmd = new StartGameCmd();

    public static ScriptManager script = new ScriptManager();

    public static SrvApi api = new SrvApi();
    /** 基础服务 */
    public static Basis basis = new Basis();

    /** MQ消息队列 模块管理对象 */
    public static MqManager mq = new MqManager();

    /** 游戏客户端管理对象 */
    public static ClientManager clients = new ClientManager();

    /** 账户信息更新 */
    public static AccountUpdater accountUpdater = new AccountUpdater();

    /** 消息处理 */
    public static MessageManager message = new MessageManager();

    /** 统计 */
    public static StatManager stat = new StatManager();


    /**
     * Notifies only the MQ manager; the other managers held here are not shut down by this method.
     */
    public static void shutdown() {
        mq.onShutdown();
    }

}
