/*
 * Writes a text field's integer value into an IntRef's v on every edit.
 */
package com.rennorex.tcg.officer.ui.bind.textfield;

import com.rennorex.tcg.util.ref.IntRef;

import javax.swing.JTextField;

public class IntBindTextField extends BindTextField {

    private IntRef ref;

    public IntBindTextField(IntRef ref, JTextField ui){
        this.ref = ref;
        bind(ui);
    }

    @Override
    protected void valueChanged(String text) {
        // Unparsable text, e.g. "" or "12a", leaves ref.v at its last value.
        try{
            ref.v = Integer.parseInt(text);
        }catch (Exception e){

        }
    }
}
