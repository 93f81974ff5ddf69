package com.rennorex.basic.util;

import java.nio.charset.Charset;

/**
 * The JVM's default charset, the one String.getBytes() uses, so text encoded without a charset
 * decodes the same way.
 */
public class CharsetTool {

    public static String getDefaultCharsetName() {
        return Charset.defaultCharset().name();
    }
}
