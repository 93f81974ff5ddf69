package com.rennorex.tcg.cloud;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.sys.Host;

/**
 * A machine that runs servers, found by its code.
 */
@ApiClass(note = "云设备")
public class CloudDevice {

    @ApiField(note = "设备编码")
    public String code;

    @ApiField(note = "主机地址")
    public Host host;

    @Override
    public String toString() {
        return "CloudDevice{code='" + code + "', host=" + host + '}';
    }
}
