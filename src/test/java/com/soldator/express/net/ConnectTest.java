package com.soldator.express.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ConnectTest {
	@Test
	public void submitReadsTheBodyAndDownloadWritesTheBytes() throws Exception {
		byte[] apk = new byte[3000];
		for (int i = 0; i < apk.length; i++)
			apk[i] = (byte) i;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/apk") ? apk : "公交查询".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String base = "http://localhost:" + server.getAddress().getPort();
		try {
			assertEquals("公交查询", Connect.submit(base + "/text"));
			assertEquals("", Connect.submit(base + "/missing"));
			File file = File.createTempFile("bus", ".apk");
			Connect.downloadApk(base + "/apk", file.getPath());
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
			Connect.stopDownload();
			assertFalse(Connect.getIsDownload());
			file.delete();
		} finally {
			server.stop(0);
		}
	}
}
