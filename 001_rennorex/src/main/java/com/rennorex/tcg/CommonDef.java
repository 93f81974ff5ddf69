/*
 * Shared constants and small helpers used across servers: message-queue exchange, queue and
 * routing-key names, server and client type codes, the three known platforms, and per-server
 * database names. Every helper builds its string or number directly from its arguments, with no
 * state beyond the static constants. Platform lookup is the only method that can throw, and it
 * returns a placeholder platform for a blank code instead of failing.
 */
package com.rennorex.tcg;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.platform.Platform;

import org.apache.commons.lang3.StringUtils;

public class CommonDef {
    public final static class mq {
        public final static String CROSS_ALL_EXCHANGE_NAME = "ex.cross.all";//跨服公共交换机
        public final static String CROSS_MEMBER_EXCHANGE_NAME = "ex.cross.member";//跨服成员交换机
        public final static String CROSS_SERVER_SELF_CODE = "server";//服务器自己

        /**
         * Joins the cross code and the sender code with dots, so ("c1", "s2") gives "q.c1.s2".
         */
        public final static String getCrossQueueName(String serverCrossCode, String senderServerCode) {
            return "q." + serverCrossCode + "." + senderServerCode;
        }

        /**
         * 服务器跨服key
         */
        public final static String getCrossRoutingKey(String serverCrossCode) {
            // The empty-string prefix turns the code into a String even when it is null, giving
            // the routing key "null" rather than a null reference.
            return "" + serverCrossCode;
        }

        /**
         * 跨服成员key
         */
        public final static String getCrossMemberRoutingKey(String serverCrossCode, String receiverServerCode) {
            // The cross code and the receiver code are joined with a dot, so ("c1", "s2") gives
            // "c1.s2", which extends the plain cross key "c1".
            return "" + serverCrossCode + "." + receiverServerCode;
        }

    }

    public final static class server {
        public final static class type {
            public final static byte console = 0;//后台控制台
            public final static byte login = 1;//登陆服务
            public final static byte game = 2;//游戏服务
            public final static byte world = 4;//世界服务
        }

        public final static String WS_PATH_GAME = "game";

        public final static class cmd {
            public final static String ECHO = "ECHO";
            public final static String ECHO_RESP = "ECHO_RESP";

        }

        @Deprecated
        public final static int WEB_PORT_OFFSET_SOCKET = 40000;

        /**
         * Adds a fixed 10000 to the given port, so 8080 gives 18080.
         */
        public static int getWebPortOffsetSocket(int webSocketPort) {
            return 10000 + webSocketPort;
        }
    }

    public final static class platforms {
        public final static Platform yzx = new Platform("yezixi", "叶子戏");
        public final static Platform develop = new Platform("develop", "研发平台");
        public final static Platform show = new Platform("show", "演示平台");

        /**
         * The code is compared by equals on each constant in turn, so a null or unknown code falls
         * through to the else branch.
         */
        public static Platform of(String platformCode) {
            if (yzx.code.equals(platformCode)) {
                return yzx;
            } else if (develop.code.equals(platformCode)) {
                return develop;
            } else if (show.code.equals(platformCode)) {
                return show;
            } else {
                // A blank code (null, empty or whitespace) yields a new Platform that carries that
                // code and the name "空", rather than throwing.
                if (StringUtils.isBlank(platformCode)) {
                    Platform p = new Platform();
                    p.code = platformCode;
                    p.name = "空";
                    return p;
                }
                // Any non-blank code that matches none of the three constants ends here with an
                // EcResultException.
                throw new EcResultException("超出定义的platformCode=" + platformCode);
            }
        }

        public static Platform[] all() {
            // A new array is built on each call, so changing its slots does not touch the
            // constants, although the Platform objects in it are the same shared instances.
            return new Platform[]{yzx, develop, show};
        }
    }

    public final static class client {
        public final static class type {
            public final static byte WEB = 0;
            public final static byte ANDROID = 1;
            public final static byte IOS = 2;
        }
    }

    /**
     * A hyphen joins the prefix and the server code, so "s1" gives "game-s1".
     */
    public static String getDbNameForMongo(String serverCode) {
        return "game-" + serverCode;
    }

    /**
     * An underscore is used here instead of the Mongo hyphen, so "s1" gives "game_s1".
     */
    public static String getDbNameForMysql(String serverCode) {
        return "game_" + serverCode;
    }
}
