package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.netty.NettyUtil;
import com.rennorex.netty.handler.WsClientHandler;
import com.rennorex.netty.init.WsClientInitializer;
import com.rennorex.platform.account.AccountLoginVO;
import com.rennorex.platform.account.AccountRegisterVO;
import com.rennorex.platform.account.AccountSession;
import com.rennorex.stubs.Stubs;
import com.rennorex.tcg.game.login.msg.LoginReq;
import com.rennorex.tcg.game.login.msg.LoginResp;
import com.rennorex.tcg.game.master.msg.CreateReq;
import com.rennorex.tcg.game.master.msg.CreateResp;
import com.rennorex.tcg.game.master.msg.InitDoneResp;
import com.rennorex.tcg.game.master.msg.InitReq;
import com.rennorex.tcg.game.master.vo.CreateData;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgUtils;
import com.rennorex.tcg.sa.SA;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The start as the README gives it: the stand-ins, then the game server in 003_tcg (its
 * config/env.yml); its HTTP side answers on the web port, and a client logs in over the websocket
 * with a token from the login stand-in, creates its master and gets the init messages.
 */
class GameServerStartTest {

    static class Client extends WsClientHandler {
        final BlockingQueue<Msg> received = new LinkedBlockingQueue<>();

        Client(URI uri) {
            super(WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders(), 1 << 24));
        }

        boolean handshaken() throws InterruptedException {
            return handshakeFuture.await(5, TimeUnit.SECONDS) && handshakeFuture.isSuccess();
        }

        @Override
        protected void onConnected(ChannelHandlerContext ctx, Object msg) {
        }

        @Override
        protected void handleFullHttpResponse(ChannelHandlerContext ctx, FullHttpResponse response) {
        }

        @Override
        protected void handleBinaryWebSocketFrame(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) {
            received.add(MsgUtils.decode(frame.content()));
        }

        @Override
        protected void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
        }

        /** The next message with the id of type's @MsgDef; the ids of those before it go to skipped. */
        Msg await(Class<?> type, Set<String> skipped) throws InterruptedException {
            MsgDef def = type.getAnnotation(MsgDef.class);
            for (Msg m; (m = received.poll(20, TimeUnit.SECONDS)) != null; ) {
                if (m.msgIdA == def.a() && m.msgIdB == def.b()) {
                    return m;
                }
                skipped.add(m.msgIdA + "." + m.msgIdB);
            }
            throw new AssertionError("no " + type.getSimpleName() + ", got " + skipped);
        }
    }

    /** A request as the client sends it: the id of the server's input class, the body as JSON. */
    private static void send(Channel ch, Class<?> input, String ccid, Object body) {
        MsgDef def = input.getAnnotation(MsgDef.class);
        byte[] bytes = body == null ? new byte[0] : JsonTool.i().encode(body).getBytes(StandardCharsets.UTF_8);
        ch.writeAndFlush(new BinaryWebSocketFrame(MsgUtils.encode(def.a(), def.b(), def.codec(), ccid, bytes)));
    }

    private static EcResult<String> get(String url) throws Exception {
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        return JsonTool.i().decodeEc(body, String.class);
    }

    @Test
    void startLoginCreateInit() throws Exception {
        Stubs stubs = Stubs.start(new File("../stubs/config/stubs.yml"));
        NioEventLoopGroup group = new NioEventLoopGroup(1);
        ConfigurableApplicationContext context = null;
        try {
            context = TcgApplication.run();
            int wsPort = SA.basis.srv.getGameLocal().getWsPort();
            String web = "http://127.0.0.1:" + CommonDef.server.getWebPortOffsetSocket(wsPort) + "/system/jvm/info";
            EcResult<String> info = get(web + "?secret=" + stubs.settings.secret);
            assertEquals(0, info.getErrorcode());
            assertTrue(info.getData().contains("JVM"));
            assertNotEquals(0, get(web).getErrorcode());

            AccountRegisterVO reg = new AccountRegisterVO();
            reg.setUsername("tester");
            reg.setPassword("123");
            reg.setNickname("tester");
            reg.setPlatformCode(CommonDef.platforms.develop.code);
            assertTrue(SA.api.login.account.register(reg).ok());
            AccountLoginVO vo = new AccountLoginVO();
            vo.setUsername("tester");
            vo.setPassword("123");
            vo.setPlatformCode(CommonDef.platforms.develop.code);
            EcResult<AccountSession> session = SA.api.login.account.login(vo);
            assertTrue(session.ok(), session.getErrormsg());

            URI uri = NettyUtil.parseURI("ws://127.0.0.1:" + wsPort + "/game");
            Client client = new Client(uri);
            Bootstrap b = new Bootstrap().group(group).channel(NioSocketChannel.class)
                    .handler(new WsClientInitializer(uri, null, () -> client));
            Channel ch = null;
            for (int i = 0; ch == null; i++) {
                try {
                    ch = b.connect(uri.getHost(), uri.getPort()).sync().channel();
                } catch (Exception e) {
                    if (i > 100) throw e;
                    Thread.sleep(100);
                }
            }
            assertTrue(client.handshaken());

            Set<String> skipped = new HashSet<>();
            LoginReq.Req login = new LoginReq.Req();
            login.token = session.getData().token;
            send(ch, LoginReq.class, null, login);
            LoginResp loginResp = client.await(LoginResp.class, skipped).jsonValue(LoginResp.class);
            assertFalse(loginResp.masterCreated);
            assertNotNull(loginResp.clientChannelId);
            String ccid = loginResp.clientChannelId;

            CreateData create = new CreateData();
            create.name = "tester";
            send(ch, CreateReq.class, ccid, create);
            CreateResp createResp = client.await(CreateResp.class, skipped).jsonValue(CreateResp.class);
            assertEquals(0, createResp.code, createResp.note);

            skipped.clear();
            send(ch, InitReq.class, ccid, null);
            client.await(InitDoneResp.class, skipped);
            assertTrue(skipped.size() > 10, "init messages: " + skipped);
        } finally {
            group.shutdownGracefully();
            if (context != null) {
                context.close();
            }
            stubs.mongo.shutdown();
        }
    }
}
