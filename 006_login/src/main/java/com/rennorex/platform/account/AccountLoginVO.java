package com.rennorex.platform.account;

/**
 * What a client sends to the login server's account/login; the answer is an AccountSession.
 */
public class AccountLoginVO {

    private String username;

    private String password;

    private String platformCode;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
