/*
 * Runs the game tick 1000 times in a row and prints the loop index after each pass.
 */
package com.rennorex.tcg.test.leak;

import com.rennorex.tcg.codec.ZlibTool;
import com.rennorex.tcg.game.Game;

/**
 * 内存泄露抓取
 */
public class MemLeakJob {

	public void run() {
		for (int i = 0; i < 1000; i++) {
			gameTick();
			System.out.println("内存泄露执行到 " + i);
		}
	}

	private void gameTick(){
		Game.tick();
	}

	private void zipSth() {
		// Fills a 4 MiB buffer (1024 × 4096 bytes), then compresses it; each byte is random() × i
		// reduced mod 127 before the int cast, so every value lies in 0..126.
		byte[] bytes = new byte[1024 * 4096];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) ((int)((Math.random() * i) % 127));
		}
		ZlibTool.instance.compress(bytes);
	}

	private void crossRank() {
		Game.rank.cross.guild.tick();
		Game.rank.cross.power.tick();
	}

	private void saveStatus() {
		Game.db.status.saveCurrent();
	}
}
