/*
 * Applies the inherited result handling as controller advice, limited to classes in the controller
 * package.
 */
package com.rennorex.tcg.web;

import com.rennorex.cloud.template.GlobalResultHandlerTemplate;

import org.springframework.web.bind.annotation.ControllerAdvice;

@ControllerAdvice(basePackages = "com.rennorex.tcg.web.controller")
public class GlobalResultHandler extends GlobalResultHandlerTemplate
{
}
