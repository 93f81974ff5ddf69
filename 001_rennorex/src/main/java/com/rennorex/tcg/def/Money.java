/*
 * Mutable amount tagged with a MoneyUnit, converted between units through their scale values.
 */
package com.rennorex.tcg.def;

public class Money {
    public MoneyUnit unit;
    public double value;

    public Money(MoneyUnit unit, double value) {
        this.unit = unit;
        this.value = value;
    }

    public Money add(MoneyUnit addUnit, double addValue) {
        // Rescales the added amount into this unit, e.g. 250 FEN added to a YUAN amount adds
        // 250*1/100 = 2.5.
        double tmp = addValue * addUnit.value / unit.value;
        this.value += tmp;
        return this;
    }

    public Money add(Money v) {
        if (v == null) {
            return this;
        }
        value += v.getValue(unit);
        return this;
    }

    public double getValue(MoneyUnit targetUnit) {
        return this.value * this.unit.value / targetUnit.value;
    }

    /**
     * amountUnit is a scale such as 1 for fen, so toYuan(150, 1) = 1.5.
     */
    public static double toYuan(double amount, int amountUnit) {
        return amount * amountUnit / MoneyUnit.YUAN.value;
    }

    @Override
    public String toString() {
        return "" + this.value + this.unit.toString();
    }
}
