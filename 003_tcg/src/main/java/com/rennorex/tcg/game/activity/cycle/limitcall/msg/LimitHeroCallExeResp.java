/*
 * Outgoing message listing the heroes produced by one limited hero call, with one ResultItem per
 * hero in the order add was called.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 1017, b = 4, from = 2, to = 0, title = "限定英雄召唤执行 の 返回", hasContent = true)
public class LimitHeroCallExeResp extends GameMsgOutput {
    /**
     * 英雄
     */
    @ApiField(note = "英雄召唤结果", valueClass = ResultItem.class)
    public List<ResultItem> result = new ArrayList<>();

    /**
     * Wraps a hero template id and its highlight flag in a new ResultItem. Duplicates are kept, so
     * calling add twice with the same tid yields two entries.
     */
    public void add(int tid,boolean focus) {
        ResultItem r = new ResultItem();
        r.tid = tid;
        r.focus = focus;
        result.add(r);
    }

    @Override
    public String toString() {
        return "LimitHeroCallExeResp(result=" + this.result + ")";
    }
    @ApiClass(note = "")
    static public class ResultItem {
        /**
         * 英雄模板ID
         */
        @ApiField(note = "英雄模板ID")
        public int tid;
        /**
         * 是否突出显示
         */
        @ApiField(note = "是否突出显示")
        public boolean focus;
    }
}
