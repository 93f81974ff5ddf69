package com.rennorex.cloud.login;

/**
 * A login session that travels as a token: encode writes the session into a token, decode reads
 * one back.
 */
public interface LoginToken {

    String encode();

    void decode(String token);
}
