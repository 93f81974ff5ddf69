/*
 * Collects server sign-ups keyed by server code, and buildMap later reads all of them. initialize
 * must run before the other methods, since they use signMap directly.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ApiClass(note = "国战报名信息")
public class CWSignPO implements IMongoPO {
    @ApiField(note = "报名区服信息" , keyClass = String.class , valueClass = CWSrvSignPO.class)
    @MongoMark(keyClass = String.class , elementClass = CWSrvSignPO.class)
    public Map<String , CWSrvSignPO> signMap;

    @Override
    public void initialize() {
        if(null == signMap) {
            signMap = new ConcurrentHashMap<>();
        }
    }

    /** 国战报名 */
    public EcResult onSign(CWSrvSignPO srvInfo) {
        EcResult r = new EcResult();

        // Sign-ups are accepted only when dayOfWeekCn returns 7; on any other day the call fails
        // without storing.
        if(7 != TimeTools.dayOfWeekCn()) {
            return r.fail("周日才可报名");
        }

        // A repeat sign-up with the same server code replaces the earlier one.
        signMap.put(srvInfo.srvCode , srvInfo);
        return r.success();
    }

    @JsonIgnore
    public boolean isEmpty() {
        return signMap.isEmpty();
    }

    public void clear() {
        signMap.clear();
    }
}
