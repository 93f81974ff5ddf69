/*
 * Registers one admin command that writes the given text into the master's note store under a
 * fixed key, or, when the text is blank, replies with what is stored there.
 */
package com.rennorex.tcg.game.admin.menu.master;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;

import org.apache.commons.lang3.StringUtils;

public class NoteMenu extends MenuSetup {
    public NoteMenu() {
        super("主角笔记");
        this.reg("记录", 1, "记录一些内容，这些内容会保存到数据库", (master, params) -> {
            String note = null;
            if (params != null && params.size() > 0) {
                note = params.get(0);
            }
            String key = "gm-cmd-record";
            // isBlank is true for null, so a null or empty params list reads the note instead of
            // writing.
            if (!StringUtils.isBlank(note)) {
                master.note.write("gm-cmd-record", note);
                Game.common.notice.message(master, "♪(＾∀＾●)ﾉ我已经帮你记录了!");
            } else {
                Game.common.notice.message(master, "ヾ(｡｀Д´｡)" + master.note.read("gm-cmd-record"));
            }
        });
    }
}
