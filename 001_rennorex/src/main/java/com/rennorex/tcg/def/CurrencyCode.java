/*
 * Enumerates the supported currencies, pairs each three-letter code with a display name, and maps
 * incoming code strings back to constants.
 */
package com.rennorex.tcg.def;

import org.apache.commons.lang3.StringUtils;

public enum CurrencyCode {
    CNY("CNY", "人民币"),
    HKD("HKD", "港元"),
    MOP("MOP", "澳门元"),
    TWD("TWD", "新台币"),
    EUR("EUR", "欧元"),
    USD("USD", "美元"),
    GBP("GBP", "英镑"),
    JPY("JPY", "日元");

    public String value;
    private String name;

    CurrencyCode(String value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Compares the input against each code with the null-safe, case-sensitive StringUtils.equals.
     * A null input, a lowercase code such as "usd", or an unknown code returns null rather than
     * throwing.
     */
    public static CurrencyCode vof(String value) {
        if (StringUtils.equals(value, CNY.value)) {
            return CNY;
        }
        if (StringUtils.equals(value, HKD.value)) {
            return HKD;
        }
        if (StringUtils.equals(value, MOP.value)) {
            return MOP;
        }
        if (StringUtils.equals(value, TWD.value)) {
            return TWD;
        }
        if (StringUtils.equals(value, EUR.value)) {
            return EUR;
        }
        if (StringUtils.equals(value, USD.value)) {
            return USD;
        }
        if (StringUtils.equals(value, GBP.value)) {
            return GBP;
        }
        if (StringUtils.equals(value, JPY.value)) {
            return JPY;
        }
        return null;
    }

    @Override
    public String toString() {
        // Yields the display name, not the code; read the value field when the code is needed.
        return this.name;
    }
}
