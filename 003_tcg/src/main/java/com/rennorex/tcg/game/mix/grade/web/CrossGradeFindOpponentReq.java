package com.rennorex.tcg.game.mix.grade.web;

/**
 * Asks the cross server for an opponent of the given match type, for a player at star with power.
 */
public class CrossGradeFindOpponentReq {

	private String masterIdHex;

	private int type;

	private int star;

	private long power;

	public String getMasterIdHex() {
		return masterIdHex;
	}

	public void setMasterIdHex(String masterIdHex) {
		this.masterIdHex = masterIdHex;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public long getPower() {
		return power;
	}

	public void setPower(long power) {
		this.power = power;
	}
}
