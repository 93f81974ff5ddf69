package com.rennorex.tcg.api;

import com.rennorex.basic.file.FileSet;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.util.SshClient;

import java.io.IOException;

/**
 * 上传数据脚本
 */
public class ApiWriteAndPut {
    
    public final static String LOCAL_PATH_TMP = ".tmp/";
    public final static String LOCAL_PATH_TMP_EXCEL = ".tmp/excel/";
    public final static String REMOTE_PATH_HTML_SRV = "/var/www/html/srv/";
    public final static String REMOTE_PATH_HTML_SRV_EXCEL = "/var/www/html/srv/excel";

    /**
     * filePath is joined to fileName with nothing in between, so it must end in '/' like
     * LOCAL_PATH_TMP. A failure in either step is thrown to the caller as an unchecked exception,
     * and no upload runs after a failed write.
     */
    public static void execute(String txt, String filePath, String fileName, String remotePath) {
        // 1、先写入本地文件
        try {
            FileSet fs = new FileSet();
            fs.writeString(filePath + fileName, txt, false);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // 2、上传服务器
        SshClient sc = new SshClient(Game.env.dev.sshHost, Game.env.dev.sshUser, Game.env.dev.sshPassword, Game.env.dev.sshPort);
        try {
            sc.putFile(filePath, fileName, remotePath);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
