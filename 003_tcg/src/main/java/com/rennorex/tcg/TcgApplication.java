package com.rennorex.tcg;

import com.rennorex.tcg.sa.EnvBootstrap;
import com.rennorex.tcg.sa.SA;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.mongo.MongoAutoConfiguration;
import org.springframework.boot.logging.LoggingSystem;
import org.springframework.boot.web.server.ConfigurableWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * The game server's start, as the console launches it: java -jar <jar> --v=<ver> --sc=<srvCode>,
 * in a working directory holding config/env.yml. The context is found by component scan; Mongo
 * and MySQL are the game's own (DbManager, CloudBasis), so Boot configures neither.
 */
@SpringBootApplication(exclude = {MongoAutoConfiguration.class, DataSourceAutoConfiguration.class})
public class TcgApplication {

    public static void main(String[] args) {
        run(args);
    }

    public static ConfigurableApplicationContext run(String... args) {
        // logback configures itself from logback.xml
        System.setProperty(LoggingSystem.SYSTEM_PROPERTY, LoggingSystem.NONE);
        SA.cmd.parseFromArgs(args);
        return SpringApplication.run(TcgApplication.class, args);
    }

    /**
     * The HTTP port the console expects: the websocket port plus the offset. Taking EnvBootstrap
     * here runs StandAlone.setup() before the web server is made.
     */
    @Bean
    public WebServerFactoryCustomizer<ConfigurableWebServerFactory> webPort(EnvBootstrap env) {
        return factory -> factory.setPort(CommonDef.server.getWebPortOffsetSocket(env.getSpringWebPort()));
    }
}
