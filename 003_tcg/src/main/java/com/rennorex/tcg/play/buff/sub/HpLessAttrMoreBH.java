/*
 * Gives the owner a bonus to one attribute that grows with the percentage of maximum hp it has
 * lost. The bonus is recomputed before each move by another fighter and removed after that move.
 * It goes into the owner's temp attributes, and addValue keeps the exact amount so subAttr can
 * take back the same value. isAdded stops the bonus from being removed twice.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.move.MoveCtx;

@ApiClass(note = "血越少属性越多BUFF", description = "生命每降低1%，属性提高几%")
public class HpLessAttrMoreBH extends BuffHandler {
	public int attr;
	public double value;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		this.attr = ls.getInt("增加属性", 50);
		this.value = ls.getDouble("增加值", 100);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("每损失1%的生命值，就增加");
		sb.append(GDAttr.getKeyName(attr));
		sb.append(value);
		return sb.toString();
	}

	private double addValue = 0.0;
	private boolean isAdded = false;

	private void addAttr(FightAttr targetAttr) {
		FightAttr attr = this.buff.owner.attr.total();
		// A maximum hp of 0 gives no bonus, so there is no division by zero. If n comes out as 40
		// and value is 100, addValue is 4000.
		double n = attr.hp() == 0 ? 0.0 : (1.0 - attr.hpCur() / attr.hp()) * 100.0;
		this.addValue = this.value * n;
		targetAttr.add(this.attr, this.addValue);
		this.isAdded = true;
	}

	private void subAttr() {
		this.buff.owner.attr.temp.add(attr, -this.addValue);
	}

	@Override
	public void onOtherBeforeMove(MoveCtx move, Fighter moveFighter) {
		if (this.buff.owner.dead) {
			return;
		}
		if (this.isAdded) {
			this.subAttr();
			this.isAdded = false;
		}
		this.addAttr(this.buff.owner.attr.temp);
	}

	@Override
	public void onOtherMoveDoneEnd(MoveCtx move, Fighter moveFighter) {
		if (this.isAdded) {
			this.isAdded = false;
			this.subAttr();
		}
	}

}
