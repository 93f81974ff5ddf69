/*
 * Raises the owner's temporary attributes by a parsed attribute set while the buff is active, and
 * takes them away again when it becomes invalid.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * 属性增强
 */
@ApiClass(note = "属性增强")
public class AttrGoodBH extends BuffHandler {

    public FightAttr attr;

    @Override
    public void parse(String code) {
        // The whole config string is read as the attribute list.
        this.attr = new FightAttr(code);
    }

    @Override
    public String toString() {
        return "增加属性=>" + this.attr;
    }

    // 是否添加了属性
    private boolean added = false;

    @Override
    public void onAdd(ActionCtx action) {
        super.onAdd(action);
        this.buff.owner.attr.temp.add(this.attr);
        this.added = true;
    }

    @Override
    public void onInvalid(ActionCtx action, byte invalidReason) {
        super.onInvalid(action, invalidReason);
        // 失效后恢复
        if(this.added){
            this.buff.owner.attr.temp.subtract(this.attr);
            this.added = false;
        }
    }

}
