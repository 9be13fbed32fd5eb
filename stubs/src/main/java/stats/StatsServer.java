// Stand-in for the usage statistics server, which cannot be had here. It reads the request that
// com.soldator.express.net.StatisticsNet.insert_express writes, keeps each record, and answers in
// the form StatisticsNet.handle reads, with the record's number.
// Start: java stubs/src/main/java/stats/StatsServer.java PORT   (it listens on this machine only)
package stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class StatsServer implements HttpHandler {
	static final int TYPE_INT = 2;
	static final int TYPE_STRING = 3;

	public final HttpServer server;
	/** Each record: device id, phone number, storage state, version name. */
	public final List<String[]> records = new ArrayList<>();

	public StatsServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		System.out.println("statistics server on port " + new StatsServer(Integer.parseInt(args[0])).server.getAddress().getPort());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		DataInputStream in = new DataInputStream(exchange.getRequestBody());
		int version = in.readInt();
		in.readInt(); // header length
		in.readLong(); // session
		int cmd = in.readInt();
		String[] record = { in.readUTF(), in.readUTF(), String.valueOf(in.readInt()), in.readUTF() };
		in.readInt(); // end mark
		int number;
		synchronized (records) {
			records.add(record);
			number = records.size();
		}
		System.out.println("record " + number + ": " + String.join(", ", record));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(version);
		out.writeInt(cmd);
		out.writeInt(TYPE_INT);
		out.writeInt(number);
		out.writeInt(TYPE_STRING);
		out.writeUTF("record " + number + " stored");
		exchange.sendResponseHeaders(200, bytes.size());
		exchange.getResponseBody().write(bytes.toByteArray());
		exchange.close();
	}
}
