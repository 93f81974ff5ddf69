/*
 * Pop-up form for one ItemData row of a TableUI: draw builds a TableFieldEditor for every editable
 * field of the struct, and save copies their values back into the same data object before handing
 * it to the parent's editForModify or editForCreate, depending on the mode. Callers set the mode,
 * struct and data, then show it.
 */
package com.rennorex.tcg.officer.ui.table;

import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableField;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 通用的Table数据修改界面
 * */
public class TableEditor extends JFrame {

    /**
     * A null argument is ignored, keeping the previous row and form.
     */
    public void setData(ItemData data){
        if(data == null){
            return;
        }
        this.data = data;
        draw();
    }

    /**
     * Set the struct before the data: draw walks the struct whenever data is non-null.
     */
    public void setStruct(TableStruct struct){
        this.struct = struct;
        draw();
    }

    /**
     * Besides storing the flag, titles the window, e.g. 编辑【修改】 in modify mode.
     */
    public void isModifyMode(boolean value){
        modifyMode = value;
        setTitle(getTitleCore() + "【" + (modifyMode ? "修改" : "新增") + "】");
    }

    protected ItemData data;
    protected TableStruct struct;

    protected boolean modifyMode;
    protected TableUI parent;

    public TableEditor(TableUI parent){
        this.parent = parent;

        setupUI();
    }

    protected String getTitleCore(){
        return "编辑";
    }

    private JButton saveBtn = new JButton("保存");
    private JButton cancelBtn = new JButton("取消");

    /**
     * Needs parent already set, since the window size and centred position come from the parent's
     * editor width and height.
     */
    public void setupUI(){
        setLayout(new BorderLayout());

        //init fields
        vb = Box.createVerticalBox();
        JScrollPane scrollPane = new JScrollPane(vb);
        add(scrollPane, BorderLayout.CENTER);
        //REG buttons
        JPanel btnCtn = new JPanel();
        saveBtn.addActionListener(e-> save());
        cancelBtn.addActionListener(e->setVisible(false));
        Box btnBox = Box.createHorizontalBox();
        btnBox.add(saveBtn);
        btnBox.add(Box.createHorizontalStrut(20));
        btnBox.add(cancelBtn);
        btnCtn.add(btnBox, BorderLayout.CENTER);
        add(btnCtn, BorderLayout.SOUTH);

        setTitle(getTitleCore());
        setSize(parent.getEditorWidth(), parent.getEditorHeight());
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screenSize = tk.getScreenSize();
        setLocation((screenSize.width - parent.getEditorWidth())/2, (screenSize.height - parent.getEditorHeight())/2);
    }

    private Box vb;
    private List<TableFieldEditor> editorList = new ArrayList<>();
    /**
     * Rebuilds the form from scratch; clearing editorList keeps save from applying editors of an
     * earlier row. Non-editable fields get no editor, so save leaves their values unchanged.
     */
    public void draw(){
        editorList.clear();
        vb.removeAll();
        vb.add(Box.createVerticalStrut(10));

        if(data != null){
            for(int i = 0; i < struct.getFieldNum(); i++) {
                TableField f = struct.getField(i);
                if (f.editable) {
                    TableFieldEditor fe = new TableFieldEditor(f, data);
                    vb.add(fe);
                    vb.add(Box.createVerticalStrut(10));
                    editorList.add(fe);
                }
            }
        }
        vb.revalidate();
    }

    /**
     * The window stays open after saving; only cancel hides it, and cancel writes nothing back to
     * the row.
     */
    private void save(){
        editorList.forEach(e->e.applyToData());
        if(modifyMode) {
            parent.editForModify(data);
        }else {
            parent.editForCreate(data);
        }
    }

}
