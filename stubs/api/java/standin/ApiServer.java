// The API stand-in: a small working replacement for the app's backend (JSON API). This class is its
// transport: a plain HTTP/1.1 server on 127.0.0.1 that the app reaches as its HTTP proxy (absolute
// request URIs; CONNECT tunnels are answered with TLS from stubs/api/standin.p12, then served the
// same way). index.php requests go to Backend with the action from `a=` and the params from the
// query and the form or multipart body (uploaded files are kept and served back under /files/);
// /img/<name>.png answers a small generated PNG of one colour derived from the name.
package standin;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final String JSON = "application/json; charset=utf-8";
    private final ServerSocket server;
    private final Backend backend = new Backend();
    private final File files;
    private SSLContext tls;
    /** Whether each action's last request came through a TLS tunnel (https), for the tests to read. */
    private final Map<String, Boolean> overTls = new ConcurrentHashMap<>();

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        files = Files.createTempDirectory("standin-files").toFile();
        daemon(this::accept);
    }

    public int port() {
        return server.getLocalPort();
    }

    public Backend backend() {
        return backend;
    }

    public boolean overTls(String action) {
        return overTls.getOrDefault(action, false);
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in listening on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                daemon(() -> serve(s));
            } catch (IOException e) {
                // an accept that failed: go on with the next
            }
        }
    }

    /** Serves the requests of one connection, in order, until it closes. */
    private void serve(Socket socket) {
        Socket connection = socket;
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            String line;
            while ((line = readLine(in)) != null) {
                if (line.isEmpty()) continue;
                String[] req = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h; !(h = readLine(in)).isEmpty(); ) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
                }
                if (req[0].equals("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    // the client sends nothing more before this reply, so no byte waits in `in`; the
                    // plain form of createSocket also works where Robolectric's Conscrypt provides TLS
                    SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(socket, req[1], 443, true);
                    ssl.setUseClientMode(false);
                    connection = ssl;
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = new BufferedOutputStream(ssl.getOutputStream());
                    continue;
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = body(in, headers);
                boolean close = "close".equalsIgnoreCase(headers.get("connection")) || line.endsWith("HTTP/1.0");
                respond(out, req[1], headers, body, close, connection != socket);
                if (close) break;
            }
        } catch (Exception e) {
            // the client went away or sent something unreadable: drop the connection
        } finally {
            // the TLS socket is closed here, with the one under it, rather than freed later by the
            // garbage collector's finalizers on another thread
            close(connection);
            close(socket);
        }
    }

    private void respond(OutputStream out, String target, Map<String, String> headers, byte[] body, boolean close,
            boolean secure) throws IOException {
        int s = target.indexOf("://");
        // The host is dropped, so every host is served alike; a real proxy would forward to it.
        if (s >= 0) target = target.indexOf('/', s + 3) < 0 ? "/" : target.substring(target.indexOf('/', s + 3));
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q), query = q < 0 ? "" : target.substring(q + 1);
        String name = path.substring(path.lastIndexOf('/') + 1);
        File file = new File(files, name);
        if (path.startsWith("/img/") && name.endsWith(".png")) {
            write(out, 200, "image/png", png(name), close);
        } else if (path.startsWith("/files/") && !name.isEmpty() && file.isFile()) {
            String type = URLConnection.guessContentTypeFromName(name);
            write(out, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()), close);
        } else if (path.endsWith("/index.php")) {
            Map<String, String> params = new LinkedHashMap<>();
            form(query, params);
            String action = params.getOrDefault("a", "");
            overTls.put(action, secure);
            Map<String, File> uploads = new LinkedHashMap<>();
            String type = headers.getOrDefault("content-type", "");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/form-data") && boundary.find()) {
                multipart(body, boundary.group(1), params, uploads);
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            String reply = backend.handle(action, params, uploads);
            write(out, 200, reply.startsWith("<") ? "text/html; charset=utf-8" : JSON,
                    reply.getBytes(StandardCharsets.UTF_8), close);
        } else {
            // Nothing is forwarded upstream: any other target, on any host, gets this 404.
            write(out, 404, JSON, "{\"status\":false,\"msg\":\"Not found\",\"code\":\"404\",\"data\":null}"
                    .getBytes(StandardCharsets.UTF_8), close);
        }
    }

    private static void write(OutputStream out, int status, String type, byte[] body, boolean close) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: " + (close ? "close" : "keep-alive") + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** The request body: Content-Length bytes, or chunked, or none. */
    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                all.write(in.readNBytes(n));
            }
            while (!readLine(in).isEmpty()) ; // trailers
            return all.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    private static void form(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            params.put(URLDecoder.decode(e < 0 ? pair : pair.substring(0, e), StandardCharsets.UTF_8),
                    e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to params; file parts are saved in the files folder under a new name. */
    private void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, File> uploads)
            throws IOException {
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(b, delim, 0), next; at >= 0 && at + delim.length + 2 <= b.length; at = next) {
            int start = at + delim.length;
            if (b[start] == '-' && b[start + 1] == '-') break;
            next = indexOf(b, delim, start);
            int split = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || split < 0 || split > next) break;
            String head = new String(b, start, split - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, split + 4, next);
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (name == null) continue;
            if (filename == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Matcher ext = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(filename);
                File f = new File(files, UUID.randomUUID().toString().replace("-", "") + (ext.find() ? ext.group() : ""));
                Files.write(f.toPath(), content);
                uploads.put(name, f);
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?<![a-z])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 64x48 PNG of one colour, chosen from the name so that different images look different. */
    private static byte[] png(String name) throws IOException {
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    private synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            char[] password = "standin".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/api/standin.p12"))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    /** One line of a request head (ISO-8859-1, without its CR LF); null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                if (line.size() == 0) return null;
                break;
            }
            line.write(c);
        }
        return line.toString(StandardCharsets.ISO_8859_1).replaceAll("\r$", "");
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
