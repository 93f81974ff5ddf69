/*
 * Selection dialog for masters built on TableSelector. It embeds a full MasterPanel, so the user
 * searches with the usual query bar and picks from the same MasterTable. getInstance keeps one
 * shared dialog, and getPanel builds the panel on first use so that createTable and
 * getTableContainer return parts of the same panel.
 */
package com.rennorex.tcg.officer.apps.master;

import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.officer.ui.table.TableSelector;
import com.rennorex.tcg.officer.ui.table.TableUI;

import java.awt.Dimension;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class MasterSelector extends TableSelector<MasterSnapshotPO> {

    private static MasterSelector instance;

    public static MasterSelector getInstance() {
        if (instance == null) {
            instance = new MasterSelector();
        }
        return instance;
    }

    private MasterPanel panel;
    private MasterPanel getPanel() {
        if (panel == null) {
            panel = new MasterPanel();
        }
        return panel;
    }

    @Override
    protected TableUI<MasterSnapshotPO> createTable() {
        // This must be the table inside getPanel(), not a new one, so that search results land in
        // the rows the selector offers.
        return getPanel().info.table;
    }

    @Override
    protected JComponent getTableContainer() {
        return getPanel();
    }

    @Override
    protected Dimension getInitSize() {
        return new Dimension(1180, 640);
    }

    @Override
    public String getTitle() {
        return "玩家选择";
    }
}
