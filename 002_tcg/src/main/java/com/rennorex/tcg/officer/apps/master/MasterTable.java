/*
 * Table that shows master rows. MasterInfoPanel assigns tableData and calls reload, and createItem
 * builds each row as a MasterTableItem so the picture column gets its button.
 */
package com.rennorex.tcg.officer.apps.master;

import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.officer.ui.table.TableItemUI;
import com.rennorex.tcg.officer.ui.table.TableUI;
import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableData;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;

import javax.swing.ButtonGroup;

@SuppressWarnings("serial")
public class MasterTable extends TableUI<MasterSnapshotPO> {

    public TableData tableData;

    @Override
    public int getEditorWidth() {
        return 480;
    }

    @Override
    public int getEditorHeight() {
        return 670;
    }

    @Override
    protected TableItemUI createItem(ItemData<MasterSnapshotPO> data, TableStruct struct, boolean selectEnable, ButtonGroup selectGroup) {
        return new MasterTableItem(this, data, struct, selectEnable, selectGroup);
    }

    @Override
    public void reload() {
        // A null tableData, as before any search, shows an empty table. Revalidating the parent
        // requires the table to already be in a container, as MasterInfoPanel arranges.
        setData(tableData != null ? tableData : new TableData());
        getParent().revalidate();
    }
}
