/*
 * Tests concurrent SSH sessions. It starts two waves of ten threads, three seconds apart, and each
 * thread opens its own SshClient and runs two shell commands.
 */
package com.rennorex.tcg.util;

public class SshClientLab {
    public void run() {
        for (int i = 0; i < 10; i++) {
            new Thread(() -> {
                playSsh();
            }).start();
        }
        try {
            // The pause lets the first wave start before the second one begins. run returns
            // without waiting for any thread to finish.
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
            new Thread(() -> {
                playSsh();
            }).start();
        }
    }

    private void playSsh() {
        try {
            System.out.println("即将连接");
            SshClient ssh = new SshClient("192.168.10.106", "demo_user", "CHANGE_ME_PASSWORD", 22);
            ssh.shell(new String[]{"cd ~/tcgBin/game", "ps -ef | grep java"});
            System.out.println("连接完毕");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
