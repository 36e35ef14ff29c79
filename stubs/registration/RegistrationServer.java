// Stand-in for the sign-up server (not part of these sources): a small HTTP server on this
// machine that records each registration posted to /register and answers with what it recorded.
// Start: java stubs/registration/RegistrationServer.java [port], 8089 by default.
package registration;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistrationServer {

    private RegistrationServer() {
    }

    /** Starts the server on the loopback address; the caller stops it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        List<String> registrations = new CopyOnWriteArrayList<>();
        server.createContext("/register", exchange -> {
            int status = 405;
            String answer = "Only POST registers a user";
            if ("POST".equals(exchange.getRequestMethod())) {
                String form = new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8);
                registrations.add(form);
                status = 200;
                answer = "Registered #" + registrations.size() + ":" + values(form);
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The values of a form body (name=value&...), decoded, each after a space. */
    static String values(String form) {
        StringBuilder values = new StringBuilder();
        for (String field : form.split("&")) {
            values.append(' ').append(URLDecoder.decode(field.substring(field.indexOf('=') + 1),
                    StandardCharsets.UTF_8));
        }
        return values.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Sign-up stand-in at http://localhost:" + port + "/register");
    }
}
