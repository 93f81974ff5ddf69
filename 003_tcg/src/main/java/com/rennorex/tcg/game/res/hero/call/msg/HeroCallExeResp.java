/*
 * Lists the outcome of a hero call as ordered items, each a hero template id with a highlight
 * flag. add builds one item and appends it on each call.
 */
package com.rennorex.tcg.game.res.hero.call.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 9, b = 4, hasContent = true,
        from = 2, to = 0, title = "召唤执行 の 返回")
public class HeroCallExeResp extends GameMsgOutput {

    @ApiField(note = "英雄召唤结果", valueClass = ResultItem.class)
    public List<ResultItem> result = new ArrayList<>();

    /**
     * Appends without checking for duplicates, so calling add(7, true) twice yields two equal
     * items, kept in call order.
     */
    public void add(int tid,boolean focus){
        ResultItem item = new ResultItem();
        item.tid = tid;
        item.focus = focus;

        result.add(item);
    }


    @Override
    public String toString() {
        return "HeroCallExeResp(result=" + result + ")";
    }

    @ApiClass(note = "")
    public static class ResultItem{
        @ApiField(note = "英雄模板ID")
        public int tid;

        @ApiField(note = "是否突出显示")
        public boolean focus;
    }
}
