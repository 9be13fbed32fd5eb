/*
 * Serves four paths from one loopback HTTP server and checks Connect against them. /text returns a
 * UTF-8 string and /missing a 404. /apk sends 3000 bytes, while /cut announces 3000 bytes but
 * writes only 1000. One temp file is reused throughout, so the existence checks show that a failed
 * download leaves no file.
 */
package com.soldator.express.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
			byte[] body = path.equals("/apk") || path.equals("/cut") ? apk : "公交查询".getBytes(StandardCharsets.UTF_8);
			// For /cut the declared length exceeds what is written, so the client's stream ends
			// early.
			exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, path.equals("/cut") ? apk.length : body.length);
			exchange.getResponseBody().write(body, 0, path.equals("/cut") ? 1000 : body.length);
			exchange.close();
		});
		server.start();
		String base = "http://localhost:" + server.getAddress().getPort();
		try {
			assertEquals("公交查询", Connect.submit(base + "/text"));
			assertEquals("", Connect.submit(base + "/missing"));
			File file = File.createTempFile("bus", ".apk");
			assertTrue(Connect.downloadApk(base + "/apk", file.getPath()));
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
			Connect.stopDownload();
			assertFalse(Connect.getIsDownload());
			file.delete();
			// 中途断开或服务器报错：返回false，不留下不完整的文件
			assertFalse(Connect.downloadApk(base + "/cut", file.getPath()));
			assertFalse(file.exists());
			assertFalse(Connect.downloadApk(base + "/missing", file.getPath()));
			assertFalse(file.exists());
		} finally {
			server.stop(0);
		}
	}
}
