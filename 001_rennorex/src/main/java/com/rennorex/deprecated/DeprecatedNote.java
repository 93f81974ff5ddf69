package com.rennorex.deprecated;

/**
 * 不是所有代码都适用，存在就是合理的，哪怕已经弃用了，也提醒自己曾经还走过弯路。
 */
public class DeprecatedNote {

}
