package com.rennorex.ui;

/**
 * One choice of a select box: the text shown and the value it stands for.
 */
public class SelectOption {

    public String text;

    public Object value;

    public SelectOption(String text, Object value) {
        this.text = text;
        this.value = value;
    }
}
