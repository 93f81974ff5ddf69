package com.rennorex.tcg;

import static com.rennorex.tcg.GameTestClient.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.chat.msg.ChatPrivateItemResp;
import com.rennorex.tcg.game.chat.msg.ChatPublicItemResp;
import com.rennorex.tcg.game.chat.msg.ChatSendPrivateReq;
import com.rennorex.tcg.game.common.msg.NoticeMessageResp;
import com.rennorex.tcg.game.friend.msg.FriendAddResp;
import com.rennorex.tcg.game.friend.msg.FriendApplyHandleReq;
import com.rennorex.tcg.game.friend.msg.FriendApplyRecvResp;
import com.rennorex.tcg.game.friend.msg.FriendApplyRemoveResp;
import com.rennorex.tcg.game.friend.msg.FriendApplySendReq;
import com.rennorex.tcg.game.friend.msg.FriendSearchReq;
import com.rennorex.tcg.game.friend.msg.FriendSearchResp;
import com.rennorex.tcg.game.master.msg.ActivityReq;
import com.rennorex.tcg.game.master.msg.ActivityResp;
import com.rennorex.tcg.game.rank.msg.RankPowerReq;
import com.rennorex.tcg.game.rank.msg.RankPowerResp;
import com.rennorex.tcg.game.rank.vo.RankRange;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The social jobs on the started server, with the workbooks of excel/debug/: two players search,
 * apply and accept each other as friends, chat in public and in private, read the power rank list
 * and list their activities. Each job ends in the handler's answer, and the server logs no error.
 * Both chats go through the chat audit (ChatRule), here the stand-in of stubs/, which refuses a
 * line holding a word of its list.
 */
class SocialJobsTest {

    @RegisterExtension
    static GameTestServer server = new GameTestServer();

    static int players;
    GameTestClient a, b;
    String nameB;

    @BeforeEach
    void players() throws Exception {
        players++;
        nameB = "sob" + players;
        a = new GameTestClient(server).enter("soa" + players);
        b = new GameTestClient(server).enter(nameB);
    }

    @AfterEach
    void close() {
        a.close();
        b.close();
    }

    private void apply() throws Exception {
        a.send(FriendApplySendReq.class, Map.of("_idHex", b.masterIdHex));
        assertEquals(a.masterIdHex, at(b.awaitMap(FriendApplyRecvResp.class), "item", "applicant", "_idHex"));
    }

    private void answer(boolean ok) {
        FriendApplyHandleReq.Req req = new FriendApplyHandleReq.Req();
        req.applicantIdHex = a.masterIdHex;
        req.ok = ok;
        b.send(FriendApplyHandleReq.class, req);
    }

    /** a applies to b, b accepts: each gets the other as a new friend. */
    private void befriend() throws Exception {
        apply();
        answer(true);
        assertEquals(a.masterIdHex, at(b.awaitMap(FriendAddResp.class), "friend", "it", "_idHex"));
        assertEquals(b.masterIdHex, at(a.awaitMap(FriendAddResp.class), "friend", "it", "_idHex"));
    }

    @Test
    void searchApplyAccept() throws Exception {
        a.send(FriendSearchReq.class, Map.of("name", nameB));
        List<?> found = (List<?>) a.awaitMap(FriendSearchResp.class).get("list");
        assertEquals(1, found.size());
        assertEquals(b.masterIdHex, at((Map<?, ?>) found.get(0), "_idHex"));
        befriend();
        assertEquals(b.masterIdHex, a.master().friend.getFriend(b.masterIdHex).it._idHex);
        assertEquals(1, b.master().friend.getFriendNum());
    }

    @Test
    void friendRules() throws Exception {
        // a second search within 2 seconds is refused
        a.send(FriendSearchReq.class, Map.of("name", nameB));
        a.awaitMsg(FriendSearchResp.class);
        a.assertNotice(FriendSearchReq.class, Map.of("name", nameB), "[请歇息片刻再操作吧~]");
        a.assertNotice(FriendApplySendReq.class, Map.of("_idHex", a.masterIdHex), "[不能添加自己为好友]");
        // the answer runs on a pool thread: an answer to no application, then a refused one: no friends on either side
        answer(true);
        b.awaitMsg(NoticeMessageResp.class);
        assertEquals("[找不到该申请人的申请项]", b.lastNotice());
        apply();
        answer(false);
        assertEquals(a.masterIdHex, b.awaitMap(FriendApplyRemoveResp.class).get("applicantIdHex"));
        a.sync();
        assertFalse(a.skipped.contains("10.7"));
        assertEquals(0, a.master().friend.getFriendNum() + b.master().friend.getFriendNum());
    }

    @Test
    void publicChat() throws Exception {
        a.say(2, "hello");
        Map<String, Object> line = b.awaitMap(ChatPublicItemResp.class);
        assertEquals(a.masterIdHex, at(line, "item", "sender", "id"));
        assertEquals("hello", at(line, "item", "content"));
        assertEquals(2, at(line, "item", "channel"));
    }

    @Test
    void forbiddenWord() throws Exception {
        a.say(2, "你这个笨蛋");
        a.assertNotice("[请文明发言]");
        assertFalse(a.skipped.contains("666.12"));
        b.sync();
        assertFalse(b.skipped.contains("666.12"), "the refused line reached b");
    }

    @Test
    void chatInterval() throws Exception {
        // a line holds the next one back for the interval
        a.say(2, "one");
        a.awaitMsg(ChatPublicItemResp.class);
        a.say(2, "two");
        a.sync();
        assertFalse(a.skipped.contains("666.12"));
        assertTrue(a.lastNotice().startsWith("[发言太快了,"), a.lastNotice());
    }

    @Test
    void privateChat() throws Exception {
        befriend();
        ChatSendPrivateReq.Req req = new ChatSendPrivateReq.Req();
        req.toId = b.masterIdHex;
        req.content = "hi";
        a.send(ChatSendPrivateReq.class, req);
        Map<String, Object> line = b.awaitMap(ChatPrivateItemResp.class);
        assertEquals(a.masterIdHex, line.get("fromId"));
        assertEquals("hi", line.get("content"));
    }

    @Test
    void powerRankList() throws Exception {
        // both gift heroes give the same power: the earlier record ranks first
        a.send(RankPowerReq.class, new RankRange());
        Map<String, Object> resp = a.awaitMap(RankPowerResp.class);
        List<Object> ids = ((List<?>) resp.get("list")).stream().map(e -> at((Map<?, ?>) e, "owner", "_idHex")).toList();
        int myRank = (Integer) resp.get("myRank");
        assertEquals(a.masterIdHex, ids.get(myRank));
        assertEquals(a.masterIdHex, at(resp, "my", "owner", "_idHex"));
        assertEquals(myRank + 1, ids.indexOf(b.masterIdHex));
    }

    @Test
    void activities() throws Exception {
        a.send(ActivityReq.class, null);
        Map<String, Object> resp = a.awaitMap(ActivityResp.class);
        assertEquals(13001, at(resp, "data", "open", "sevenDay", "funcId"));
        assertEquals(true, at(resp, "data", "open", "sevenDay", "isOpen"));
        assertEquals(11000, at(resp, "data", "cycle", "drop", "funcId"));
    }
}
