/*
 * Row component for the master table that adds one custom cell type. For a field marked
 * UI_FULL_PICTURE it returns a button that opens a MasterPictureFrame for the row's snapshot; for
 * any other field it returns null.
 */
package com.rennorex.tcg.officer.apps.master;

import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.officer.apps.master.picture.MasterPictureFrame;
import com.rennorex.tcg.officer.ui.table.TableItemUI;
import com.rennorex.tcg.officer.ui.table.TableUI;
import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableField;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;

@SuppressWarnings("serial")
public class MasterTableItem extends TableItemUI<MasterSnapshotPO> {

    public final static int UI_FULL_PICTURE = 10001;

    public MasterTableItem(TableUI parent, ItemData<MasterSnapshotPO> data, TableStruct struct, boolean selectEnable, ButtonGroup selectGroup) {
        super(parent, data, struct, selectEnable, selectGroup);
    }

    @Override
    protected JComponent createUnitCustom(TableField f) {
        if (f.ui == UI_FULL_PICTURE) {
            JButton btn = new JButton("查看全貌");
            btn.addActionListener(e -> {
                // The snapshot is read at click time, and each click opens a new frame loaded with
                // it.
                MasterSnapshotPO ms = data.getSource();
                new MasterPictureFrame(ms).load(ms).setVisible(true);
            });
            return btn;
        }
        return null;
    }
}
