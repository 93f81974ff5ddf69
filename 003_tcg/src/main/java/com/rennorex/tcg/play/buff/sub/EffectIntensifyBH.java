/*
 * Reads two effect boost values from config and, after initialization, publishes them into the
 * buff's exchange store under the same keys, 反噬提升 and 血量回复, for other code to read.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;

@ApiClass(note = "效果强化")
public class EffectIntensifyBH extends BuffHandler {

    public double backReactionAdd = 0d;

    public double hpRecoverAdd = 0d;

    public double others = 0;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        backReactionAdd = ls.getDouble("反噬提升",0);
        others = ls.getDouble("其他扩展",0);
        hpRecoverAdd = ls.getDouble("血量回复",0);

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("该buff拥有者给目标添加的反噬buff将提升伤害效果");
        // Shown as a percent, so backReactionAdd 0.3 prints 30.0%; the hp recovery value is not
        // described.
        sb.append(100*backReactionAdd);
        sb.append("%;");
        sb.append("其他的扩展情形以后慢慢再加。");
        return sb.toString();
    }

    @Override
    public void afterInitialize() {
        //只设置给buff本身拥有的效果强化数值
        //包含反噬buff
        buff.exchange.setValue("反噬提升",backReactionAdd);

        //包含血量回复加成
        buff.exchange.setValue("血量回复",hpRecoverAdd);
    }
}
