/*
 * Registers the inherited template's exception handling as controller advice for every controller.
 */
package com.rennorex.tcg.web;

import com.rennorex.cloud.template.GlobalExceptionHandlerTemplate;

import org.springframework.web.bind.annotation.ControllerAdvice;

@ControllerAdvice
public class GlobalExceptionHandler extends GlobalExceptionHandlerTemplate
{
}
