/*
 * Callback receiving a list of selected items through selected.
 */
package com.rennorex.tcg.officer.ui.table;

import java.util.List;

public interface TableSelectHandler<D> {

    public void selected(List<D> items);


}
