/*
 * Inserts notices, reads one page of them and counts them all for paging.
 */
package com.rennorex.tcg.gm.notice;

import com.rennorex.basic.pattern.Pagination;

import java.util.List;

public interface GmNoticeMapper {

    int insert(GmNotice notice);

    List<GmNotice> select(Pagination pa);

    int total();

}
