/*
 * Groups the shared pay-registration module and the Yzx order module as child modules, returned in
 * a fixed order by getModules.
 */
package com.rennorex.tcg.sdk;

import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.sdk.common.SdkCommon;
import com.rennorex.tcg.sdk.yzx.SdkYzx;

public class SdkManager extends StdModule{

    public SdkCommon common = new SdkCommon();
    public SdkYzx yzx = new SdkYzx();

    @Override
    protected StdModule[] getModules() {
        return new StdModule[]{
                common,
                yzx,
        };
    }
}
