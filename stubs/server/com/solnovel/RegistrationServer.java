// Stand-in for the registration (activation) server that RegistrationThread reports to: a loopback
// HTTP server that records each "info" report it receives and always refuses it (never "sces").
package com.solnovel;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RegistrationServer {
	private final LinkedBlockingQueue<String> reports = new LinkedBlockingQueue<String>();
	private final HttpServer server;

	public RegistrationServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			if (query != null && query.startsWith("info="))
				reports.add(URLDecoder.decode(query.substring(5), "ISO-8859-1"));
			byte[] answer = "refused".getBytes("GBK");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/app_web/servlet/RecieveInfoServlet";
	}

	/** The next report received, or null when none comes within the time. */
	public String nextReport(long seconds) throws InterruptedException {
		return reports.poll(seconds, TimeUnit.SECONDS);
	}

	public void stop() {
		server.stop(0);
	}
}
