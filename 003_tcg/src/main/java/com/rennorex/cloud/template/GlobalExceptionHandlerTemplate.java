package com.rennorex.cloud.template;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Base of a @ControllerAdvice: an exception out of a controller answers, with HTTP 200, a failed
 * EcResult carrying its message, as every caller decodes an EcResult.
 */
public abstract class GlobalExceptionHandlerTemplate {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @ExceptionHandler(Exception.class)
    @ResponseBody
    public EcResult<Object> handle(Exception e) {
        if (e instanceof EcResultException) {
            logger.warn("请求失败：{}", e.getMessage());
            return new EcResult<>().fail(e.getMessage());
        }
        logger.error("请求异常", e);
        return new EcResult<>().fail(e.toString());
    }
}
