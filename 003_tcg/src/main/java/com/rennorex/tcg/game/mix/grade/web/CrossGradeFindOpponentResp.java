/*
 * Response holding one CrossGradeOpponent through a getter and setter; it stays null until set.
 */
package com.rennorex.tcg.game.mix.grade.web;

import com.rennorex.tcg.game.mix.grade.spo.CrossGradeOpponent;

public class CrossGradeFindOpponentResp {

	private CrossGradeOpponent opponent;

	public CrossGradeOpponent getOpponent() {
		return opponent;
	}

	public void setOpponent(CrossGradeOpponent opponent) {
		this.opponent = opponent;
	}
}
