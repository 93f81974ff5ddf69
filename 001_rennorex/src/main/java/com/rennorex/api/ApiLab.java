/*
 * Runs a manual concurrency check of WebApi. One shared instance points at a fixed host, and 250
 * threads each send an unauthenticated GET to the empty path and print the body length. Then the
 * same NetProcess is re-pointed at a second host for one final GET.
 */
package com.rennorex.api;

import com.rennorex.tcg.sys.NetProcess;

import java.util.ArrayList;
import java.util.List;

public class ApiLab  {

    public void run() {
        WebApi api = new WebApi();
        NetProcess np = new NetProcess();
        np.parseUrl("http://192.168.10.188/");
        api.setNP(np);

        List<Thread> threadList = new ArrayList<>();
        for (int i =0; i< 250; i++) {
            Thread t = new Thread(() -> {
                try {
                    String result = api.GET(WebApiAuth.NONE, "", null);
                    System.out.println("result=" + result.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            threadList.add(t);
            t.start();
        }
        // Joining every thread keeps the completion message and the host switch from happening
        // while requests are still running.
        for (Thread t : threadList) {
            try {
                t.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        System.out.println("都好了");

        np.parseUrl("http://192.168.10.106/");
        api.setNP(np);
        try {
            String result = api.GET(WebApiAuth.NONE, "", null);
            System.out.println("result最终=" + result.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
