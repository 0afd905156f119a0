// Stand-in for the app's content server (ApiUrl.BASE_URL): HTTP plumbing, pictures, playlists, pages.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Start: {@code server.ContentServer [port]}; also started in a test's JVM with start(0). */
public class ContentServer {
    public static final String API = "/index.php/app/android/";
    private static final int SEGMENTS = 3;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ContentServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(catalogue(), "http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ContentServer start(int port) throws IOException { return new ContentServer(port); }

    public String baseUrl() { return store.origin + API; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: confirms an online order (pay/add) as paid; no HTTP path does this. */
    public boolean markPaid(String orderId) { return store.markPaid(orderId); }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("content server: " + s.baseUrl());
    }

    private static String catalogue() throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("catalogue.json")) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) api(ex, path.substring(API.length()));
            else if (path.startsWith("/pic/") && path.endsWith(".png")) send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            else if (path.startsWith("/m3u8/")) media(ex, path.substring(6).split("/"));
            else if (path.startsWith("/mp4/")) send(ex, 200, "video/mp4", bytes(path, 2048));
            else if (path.startsWith("/logo/")) logo(ex, path.substring(6));
            else if (path.startsWith("/page/pay/")) page(ex, payPage(path.substring(10).replace(".html", "")));
            else if (path.equals("/page/card.html")) page(ex, "点卡请向客服购买，本机不出售点卡。");
            else if (path.equals("/page/app.html")) page(ex, "当前已是最新版本。");
            else if (path.equals("/page/ad.html")) page(ex, "广告位招租。");
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            json(ex, Store.err(500, "服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Map<String, String> q = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), q);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (ct != null && ct.startsWith("multipart/form-data")) {
            Map<String, byte[]> files = new HashMap<>();
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), q, files);
            byte[] f = files.get("file");
            json(ex, store.userLogo(q, f, f != null && f.length > 3 && f[1] == 'P' && f[2] == 'N' ? "image/png" : "image/jpeg"));
            return;
        }
        parse(new String(body, StandardCharsets.UTF_8), q);
        Map<String, Object> r;
        switch (route) {
            case "ads/index": r = store.ads(); break;
            case "topic/index": r = store.topicIndex(q); break;
            case "type/index": r = store.typeIndex(q); break;
            case "type/lists": r = store.typeLists(q); break;
            case "vod/index": r = store.vodIndex(q); break;
            case "vod/show": r = store.vodShow(q); break;
            case "vod/hits": r = store.vodHits(q); break;
            case "vod/skadd": r = store.vodSkAdd(q); break;
            case "fav/init": r = store.toggle(q, true); break;
            case "fav/is": r = store.is(q, true); break;
            case "fav/index": r = store.favIndex(q, true); break;
            case "zan/init": r = store.toggle(q, false); break;
            case "zan/is": r = store.is(q, false); break;
            case "zan/index": r = store.favIndex(q, false); break;
            case "buy/index": r = store.buyIndex(q); break;
            case "buy/add": r = store.buyAdd(q); break;
            case "user/log": r = store.log(q); break;
            case "user/reg": r = store.reg(q); break;
            case "user/index": r = store.userIndex(q); break;
            case "user/edit": r = store.userEdit(q); break;
            case "user/logo": r = store.userLogo(q, null, null); break;
            case "user/pass": r = store.userPass(q); break;
            case "pl/index": r = store.plIndex(q); break;
            case "pl/my": r = store.plMy(q); break;
            case "pl/add": r = store.plAdd(q); break;
            case "pl/del": r = store.plDel(q); break;
            case "pl/zan": r = store.plZan(q); break;
            case "pay/init": r = store.payInit(q); break;
            case "pay/add": r = store.payAdd(q); break;
            case "pay/card": r = store.payCard(q); break;
            case "pay/index": r = store.payIndex(q); break;
            case "ver/index": r = store.ver(); break;
            default: r = Store.err(404, "接口不存在：" + route);
        }
        json(ex, r);
    }

    private static void parse(String s, Map<String, String> q) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> q, Map<String, byte[]> files) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String val = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] b = val.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name, b);
            else q.put(name, new String(b, StandardCharsets.UTF_8));
        }
    }

    private void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) { // a download's length check
            ex.getResponseHeaders().set("Content-Length", "" + b.length);
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private void page(HttpExchange ex, String text) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>AMJ</title></head><body><p>"
                + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String payPage(String dingdan) {
        Store.Order o = store.orderOf(dingdan);
        if (o == null) return "订单不存在。";
        return "订单 " + o.dingdan + "：" + (o.cid == 2 ? "VIP " + o.day + "天，" : "") + o.rmb + "元，状态：" + o.zt
                + (Store.UNPAID.equals(o.zt) ? "（未支付：本机不接入在线支付）" : "");
    }

    /** vod/zu/ji/index.m3u8 or vod/zu/ji/N.ts */
    private void media(HttpExchange ex, String[] p) throws IOException {
        if (p.length != 4) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        if (p[3].equals("index.m3u8")) {
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
            String dir = store.origin + "/m3u8/" + p[0] + "/" + p[1] + "/" + p[2] + "/";
            for (int i = 0; i < SEGMENTS; i++) sb.append("#EXTINF:2.0,\n").append(dir).append(i).append(".ts\n");
            sb.append("#EXT-X-ENDLIST\n");
            send(ex, 200, "application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "video/mp2t", bytes(ex.getRequestURI().getPath(), 376));
        }
    }

    /** n bytes of MPEG-TS-like packets (0x47 sync bytes) that differ by path. */
    private static byte[] bytes(String path, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i % 188 == 0 ? 0x47 : (path.hashCode() + i) & 0x7f);
        return b;
    }

    private void logo(HttpExchange ex, String uid) throws IOException {
        Store.User u = store.logoOf(uid);
        if (u == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, u.logoType, u.logo);
    }

    /** A solid PNG, its colour from the name; names ending in _w are wide (banners). */
    private static byte[] png(String name) throws IOException {
        boolean wide = name.endsWith("_w");
        BufferedImage img = new BufferedImage(wide ? 640 : 270, wide ? 300 : 380, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
