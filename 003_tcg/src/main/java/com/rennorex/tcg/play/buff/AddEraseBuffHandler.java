/*
 * Turns a '#'-separated tag string into a list and, when handled, invalidates every buff of the
 * given fighter whose template carries any of those tags.
 */
package com.rennorex.tcg.play.buff;

import com.rennorex.tcg.play.fighter.FighterBuffs;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.Arrays;
import java.util.List;

public class AddEraseBuffHandler {

    /** 删除buffTag */
    public List<String> items;

    public AddEraseBuffHandler(String code) {
       parse(code);
    }

    public void parse(String code){
        items = Arrays.asList(code.split("#"));
    }
    public void handle(ActionCtx action, FighterBuffs fb) {
        if (items != null) {
            for (String tag : items) {
                fb.buffs(buff -> {
                    if(buff.tpl.containTag(tag)){
                        // Reason code 3 is passed through; because validSet returns early on an
                        // already invalid buff, a buff matching several tags fires its removal
                        // events only once.
                        buff.validSet(action, false, (byte) 3);
                    }
                });
            }
        }
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("【buff叠加生成规则：");
        if (items != null) {
            for (String item : items) {
                sb.append("删除BuffTag: " + item + ",");
            }
        }
        sb.append("】");
        return sb.toString();
    }
}
