/*
 * Marks objects stored as a key-value record, naming the field holding the key.
 */
package com.rennorex.tcg.game.db;

public interface IKvMongo {

	public static final String FIELD_KEY = "key";

	String getKvKey();
}
