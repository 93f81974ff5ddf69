/*
 * Finds a window of wantNum consecutive indices in a sorted long array, ascending or descending,
 * around where noniusVal falls, and stores its inclusive bounds in indexBeg and indexEnd. The List
 * constructor unboxes into an array and reuses the array path. The window is placed first by the
 * end cases or by a linear scan, then shifted back inside the array.
 */
package com.rennorex.tcg.game.util.base;

import java.util.List;

/**
 * 计算有序数组里，给定数字附近的一段
 */
public class SectionIndex {

    /**
     * Inclusive start of the window; both bounds stay 0 when the input is null or has at most one
     * element.
     */
    public int indexBeg = 0;
    public int indexEnd = 0;


    public SectionIndex(List<Long> valueList, long noniusVal, int wantNum) {
        calc(valueList, noniusVal ,wantNum);
    }

    public SectionIndex(long[] valueArr, long noniusVal, int wantNum) {
        calc(valueArr, noniusVal ,wantNum);
    }

    /**
     * Copies into a primitive array so that both constructors share one algorithm.
     */
    private void calc(List<Long> valueList, long noniusVal, int wantNum) {
        long[] arr = new long[valueList.size()];
        for (int i = 0; i < valueList.size(); i++) {
            arr[i] = valueList.get(i);
        }
        this.calc(arr, noniusVal ,wantNum);
    }

    private void calc(long[] valueArr, long noniusVal, int wantNum) {
        if (valueArr == null || valueArr.length <= 1) {
            return;
        }
        // An array with no more than wantNum elements returns its whole range.
        if (valueArr.length <= wantNum) {
            this.indexBeg = 0;
            this.indexEnd = valueArr.length - 1;
            return;
        }
        int watershedIndex = 0;
        // The direction is judged only from the first and last elements.
        boolean ASC = valueArr[valueArr.length - 1] >= valueArr[0];
        boolean dealed = false;
        if (ASC) {
            // A value at or beyond the first element pins the window to the start; at or beyond
            // the last element, it pins the window to the end.
            if (noniusVal <= valueArr[0]) {
                this.indexBeg = 0;
                this.indexEnd = wantNum -1;
                dealed = true;
            } else if (noniusVal >= valueArr[valueArr.length - 1]) {
                this.indexEnd = valueArr.length - 1;
                this.indexBeg = indexEnd - wantNum + 1;
                dealed = true;
            }
        } else {
            if (noniusVal >= valueArr[0]) {
                this.indexBeg = 0;
                this.indexEnd = wantNum -1;
                dealed = true;
            } else if (noniusVal <= valueArr[valueArr.length - 1]) {
                this.indexEnd = valueArr.length - 1;
                this.indexBeg = indexEnd - wantNum + 1;
                dealed = true;
            }
        }
        if (!dealed) {
            // Scans for the first index i whose pair (i-1, i) brackets the value; in ascending
            // [1,3,5,7,9,11] with value 6 that is i=3.
            for (int i = 1; i < valueArr.length; i++) {
                if (ASC && valueArr[i-1] <= noniusVal && valueArr[i] >= noniusVal) {
                    watershedIndex = i;
                    break;
                }
                if (!ASC && valueArr[i-1] >= noniusVal && valueArr[i] <= noniusVal) {
                    watershedIndex = i;
                    break;
                }
            }
            // An even wantNum puts one more index before watershedIndex than after it: wantNum 4
            // around index 3 gives 1..4 (values 3,5,7,9). An odd wantNum centres the window on
            // watershedIndex.
            int half = wantNum / 2;
            if (wantNum % 2 == 0) {
                this.indexBeg = watershedIndex - half;
                this.indexEnd = watershedIndex + half - 1;
            } else {
                this.indexBeg = watershedIndex - half;
                this.indexEnd = watershedIndex + half;
            }
        }
        // Moves a window that starts before 0 to the right, keeping its width; value 2 with
        // wantNum 4 gives -1..2, moved to 0..3.
        if (indexBeg < 0) {
            int offset = 0 - indexBeg;
            indexBeg = indexBeg + offset;
            indexEnd = indexEnd + offset;
        }
        // Moves a window that ends past the last index to the left, then clamps the start at 0.
        if (indexEnd >= valueArr.length) {
            int offset = valueArr.length - 1 - indexEnd;
            indexEnd = indexEnd + offset;
            indexBeg = indexBeg + offset;
            if (indexBeg < 0) {
                indexBeg = 0;
            }
        }
    }

    /**
     * Descending case: {6,5,3,2} with value 4 and wantNum 1 finds watershed 2 and prints
     * indexBeg=2, indexEnd=2.
     */
    public static void test1() {
        long[] arr = new long[]{6, 5, 3, 2};
        SectionIndex s = new SectionIndex(arr, 4, 1);
        System.out.println("indexBeg=" + s.indexBeg + ", indexEnd=" + s.indexEnd);
    }


}
