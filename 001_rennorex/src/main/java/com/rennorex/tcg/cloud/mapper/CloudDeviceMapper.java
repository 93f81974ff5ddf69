package com.rennorex.tcg.cloud.mapper;

import com.rennorex.pattern.mapper.FewDataMapper;
import com.rennorex.tcg.cloud.CloudDevice;

/**
 * Declares nothing of its own; every query comes from FewDataMapper.
 */
public interface CloudDeviceMapper extends FewDataMapper<CloudDevice> {
}
