// Stand-in for the app's server: a small HTTP server on this machine's loopback address that
// answers every endpoint the app calls (paths of the Api constants), with data from stubs/data.
package com.calnelin.dadloan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * start() once per JVM (later calls give the same address), then point the app at the address
 * it returns. Besides the endpoints it serves /img/NAME (a solid-colour PNG), /avatar/N (an
 * uploaded avatar) and /page/... (a tiny web page). Parameter names are matched without regard
 * to case, as the app sends SessionId, Sessionid and sessionId alike.
 */
public class StubServer implements HttpHandler {

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");
    private static final Pattern APPLY = Pattern.compile("/page/apply/([0-9]+)");
    private static String baseUrl;
    private static StubStore store;
    private static volatile CountDownLatch gate = new CountDownLatch(0);
    private static volatile boolean down;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Starts the server on a free port once and returns its address, "http://127.0.0.1:PORT".
     * Throws UncheckedIOException when the port or the data cannot be had.
     */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            baseUrl = listen();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl;
    }

    private static String listen() throws IOException {
        InetAddress host = InetAddress.getLoopbackAddress();
        final HttpServer server = HttpServer.create(new InetSocketAddress(host, 0), 0);
        String base = "http://" + host.getHostAddress() + ":" + server.getAddress().getPort();
        store = new StubStore(Paths.get("stubs/data"), base);
        server.createContext("/", new StubServer());
        // The dispatcher thread takes the daemon flag of the thread that starts it, so the server
        // never keeps the JVM alive.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return base;
    }

    /**
     * While held, answers wait: the driver holds them while a screen starts, as a phone draws
     * its first frame long before the network answers.
     */
    public static void hold(boolean on) {
        if (on) {
            gate = new CountDownLatch(1);
        } else {
            gate.countDown();
        }
    }

    /** While down, every connection drops without an answer, as with no network. */
    public static void down(boolean on) {
        down = on;
    }

    public static String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    /** Every SMS "sent", as "mobile: text", oldest first. */
    public static List<String> sentMessages() {
        synchronized (store) {
            return new ArrayList<>(store.messages);
        }
    }

    /** The parameters of every click report (RecordClickAction), oldest first. */
    public static List<Map<String, String>> clicks() {
        synchronized (store) {
            return new ArrayList<>(store.clicks);
        }
    }

    /** Every stored feedback as {Mobile, Content}, oldest first. */
    public static List<Map<String, String>> feedbacks() {
        synchronized (store) {
            return new ArrayList<>(store.feedbacks);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            gate.await();
            if (down) {
                // Off the network: the connection drops without an answer.
                return;
            }
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            Map<String, StubStore.Part> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            readForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/avatar/") && store.avatar(path.substring(8)) != null) {
                StubStore.Part avatar = store.avatar(path.substring(8));
                send(ex, 200, avatar.contentType, avatar.bytes);
            } else if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject answer = store.answer(path, params, files);
                if (answer == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException | InterruptedException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void readForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text fields go to params, file fields (those with a filename) to files. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> params,
                                      Map<String, StubStore.Part> files) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the split.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                Matcher type = TYPE.matcher(head);
                files.put(name.group(1), new StubStore.Part(type.find() ? type.group(1) : "image/png", bytes));
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A tiny page; an apply page is titled with its product's name. */
    private static String page(String path) {
        Matcher apply = APPLY.matcher(path);
        String name = apply.matches() ? store.productName(Integer.parseInt(apply.group(1))) : null;
        String title = name != null ? name + " 申请" : path;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + path + "</p></body></html>";
    }

    /** A 160x90 PNG of one colour taken from the name, so each image looks the same each time. */
    static byte[] png(String name) throws IOException {
        int w = 160;
        int h = 90;
        int rgb = (name.hashCode() & 0x7f7f7f) + 0x404040;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            pixels.write(0);
            for (int x = 0; x < w; x++) {
                pixels.write(rgb >> 16);
                pixels.write(rgb >> 8);
                pixels.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(pixels.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // IHDR: width, height, 8 bits per channel, colour type 2 (RGB), default methods.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
