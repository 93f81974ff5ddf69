package com.rennorex.tcg.msg;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.protobuf.MessageLite;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;

import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

import java.nio.charset.StandardCharsets;

/**
 * A message to send. Its public fields are the JSON body; code 0 means success.
 * The text codec sends note; the protobuf codec sends toProto().
 */
public abstract class MsgOutput {

    public int code = 0;
    public String note;
    /** The client channel id written into the frame header, not into the body. */
    @JsonIgnore
    public String ccid;

    public void success(String note) {
        this.code = 0;
        this.note = note;
    }

    public void fail(String note) {
        fail(-1, note);
    }

    public void fail(int code, String note) {
        this.code = code;
        this.note = note;
    }

    /** Takes the result's code and message; returns this message. */
    public MsgOutput ec(EcResult<?> r) {
        fail(r.getErrorcode(), r.getErrormsg());
        return this;
    }

    /** The protobuf body, for codec 10. */
    protected MessageLite toProto() {
        return null;
    }

    public BinaryWebSocketFrame encode() {
        MsgDef def = getClass().getAnnotation(MsgDef.class);
        byte[] body;
        switch (def.codec()) {
            case MsgUtils.CODEC_TEXT:
                body = note == null ? new byte[0] : note.getBytes(StandardCharsets.UTF_8);
                break;
            case MsgUtils.CODEC_PROTOBUF:
                MessageLite proto = toProto();
                body = proto == null ? new byte[0] : proto.toByteArray();
                break;
            default:
                body = JsonTool.i().encode(this).getBytes(StandardCharsets.UTF_8);
        }
        return new BinaryWebSocketFrame(MsgUtils.encode(def.a(), def.b(), def.codec(), ccid, body));
    }
}
