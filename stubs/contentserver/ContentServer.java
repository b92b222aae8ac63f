/*
 * Stand-in for the app's content server (the host content.example of the code's urls). Serves,
 * on a loopback port, the background list and the sticker list as the JSON array
 * [{"name", "new", "images": [{"url"}]}] built from the folders <root>/backgrounds/<category>/
 * and <root>/stickers/<category>/ (a file named "new" in a category folder sets "new" to "1"),
 * and the .png images themselves, with urls pointing at this server.
 * By hand: java -cp <classes> contentserver.ContentServer [port] [root]; then run the app with
 * -Dcontent.server=<the printed url> (the setting app.network.ApiClient reads).
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {
    public static final String BACKGROUNDS = "/photo-editor/Images/images-api.php";
    public static final String STICKERS = "/photo-editor/Sticker/Quotes-Sticker/sticker.php";
    public final File root;
    public HttpServer server;

    public ContentServer(File root) {
        this.root = root;
    }

    /** Starts on the loopback port (0: a free one) and returns the server's url. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path);
        byte[] body;
        if (path.equals(BACKGROUNDS) || path.equals(STICKERS)) {
            body = list(path.equals(BACKGROUNDS) ? "backgrounds" : "stickers").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public String list(String kind) {
        StringBuilder json = new StringBuilder("[");
        File[] categories = new File(root, kind).listFiles(File::isDirectory);
        Arrays.sort(categories);
        for (File category : categories) {
            json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(category.getName())
                    .append("\",\"new\":\"").append(new File(category, "new").exists() ? "1" : "0").append("\",\"images\":[");
            File[] images = category.listFiles((dir, name) -> name.endsWith(".png"));
            Arrays.sort(images);
            for (int i = 0; i < images.length; i++) {
                json.append(i > 0 ? "," : "").append("{\"url\":\"").append(url()).append('/').append(kind)
                        .append('/').append(category.getName()).append('/').append(images[i].getName()).append("\"}");
            }
            json.append("]}");
        }
        return json.append(']').toString();
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(new File(args.length > 1 ? args[1] : "stubs/contentserver"));
        System.out.println("content.server=" + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
