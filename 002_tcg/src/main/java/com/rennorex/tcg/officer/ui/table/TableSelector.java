/*
 * Hosts a TableUI in a window with a select button and a select-all button, and passes the chosen
 * rows to a handler. Callers show it through setVisible(true, handler), which stores the handler
 * and reloads the table before the window appears. Either button then hands rows to that handler
 * and hides the window. Subclasses supply the table, an optional wrapper component and the
 * starting size.
 */
package com.rennorex.tcg.officer.ui.table;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

public abstract class TableSelector<S> extends JFrame {
    protected TableUI<S> table;

    protected abstract Dimension getInitSize();
    protected JComponent getTableContainer(){return null;}

    public TableSelector() {
        // createTable and getInitSize are called inside this constructor, before subclass field
        // initializers run, so overrides cannot rely on subclass fields.
        table = createTable();
        multiSelect(false);
        JComponent tableContainer = getTableContainer();
        getContentPane().add(tableContainer != null ? tableContainer : table, BorderLayout.CENTER);

        JButton selectBtn = new JButton("选择");
        selectBtn.setPreferredSize(new Dimension(120, 48));
        selectBtn.addActionListener(e -> {
            if(handler != null) handler.selected(table.getSelected());
            setVisible(false);
        });

        JButton allBtn = new JButton("全选");
        allBtn.addActionListener(e -> {
            if(handler != null) handler.selected(table.getAll());
            setVisible(false);
        });

        Box hb = Box.createHorizontalBox();
        hb.add(selectBtn);
        hb.add(allBtn);
        getContentPane().add(hb, BorderLayout.SOUTH);

        setSize(getInitSize());
    }

    protected abstract TableUI<S> createTable();

    public TableSelector<S> multiSelect(boolean v){
        table.setSelectMode(true, v ? null : new ButtonGroup());
        return this;
    }

    private TableSelectHandler<S> handler;

    public void setVisible(boolean b, TableSelectHandler<S> handler){
        this.handler = handler;
        if(b) onShow();
        super.setVisible(b);
    }

    private void onShow(){
        table.reload();
    }
}
