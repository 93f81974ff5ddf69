/*
 * Holds one shared gate that StandAloneHandler consults before processing each incoming websocket
 * frame. In this code allowMsg returns true for any channel context, so every message is accepted
 * and none of the speed or count fields are read or written.
 */
package com.rennorex.tcg.net;

import io.netty.channel.ChannelHandlerContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AntiAttack {

    private static Logger logger = LoggerFactory.getLogger(AntiAttack.class);

    /**
     * Single shared instance used by the websocket handler; every field except the logger and this
     * one is static, so all instances would share that state anyway.
     */
    public static final AntiAttack instance = new AntiAttack();

    /** 上次计算速度的时间 **/
    private static long lastCalcSpeedTime = System.currentTimeMillis();
    private static Map<String, Long> remoteSpeedMap = new ConcurrentHashMap<>();
    /** 对外界的消息总计数 **/
    private static Map<String, Long> remoteMsgNumMap = new ConcurrentHashMap<>();

    /** 计算速度的时间间隔，ms **/
    private static long CALC_SPEED_INTERVAL = 1000;
    /** 每秒最多接受的数据包数 **/
    private static long SPEED_MAX = 20;

    public static long speedMax = 0;
    private static final boolean DISABLED = true;

    public boolean allowMsg(ChannelHandlerContext ctx) {
        // 限流已关闭，所有消息均放行
        return true;
    }

}
