/*
 * Boots the standalone game server in two phases that share state through Game.env and the SA
 * modules. setup loads env.yml, with optional env.local.yml on top, into Game.env and applies any
 * command-line server code. It then initializes server configuration, the api module, the JVM
 * default time zone and the basis module. start reads Game.env and SA.basis, so setup must run
 * first; it brings up mq, messages, Game, statistics, clients and mq dependencies in a fixed
 * order. It then checks the websocket port, starts the tick thread and opens the websocket
 * listener.
 */
package com.rennorex.tcg.sa;

import com.rennorex.basic.file.ConfigLoader;
import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.netty.boot.BootServerWs;
import com.rennorex.tcg.ServerConfiguration;
import com.rennorex.tcg.basis.Basis;
import com.rennorex.tcg.cloud.CloudDevice;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ConfigPathHandler;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.net.StandAloneHandler;
import com.rennorex.tcg.util.NetTools;

import io.netty.util.ResourceLeakDetector;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StandAlone {

    private static final Logger log = LoggerFactory.getLogger(StandAlone.class);
    /**
     * Shared step timer: each echoCostReset reports the time since the previous reset, so each
     * line covers only its own step.
     */
    private static TimeCostCounter tcc = new TimeCostCounter();

    private StandAlone() {
    }

    public static void setup() {
        // 初始化计时器
        tcc.setEchoMode((byte) (0 | 0x01 | 0x02));
        // 加载环境配置
        loadEnv();
        log.info("loadEnv完成");

        // 环境参数动态修正
        if (SA.cmd.available()) {
            Game.env.srvCode = SA.cmd.srvCode;
            log.info("使用启动命令提供的参数，cmd={}", SA.cmd);
        } else {
            log.info("没有启动命令提供的参数，使用默认配置");
        }

        // 是否开启内存调试
        if (Game.env.srvCode.startsWith("ds")) {
            ResourceLeakDetector.setLevel(ResourceLeakDetector.Level.PARANOID);
        }

        ServerConfiguration.initialize("game", Game.env.srvCode);
        log.info("ServerConfiguration完成 @ {}", Game.env.srvCode);
        tcc.echoCostReset("###### ServerConfiguration完成");

        // api模块
        SA.api.initialize(Game.env);
        log.info("api模块init完成");
        tcc.echoCostReset("###### api模块init完成");

        // 设定jvm的时区
        TimeZone cst = TimeZone.getTimeZone(Game.env.global.timezoneCode);
        TimeZone.setDefault(cst);
        log.info("设置JVM默认时区为{}", Game.env.global.timezoneCode);

        // basis模块
        SA.basis.initialize(Game.env, SA.api);
        log.info("basis模块init完成");
        tcc.echoCostReset("###### basis模块init完成");
    }

    public static void start() {
        // Installed before Game.initialize so Excel config files are located through
        // ConfigPathHandler.
        EExcel.fileGetter = new ConfigPathHandler();

        // 消息队列服务提供者（一定要在游戏模块前面执行）
        SA.mq.init();
        log.info("mq模块init完成");
        tcc.echoCostReset("###### mq模块init完成");

        // 消息处理者
        SA.message.initialize();
        log.info("message模块init完成");
        tcc.echoCostReset("###### message模块init完成");

        // 游戏初始化
        Game.initialize();
        log.info("Game模块init完成");
        tcc.echoCostReset("###### Game模块init完成");

        // 可以认为游戏主体已经就绪，后续可以间接地使用Game提供的功能
        Game.update();
        log.info("Game模块update完成");
        tcc.echoCostReset("###### Game模块update完成");

        // 新统计初始化
        SA.stat.initialize();
        log.info("新统计模块init完成");
        tcc.echoCostReset("###### 新统计模块init完成");

        Game.time.span.checkSpan();

        // 客户端管理器初始化
        SA.clients.initialize();
        log.info("clients模块init完成");
        tcc.echoCostReset("###### clients模块init完成");

        // 依赖项注入，应该在游戏核心数据就绪后，互动功能启动前
        SA.mq.initDependency();
        log.info("mq模块initDependency完成");
        tcc.echoCostReset("###### mq模块initDependency完成");

        // 服务器链接端口占用检查
        int wsPort = SA.basis.srv.getGameLocal().getWsPort();
        if (isPortUsing("localhost", wsPort)) {
            String msg = "占用 websocket 端口" + wsPort + ", 启动退出！";
            log.error(msg);
            System.exit(0);
        }
        tcc.echoCostReset("###### web socket 端口" + wsPort + "占用检查完毕");

        // 独立线程：心脏跳动
        new StandAloneTick().start();
        tcc.echoCostReset("###### StandAloneTick 被启动");

        // 连接开启
        startListening(SA.basis);
    }

    /**
     * env.yml must load; env.local.yml is optional and is merged through readLocal after
     * initialize has run on the base values.
     */
    public static void loadEnv() {
        File envFile = new File("config" + File.separator + "env.yml");
        Game.env = new ConfigLoader<>(envFile, SrvEnv.class).load();
        Game.env.initialize();
        // 读取env.local.yml文件(optional)
        File envLocalFile = new File("config" + File.separator + "env.local.yml");
        if (envLocalFile.exists()) {
            SrvEnv localEnv = new ConfigLoader<>(envLocalFile, SrvEnv.class).load();
            Game.env.readLocal(localEnv);
        }
    }

    /**
     * The listener runs on a daemon thread, so it alone does not keep the JVM alive; any error it
     * reports exits the process with status 0.
     */
    private static void startListening(Basis basis) {
        // 游戏服务开放
        CloudDevice deviceLocal = basis.loading.getSelf().getDevice();
        // A blank domain, such as "" or only spaces, falls back to the WAN address as the
        // advertised name.
        String domainName = StringUtils.isBlank(deviceLocal.host.domain) ? deviceLocal.host.WAN : deviceLocal.host.domain;
        BootServerWs server = new BootServerWs("/game", SA.basis.srv.getGameLocal().getWsPort(),
                StandAloneHandler.class, NetTools.sslByScheme(basis.srv.getGameLocal().getWsScheme()), domainName);
        server.param.bossThreads = 1;
        server.param.workerThreads =  8;            // *** 可以根据客户端连接可能性进行调整
        server.param.trafficShaping = false;
        server.setErrorHandler((e) -> {
            log.error("很大可能是因为端口被占用，说明该端口已经有被使用了！");
            System.exit(0);
        });
        Thread thread = new Thread(server);
        thread.setDaemon(true);
        thread.setName("websocket-access-thread");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Returns true only when a TCP connect succeeds; an unresolvable host or a refused or failed
     * connect gives false, and the probe socket is closed by try-with-resources.
     */
    private static boolean isPortUsing(String host, int port) {
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            return false;
        }

        try (Socket s = new Socket(address, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
