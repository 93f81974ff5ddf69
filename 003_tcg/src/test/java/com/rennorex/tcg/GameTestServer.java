package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.stubs.Stubs;
import com.rennorex.tcg.sa.SA;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import io.netty.channel.nio.NioEventLoopGroup;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.slf4j.LoggerFactory;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The game server as the README starts it, in this JVM, once for all the test classes that use it:
 * the stand-ins of stubs/, then the Boot context in the working directory 003_tcg (config/env.yml,
 * excel/debug/); it stops when the test run ends.
 * Use it as {@code @RegisterExtension static GameTestServer server = new GameTestServer();}.
 * Every ERROR the server logs from then on is kept in {@link #errors}: cleared before each test, and
 * a test fails if any is left once it and its class's @AfterEach methods are done.
 */
public class GameTestServer implements BeforeAllCallback, BeforeEachCallback, AfterEachCallback,
        ExtensionContext.Store.CloseableResource {

    private static GameTestServer started;

    public Stubs stubs;
    public ConfigurableApplicationContext context;
    /** The event loop of the clients' websockets. */
    public final NioEventLoopGroup group;
    /** The ERROR lines logged since the start, or since the last clear(), with their exceptions' first lines. */
    public final List<String> errors;

    public GameTestServer() {
        group = started == null ? new NioEventLoopGroup(1) : started.group;
        errors = started == null ? new CopyOnWriteArrayList<>() : started.errors;
    }

    private final AppenderBase<ILoggingEvent> collector = new AppenderBase<>() {
        @Override
        protected void append(ILoggingEvent e) {
            if (e.getLevel().isGreaterOrEqual(Level.ERROR)) {
                errors.add(e.getLoggerName() + " - " + e.getFormattedMessage()
                        + (e.getThrowableProxy() == null ? "" : "\n" + ThrowableProxyUtil.asString(e.getThrowableProxy())
                                .lines().limit(8).collect(Collectors.joining("\n"))));
            }
        }
    };

    @Override
    public void beforeAll(ExtensionContext ec) throws Exception {
        if (started != null) {
            stubs = started.stubs;
            context = started.context;
            return;
        }
        started = this;
        ec.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).put(GameTestServer.class, this);
        stubs = Stubs.start(new File("../stubs/config/stubs.yml"));
        Logger root = ((LoggerContext) LoggerFactory.getILoggerFactory()).getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME);
        collector.setContext(root.getLoggerContext());
        collector.start();
        root.addAppender(collector);
        context = TcgApplication.run();
    }

    @Override
    public void beforeEach(ExtensionContext ec) {
        errors.clear();
    }

    @Override
    public void afterEach(ExtensionContext ec) {
        assertTrue(errors.isEmpty(), String.join("\n", errors));
    }

    @Override
    public void close() {
        group.shutdownGracefully();
        if (context != null) {
            context.close();
        }
        if (stubs != null) {
            stubs.mongo.shutdown();
        }
    }

    public int wsPort() {
        return SA.basis.srv.getGameLocal().getWsPort();
    }

    public int webPort() {
        return CommonDef.server.getWebPortOffsetSocket(wsPort());
    }
}
