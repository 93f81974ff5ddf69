/*
 * Reads a server code from --sc= next to the base version argument, then renders both into a nohup
 * command that runs the jar in the background.
 */
package com.rennorex.tcg.console.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 以java+jar的方式启动时的参数
 */
public class StartGameCmd extends StartCmd {
    private static final String PREFIX_srvCode = "--sc=";
    public String srvCode;

    public void parseFromArgs(String[] args) {
        numParsed = 0;
        if (args != null && args.length > 0) {
            System.out.println("有" + args.length + "个自定义参数");
            for (String arg : args) {
                super.parseArg(arg);
                if (arg.startsWith(PREFIX_srvCode)) {
                    // "--sc=" alone leaves srvCode null, which toCmd renders as an empty --sc=.
                    srvCode = deStr(arg.replace(PREFIX_srvCode, BLANK));
                    numParsed++;
                }
            }
        }
    }

    public String toCmd(String jarFile, String jvmArgs, String outFile) {
        if (StringUtils.isBlank(jvmArgs)) {
            jvmArgs = BLANK;
        }
        // 输出始终丢弃
        outFile = "/dev/null";
        // For jarFile "game.jar", null jvmArgs, ver "0" and srvCode "s1", this gives "nohup java
        // -jar game.jar  --v=0 --sc=s1 > /dev/null 2>&1 &".
        String cmd = "nohup java " + jvmArgs
                + " -jar " + jarFile // 启动的jar包文件名
                + SPACE + super.appendParams()
                + SPACE + PREFIX_srvCode + enStr(srvCode)
                + " > " + outFile + " 2>&1" + SPACE + "&";
        return cmd;
    }
}
