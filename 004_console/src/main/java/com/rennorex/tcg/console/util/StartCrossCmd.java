/*
 * Parses cross-server launch arguments and turns them back into a background shell command. For
 * each argument, parseFromArgs first lets the base class check --v=, then tests --cc= and --p=.
 * toCmd assembles a nohup command line from the parsed fields.
 */
package com.rennorex.tcg.console.util;

import org.apache.commons.lang3.StringUtils;

public class StartCrossCmd extends StartCmd {
    private static final String PREFIX_crossCode = "--cc=";
    protected static final String PREFIX_port = "--p=";
    public String crossCode;
    public int port;

    public void parseFromArgs(String[] args) {
        numParsed = 0;
        if (args != null && args.length > 0) {
            System.out.println("有" + args.length + "个自定义参数");
            for (String arg : args) {
                super.parseArg(arg);
                if (arg.startsWith(PREFIX_crossCode)) {
                    crossCode = deStr(arg.replace(PREFIX_crossCode, BLANK));
                    numParsed++;
                } else if (arg.startsWith(PREFIX_port)) {
                    // The remainder must be an integer, or Integer.valueOf throws
                    // NumberFormatException and the loop stops. If no --p= argument has ever been
                    // parsed, port keeps its default 0 and toCmd emits --p=0.
                    port = Integer.valueOf(arg.replace(PREFIX_port, BLANK));
                    numParsed++;
                }
            }
        }
    }

    public String toCmd(String jarFile, String jvmArgs, String outFile) {
        // A null or blank jvmArgs becomes empty so the concatenation below never inserts the text
        // "null".
        if (StringUtils.isBlank(jvmArgs)) {
            jvmArgs = BLANK;
        }
        // 输出始终丢弃
        outFile = "/dev/null";
        String cmd = "nohup java " + jvmArgs
                + " -jar " + jarFile // 启动的jar包文件名
                + SPACE + super.appendParams()
                + SPACE + PREFIX_crossCode + enStr(crossCode)
                + SPACE + PREFIX_port + port
                + " > " + outFile + " 2>&1" + SPACE + "&";
        return cmd;
    }
}
