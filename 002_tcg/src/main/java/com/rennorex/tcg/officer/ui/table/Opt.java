package com.rennorex.tcg.officer.ui.table;

/**
 * One choice of a combo box: the label shown and the value it stands for (String, Byte, Integer or
 * Boolean, as the caller gives it).
 */
public class Opt {
    public String name;
    public Object value;

    public Opt(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
