/*
 * Time-window flag for a live object: active() stamps the current time, and available() is true
 * only while alive and less than duration milliseconds have passed since that stamp.
 */
package com.rennorex.tcg.game.base;

public abstract class ActiveObject {
	
	public boolean alive = true;
	
	public long duration = 3000;
	
	public long activeTime;

	public void active() {
		if(alive) {
			activeTime = System.currentTimeMillis();
		}
	}

	public void inactive() {
		activeTime = -1;
	}

	public boolean available() {
		return available(System.currentTimeMillis());
	}

	public boolean available(long now) {
		if(!alive) return false;
		return ((now-activeTime)<duration);
	}
	
	public void kill() {
		alive = false;
		inactive();
	}
	
}
