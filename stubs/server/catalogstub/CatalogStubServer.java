package catalogstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's own backend, which can't be had here: a small JDK-only server for the
 * one call the app makes, GET /api/catalog/search?query=... It reads the catalog data file
 * (stubs/server/catalog.tsv: name, brand, calories, serving size, unit; an empty brand marks a
 * standard food) and answers with the foods whose name contains the query, ignoring case,
 * standard foods first, then brand foods, each in file order.
 *
 * Run from the project folder: java stubs/server/catalogstub/CatalogStubServer.java [port]
 * (8089 by default, the port of the app's server_url).
 */
public final class CatalogStubServer {
  private static final String DATA_FILE = "stubs/server/catalog.tsv";

  private CatalogStubServer() {
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    start(port, Path.of(DATA_FILE));
    System.out.println("Catalog stub server on http://localhost:" + port + "/");
  }

  /** Starts the server on this machine's loopback address; false when the port is taken. */
  public static boolean startUnlessRunning(int port) throws IOException {
    try {
      start(port, Path.of(DATA_FILE));
      return true;
    } catch (BindException alreadyRunning) {
      return false;
    }
  }

  /** Starts the server with the foods of dataFile; port 0 takes a free port. */
  public static HttpServer start(int port, Path dataFile) throws IOException {
    List<String[]> foods = new ArrayList<>();
    for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
      if (!line.isBlank()) {
        foods.add(line.split("\t", -1));
      }
    }
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/api/catalog/search", exchange -> {
      String rawQuery = exchange.getRequestURI().getRawQuery();
      String query = "";
      for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
        if (pair.startsWith("query=")) {
          query = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
        }
      }
      byte[] body = search(foods, query.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }

  private static String search(List<String[]> foods, String query) {
    StringBuilder standard = new StringBuilder();
    StringBuilder brand = new StringBuilder();
    for (String[] food : foods) {
      if (food[0].toLowerCase(Locale.ROOT).contains(query)) {
        StringBuilder target = food[1].isEmpty() ? standard : brand;
        target.append(target.length() == 0 ? "" : ",").append(String.format(Locale.ROOT,
            "{\"FoodName\":%s,\"Brand\":%s,\"Calories\":%s,\"ServingSize\":%s,\"MeasureUnitUiName\":%s}",
            quote(food[0]), food[1].isEmpty() ? "null" : quote(food[1]), food[2], food[3], quote(food[4])));
      }
    }
    String separator = standard.length() > 0 && brand.length() > 0 ? "," : "";
    return "[" + standard + separator + brand + "]";
  }

  private static String quote(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
