/*
 * Scales for fen, jiao and yuan, where each value counts fen, so Money converts by multiplying and
 * dividing by these numbers.
 */
package com.rennorex.tcg.def;

public enum MoneyUnit {
    FEN(1, "分"),
    JIAO(10, "角"),
    YUAN(100, "元");

    public int value;
    private String name;

    MoneyUnit(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Returns null for any scale other than 1, 10 or 100.
     */
    public static MoneyUnit vof(int value) {
        if (value == FEN.value) {
            return FEN;
        }
        if (value == JIAO.value) {
            return JIAO;
        }
        if (value == YUAN.value) {
            return YUAN;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
