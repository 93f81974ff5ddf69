/*
 * Starts a real Netty WebSocket server from BootServerWs on a free loopback port in a daemon
 * thread. In the first test a raw Netty client sends a PingReq. Server decodes it, looks up the
 * MsgInput for ids 0 and 3, and PingC2Z replies with a PingZ2C, which the client decodes into its
 * queue. MsgUtils.initialize() runs before any binary message is sent; the second test sends only
 * text through WsClient.sendAndClose and does not call it.
 */
package com.rennorex.tcg.msg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.netty.NettyUtil;
import com.rennorex.netty.boot.BootServerWs;
import com.rennorex.netty.handler.WsClientHandler;
import com.rennorex.netty.handler.WsServerHandlerTemplate;
import com.rennorex.netty.init.WsClientInitializer;
import com.rennorex.tcg.sys.TextFrameCmd;
import com.rennorex.tcg.sys.ws.WsClient;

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

import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * A server on loopback dispatches a binary JSON message to its @MsgDef input, which answers
 * with a compressed message, and answers an ECHO text frame; the client decodes both.
 */
class WsMsgTest {

    /** The client's copy of the request, as the robots keep theirs. */
    @MsgDef(codec = 1, a = 0, b = 3, from = 0, to = 2, title = "c2z", hasContent = true)
    public static class PingReq extends MsgOutput {
        public String name;
    }

    /**
     * Its codec and ids match PingReq's, so a PingReq sent by the client is handled on the server
     * by this input.
     */
    @MsgDef(codec = 1, a = 0, b = 3, from = 0, to = 2, title = "c2z", hasContent = true)
    public static class PingC2Z extends MsgInput {
        @Override
        public void handle(Msg msg) {
            PingZ2C out = new PingZ2C();
            // The reply copies ccid so the client can pair it with its request; the test expects
            // c1 back.
            out.ccid = msg.ccid;
            out.name = msg.jsonValue(PingReq.class).name + "!";
            msg.ctx.writeAndFlush(out.encode());
        }
    }

    /**
     * Declared with codec 2 and b 4, which the test reads back as msgIdB 4 and codec
     * MsgUtils.CODEC_ZLIB.
     */
    @MsgDef(codec = 2, a = 0, b = 4, from = 2, to = 0, title = "z2c", hasContent = true)
    public static class PingZ2C extends MsgOutput {
        public String name;
    }

    public static class Server extends WsServerHandlerTemplate {
        /**
         * Static, so text arriving on any server handler instance lands in the one queue that the
         * test reads.
         */
        static final BlockingQueue<String> texts = new LinkedBlockingQueue<>();

        @Override
        protected void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            texts.add(frame.text());
            // TextFrameCmd splits ECHO:hello into the type ECHO and the body hello, and the reply
            // encodes back to ECHO_RESP:hello.
            TextFrameCmd cmd = new TextFrameCmd(frame.text());
            if ("ECHO".equals(cmd.type)) {
                ctx.writeAndFlush(new TextWebSocketFrame(new TextFrameCmd("ECHO_RESP", cmd.body).encode()));
            }
        }

        @Override
        protected void handleBinaryWebSocketFrame(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) {
            Msg msg = MsgUtils.decode(frame.content());
            // The input writes its reply through msg.ctx, so ctx must be set before handle is
            // called.
            msg.ctx = ctx;
            MsgUtils.genMsgInput(msg.msgIdA, msg.msgIdB).handle(msg);
        }
    }

    static class Client extends WsClientHandler {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

        Client(URI uri) {
            // 262144 is the largest frame payload this handshaker will accept.
            super(WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders(), 262144));
        }

        boolean handshaken() throws InterruptedException {
            // Waits at most five seconds and returns true only if the handshake finished
            // successfully.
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
            // Binary frames go into the queue as decoded Msg objects and text frames as Strings;
            // the test casts each by what it expects next.
            received.add(MsgUtils.decode(frame.content()));
        }

        @Override
        protected void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            received.add(frame.text());
        }
    }

    @Test
    void jsonAndEchoRoundTrip() throws Exception {
        MsgUtils.initialize();
        int port;
        // Opening a ServerSocket on port 0 and closing it again yields a port number for the
        // server to bind.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        BootServerWs server = new BootServerWs("/game", port, Server.class, false, "127.0.0.1");
        Thread thread = new Thread(server);
        thread.setDaemon(true);
        thread.start();

        URI uri = NettyUtil.parseURI("ws://127.0.0.1:" + port + "/game");
        Client client = new Client(uri);
        NioEventLoopGroup group = new NioEventLoopGroup(1);
        try {
            Bootstrap b = new Bootstrap().group(group).channel(NioSocketChannel.class)
                    .handler(new WsClientInitializer(uri, null, () -> client));
            Channel ch = null;
            // The server thread may not be listening yet, so connect is retried every 100 ms, and
            // the failure is rethrown on the 52nd try (i = 51).
            for (int i = 0; ch == null; i++) {
                try {
                    ch = b.connect(uri.getHost(), uri.getPort()).sync().channel();
                } catch (Exception e) {
                    if (i > 50) throw e;
                    Thread.sleep(100);
                }
            }
            assertTrue(client.handshaken());

            PingReq req = new PingReq();
            req.ccid = "c1";
            req.name = "robot";
            ch.writeAndFlush(req.encode());
            // poll gives null if nothing arrives within five seconds, and the next line then
            // fails.
            Msg resp = (Msg) client.received.poll(5, TimeUnit.SECONDS);
            assertEquals(4, resp.msgIdB);
            assertEquals(MsgUtils.CODEC_ZLIB, resp.codec);
            assertEquals("c1", resp.ccid);
            assertEquals("robot!", resp.jsonValue(PingZ2C.class).name);

            ch.writeAndFlush(new TextWebSocketFrame("ECHO:hello"));
            assertEquals("ECHO_RESP:hello", client.received.poll(5, TimeUnit.SECONDS));
        } finally {
            group.shutdownGracefully();
        }
    }

    @Test
    void sendAndCloseSendsThenClosesTheConnection() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Thread thread = new Thread(new BootServerWs("/game", port, Server.class, false, "127.0.0.1"));
        thread.setDaemon(true);
        thread.start();

        WsClient ws;
        int tries = 0;
        // A new WsClient is made on each try. sendAndClose returns false until the server is up,
        // and the loop gives up after 50 tries about 100 ms apart.
        do {
            Thread.sleep(100);
            ws = new WsClient("ws://127.0.0.1:" + port + "/game");
        } while (!ws.sendAndClose("STOP", "now") && ++tries < 50);
        assertEquals("STOP:now", Server.texts.poll(5, TimeUnit.SECONDS));
        // sendAndClose closes the connection after sending, which isClosed then reports.
        assertTrue(ws.isClosed());
    }
}
