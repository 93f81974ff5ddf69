package com.rennorex.tcg.srv.group;

import com.rennorex.tcg.common.EntityFilter;

/**
 * 游戏服所属组筛选
 */
public class SrvGroupFilter extends EntityFilter {
}
