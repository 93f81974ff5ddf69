package com.rennorex.netty;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * ByteBuf helpers.
 */
public class BBT {

    private BBT() {}

    /** A new growable direct (off-heap) buffer. */
    public static ByteBuf create() {
        return Unpooled.directBuffer();
    }
}
