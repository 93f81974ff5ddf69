/*
 * Groups the five merge activity sheets into one workbook description. getFileName names the
 * workbook file, and getSheets returns the sheet objects in a fixed order.
 */
package com.rennorex.tcg.game.config.activity.merge;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.merge.sheet.MergeMallSheet;
import com.rennorex.tcg.game.config.activity.merge.sheet.MergeRepaySheet;
import com.rennorex.tcg.game.config.activity.merge.sheet.MergeSignSheet;
import com.rennorex.tcg.game.config.activity.merge.sheet.MergeTargetSheet;
import com.rennorex.tcg.game.config.activity.merge.sheet.MergeTaskSheet;

/**
 * @note 合服活动配置
 */
@ApiClass(note = "合服活动")
public class MergeActivityExcel extends EExcel {

    public String getFileName() {
        return "合服活动.xlsx";
    }

    /**
     * Each sheet is created once per instance, and getSheets returns these same objects rather
     * than copies.
     */
    public MergeTargetSheet target = new MergeTargetSheet();
    public MergeRepaySheet repay = new MergeRepaySheet();
    public MergeTaskSheet task = new MergeTaskSheet();
    public MergeMallSheet mall = new MergeMallSheet();
    public MergeSignSheet sign = new MergeSignSheet();

    /**
     * Builds a new array on every call, in the order target, repay, task, mall, sign. A sheet
     * added as a field appears in the array only if it is also listed here.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{
                target,
                repay,
                task,
                mall,
                sign
        };
    }
}
