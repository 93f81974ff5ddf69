package com.rennorex.tcg.game.pvp.across;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * Module reached as Game.pvp.across; AcrossChallengeReq routes challenge requests here.
 */
public class AcrossManager extends StdModule {

    /**
     * 挑战服务
     *
     * @param master 主角
     * @param targetIdHex 目标对手的唯一标识
     * @return 挑战结果
     */
    public EcResult challenge(MasterPO master, String targetIdHex) {
        return new EcResult().fail("尚未支持");
    }

}
