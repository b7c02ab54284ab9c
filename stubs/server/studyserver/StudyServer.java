// Stand-in for the study server (not the real one): see the README.
package studyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The study server, on loopback. Each request is a form-encoded POST to /KIND whose first field is
 * its type. "login" answers "yes" when its user_id is a line of the enrolled list, else "no".
 * "register" appends its other values, tab-separated, as one line of STORE/KIND.txt and answers
 * "stored" (a tab, newline or backslash in a value is written as \t, \n or \\).
 *
 * Start: java stubs/server/studyserver/StudyServer.java [PORT [ENROLLED [STORE]]], by default
 * 8765 (the app's server_url setting), stubs/server/enrolled.txt and stubs/server/store.
 */
public final class StudyServer {

    public static HttpServer start(int port, final Path enrolled, final Path store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, enrolled, store));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path enrolled, Path store) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (String pair : body.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            names.add(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8));
            values.add(nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
        }
        String type = names.get(0).equals("type") ? values.get(0) : "";
        int status = 200;
        String answer;
        if (!exchange.getRequestMethod().equals("POST") || !kind.matches("\\w+")) {
            status = 404;
            answer = "no such request";
        } else if (type.equals("login")) {
            int userId = names.indexOf("user_id");
            boolean known = userId > 0 && Files.readAllLines(enrolled).stream()
                    .map(String::trim).anyMatch(values.get(userId)::equals);
            answer = known ? "yes" : "no";
        } else if (type.equals("register")) {
            List<String> row = new ArrayList<>();
            for (String value : values.subList(1, values.size())) {
                row.add(value.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n"));
            }
            Files.createDirectories(store);
            Files.writeString(store.resolve(kind + ".txt"), String.join("\t", row) + "\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer = "stored";
        } else {
            status = 400;
            answer = "unknown type";
        }
        byte[] bytes = (answer + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path enrolled = Paths.get(args.length > 1 ? args[1] : "stubs/server/enrolled.txt");
        Path store = Paths.get(args.length > 2 ? args[2] : "stubs/server/store");
        start(port, enrolled, store);
        System.out.println("Study server stand-in on http://localhost:" + port + "/, enrolled ids in "
                + enrolled + ", rows stored in " + store);
    }
}
