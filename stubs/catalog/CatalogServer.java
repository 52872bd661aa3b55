// Stand-in for the app-catalog server: serves the splash and exit catalogs from a local JSON data file.
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CatalogServer {

    public final File dataFile;
    public HttpServer server;

    public CatalogServer(File dataFile) {
        this.dataFile = dataFile;
    }

    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", new CatalogHandler(this));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String catalog(String key) throws Exception {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        return new JSONObject(text).getJSONObject(key).toString();
    }

    public static class CatalogHandler implements HttpHandler {

        public final CatalogServer server;

        public CatalogHandler(CatalogServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            String key = null;
            if ("GET".equals(exchange.getRequestMethod())) {
                if (path.startsWith("/splash_14/")) {
                    key = "splash";
                } else if (path.startsWith("/exit_14/")) {
                    key = "exit";
                }
            }
            int status = 404;
            String body = "not found";
            String type = "text/plain; charset=utf-8";
            if (key != null) {
                try {
                    body = server.catalog(key);
                    status = 200;
                    type = "application/json; charset=utf-8";
                } catch (Exception e) {
                    status = 500;
                    body = String.valueOf(e);
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }
}
