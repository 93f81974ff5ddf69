/*
 * Builds text about the running JVM. Each print method adds lines through line, which joins a
 * label, the space string, a value and the newline string. It then passes the text to log, which
 * writes it at info level and returns it. printAll calls both print methods, so each part is
 * logged on its own, and joins the two with one more newline. newline and space are read at each
 * call, so a setter only changes later prints.
 */
package com.rennorex.basic.util;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Text about the running JVM. Each print method logs its text and returns it; newline and space
 * set how lines and gaps are written, e.g. "<br>" and "&nbsp;" for a page.
 */
public class JvmInfo {
    private static final Logger logger = LoggerFactory.getLogger(JvmInfo.class);
    /**
     * Memory figures are divided by this with whole-number division, so 1,572,864 bytes shows as
     * 1.
     */
    private static final long MB = 1024 * 1024;

    private String newline = System.lineSeparator();
    private String space = " ";

    public void setNewline(String newline) {
        this.newline = newline;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String printRuntimeInfo() {
        RuntimeMXBean rt = ManagementFactory.getRuntimeMXBean();
        StringBuilder sb = new StringBuilder();
        // space also separates words inside a value, not only the label from the value.
        line(sb, "JVM:", rt.getVmName() + space + rt.getVmVersion() + space + "(" + rt.getVmVendor() + ")");
        line(sb, "Java:", System.getProperty("java.version"));
        line(sb, "OS:", System.getProperty("os.name") + space + System.getProperty("os.arch"));
        line(sb, "Processors:", "" + Runtime.getRuntime().availableProcessors());
        line(sb, "Started:", new java.util.Date(rt.getStartTime()).toString());
        // getUptime is in milliseconds; dividing by 1000 drops the fraction.
        line(sb, "Uptime(s):", "" + rt.getUptime() / 1000);
        line(sb, "Arguments:", String.join(space, rt.getInputArguments()));
        return log(sb);
    }

    public String printMemoryInfo() {
        Runtime rt = Runtime.getRuntime();
        StringBuilder sb = new StringBuilder();
        line(sb, "Max(MB):", "" + rt.maxMemory() / MB);
        line(sb, "Total(MB):", "" + rt.totalMemory() / MB);
        line(sb, "Free(MB):", "" + rt.freeMemory() / MB);
        // Used is measured against the heap reserved now (totalMemory), not against maxMemory.
        line(sb, "Used(MB):", "" + (rt.totalMemory() - rt.freeMemory()) / MB);
        return log(sb);
    }

    public String printAll() {
        return printRuntimeInfo() + newline + printMemoryInfo();
    }

    private void line(StringBuilder sb, String name, String value) {
        sb.append(name).append(space).append(value).append(newline);
    }

    private String log(StringBuilder sb) {
        String text = sb.toString();
        // Passing the text as a "{}" argument logs it as is, even if it contains braces.
        logger.info("{}", text);
        return text;
    }
}
