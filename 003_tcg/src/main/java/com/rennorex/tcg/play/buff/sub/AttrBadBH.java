/*
 * Lowers the owner's temporary attributes by a parsed attribute set while the buff is active, and
 * gives them back when it becomes invalid.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 属性减弱
 */
@ApiClass(note = "属性减弱")
public class AttrBadBH extends BuffHandler {

    public FightAttr attr;

    @Override
    public void parse(String code) {
        // The whole config string is read as the attribute list.
        this.attr = new FightAttr(code);
    }

    @Override
    public String toString() {
        return "减少属性=>" + this.attr;
    }

    // 添加后减少属性
    private boolean subtracted = false;

    @Override
    public void onAdd(ActionCtx action) {
        super.onAdd(action);
        this.buff.owner.attr.temp.subtract(this.attr);
        this.subtracted = true;
    }

    @Override
    public void onInvalid(ActionCtx action, byte invalidReason) {
        super.onInvalid(action, invalidReason);

        if (this.subtracted) {
            // 失效后恢复
            this.buff.owner.attr.temp.add(this.attr);
            this.subtracted = false;
        }
    }

}
