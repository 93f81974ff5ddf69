/*
 * Defines the contract every ranking entry meets: it can report a hex id string for the player or
 * guild it belongs to.
 */
package com.rennorex.tcg.game.rank.po;

/**
 * 排行榜记录
 *
 */
public interface IRankItem {

	String getIdHex();
	
}
