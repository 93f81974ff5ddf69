package com.rennorex.tcg.msg;

import com.rennorex.basic.util.JsonTool;

import io.netty.channel.ChannelHandlerContext;

/**
 * A decoded frame (see MsgUtils for the layout).
 */
public class Msg {

    public int msgIdA;
    public int msgIdB;
    public int codec;
    public boolean hasContent;
    /** The body as text, for the text, JSON and compressed codecs (decompressed). */
    public String contentText;
    /** The body as bytes (decompressed for the compressed codec). */
    public byte[] contentBytes;
    /** The client channel id the sender put in the frame. */
    public String ccid;
    /** The channel the frame came from, set by the receiving handler. */
    public ChannelHandlerContext ctx;

    /**
     * Reads the JSON body into the given type; null when there is no body.
     */
    public <T> T jsonValue(Class<T> type) {
        if (contentText == null || contentText.isEmpty()) {
            return null;
        }
        return JsonTool.i().decode(contentText, type);
    }
}
