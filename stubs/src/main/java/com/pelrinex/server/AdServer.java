/*
 * Stand-in for the ad server: serves each slot's config array at /config and keeps every /report.
 */
package com.pelrinex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdServer {
  public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
  final JSONObject slots;
  HttpServer server;

  // slots maps a slot id to its config array.
  public AdServer(JSONObject slots) {
    this.slots = slots;
  }

  // Binds 127.0.0.1 on a free port; returns the base URL.
  public String start() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/config", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        JSONArray configs = slots.optJSONArray(param(exchange, "sid"));
        answer(exchange, configs == null ? "[]" : configs.toString());
      }
    });
    server.createContext("/report", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        events.add(query);
        System.out.println("report " + query);
        answer(exchange, "ok");
      }
    });
    server.start();
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  static String param(HttpExchange exchange, String name) {
    String query = exchange.getRequestURI().getQuery();
    for (String pair : query == null ? new String[0] : query.split("&")) {
      if (pair.startsWith(name + "=")) {
        return pair.substring(name.length() + 1);
      }
    }
    return "";
  }

  static void answer(HttpExchange exchange, String body) throws IOException {
    byte[] bytes = body.getBytes("UTF-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
