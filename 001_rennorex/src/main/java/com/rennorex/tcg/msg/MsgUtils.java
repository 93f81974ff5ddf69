package com.rennorex.tcg.msg;

import com.rennorex.basic.lang.ClassScanner;
import com.rennorex.netty.BBT;
import com.rennorex.tcg.codec.ZlibTool;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The message registry and the one frame layout that the server and the robots share.
 * A binary frame is, big-endian:
 * <pre>
 * int a | int b | byte codec | short n | n bytes ccid (UTF-8, n = 0: none) | body
 * </pre>
 * The body is the rest of the frame: UTF-8 text (codec 0), UTF-8 JSON (1), zlib-deflated UTF-8
 * JSON (2) or protobuf bytes (10).
 */
public class MsgUtils {
    private static final Logger logger = LoggerFactory.getLogger(MsgUtils.class);

    public static final int CODEC_TEXT = 0;
    public static final int CODEC_JSON = 1;
    public static final int CODEC_ZLIB = 2;
    public static final int CODEC_PROTOBUF = 10;

    /** Where the input classes are looked for. */
    private static final String SCAN_PACKAGE = "com.rennorex.tcg";

    private static final Map<Long, Class<? extends MsgInput>> inputs = new HashMap<>();

    private MsgUtils() {}

    /**
     * Maps (a, b) to every concrete MsgInput class with a @MsgDef.
     */
    public static synchronized void initialize() {
        inputs.clear();
        for (Class<?> c : new ClassScanner().getClasses(SCAN_PACKAGE, true)) {
            MsgDef def = c.getAnnotation(MsgDef.class);
            if (def == null || !MsgInput.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) {
                continue;
            }
            Class<?> old = inputs.put(key(def.a(), def.b()), c.asSubclass(MsgInput.class));
            if (old != null) {
                logger.warn("消息id重复 a={}, b={}: {} / {}", def.a(), def.b(), old.getName(), c.getName());
            }
        }
        logger.info("找到了{}个输入消息", inputs.size());
    }

    /**
     * A new input for the id, or null when none is registered.
     */
    public static MsgInput genMsgInput(int a, int b) {
        Class<? extends MsgInput> c = inputs.get(key(a, b));
        if (c == null) {
            return null;
        }
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + c.getName(), e);
        }
    }

    private static long key(int a, int b) {
        return ((long) a << 32) | (b & 0xFFFFFFFFL);
    }

    public static ByteBuf encode(int a, int b, int codec, String ccid, byte[] body) {
        byte[] id = ccid == null ? new byte[0] : ccid.getBytes(StandardCharsets.UTF_8);
        ByteBuf buf = BBT.create();
        buf.writeInt(a);
        buf.writeInt(b);
        buf.writeByte(codec);
        buf.writeShort(id.length);
        buf.writeBytes(id);
        buf.writeBytes(codec == CODEC_ZLIB ? ZlibTool.instance.compress(body) : body);
        return buf;
    }

    public static Msg decode(ByteBuf buf) {
        Msg msg = new Msg();
        msg.msgIdA = buf.readInt();
        msg.msgIdB = buf.readInt();
        msg.codec = buf.readByte();
        int n = buf.readUnsignedShort();
        msg.ccid = n == 0 ? null : buf.readCharSequence(n, StandardCharsets.UTF_8).toString();
        byte[] body = new byte[buf.readableBytes()];
        buf.readBytes(body);
        if (msg.codec == CODEC_ZLIB) {
            body = ZlibTool.instance.decompress(body);
        }
        msg.hasContent = body.length > 0;
        msg.contentBytes = body;
        if (msg.codec != CODEC_PROTOBUF) {
            msg.contentText = new String(body, StandardCharsets.UTF_8);
        }
        return msg;
    }
}
