/*
 * Request bean for the end of a grade fight. It carries two Integer-to-PlaySide maps for sides a
 * and b, the cross record and a star count, each with a plain getter and setter. No defaults or
 * checks are applied.
 */
package com.rennorex.tcg.game.mix.grade.web;

import com.rennorex.tcg.game.mix.grade.spo.CrossGradeCrossRecord;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.Map;

public class CrossGradeFightOverReq {

	private Map<Integer, PlaySide> a;

	private Map<Integer, PlaySide> b;

	private CrossGradeCrossRecord record;

	private int star;

	public Map<Integer, PlaySide> getA() {
		return a;
	}

	public void setA(Map<Integer, PlaySide> a) {
		this.a = a;
	}

	public Map<Integer, PlaySide> getB() {
		return b;
	}

	public void setB(Map<Integer, PlaySide> b) {
		this.b = b;
	}

	public CrossGradeCrossRecord getRecord() {
		return record;
	}

	public void setRecord(CrossGradeCrossRecord record) {
		this.record = record;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}
}
