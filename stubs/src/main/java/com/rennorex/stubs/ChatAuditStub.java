package com.rennorex.stubs;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.platform.app.AppEntity;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the third-party chat-moderation service, which is not in this code: the game's
 * ChatRule posts each chat line to it as a form signed with md5(gameID&ts&serverID&app secret).
 * A bad sign gets a code other than "200"; a line holding a word of the settings' list gets status
 * 2 with those words masked, any other line status 1 with the line as it is. It answers the
 * WeChat word check too (check/msg/&lt;gameId&gt;), refusing a name that holds one of the words.
 */
public class ChatAuditStub extends StubServer {

    /**
     * The path of the WeChat word check, followed by the game id.
     */
    private static final String WORD_CHECK = "/check/msg/";

    public ChatAuditStub(StubSettings settings) {
        super(settings);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Call call = new Call(ex, path);
            send(ex, 200, JsonTool.i().encode(path.startsWith(WORD_CHECK) ? wordCheck(call, path.substring(WORD_CHECK.length())) : audit(call)));
        } finally {
            ex.close();
        }
    }

    /**
     * The WeChat word check (SdkYzx.wxForbiddenWord): a form signed with md5(msg#ts + the app's
     * game key). A name holding a word of the list gets code 401 and a message, any other 200; an
     * unknown game id or a bad sign 403.
     */
    private Map<String, Object> wordCheck(Call c, String gameId) {
        Map<String, Object> resp = new LinkedHashMap<>();
        String msg = StringUtils.defaultString(c.param("msg"));
        AppEntity app = settings.apps.stream().filter(a -> StringUtils.equals(a.getGameId(), gameId)).findFirst().orElse(null);
        if (app == null || !DigestUtils.md5Hex(msg + "#" + c.param("ts") + app.getGameKey()).equals(c.param("sign"))) {
            resp.put("code", 403);
            resp.put("msg", "bad sign");
        } else if (settings.chatAuditWords.stream().anyMatch(msg::contains)) {
            resp.put("code", 401);
            resp.put("msg", "内容含有敏感词");
        } else {
            resp.put("code", 200);
            resp.put("msg", "ok");
        }
        logger.info("check/msg/{} {} {}", gameId, msg, resp);
        return resp;
    }

    private Map<String, Object> audit(Call c) {
        Map<String, Object> resp = new LinkedHashMap<>();
        String sign = DigestUtils.md5Hex(c.param("gameID") + "&" + c.param("ts") + "&" + c.param("serverID") + "&" + settings.chatAuditSecret);
        if (!sign.equals(c.param("sign"))) {
            resp.put("code", "403");
            resp.put("msg", "bad sign");
            return resp;
        }
        String content = StringUtils.defaultString(c.param("speakingContent"));
        int matches = 0;
        for (String word : settings.chatAuditWords) {
            matches += StringUtils.countMatches(content, word);
            content = content.replace(word, "*".repeat(word.length()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", matches > 0 ? 2 : 1);
        data.put("matchNum", String.valueOf(matches));
        data.put("content", content);
        resp.put("code", "200");
        resp.put("msg", "ok");
        resp.put("data", data);
        logger.info("{} {}", c.param("speakingPlayerID"), data);
        return resp;
    }
}
