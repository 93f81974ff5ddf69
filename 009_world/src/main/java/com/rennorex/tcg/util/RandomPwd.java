package com.rennorex.tcg.util;

import java.security.SecureRandom;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Random codes of letters and digits, such as gift codes, that can't be guessed from earlier ones.
 */
public class RandomPwd {

    private static final SecureRandom random = new SecureRandom();

    public static String gen(int length) {
        return RandomStringUtils.random(length, 0, 0, true, true, null, random);
    }
}
