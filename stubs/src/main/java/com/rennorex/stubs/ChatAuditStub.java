package com.rennorex.stubs;

import com.rennorex.basic.util.JsonTool;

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
 * 2 with those words masked, any other line status 1 with the line as it is.
 */
public class ChatAuditStub extends StubServer {

    public ChatAuditStub(StubSettings settings) {
        super(settings);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            send(ex, 200, JsonTool.i().encode(audit(new Call(ex, ex.getRequestURI().getPath()))));
        } finally {
            ex.close();
        }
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
