/*
 * Backend stand-in for the tests and the start command (java backend.BackendServer), not the real
 * server. The room chat socket (ref/backend.md §2): frames of u16 length + i32 number/type + ...,
 * payloads written with writeUTF. Upstream only ping (type -2) and login (type 1, id 1); the rest
 * is pushed: chat (status 1), enter notices (2) and room events (4), all as number -1.
 */
package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatServer {
	final Store store;
	final ServerSocket server;
	final List<Conn> conns = new CopyOnWriteArrayList<>();

	ChatServer(Store store) throws IOException {
		this.store = store;
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		daemon(() -> {
			while (!server.isClosed()) {
				try {
					Conn c = new Conn(server.accept());
					conns.add(c);
					daemon(c::run, "chat-" + c.socket.getPort());
				} catch (IOException e) {
					// closed
				}
			}
		}, "chat-accept");
	}

	public int port() { return server.getLocalPort(); }

	void close() {
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
		for (Conn c : conns) c.close();
	}

	/** Uids logged in to room rid, in order of arrival (one per connection). */
	public List<Integer> viewers(int rid) {
		return conns.stream().filter(c -> c.rid == rid && c.uid != 0).map(c -> c.uid).collect(Collectors.toList());
	}

	public int count(int rid) { return (int) conns.stream().filter(c -> c.rid == rid && c.uid != 0).count(); }

	/** A broadcast (number -1) of kind status to everyone in room rid. */
	void toRoom(int rid, int status, JSONObject payload) {
		String json = ascii(payload.toString());
		for (Conn c : conns) if (c.rid == rid && c.uid != 0) c.send(-1, status, json);
	}

	/** A broadcast to the connections of the given users in room rid only (private chat). */
	void toUsers(int rid, int status, JSONObject payload, int... uids) {
		String json = ascii(payload.toString());
		for (Conn c : conns)
			for (int uid : uids)
				if (c.rid == rid && c.uid == uid) {
					c.send(-1, status, json);
					break;
				}
	}

	/** JSON text with every non-ASCII character as a \\uXXXX escape. */
	static String ascii(String json) {
		StringBuilder s = new StringBuilder(json.length());
		for (char ch : json.toCharArray()) {
			if (ch < 0x80) s.append(ch);
			else s.append(String.format("\\u%04x", (int) ch));
		}
		return s.toString();
	}

	static void daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		t.start();
	}

	class Conn {
		final Socket socket;
		DataOutputStream out;
		volatile int uid, rid;

		Conn(Socket socket) throws IOException {
			this.socket = socket;
			out = new DataOutputStream(socket.getOutputStream());
		}

		void run() {
			try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
				while (true) {
					byte[] frame = new byte[in.readUnsignedShort()];
					in.readFully(frame);
					DataInputStream f = new DataInputStream(new ByteArrayInputStream(frame));
					int type = f.readInt(), id = f.readUnsignedShort();
					String body = frame.length > 6 ? f.readUTF() : null;
					if (type == -2) send(-2, 0, null);
					else if (type == 1 && id == 1 && body != null) login(new JSONObject(body));
				}
			} catch (IOException | JSONException e) {
				// client gone or bad frame: drop the connection
			} finally {
				close();
			}
		}

		void login(JSONObject json) {
			JSONObject[] answer = store.chatLogin(json);
			rid = json.optInt("rid");
			uid = json.optInt("uid");
			send(1, 0, ascii(answer[0].toString()));
			if (answer[1] == null) return;
			String enter = ascii(answer[1].toString());
			for (Conn c : conns) if (c != this && c.rid == rid && c.uid != 0) c.send(-1, 2, enter);
		}

		/** One frame: number, channel 1 when number >= 0, status, then the payload if any. */
		synchronized void send(int number, int status, String payload) {
			try {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				DataOutputStream d = new DataOutputStream(b);
				d.writeInt(number);
				if (number >= 0) d.writeShort(1);
				d.writeShort(status);
				if (payload != null) d.writeUTF(payload);
				out.writeShort(b.size());
				b.writeTo(out);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			conns.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
