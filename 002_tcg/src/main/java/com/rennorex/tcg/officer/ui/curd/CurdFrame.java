/*
 * Generic list window: a command bar above a table built by the subclass, sized by getDefaultWidth
 * and getDefaultHeight (1280x720 unless overridden) and centred, with the table reloaded every
 * time the frame is shown.
 */
package com.rennorex.tcg.officer.ui.curd;

import com.rennorex.tcg.officer.ui.table.TableUI;
import com.rennorex.tcg.officer.ui.table.data.ItemData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * 通用的数据新增/修改/删除/查看界面
 * */
public abstract class CurdFrame extends JFrame {

    protected abstract TableUI buildTable();
    protected abstract ItemData getDefaultData();
    protected int getDefaultWidth(){
        return 1280;
    }
    protected int getDefaultHeight(){
        return 720;
    }

    /**
     * These field initialisers run inside the base constructor before any subclass fields are set,
     * so buildTable and the size getters must not rely on subclass state.
     */
    private CurdCmdPanel cmd = new CurdCmdPanel(this);
    public TableUI table = buildTable();

    public CurdFrame() {
        setTitle(getTitle());

        getContentPane().add(cmd, BorderLayout.NORTH);
        getContentPane().add(table, BorderLayout.CENTER);


        setSize(getDefaultWidth(), getDefaultHeight());
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        setLocation((screenSize.width - getDefaultWidth())/2, (screenSize.height - getDefaultHeight())/2);


    }

    @Override
    public void setVisible(boolean b) {
        if(b){
            onShow();
        }
        super.setVisible(b);
    }

    private void onShow(){
        table.reload();
    }

}
