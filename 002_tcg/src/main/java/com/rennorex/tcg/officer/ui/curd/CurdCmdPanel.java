/*
 * Toolbar for a CurdFrame: the add button opens the table's editor in create mode filled with the
 * frame's default data, and the refresh button reloads the table.
 */
package com.rennorex.tcg.officer.ui.curd;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class CurdCmdPanel extends JPanel {

    private CurdFrame frame;

    private JButton addBtn = new JButton("+新增");
    private JButton reloadBtn = new JButton("☆刷新");

    public CurdCmdPanel(CurdFrame frame){
        this.frame = frame;
        setLayout(new BorderLayout());
        add(Box.createVerticalStrut(3), BorderLayout.NORTH);
        add(Box.createVerticalStrut(3), BorderLayout.SOUTH);
        Box btnBox = Box.createHorizontalBox();
        btnBox.add(Box.createHorizontalStrut(10));
        btnBox.add(addBtn);
        btnBox.add(Box.createHorizontalStrut(3));
        btnBox.add(reloadBtn);
        add(btnBox, BorderLayout.CENTER);

        // frame.table is looked up at click time, not here, because this panel is constructed
        // before CurdFrame assigns its table field.
        addBtn.addActionListener(e->{
            this.frame.table.getEditor().isModifyMode(false);
            this.frame.table.getEditor().setData(this.frame.getDefaultData());
            this.frame.table.getEditor().setVisible(true);
        });

        reloadBtn.addActionListener(e->{
            this.frame.table.reload();
        });

        // Under BorderLayout.NORTH in CurdFrame only the 46-pixel height counts; the width is
        // stretched to the frame.
        setPreferredSize(new Dimension(1, 46));
    }

}
