package com.rennorex.tcg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The second zone of the cross group c1 (s2 in stubs/config/stubs.yml) beside the shared
 * {@link GameTestServer}'s s1: the game server as the README starts it (--sc=s2, working directory
 * 003_tcg), in a child JVM from the tests' class path, because the game keeps its zone in statics, one
 * zone a JVM. Started once for all the test classes that use it, after the GameTestServer:
 * {@code @RegisterExtension static SecondZone s2 = new SecondZone();}; it stops when the test run ends.
 * Its log is target/zone-s2.log; a test fails if the zone logs an ERROR while it runs (up to the end
 * of its class's @AfterEach methods).
 */
public class SecondZone implements BeforeAllCallback, BeforeEachCallback, AfterEachCallback,
        ExtensionContext.Store.CloseableResource {

    private static SecondZone started;

    public final int wsPort = 9002;
    private final File log = new File("target/zone-s2.log");
    private Process process;
    private long mark;

    @Override
    public void beforeAll(ExtensionContext ec) throws Exception {
        if (started != null) {
            process = started.process;
            return;
        }
        started = this;
        ec.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).put(SecondZone.class, this);
        try (Socket s = new Socket("127.0.0.1", wsPort)) {
            throw new IllegalStateException("port " + wsPort + " is taken: a zone s2 of an earlier run?");
        } catch (IOException e) {
            // free
        }
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-XX:TieredStopAtLevel=1", "-cp", System.getProperty("java.class.path"),
                TcgApplication.class.getName(), "--sc=s2")
                .redirectErrorStream(true).redirectOutput(log).start();
        for (long end = System.currentTimeMillis() + 300_000; ; Thread.sleep(500)) {
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("zone s2 did not start, see " + log);
            }
            try (Socket s = new Socket("127.0.0.1", wsPort)) {
                break;
            } catch (IOException e) {
                // not yet listening
            }
        }
    }

    /** From now on, errors() holds only what is logged after. */
    public void clear() {
        started.mark = started.log.length();
    }

    /** The ERROR lines the zone logged since the last clear(). */
    public List<String> errors() throws IOException {
        byte[] bytes = Files.readAllBytes(log.toPath());
        int from = (int) Math.min(started.mark, bytes.length);
        return new String(bytes, from, bytes.length - from).lines()
                .filter(l -> l.contains(" ERROR ")).collect(Collectors.toList());
    }

    @Override
    public void beforeEach(ExtensionContext ec) {
        clear();
    }

    @Override
    public void afterEach(ExtensionContext ec) throws IOException {
        List<String> errors = errors();
        assertTrue(errors.isEmpty(), String.join("\n", errors));
    }

    /** Stops the zone and waits for it: its queue on RabbitMQ is exclusive to its connection. */
    @Override
    public void close() throws InterruptedException {
        process.destroy();
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly().waitFor();
        }
    }
}
