/*
 * Column header row for a TableUI: draw rebuilds one fixed-size, read-only title cell per field of
 * the parent's current struct, following the same skip and spacing rules as TableItemUI so the
 * headers line up with the rows.
 */
package com.rennorex.tcg.officer.ui.table;

import com.rennorex.tcg.officer.ui.table.data.TableField;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicBorders;

public class TableHeaderUI extends JPanel {

    protected TableUI parent;

    public boolean selectEnable = false;

    public TableHeaderUI(TableUI parent){
        this.parent = parent;
        setBorder(new BasicBorders.FieldBorder(Color.BLACK, Color.GRAY, Color.BLACK, Color.GRAY));
    }

    /**
     * Does nothing until the parent has data, since the struct comes from parent.data.
     */
    protected void draw(){
        if(parent.data == null){
            return;
        }

        removeAll();
        setLayout(new BorderLayout());

        if(selectEnable){
            // The 36-pixel strut matches the width of the select button TableItemUI places on the
            // left of each row.
            add(Box.createHorizontalStrut(36), BorderLayout.WEST);
        }

        add(Box.createVerticalStrut(4), BorderLayout.NORTH);
        Box box = Box.createHorizontalBox();

        TableStruct struct = parent.data.struct;
        for(int i = 0; i < struct.getFieldNum(); i++){

            TableField f = struct.getField(i);
            // Fields marked hideWhenSelect are dropped in select mode, as in TableItemUI.draw.
            if(f.hideWhenSelect && selectEnable){
                continue;
            }

            FieldUI fui = new FieldUI(f);
            box.add(fui);
        }
        add(Box.createVerticalStrut(4), BorderLayout.SOUTH);
        add(box, BorderLayout.CENTER);


        revalidate();

    }

    private static class FieldUI extends JComponent {
        public FieldUI(TableField f) {
            setLayout(new BorderLayout());
            JTextField tf = new JTextField(f.name);
            tf.setFont(new Font("MicroSoft YaHei", Font.BOLD, 14));
            tf.setEditable(false);
            tf.setHorizontalAlignment(JTextField.CENTER);
            // Fixing preferred, minimum and maximum to the field's size stops the horizontal box
            // from stretching the cell.
            setPreferredSize(f.d);
            setMaximumSize(f.d);
            setMinimumSize(f.d);
            add(tf, BorderLayout.CENTER);
        }
    }

}
