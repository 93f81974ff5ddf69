/*
 * Wraps a Java-WebSocket client whose connection callbacks only log, and adds sendAndClose for
 * one-shot commands. sendAndClose turns the content into a text body, wraps it with its type in a
 * TextFrameCmd, then connects, sends the encoded frame and closes, blocking on each step.
 */
package com.rennorex.tcg.sys.ws;

import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.sys.TextFrameCmd;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A WebSocketClient can be connected only once, so each sendAndClose call needs a new instance.
 */
public class WsClient extends WebSocketClient {
    private Logger logger = LoggerFactory.getLogger(getClass());

    public WsClient(URI serverUri) {
        super(serverUri);
    }

    public WsClient(String url) {
        super(URI.create(url));
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        logger.debug("onOpen");
    }

    @Override
    public void onMessage(String message) {
        //收到服务器消息
        logger.debug("onMessage = {}", message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        logger.debug("onClose code={}, reason={}, remote={}", code, reason, remote);
    }

    @Override
    public void onError(Exception e) {
        logger.error("onError", e);
    }

    /**
     * The body comes from the content: null becomes an empty string, a String is used as is, and
     * any other object is encoded through JsonTool.
     */
    public boolean sendAndClose(String type, Object content) {
        String body;
        if (content == null) {
            body = "";
        } else if (content instanceof String) {
            body = (String) content;
        } else {
            body = JsonTool.i().q.encode(content, null);
        }
        TextFrameCmd cmd = new TextFrameCmd(type, body);
        try {
            // Any exception here makes the method log it and return false. This includes a failed
            // handshake, a failed send or being interrupted while blocking.
            connectBlocking();
            logger.info("已建立websocket连接");
            send(cmd.encode());
            closeBlocking();
            return true;
        } catch (Exception e) {
            logger.error("发送关闭服务器命令失败", e);
            return false;
        }
    }
}
