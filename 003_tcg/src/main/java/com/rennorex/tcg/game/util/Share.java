/*
 * Exposes a shared SLF4J logger registered under the name share.
 */
package com.rennorex.tcg.game.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Share {

    public static Logger logger = LoggerFactory.getLogger("share");
}
