/*
 * One table row for an ItemData: draw lays out an optional select control on the left and, to its
 * right, one cell per field built by createUnit from the field's ui code. Double-clicking the row
 * or pressing a cell's modify button calls the parent's tryModify, and the delete button calls
 * tryDelete.
 */
package com.rennorex.tcg.officer.ui.table;

import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableField;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.plaf.basic.BasicBorders;

public class TableItemUI<D> extends JComponent {

    protected TableUI parent;
    protected ItemData<D> data;
    protected TableStruct struct;
    protected boolean selectEnable;
    protected ButtonGroup selectGroup;

    protected JToggleButton selectBtn;



    /**
     * Rows without a select control report false and ignore setSelected.
     */
    public boolean isSelected(){
        if(selectBtn != null){
            return selectBtn.isSelected();
        }
        return false;
    }

    public void setSelected(boolean value){
        if(selectBtn != null){
            selectBtn.setSelected(value);
        }
    }

    /**
     * draw runs inside this constructor, so subclass overrides of createUnit or createUnitCustom
     * run before subclass fields are initialised.
     */
    public TableItemUI(TableUI parent, ItemData<D> data, TableStruct struct, boolean selectEnable, ButtonGroup selectGroup) {
        this.parent = parent;
        this.data = data;
        this.struct = struct;
        this.selectEnable = selectEnable;

        this.selectGroup = selectGroup;

        setBorder(new BasicBorders.FieldBorder(Color.LIGHT_GRAY, Color.GRAY, Color.LIGHT_GRAY, Color.GRAY));

        // Height gets 10 extra pixels beyond the struct's item size; fixing all three sizes keeps
        // a layout from stretching or shrinking the row.
        Dimension d = this.struct.getItemSize(selectEnable);
        d.height += 10;
        setPreferredSize(d);
        setMinimumSize(d);
        setMaximumSize(d);

        draw();
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Each click event with a count of 2 or more calls tryModify, so a triple click
                // calls it twice.
                if(e.getClickCount() >= 2){
                    TableItemUI.this.parent.tryModify(data);
                }
            }
        });
    }


    protected String getUnitText(int fieldIndex){
        return data.getTextValue(struct.getField(fieldIndex).key);
    }

    protected Dimension getUnitDimension(int fieldIndex){
        return struct.getField(fieldIndex).d;
    }


    /**
     * Maps the field's ui code to a control, e.g. 1 gives a centred read-only text field showing
     * the value; every control, custom ones included, is then fixed to the field's size.
     */
    protected JComponent createUnit(int fieldIndex){
        TableField f = struct.getField(fieldIndex);
        JComponent c;
        // 0:标签 1:文本框 2:文本域 3:修改按钮 4:删除按钮 其他:自定义
        if(f.ui == 0) {
            JLabel label = new JLabel(getUnitText(fieldIndex), JLabel.CENTER);
            c = label;
        }else if (f.ui == 1) {
            JTextField tf = new JTextField(getUnitText(fieldIndex));
            tf.setHorizontalAlignment(JTextField.CENTER);
            tf.setEditable(false);
            c = tf;
        } else if(f.ui == 2){
            JScrollPane scrollPane = new JScrollPane();
            JTextArea ta = new JTextArea(getUnitText(fieldIndex));
            ta.setLineWrap(true);
            ta.setEditable(false);
            scrollPane.setViewportView(ta);
            c = scrollPane;
        }  else if (f.ui == 3) {
            JButton btn = new JButton("修改");
            btn.addActionListener(e->{
                parent.tryModify(data);
            });
            c = btn;
        } else if(f.ui == 4){
            JButton btn = new JButton("删除");
            btn.addActionListener(e->{
                parent.tryDelete(data);
            });
            c = btn;
        } else {
            c = createUnitCustom(f);
        }
        Dimension d = getUnitDimension(fieldIndex);
        c.setPreferredSize(d);
        c.setMinimumSize(d);
        c.setMaximumSize(d);
        return c;
    }

    /**
     * Default for unknown ui codes; subclasses override it to supply their own control.
     */
    protected JComponent createUnitCustom(TableField f){
        return new JLabel("自定义控件-" + f.name);
    }

    protected void draw(){
        setLayout(new BorderLayout());
        if(selectEnable) {
            // With a group the rows act as single-choice radio buttons; without one each row has
            // an independent check box.
            if(selectGroup != null) {
                selectBtn = new JRadioButton("");
                selectGroup.add(selectBtn);
            }else {
                selectBtn = new JCheckBox("");
            }
            selectBtn.setPreferredSize(new Dimension(36, 24));
            add(selectBtn, BorderLayout.WEST);
        }

        Box box = Box.createHorizontalBox();
        for(int i = 0; i < struct.getFieldNum(); i++){
            TableField field = struct.getField(i);
            // Skipped fields must match TableHeaderUI.draw so cells stay under their headers.
            if(field.hideWhenSelect && selectEnable){
                continue;
            }
            JComponent c = createUnit(i);
            box.add(c);
        }
        add(box, BorderLayout.CENTER);
    }

}
