/*
 * Logs a greeting containing the VERSION constant through SLF4J when run as a program, and does
 * nothing else.
 */
package com.rennorex.tcg.game;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TcgGameApi {
	private static final Logger log = LoggerFactory.getLogger(TcgGameApi.class);
	
	public final static String VERSION = "TcgGameApi: 1.4.1 @ 2021-01-16 16:46";

	public static void main(String[] args) {
		log.info("hello {}", VERSION);
	}

}
