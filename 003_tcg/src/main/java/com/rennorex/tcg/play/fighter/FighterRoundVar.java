/*
 * Per-round fighter data: a map from buff id to a count, emptied by clear, plus a stored owner.
 */
package com.rennorex.tcg.play.fighter;

import com.rennorex.api.ApiClass;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "战斗者回合变量")
public class FighterRoundVar {
    // 记录BUFF所加数量
    public Map<Integer, Integer> buffNumRecord = new HashMap<>();

    private Fighter owner;

    public void initialize(Fighter owner) {
        this.owner = owner;
    }

    public void clear() {
        buffNumRecord.clear();
    }


}
