/*
 * Data access for import records keyed by server, date, platform and channel: upsert writes one
 * from a view object, and selectOne reads one by that key.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.tcg.stat.po.StatImportNewEntity;
import com.rennorex.tcg.stat.po.StatImportNewKey;
import com.rennorex.tcg.stat.vo.StatImportNewVO;

public interface StatImportNewMapper {
    int upsert(StatImportNewVO vo);
    StatImportNewEntity selectOne(StatImportNewKey key);
}
