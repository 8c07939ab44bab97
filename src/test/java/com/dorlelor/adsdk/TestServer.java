/*
 * Lets tests watch real HTTP traffic from the SDK: each request is queued before its reply is
 * sent, next takes them off in arrival order, and runUntil drives the Robolectric main looper
 * while background network threads do their work.
 */
package com.dorlelor.adsdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Test support: a loopback HTTP server that records each request as "path user-agent" and answers
 * /img/N with an N-pixel-wide PNG, any other path with an empty 200.
 */
public final class TestServer implements AutoCloseable {
    /**
     * Filled by the server's handler thread and drained by next on the test thread.
     */
    private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public TestServer() throws IOException {
        // Port 0 picks a free port; url reads it back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Recorded before replying, so next can already see a request whose response is still
            // under way.
            hits.add(path + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = new byte[0];
            if (path.startsWith("/img/")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Example: /img/3 yields a 3 by 1 PNG, so a test can tell images apart by their
                // width.
                ImageIO.write(new BufferedImage(Integer.parseInt(path.substring(5)), 1,
                        BufferedImage.TYPE_INT_RGB), "png", out);
                body = out.toByteArray();
            }
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The next request's "path user-agent". */
    public String next() throws InterruptedException {
        String hit = hits.poll(20, TimeUnit.SECONDS);
        assertNotNull("no request arrived", hit);
        return hit;
    }

    /** Runs the main looper, with its clock going on, until done (Volley batches its replies). */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // One 20-second deadline covers the whole wait.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives network threads time between looper steps.
            Thread.sleep(10);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
