package com.rennorex.tcg.game.web;

/**
 * Body of /common/translate: the type of the text (e.g. "MixRes") and the text itself.
 */
public class TranslateQuery {
    private String type;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
