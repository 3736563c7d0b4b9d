/*
 * Backend stand-in for the tests and the start command, not the real server. Start it with
 *   java -Djdk.net.hosts.file=stubs/hosts -cp <test classes>:<android-all jar> backend.BackendServer
 * or from a test with BackendServer.start(). HTTP on 127.0.0.1:80 for every *.example host of
 * stubs/hosts: POST /mapi.php (the JSON API, answered by Store), the gift animation XML,
 * placeholder images, the APK download, photo uploads and the plain web pages; the chat socket
 * (ChatServer) listens on a free port that LiveList hands out.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BackendServer {
	/** System property under which the running instance (of whatever class loader) leaves its stop action. */
	static final String STOP_KEY = "backend.BackendServer.stop";
	static BackendServer instance;

	final Store store;
	final ChatServer chat;
	HttpServer http;

	BackendServer() throws IOException {
		try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
			store = new Store(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IOException("cannot load /backend/seed.json", e);
		}
		chat = new ChatServer(store);
		store.chat = chat;
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		} catch (IOException e) {
			System.err.println("backend: port 80 is taken (" + e.getMessage() + "); HTTP is not served by this instance");
			return;
		}
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-http");
			t.setDaemon(true);
			return t;
		}));
		// The dispatcher thread takes its daemon flag from the thread that starts it: a daemon, so
		// a forgotten stop() never holds the JVM open.
		Thread starter = new Thread(http::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Starts the stand-in once per class loader and returns it. An instance started by another
	 * class loader of this JVM (another Robolectric sandbox) is stopped first, so port 80 serves
	 * the store this caller sees.
	 */
	public static synchronized BackendServer start() {
		if (instance != null) return instance;
		Object other = System.getProperties().get(STOP_KEY);
		if (other instanceof Runnable) ((Runnable) other).run();
		try {
			instance = new BackendServer();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		System.getProperties().put(STOP_KEY, (Runnable) BackendServer::stop);
		return instance;
	}

	public static synchronized void stop() {
		if (instance == null) return;
		if (instance.http != null) instance.http.stop(0);
		instance.chat.close();
		instance = null;
		System.getProperties().remove(STOP_KEY);
	}

	public Store store() { return store; }

	public int chatPort() { return chat.port(); }

	public static void main(String[] args) throws InterruptedException {
		BackendServer s = start();
		System.out.println("backend: HTTP on 127.0.0.1:80" + (s.http == null ? " (not bound)" : "") + ", chat on " + Store.CHAT_HOST + ":" + s.chatPort());
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- routes

	void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			Map<String, String> form = parse(x.getRequestURI().getRawQuery());
			String action = form.getOrDefault("action", "");
			byte[] body = x.getRequestBody().readAllBytes();
			String type = x.getRequestHeaders().getFirst("Content-Type");
			if (type == null || !type.startsWith("multipart/")) form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
			if (path.equals("/mapi.php") && action.startsWith("PayPhoneWeb")) payPage(x, action, form);
			else if (path.equals("/mapi.php")) send(x, 200, "application/json; charset=utf-8", store.answer(form).getBytes(StandardCharsets.UTF_8));
			else if (path.equals("/index.php") && action.equals("UpPhotos")) upload(x, type, body);
			else if (path.equals("/config/app_gift_config.xml")) send(x, 200, "application/xml; charset=utf-8", giftXml());
			else if (path.endsWith(".apk")) send(x, 200, "application/vnd.android.package-archive", apk(path));
			else if (store.files.containsKey(path)) send(x, 200, "image/" + (path.endsWith(".png") ? "png" : "jpeg"), store.files.get(path));
			else if (path.matches(".*\\.(png|jpg|jpeg|gif)")) image(x, path);
			else if (path.equals("/staticpage/help/help.html")) page(x, "帮助中心", "<p>观看直播：在首页点选主播进入直播间。</p><p>送礼物：进入直播间后点礼物按钮，选好礼物和数量后赠送。</p><p>充值：在左侧菜单进入充值页面。</p>");
			else if (path.equals("/") && action.equals("DownloadActivity")) downloadActivity(x, form);
			else if (path.matches("/act/\\d+\\.html")) activityPage(x, Integer.parseInt(path.replaceAll("\\D", "")));
			else if (path.matches("/room/\\d+\\.html")) roomPage(x, Integer.parseInt(path.replaceAll("\\D", "")));
			else send(x, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(x, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	static Map<String, String> parse(String s) {
		Map<String, String> m = new HashMap<>();
		if (s == null) return m;
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) continue;
			int i = pair.indexOf('=');
			m.put(Store.decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : Store.decode(pair.substring(i + 1)));
		}
		return m;
	}

	static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(body);
		}
	}

	/** The file of the part named user_file of a multipart body, stored by the Store. */
	void upload(HttpExchange x, String type, byte[] body) throws IOException {
		JSONObject reply = Store.obj("confirm", 101, "desc", "没有收到图片");
		int b = type == null ? -1 : type.indexOf("boundary=");
		if (b >= 0) {
			String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + type.substring(b + 9).replace("\"", "");
			for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
				int head = part.indexOf("\r\n\r\n");
				if (head < 0 || !part.substring(0, head).contains("name=\"user_file\"")) continue;
				byte[] file = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
				if (file.length == 0) break;
				java.awt.image.BufferedImage img = null;
				try {
					img = ImageIO.read(new java.io.ByteArrayInputStream(file));
				} catch (IOException e) {
					// not an image the JDK reads: stored all the same, size unknown
				}
				boolean png = file.length > 4 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
				reply = store.upload(file, png ? "png" : "jpg", img != null ? img.getWidth() : 0, img != null ? img.getHeight() : 0);
				break;
			}
		}
		send(x, 200, "text/html; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The gift animation list: one Res tag per gift of the seed. */
	byte[] giftXml() {
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ResList>\n");
		synchronized (store) {
			for (int gid : store.gifts.keySet()) {
				JSONObject g = store.giftJson(gid, 0);
				s.append("\t<Res Id=\"").append(gid).append("\" Name=\"").append(esc(g.optString("giftname"))).append("\" Url=\"")
						.append(Store.IMG).append("/gif/").append(gid).append(".gif\" Ver=\"").append(g.optInt("version")).append("\" />\n");
			}
		}
		return s.append("</ResList>\n").toString().getBytes(StandardCharsets.UTF_8);
	}

	/** A small zip standing for the update package named by the path. */
	static byte[] apk(String path) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(b)) {
			zip.putNextEntry(new ZipEntry("README.txt"));
			zip.write(("Update package stand-in " + path + " served by the backend stand-in; not an installable app.\n").getBytes(StandardCharsets.UTF_8));
		}
		return b.toByteArray();
	}

	/** A solid-colour image whose colour comes from the path, in the format its name asks for. */
	static void image(HttpExchange x, String path) throws IOException {
		String format = path.endsWith(".gif") ? "gif" : path.endsWith(".png") ? "png" : "jpg";
		int size = path.contains("/gif/") ? 32 : 64, h = path.hashCode();
		int rgb = (0x40 + (h >>> 16 & 0xBF)) << 16 | (0x40 + (h >>> 8 & 0xBF)) << 8 | (0x40 + (h & 0xBF));
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++) img.setRGB(i, j, rgb);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(img, format, b);
		send(x, 200, "image/" + (format.equals("jpg") ? "jpeg" : format), b.toByteArray());
	}

	// ---------------------------------------------------------------- web pages

	static void page(HttpExchange x, String title, String body) throws IOException {
		String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
				+ "</title></head>\n<body><h3>" + title + "</h3>\n" + body + "\n</body></html>\n";
		send(x, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}

	static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

	void payPage(HttpExchange x, String action, Map<String, String> form) throws IOException {
		JSONObject result = store.payPage(action, form);
		page(x, "订单 " + esc(form.getOrDefault("ordercode", "")), "<p>金额：" + esc(form.getOrDefault("money", "")) + " 元</p><p>" + esc(result.optString("returnDesc"))
				+ "</p>\n<script>alert(" + JSONObject.quote(result.toString()) + ");</script>");
	}

	void downloadActivity(HttpExchange x, Map<String, String> form) throws IOException {
		Store.User u = store.user(Store.toInt(form.getOrDefault("uid", "")));
		if (u == null) page(x, "下载有礼", "<p>没有找到这个用户。</p>");
		else page(x, "下载有礼", "<p>欢迎你，" + esc(u.nickname) + "（ID " + u.usernum + "）！</p><p>注册成功，你的账户里有 " + u.coins + " 微币，快去直播间给喜欢的主播送礼物吧。</p>");
	}

	void activityPage(HttpExchange x, int id) throws IOException {
		JSONArray acts;
		synchronized (store) {
			acts = store.activities();
		}
		for (int i = 0; i < acts.length(); i++) {
			JSONObject a = acts.optJSONObject(i);
			if (a.optInt("act_id") == id) {
				page(x, esc(a.optString("act_name")), "<img src=\"" + a.optString("act_img") + "\" width=\"100%\"><p>" + esc(a.optString("act_desc")) + "</p>");
				return;
			}
		}
		send(x, 404, "text/plain; charset=utf-8", "no such activity".getBytes(StandardCharsets.UTF_8));
	}

	void roomPage(HttpExchange x, int usernum) throws IOException {
		Store.Room r = store.roomByNum(usernum);
		if (r == null) send(x, 404, "text/plain; charset=utf-8", "no such room".getBytes(StandardCharsets.UTF_8));
		else page(x, esc(r.anchor.nickname) + " 的直播间", "<p>房间号 " + usernum + "</p><p>" + esc(r.placard) + "</p><p>" + (r.open == 1 ? "直播中" : "休息中") + "</p>");
	}
}
