package com.rennorex.tcg.util;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.rennorex.basic.pattern.result.EcResultException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * An SSH connection to one host, signed in with a password. It connects when made, so a bad host
 * or password fails at once; each call closes the connection when done and the next opens it
 * again. The host key must match an entry in the user's ~/.ssh/known_hosts.
 */
public class SshClient {

    /** What a shell call left: the exit status of its last command and all it printed. */
    public static class ShellResult {
        public int exitStatus;
        public String output;
    }

    private final JSch jsch = new JSch();
    private final String host;
    private final String user;
    private final String password;
    private final int port;
    private Session session;

    public SshClient(String host, String user, String password, int port) {
        this.host = host;
        this.user = user;
        this.password = password;
        this.port = port;
        try {
            session();
        } catch (JSchException e) {
            throw new EcResultException("ssh连接失败 " + user + "@" + host + ":" + port + " " + e.getMessage(), e);
        }
    }

    private Session session() throws JSchException {
        if (session == null || !session.isConnected()) {
            jsch.setKnownHosts(System.getProperty("user.home") + File.separator + ".ssh" + File.separator + "known_hosts");
            session = jsch.getSession(user, host, port);
            session.setPassword(password.getBytes(StandardCharsets.UTF_8));
            session.setConfig("StrictHostKeyChecking", "yes");
            session.setDaemonThread(true);
            session.connect(10000);
        }
        return session;
    }

    /**
     * Runs the commands one after another in one shell, as lines of a script, so a "cd" holds for
     * the commands after it.
     */
    public synchronized ShellResult shell(String[] commands) throws Exception {
        ChannelExec channel = (ChannelExec) session().openChannel("exec");
        try {
            channel.setCommand(String.join("\n", commands));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            channel.setErrStream(out, true);
            InputStream in = channel.getInputStream();
            channel.connect();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
            }
            while (!channel.isClosed()) {
                Thread.sleep(50);
            }
            ShellResult result = new ShellResult();
            result.exitStatus = channel.getExitStatus();
            result.output = new String(out.toByteArray(), StandardCharsets.UTF_8);
            return result;
        } finally {
            channel.disconnect();
            session.disconnect();
        }
    }

    /**
     * Uploads localPath + localFile (joined as they are) into the folder remotePath, under the
     * same file name.
     */
    public synchronized void putFile(String localPath, String localFile, String remotePath) throws Exception {
        ChannelSftp sftp = (ChannelSftp) session().openChannel("sftp");
        try {
            sftp.connect();
            String local = localPath + localFile;
            sftp.put(local, remotePath + "/" + new File(local).getName());
        } finally {
            sftp.disconnect();
            session.disconnect();
        }
    }
}
