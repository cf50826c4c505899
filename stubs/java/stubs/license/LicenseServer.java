// Stands in for the maker's licence server, which can't be had: a tiny HTTP server on this machine only
// (127.0.0.1, a free port) that refuses every licence check with HTTP 403 and keeps nothing it is sent.
// Point the library at it with -Dcom.microblink.licenseServer=<getUrl()>.
package stubs.license;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class LicenseServer {

    private final HttpServer server;

    public LicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try (InputStream body = exchange.getRequestBody()) {
                    byte[] buffer = new byte[1024];
                    while (body.read(buffer) != -1) {
                        // read and dropped: the request is not kept
                    }
                }
                exchange.sendResponseHeaders(403, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** The address to post licence checks to. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
