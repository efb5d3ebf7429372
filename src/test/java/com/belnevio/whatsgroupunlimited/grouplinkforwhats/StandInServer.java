package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the groups API stand-in from stubs/ once per JVM on a free port of 127.0.0.1, and points
 * the app's fixed hosts at it through the JVM's proxy settings.
 */
public class StandInServer {
    private static int port;

    public static synchronized int start() throws Exception {
        if (port == 0) {
            final Process server = new ProcessBuilder("python3", "stubs/groups_api_server.py", "0")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            port = Integer.parseInt(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().trim());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        return port;
    }

    /**
     * Lets the main looper run, with network threads going on, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
