package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.netty.handler.WsClientHandler;
import com.rennorex.netty.init.WsClientInitializer;
import com.rennorex.platform.account.AccountLoginVO;
import com.rennorex.platform.account.AccountRegisterVO;
import com.rennorex.platform.account.AccountSession;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.msg.AuthReq;
import com.rennorex.tcg.game.admin.msg.AuthResp;
import com.rennorex.tcg.game.admin.msg.MenuRunReq;
import com.rennorex.tcg.game.chat.msg.ChatSendPublicReq;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.msg.NoticeMessageResp;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.item.hero.msg.HeroLevelUpReq;
import com.rennorex.tcg.game.login.msg.LoginReq;
import com.rennorex.tcg.game.login.msg.LoginResp;
import com.rennorex.tcg.game.master.msg.CreateReq;
import com.rennorex.tcg.game.master.msg.CreateResp;
import com.rennorex.tcg.game.master.msg.InitDoneResp;
import com.rennorex.tcg.game.master.msg.InitReq;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.vo.CreateData;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeReq;
import com.rennorex.tcg.game.res.hero.call.msg.HeroCallExeResp;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgUtils;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.def.PayOrderType;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sys.TextFrameCmd;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A player's client on the websocket of a {@link GameTestServer}: an account on the login
 * stand-in, its token, the login, and then requests by their input class's @MsgDef with a JSON
 * body, and answers awaited by the output class's @MsgDef.
 */
public class GameTestClient extends WsClientHandler implements AutoCloseable {

    private final GameTestServer server;
    private final BlockingQueue<Object> inbox = new LinkedBlockingQueue<>();
    /** The text of every NoticeMessageResp (the line a failed request usually gets), in order. */
    public final List<String> notices = new CopyOnWriteArrayList<>();
    /** The ids "a.b" of the messages an await passed over, since the last request. */
    public final List<String> skipped = new ArrayList<>();
    public Channel channel;
    public String ccid;
    public String masterIdHex;
    private boolean admin;
    private final int wsPort;

    public GameTestClient(GameTestServer server) {
        this(server, server.wsPort());
    }

    /** A client of the zone at that websocket port (another zone of the group: masterIdHex stays null). */
    public GameTestClient(GameTestServer server, int wsPort) {
        super(WebSocketClientHandshakerFactory.newHandshaker(uri(wsPort), WebSocketVersion.V13, null, true,
                new DefaultHttpHeaders(), 1 << 24));
        this.server = server;
        this.wsPort = wsPort;
    }

    private static URI uri(int wsPort) {
        return URI.create("ws://127.0.0.1:" + wsPort + "/game");
    }

    /** Registers the account on the login stand-in, connects and logs in with its token. */
    public LoginResp login(String username) throws Exception {
        AccountRegisterVO reg = new AccountRegisterVO();
        reg.setUsername(username);
        reg.setPassword("123");
        reg.setNickname(username);
        reg.setPlatformCode(CommonDef.platforms.develop.code);
        assertTrue(SA.api.login.account.register(reg).ok());
        return relogin(username);
    }

    /** Connects and logs in with a new token of an account that login registered before. */
    public LoginResp relogin(String username) throws Exception {
        AccountLoginVO vo = new AccountLoginVO();
        vo.setUsername(username);
        vo.setPassword("123");
        vo.setPlatformCode(CommonDef.platforms.develop.code);
        EcResult<AccountSession> session = SA.api.login.account.login(vo);
        assertTrue(session.ok(), session.getErrormsg());

        URI uri = uri(wsPort);
        Bootstrap b = new Bootstrap().group(server.group).channel(NioSocketChannel.class)
                .handler(new WsClientInitializer(uri, null, () -> this));
        for (int i = 0; channel == null; i++) {
            try {
                channel = b.connect(uri.getHost(), uri.getPort()).sync().channel();
            } catch (Exception e) {
                if (i > 100) throw e;
                Thread.sleep(100);
            }
        }
        assertTrue(handshakeFuture.await(5, TimeUnit.SECONDS) && handshakeFuture.isSuccess());
        LoginReq.Req login = new LoginReq.Req();
        login.token = session.getData().token;
        LoginResp resp = request(LoginReq.class, login, LoginResp.class);
        ccid = resp.clientChannelId;
        if (ccid != null && wsPort == server.wsPort()) {
            masterIdHex = SA.clients.holder.get(ccid).masterIdHex;
        }
        return resp;
    }

    /** Logs in, creates the master (gender 0) and asks for the init messages, up to InitDoneResp. */
    public GameTestClient enter(String name) throws Exception {
        login(name);
        CreateData create = new CreateData();
        create.name = name;
        CreateResp created = request(CreateReq.class, create, CreateResp.class);
        assertEquals(0, created.code, created.note);
        request(InitReq.class, null, InitDoneResp.class);
        return this;
    }

    /** Sends a request: the ids of the input class's @MsgDef, the body as JSON (none if null). */
    public void send(Class<?> input, Object body) {
        MsgDef def = input.getAnnotation(MsgDef.class);
        byte[] bytes = body == null ? new byte[0] : JsonTool.i().encode(body).getBytes(StandardCharsets.UTF_8);
        skipped.clear();
        channel.writeAndFlush(new BinaryWebSocketFrame(MsgUtils.encode(def.a(), def.b(), def.codec(), ccid, bytes)));
    }

    /** The next message with the ids of the output class's @MsgDef; the ones before it are skipped. */
    public Msg awaitMsg(Class<?> output) throws InterruptedException {
        MsgDef def = output.getAnnotation(MsgDef.class);
        for (Object o; (o = inbox.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (o instanceof Msg m) {
                if (m.msgIdA == def.a() && m.msgIdB == def.b()) {
                    return m;
                }
                skipped.add(m.msgIdA + "." + m.msgIdB);
            }
        }
        throw new AssertionError("no " + output.getSimpleName() + "; got " + skipped + "; notices " + notices
                + "; errors " + server.errors);
    }

    /** As awaitMsg, with the body read as the output class. */
    public <T> T await(Class<T> output) throws InterruptedException {
        return awaitMsg(output).jsonValue(output);
    }

    /** As awaitMsg, with the body as a JSON map, for output classes Jackson can't build. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> awaitMap(Class<?> output) throws InterruptedException {
        return awaitMsg(output).jsonValue(Map.class);
    }

    public <T> T request(Class<?> input, Object body, Class<T> output) throws InterruptedException {
        send(input, body);
        return await(output);
    }

    /**
     * Waits until the server has handled everything sent before: its answer to an ECHO text frame
     * comes after the answers to the earlier requests, which are handled in order. What came
     * before it is skipped (see notices).
     */
    public void sync() throws InterruptedException {
        skipped.clear();
        channel.writeAndFlush(new TextWebSocketFrame(new TextFrameCmd("ECHO", "sync").encode()));
        for (Object o; (o = inbox.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (o instanceof String) {
                return;
            }
            Msg m = (Msg) o;
            skipped.add(m.msgIdA + "." + m.msgIdB);
        }
        throw new AssertionError("no echo");
    }

    /** Runs a GM menu command (cmd is "type-name", e.g. "钱包-改变钱包数量"), once GM rights are had. */
    public void gm(String cmd, String... params) throws InterruptedException {
        gmSend(cmd, params);
        sync();
    }

    /** As gm, without waiting: the command's answers are left to await. */
    public void gmSend(String cmd, String... params) throws InterruptedException {
        if (!admin) {
            AuthReq.Info info = new AuthReq.Info();
            info.password = "GM_PASSWORD_PLACEHOLDER";
            assertEquals(0, request(AuthReq.class, info, AuthResp.class).code);
            admin = true;
        }
        MenuRunReq.Req req = new MenuRunReq.Req();
        req.cmd = cmd;
        req.params = Arrays.asList(params);
        send(MenuRunReq.class, req);
    }

    public String lastNotice() {
        return notices.isEmpty() ? null : notices.get(notices.size() - 1);
    }

    /** The player's state on the server. */
    public MasterPO master() {
        return Game.master.holder.findActive(masterIdHex);
    }

    @Override
    public void close() {
        if (channel != null) {
            channel.close().syncUninterruptibly();
        }
    }

    @Override
    protected void onConnected(ChannelHandlerContext ctx, Object msg) {
    }

    @Override
    protected void handleFullHttpResponse(ChannelHandlerContext ctx, FullHttpResponse response) {
    }

    @Override
    protected void handleBinaryWebSocketFrame(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) {
        Msg m = MsgUtils.decode(frame.content());
        MsgDef notice = NoticeMessageResp.class.getAnnotation(MsgDef.class);
        if (m.msgIdA == notice.a() && m.msgIdB == notice.b()) {
            notices.add(String.valueOf(m.jsonValue(NoticeMessageResp.class).paramList));
        }
        inbox.add(m);
    }

    @Override
    protected void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
        inbox.add(frame.text());
    }

    /** The pay server delivers a paid order of one pay item (充值项 ID) to this player through /pay/deliver. */
    public HttpResponse<String> pay(int itemTid, double amount) throws Exception {
        PayRecord order = new PayRecord();
        order.setOrderType(PayOrderType.NORMAL.value);
        order.setPlatformOrderId(UUID.randomUUID().toString());
        order.setMasterIdHex(masterIdHex);
        order.setAccountUid(master().account.uid);
        order.setSrvCode(Game.env.srvCode);
        order.setItemTid(itemTid);
        order.setItemCount(1);
        order.setPayAmount(amount);
        order.setPayTime(new Date());
        order.setCreateTime(new Date());
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + server.webPort() + "/pay/deliver"))
                .header("Content-Type", "application/json").header("secret", Game.env.secret)
                .POST(HttpRequest.BodyPublishers.ofString(JsonTool.i().encode(order))).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** The items {type, tid, num} of the reward the next NoticeDialogResp shows. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> rewardItems() throws InterruptedException {
        return (List<Map<String, Object>>) ((Map<String, Object>) awaitMap(NoticeDialogResp.class).get("reward")).get("items");
    }

    /** Once what was sent is handled, the last notice: the line a refused request gets. */
    public String refused() throws InterruptedException {
        sync();
        return lastNotice();
    }

    /** Sends the request; once it is handled, the notice it got (null if none: the earlier ones are cleared). */
    public String ask(Class<?> input, Object body) throws InterruptedException {
        notices.clear();
        send(input, body);
        return refused();
    }

    /** Once what was sent is handled, the last notice is the one expected. */
    public void assertNotice(String expected) throws InterruptedException {
        assertEquals(expected, refused());
    }

    /** Sends the request; once it is handled, the last notice is the one expected. */
    public void assertNotice(Class<?> input, Object body, String expected) throws InterruptedException {
        send(input, body);
        assertNotice(expected);
    }

    /** Sends a request and reads its answer as a JSON map. */
    public Map<String, Object> requestMap(Class<?> input, Object body, Class<?> output) throws InterruptedException {
        send(input, body);
        return awaitMap(output);
    }

    /** The hero up to the given level with the hero exp and gold a GM gives (1000 each, type 4 and 0 of the wallet); its answer. */
    public Map<String, Object> levelUp(String idHex, int level) throws InterruptedException {
        gm("钱包-改变钱包数量", "4", "1", "1000");
        gm("钱包-改变钱包数量", "0", "1", "1000");
        HeroLevelUpReq.Req req = new HeroLevelUpReq.Req();
        req._idHex = idHex;
        req.level = level;
        send(HeroLevelUpReq.class, req);
        return awaitMap(HeroBaseUpdateResp.class);
    }

    /** The player's first hero of that prototype. */
    public HeroPO hero(int tid) {
        return master().heros.list.stream().filter(h -> h.tid == tid).findFirst().orElseThrow();
    }

    /** The id of the player's first hero: a new master's gift hero. */
    public String giftHero() {
        return master().heros.list.get(0)._idHex;
    }

    /** A GM gives one hero of that prototype; the player's first one of it. */
    public HeroPO giveHero(int tid) throws InterruptedException {
        gm("背包-获得指定物品", "1", String.valueOf(tid), "1");
        return hero(tid);
    }

    /** The normal summon, type 1 of 英雄召唤 (one free a day, else 100 diamonds); its answer, once it is handled. */
    public HeroCallExeResp summon() throws InterruptedException {
        SimpleVO.Tid type = new SimpleVO.Tid();
        type.value = 1;
        HeroCallExeResp resp = request(HeroCallExeReq.class, type, HeroCallExeResp.class);
        sync();
        return resp;
    }

    /** Says the line in that public chat channel. */
    public void say(int channel, String content) {
        ChatSendPublicReq.Req req = new ChatSendPublicReq.Req();
        req.channel = (byte) channel;
        req.content = content;
        send(ChatSendPublicReq.class, req);
    }

    /** An item {type, tid, num} as a reward lists it. */
    public static Map<String, Object> item(int type, int tid, int num) {
        return Map.of("type", type, "tid", tid, "num", num);
    }

    /** The value at the path in nested JSON maps and lists (a list's index as a number). */
    public static Object at(Object o, String... path) {
        for (String key : path) {
            o = o instanceof List<?> l ? l.get(Integer.parseInt(key)) : ((Map<?, ?>) o).get(key);
        }
        return o;
    }
}
