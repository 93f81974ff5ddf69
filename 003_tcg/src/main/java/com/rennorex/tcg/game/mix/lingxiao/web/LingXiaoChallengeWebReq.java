/*
 * Request body sent to a remote server to apply for a challenge. It carries the seat tid, the
 * challenger's side ps and a times value, each exposed through a getter and setter.
 */
package com.rennorex.tcg.game.mix.lingxiao.web;

import com.rennorex.tcg.play.part.PlaySide;

/**
 * TCG - 向远程服务器申请挑战请求
 */
public class LingXiaoChallengeWebReq {
	private int tid;
	private PlaySide ps;
	private int times;

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public PlaySide getPs() {
		return ps;
	}

	public void setPs(PlaySide ps) {
		this.ps = ps;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	@Override
	public String toString() {
		// Lists all three fields.
		return "LingXiaoChallengeWebReq{" +
				"tid=" + tid +
				", ps=" + ps +
				", times=" + times +
				'}';
	}
}
