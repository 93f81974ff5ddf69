/*
 * Declares no methods itself; its data access comes from FewDataMapper for GmAnnounceEntity.
 */
package com.rennorex.tcg.gm.announce;

import com.rennorex.pattern.mapper.FewDataMapper;

public interface GmAnnounceMapper extends FewDataMapper<GmAnnounceEntity> {
}
