/*
 * Builds the bag capacity reply from the master's current state. The constructor reads seven
 * containers and fills two maps keyed by the same byte bag type, one with current capacities and
 * one with expansion counts, so the client gets both values for each type.
 */
package com.rennorex.tcg.game.bag.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashMap;
import java.util.Map;

@MsgDef(codec = 1, a = 3, b = 6, title = "背包容量 の 返回", from = 2, to = 0, hasContent = true)
public class BagCapacityResp  extends GameMsgOutput {

    @ApiField(note = "各背包的容量", description = "Map<背包类型, 容量>")
    public Map<Byte, Integer> capacity = new HashMap<>();

    @ApiField(note = "各背包的扩容次数", description = "Map<背包类型, 扩容次数>")
    public Map<Byte, Integer> expandTimes;


    /**
     * Key 1 reads heros, 2 equips, 3 props, 4 fragments, 5 runes, 6 birthChart and 7 fairy, in
     * both maps. The same numbering is used for the request type, where 3 is the prop bag.
     */
    public BagCapacityResp(MasterPO master) {
        capacity.put((byte) 1, master.heros.capacity);
        capacity.put((byte) 2, master.equips.capacity);
        capacity.put((byte) 3, master.props.capacity);
        capacity.put((byte) 4, master.fragments.capacity);
        capacity.put((byte) 5, master.runes.capacity);
        capacity.put((byte) 6, master.birthChart.capacity);
        capacity.put((byte) 7, master.fairy.capacity);

        expandTimes = new HashMap<>();
        expandTimes.put((byte) 1, master.heros.expandTimes);
        expandTimes.put((byte) 2, master.equips.expandTimes);
        expandTimes.put((byte) 3, master.props.expandTimes);
        expandTimes.put((byte) 4, master.fragments.expandTimes);
        expandTimes.put((byte) 5, master.runes.expandTimes);
        expandTimes.put((byte) 6, master.birthChart.expandTimes);
        expandTimes.put((byte) 7, master.fairy.expandTimes);
    }
}
