/*
 * Sheet of system prompt translations. tt looks up a row by id and returns its translated text or
 * the caller's fallback.
 */
package com.rennorex.tcg.game.config.i18n;

import com.rennorex.tcg.game.config.ESheet;

public class LangSysCodeSheet extends ESheet<LangSysCodeRow> {
    @Override
    public String getSheetName() {
        return "代码提示语言";
    }

    @Override
    protected LangSysCodeRow buildRow() {
        return new LangSysCodeRow();
    }

    public String tt(Integer id, String txtWhenNull) {
        LangSysCodeRow r = get(id);
        // The fallback covers only a missing row; a row whose txt is null still returns null.
        if (r == null) {
            return txtWhenNull;
        } else {
            return r.txt;
        }
    }


    /**
     * Guards onLoaded so the sample row is created once per sheet instance, even if onLoaded runs
     * again.
     */
    private boolean defaultCreated = false;

    @Override
    protected void onLoaded() {
        if (!defaultCreated) {
            defaultCreated = true;
            // The sample row uses id -1 and carries two {} placeholders in both raw and txt.
            LangSysCodeRow demo = new LangSysCodeRow();
            demo.id = -1;
            demo.raw = "原始文本{},嘿！{}~";
            demo.txt = "オリジナルテキスト{}、おい！{} ";
            create(demo);
        }
    }


}
