package com.rennorex.tcg.cloud;

import com.rennorex.tcg.vo.FilterVO;

import java.util.Map;

/**
 * Narrows the console's cloud/device/list; an unset field sends no parameter.
 */
public class CloudDeviceFilter extends FilterVO {

    private String code;

    public Map<String, Object> toMap() {
        return new MapBuilder()
                .add("code", code)
                .m;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
