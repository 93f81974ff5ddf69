/*
 * Declares paged select, total count, insert and delete-by-hex-id queries for freeze records.
 */
package com.rennorex.tcg.gm.freeze;

import java.util.List;

public interface GmFreezeMapper {

	List<GmFreeze> select(GmFreezeFilter filter);

	int insert(GmFreeze freeze);

	int total(GmFreezeFilter filter);

	int delete(String idHex);
}
