/*
 * Deploys a jar over SSH. run() uploads a local file with SshClient and, only if that succeeds,
 * opens a second connection to run a shell sequence: change directory, stop the service, sleep
 * restartInterval seconds, then start cmdStart in the background. Instances come from the Lombok
 * builder on the package-private constructor. Failures are logged rather than thrown, so a caller
 * of run() cannot tell whether the deploy worked.
 */
package com.rennorex.tcg.util.update;

import com.rennorex.tcg.util.SshClient;

import lombok.Builder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JarUpdater implements Runnable {

  private final static Logger log = LoggerFactory.getLogger(JarUpdater.class);

  /**
   * 获取 关键字 kill 命令
   */
  public static String killAll(String keyword) {
    // escape single quotes so the keyword stays inside the quoted grep pattern
    String quoted = keyword == null ? null : keyword.replace("'", "'\\''");
    // The pipeline lists processes, drops the grep line itself, passes the cut character columns
    // to kill -9 and discards all output, so a keyword with no match runs quietly. A null keyword
    // becomes the literal text null.
    return "ps -ef|grep '" + quoted + "' |grep -v grep|cut -c 9-15|xargs kill -9 >/dev/null 2>&1";
  }

  private String host;
  private String user;
  private String password;
  private int port;
  private String localPath;
  private String localFile;
  private String remotePath;
  private String cmdCd;
  private String cmdStop;
  private String cmdStart;

  /**
   * 首先停止服务，等待 n 秒后启动服务
   */
  private int restartInterval;

  @Override
  public void run() {
    // Upload and restart each open their own SSH connection; the restart runs only when the upload succeeds.
    if (uploadJar()) {
      restartService();
    }
  }

  private boolean uploadJar() {
    SshClient ssh;
    try {
      ssh = new SshClient(host, user, password, port);
    } catch (Exception e) {
      log.error("1.创建SshClient失败", e);
      return false;
    }
    log.info("1.ssh连接成功");

    try {
      ssh.putFile(localPath, localFile, remotePath);
    } catch (Exception e) {
      log.error("上传文件失败", e);
      return false;
    }
    log.info("文件上传完毕");
    return true;
  }

  private void restartService() {
    SshClient ssh;
    try {
      ssh = new SshClient(host, user, password, port);
    } catch (Exception e) {
      log.error("2.创建SshClient失败", e);
      return;
    }
    log.info("2.ssh连接成功");

    try {
      // The commands run in the given order in one shell, so cmdCd must leave it in the directory
      // that cmdStart expects; nohup, the /dev/null redirect and the trailing & let the started
      // service outlive the session.
      SshClient.ShellResult shellResult = ssh.shell(new String[] { 
          cmdCd,
          cmdStop, 
          "sleep " + restartInterval + "s", 
          "nohup " + cmdStart + " > /dev/null 2>&1 &" });
      log.info("切换目录命令={}, 停止命令={}, 启动命令={}, exitStatus={} output={}", 
          cmdCd, cmdStop, cmdStart, shellResult.exitStatus, shellResult.output);
    } catch (Exception e) {
      log.error("上传文件失败", e);
      return;
    }
    log.info("更新完成");
  }

  @Builder
  JarUpdater(String host, String user, String password, int port, String localPath,
      String localFile, String remotePath, String cmdCd, String cmdStop, String cmdStart,
      int restartInterval) {
    this.host = host;
    this.user = user;
    this.password = password;
    this.port = port;
    this.localPath = localPath;
    this.localFile = localFile;
    this.remotePath = remotePath;
    this.cmdCd = cmdCd;
    this.cmdStop = cmdStop;
    this.cmdStart = cmdStart;
    this.restartInterval = restartInterval;
  }
}
