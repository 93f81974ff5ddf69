/*
 * Filter for StatPartConf items whose accept check lets every item through, so it excludes
 * nothing.
 */
package com.rennorex.tcg.stat;

import com.rennorex.pattern.ItemAccept;
import com.rennorex.tcg.vo.FilterVO;

public class StatPartConfFilter extends FilterVO implements ItemAccept<StatPartConf> {
    @Override
    public boolean accept(StatPartConf item) {
        return true;
    }
}
