/*
 * Grants the buff's caster a per-stack attribute bonus each time the buff is used, capped by a
 * per-round count kept on the caster.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "Buff释放者属性改变BUFF")
public class CasterAttrBH extends BuffHandler {
    public FightAttr attr;
    /**最大作用层数*/
    public int max;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        String attrCode = ls.get("每层增加属性");
        // Without the 每层增加属性 key the whole code string is parsed as the attribute; the cap
        // defaults to 10.
        if ( StringUtils.isBlank(attrCode)){
            attr = new FightAttr(code);
        }else {
            attr = new FightAttr(ls.get("每层增加属性"));
        }
        max = ls.getInt("最大作用层数",10);
    }

    @Override
    public String toString() {
        /**技能释放者每回合获得：攻击力+100,最大作用层数=3*/
        return "技能释放者每回合获得："+attr+", 最大作用层数="+max;
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        //如果达到上限，则不叠加

        Integer num = buff.caster.roundVar.buffNumRecord.get(buff.tpl.protoId);
        if(null!=num && num >= max){
            return false;
        }
        buff.caster.attr.round.add(attr);
        if(null==num){
            num=1;
        }else{
            num++;
        }
        buff.caster.roundVar.buffNumRecord.put(buff.tpl.protoId,num);
        return true;
    }
}
