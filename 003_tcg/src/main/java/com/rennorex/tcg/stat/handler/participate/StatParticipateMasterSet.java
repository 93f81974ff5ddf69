/*
 * Counts, for one feature ID, how many times each player took part, keyed by the player's hex ID
 * string. The map is created on the first record call, and getNum reports distinct players rather
 * than total times.
 */
package com.rennorex.tcg.stat.handler.participate;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

/**
 * 玩家功能记录缓存
 */
@ApiClass(note = "参与人数统计")
public class StatParticipateMasterSet implements IMongoPO {

    @ApiField(note = "功能ID")
    @MongoMark
    public int funcId;

    @ApiField(note = "Map<masterIdHex, times>")
    @MongoMark(keyClass = String.class, elementClass = Integer.class)
    public Map<String, Integer> record;


    /**
     * Adds one to this player's count, starting at 1 on first sight. For example, recording the
     * same player three times leaves one key with value 3, so getNum returns 1.
     */
    public void record(MasterPO master){
        if (record == null){
            record = new HashMap<>();
        }
        Integer times = record.get(master._idHex);
        if (times == null){
            record.put(master._idHex, 1);
        }else {
            record.put(master._idHex, times+1);
        }
    }

    /**
     * Returns 0 when nothing has been recorded yet, because the map is still null.
     */
    public int getNum(){
        if (record == null){
            return 0;
        }
        return record.keySet().size();
    }

}
