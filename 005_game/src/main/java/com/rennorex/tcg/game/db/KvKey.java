/*
 * Holds the string keys under which key-value records are stored.
 */
package com.rennorex.tcg.game.db;

public class KvKey {

	public static final String STAT_MULTI_DIM = "stat.multi.dim";

}
