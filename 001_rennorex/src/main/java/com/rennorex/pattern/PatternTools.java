package com.rennorex.pattern;

//一些常见的设计套路
public class PatternTools
{

}
