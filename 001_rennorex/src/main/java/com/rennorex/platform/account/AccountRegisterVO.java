/*
 * Carries a registration request and copies it onto an AccountEntity. check(EnvBase) demands a
 * matching secret only when sa is set, and writeToAccount then fills the entity and runs the
 * entity's own check. The secret serves only that check and is never copied to the account.
 */
package com.rennorex.platform.account;

import com.rennorex.tcg.sys.EnvBase;

public class AccountRegisterVO {
    private String username;
    private String password;
    private String nickname;
    private String platformCode;
    private String channelCode;
    private String IMEI;
    /**
     * Defaults to false, so a request that never sets sa skips the secret check and stores
     * sa=false on the account.
     */
    private boolean sa = false;
    private String secret;

    public AccountRegisterVO() {}

    public void check() {
    }

    /**
     * The secret check runs before check(), so an sa request with a wrong secret fails before any
     * field rule; how it fails is up to env.checkSecret.
     */
    public void check(EnvBase env) {
        if (sa) {
            env.checkSecret(secret);
        }
        check();
    }

    /**
     * The one IMEI fills both regIMEI and IMEI, so a new account's current device starts equal to
     * its registration device; account.check() runs only after every field is set.
     */
    public void writeToAccount(AccountEntity account) {
        account.username = this.username;
        account.password = this.password;
        account.nickname = this.nickname;
        account.platformCode = this.platformCode;
        account.channelCode = this.channelCode;
        account.regIMEI = this.IMEI;
        account.IMEI = this.IMEI;
        account.sa = this.sa;
        account.check();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountRegisterVO{");
        sb.append("username='").append(this.username).append('\'');
        // Prints null when unset and six asterisks otherwise, so logs show only whether a password
        // was given; the secret is masked the same way below.
        sb.append(", password='").append(this.password == null ? null : "******").append('\'');
        sb.append(", nickname='").append(this.nickname).append('\'');
        sb.append(", platformCode='").append(this.platformCode).append('\'');
        sb.append(", channelCode='").append(this.channelCode).append('\'');
        sb.append(", IMEI='").append(this.IMEI).append('\'');
        sb.append(", sa=").append(this.sa);
        sb.append(", secret='").append(this.secret == null ? null : "******").append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPlatformCode() {
        return this.platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getIMEI() {
        return this.IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public boolean isSa() {
        return this.sa;
    }

    public void setSa(boolean sa) {
        this.sa = sa;
    }

    public String getSecret() {
        return this.secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
