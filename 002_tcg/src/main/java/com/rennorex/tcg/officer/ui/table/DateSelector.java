package com.rennorex.tcg.officer.ui.table;

import com.rennorex.tcg.util.date.DateTools;

import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Date and time picker, shown as yyyy-MM-dd HH:mm:ss. It starts at the current time.
 */
public class DateSelector extends JSpinner {

    public DateSelector() {
        super(new SpinnerDateModel());
        setEditor(new JSpinner.DateEditor(this, DateTools.yyyy_MM_dd_HH_mm_ss));
    }

    public Date getDate() {
        return (Date) getValue();
    }

    public void setDate(Date date) {
        setValue(date);
    }
}
