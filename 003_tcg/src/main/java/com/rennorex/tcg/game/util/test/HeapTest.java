/*
 * Waits ten seconds while printing a countdown, then appends characters to a buffer up to
 * OUTOFMEMORY times to consume heap, stopping at the first OutOfMemoryError.
 */
package com.rennorex.tcg.game.util.test;

import com.rennorex.tcg.game.util.ThreadUtils;

public class HeapTest {

    public static final int OUTOFMEMORY = 200000000;
    private String oom;
    private int length;
    StringBuffer tempOOM = new StringBuffer();

    public HeapTest() {
        length = OUTOFMEMORY;
        int w = 10;
        while(w-- > 0) {
            System.out.println("w=" + w);
            ThreadUtils.sleep(1000);
        }
        // length keeps reporting OUTOFMEMORY even if the loop stops early; getOom().length() gives
        // the number of characters actually appended.
        for(int i=0; i<length; i++) {
            try {
                tempOOM.append("a");
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                break;
            }
        }
        this.oom = tempOOM.toString();
    }

    public String getOom() {
        return oom;
    }

    public int getLength() {
        return length;
    }
}
