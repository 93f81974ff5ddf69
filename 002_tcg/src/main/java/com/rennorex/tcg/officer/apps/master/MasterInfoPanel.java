/*
 * Result area of the lookup screen. showList turns a list of master snapshots into TableData and
 * hands it to its MasterTable, which rebuilds its rows. MasterQueryPanel calls showList after a
 * successful search, and MasterSelector reuses the same table.
 */
package com.rennorex.tcg.officer.apps.master;

import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.officer.ui.table.data.TableData;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class MasterInfoPanel extends JPanel {
    private MasterPanel p;

    public MasterTable table = new MasterTable();

    public MasterInfoPanel(MasterPanel p) {
        this.p = p;

        setLayout(new BorderLayout());

        add(table, BorderLayout.NORTH);
    }

    public void showList(List<MasterSnapshotPO> msList) {
        // The table reads tableData only inside reload, so the field must be assigned before
        // reload is called.
        table.tableData = toTableData(msList);
        table.reload();
    }

    public TableData toTableData(List<MasterSnapshotPO> msList) {
        TableData table = new TableData();

        // 处理表结构
        MasterItemData.handleTableStruct(table.struct);

        // 填充表数据
        for (MasterSnapshotPO source : msList) {
            table.items.add(new MasterItemData(source));
        }

        return table;
    }
}
