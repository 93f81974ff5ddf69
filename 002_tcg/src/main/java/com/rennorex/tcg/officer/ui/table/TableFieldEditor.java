/*
 * One labelled input for a single field of an ItemData row. The constructor picks the control: a
 * combo box when the field has options or is boolean, a text area for long text, a date selector
 * for dates and a text field otherwise, each pre-filled from the row's current text value.
 * applyToData later writes the control's value back into the row under the field's key.
 */
package com.rennorex.tcg.officer.ui.table;

import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableField;
import com.rennorex.tcg.util.date.DateTools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang3.StringUtils;

public class TableFieldEditor extends JComponent {

    /**
     * Yes/no choices carrying Boolean values, shared by every boolean field.
     */
    private static Opt TOF[] = {new Opt("是", true), new Opt("否", false)};

    private TableField f;
    private ItemData data;

    private JLabel label;
    private JComboBox comboBox;
    private JTextComponent input;
    private DateSelector dateSelector;


    public TableFieldEditor(TableField f, ItemData data){
        this.f = f;
        this.data = data;

        setLayout(new BorderLayout());
        label = new JLabel(f.name + " : ");
        add(label, BorderLayout.WEST);

        // Non-empty options take priority over dataType; an empty array falls through to the type
        // switch.
        if(f.options != null && f.options.length > 0){
            createInputForOpt();
        }else{
            switch (f.dataType){
                // 布尔类型，用是/否下拉框
                case 7:{
                    // Assigns the shared choices onto the TableField itself, so later editors for
                    // the same field take the options branch directly.
                    f.options = TOF;
                    createInputForOpt();
                }break;
                // 长文本
                case 1:{
                    createInputForText();
                }break;
                // 日期
                case 8:{
                    createInputForDate();
                }break;
                default:{
                    createInputForString();
                }break;
            }
        }
    }

    /**
     * Selects the option whose value's text equals the current text, e.g. "false" picks 否 at index
     * 1; with no match the first option stays selected.
     */
    private void createInputForOpt(){
        comboBox = new JComboBox();
        int selectedIndex = 0;
        String CV = data.getTextValue(f.key);
        for(int i = 0; i < f.options.length; i++){
            Opt opt = f.options[i];
            comboBox.addItem(opt);
            if(StringUtils.equals(opt.value.toString(), CV)){
                selectedIndex = i;
            }
        }
        comboBox.setSelectedIndex(selectedIndex);
        add(comboBox, BorderLayout.CENTER);
    }

    private void createInputForString(){
        JTextField tf = new JTextField();
        String CV = data.getTextValue(f.key);
        if(!StringUtils.isBlank(CV)){
            tf.setText(CV);
        }
        tf.setPreferredSize(new Dimension(360, 36));
        add(tf, BorderLayout.CENTER);
        input = tf;
    }

    private void createInputForText(){
        JTextArea ta = new JTextArea();
        String CV = data.getTextValue(f.key);
        if(!StringUtils.isBlank(CV)){
            ta.setText(CV);
        }
        input = ta;
        JScrollPane scrollPane = new JScrollPane(ta);
        scrollPane.setPreferredSize(new Dimension(360, 120));
        add(scrollPane, BorderLayout.CENTER);
    }

    private void createInputForDate(){
        dateSelector = new DateSelector();
        String CV = data.getTextValue(f.key);
        // Text that is blank or contains "null" is not parsed, and a failed parse leaves the
        // selector at its own default.
        if(!StringUtils.isBlank(CV) && !StringUtils.contains(CV, "null")){
            Date t = DateTools.parse(CV);
            if(t != null) {
                dateSelector.setDate(t);
            }
        }
        dateSelector.setPreferredSize(new Dimension(140, 36));
        add(dateSelector, BorderLayout.CENTER);
    }

    public void applyToData(){

        // Same test as the constructor, so it reads the combo box exactly when one was created; a
        // selection that is not an Opt stores null.
        if(f.options != null && f.options.length > 0 || f.dataType == 7){
            Object s = comboBox.getSelectedItem();
            if(s != null && s instanceof Opt){
                data.setValue(f.key, ((Opt) s).value);
            }else{
                data.setValue(f.key, null);
            }
            return;
        }

        switch (f.dataType){
            case 8:{
                data.setValue(f.key, dateSelector.getDate());
            }break;
            default:{
                data.setValue(f.key, input.getText());
            }break;
        }

    }



}
