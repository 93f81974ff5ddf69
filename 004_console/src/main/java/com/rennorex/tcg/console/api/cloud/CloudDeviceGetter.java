/*
 * Cache getter for device configuration, keyed by server code. Its load asks the cloud device
 * client for the matching device, and if the request fails it logs the error and returns null. A
 * successful lookup with no matching device returns whatever data oneByCode left unset.
 */
package com.rennorex.tcg.console.api.cloud;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.cloud.CloudDevice;
import com.rennorex.tcg.console.api.util.CacheGetter;

public class CloudDeviceGetter extends CacheGetter<CloudDeviceGetter, CloudDevice> {

    @Override
    protected String getElementDesc() {
        return "设备配置信息";
    }


    @Override
    protected CloudDevice load(String srvCode) {
        EcResult<CloudDevice> r_server = api.cloud.device.oneByCode(auth, srvCode);
        if (r_server.ok()) {
            return r_server.getData();
        } else {
            logger.error(getElementDesc() + "获取器load时获取失败:{}", r_server.getErrormsg());
            return null;
        }
    }

}
