/*
 * Request body that reports a finished fight on seat tid to a remote server. It carries the
 * fighter's id hex, the replay id hex, whether the fighter won and a times value. Each field has a
 * plain getter and setter.
 */
package com.rennorex.tcg.game.mix.lingxiao.web;

/**
 * TCG - 向远程服务器提交战斗结束请求
 */
public class LingXiaoFightOverWebReq {
	private String fighterIdHex;
	private String replayIdHex;
	private int tid;
	private boolean win;
	private int times;

	public String getFighterIdHex() {
		return fighterIdHex;
	}

	public void setFighterIdHex(String fighterIdHex) {
		this.fighterIdHex = fighterIdHex;
	}

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public boolean isWin() {
		return win;
	}

	public void setWin(boolean win) {
		this.win = win;
	}

	public String getReplayIdHex() {
		return replayIdHex;
	}

	public void setReplayIdHex(String replayIdHex) {
		this.replayIdHex = replayIdHex;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	@Override
	public String toString() {
		// Lists every field and puts the two id strings in quotes.
		return "LingXiaoFightOverWebReq{" +
				"fighterIdHex='" + fighterIdHex + '\'' +
				", replayIdHex='" + replayIdHex + '\'' +
				", tid=" + tid +
				", win=" + win +
				", times=" + times +
				'}';
	}
}
