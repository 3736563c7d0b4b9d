/*
 * Backend stand-in for the tests and the start command (java backend.BackendServer), not the real
 * server. The in-memory state behind every mapi.php action: users, rooms, follows, gifts and
 * coins, seats, songs, sign-ins, trends, photos, rides, VIP and orders. Seed data comes from
 * /backend/seed.json; everything else is made by the calls. One lock (this) guards it all.
 */
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Store {
	/** Host names handed out in replies; stubs/hosts maps them to 127.0.0.1. */
	public static final String WWW = "http://www.videoapp.example", IMG = "http://img.videoapp.example",
			CHAT_HOST = "chat.videoapp.example", LIVE_HOST = "live.videoapp.example";
	static final long DAY = 86400;

	/** A refused call: returnCode and returnDesc (and returnData when set). */
	public static class ApiError extends RuntimeException {
		private static final long serialVersionUID = 1L;
		public final int code;
		public final JSONObject data;
		ApiError(int code, String desc) { this(code, desc, new JSONObject()); }
		ApiError(int code, String desc, JSONObject data) { super(desc); this.code = code; this.data = data; }
	}

	public static class User {
		public int uid, usernum, sex, usertype, managerLevel, viptype, ingots, ingotsSent;
		public String username, password, authkey, nickname, avatar, province = "", city = "", cid = "", ingotDay = "";
		public long coins, dian, wealth, credit, vipStart, vipEnd, registerTime;
		public Room room;
		public boolean vipValid() { return viptype > 0 && vipEnd > now(); }
	}

	public static class Room {
		public int rid, open, hot;
		public User anchor;
		public String placard, star;
		public List<String> tabs = new ArrayList<>();
		public List<Integer> types = new ArrayList<>();
		public Set<Integer> managers = new HashSet<>();
		public List<String> publicity = new ArrayList<>(), whisper = new ArrayList<>();
		public JSONArray articles = new JSONArray();
		public List<JSONObject> seats = new ArrayList<>(), history = new LinkedList<>(), songOrders = new ArrayList<>();
		/** uid → second until which the user is muted / may not come back. */
		public Map<Integer, Long> banned = new HashMap<>(), kicked = new HashMap<>();
	}

	final JSONObject seed;
	ChatServer chat;
	final SecureRandom random = new SecureRandom();
	public final Map<Integer, User> users = new LinkedHashMap<>();
	public final Map<Integer, Room> rooms = new LinkedHashMap<>();
	final Map<Integer, JSONObject> gifts = new LinkedHashMap<>(), rides = new LinkedHashMap<>();
	final Map<Integer, Set<Integer>> follows = new HashMap<>(), notices = new HashMap<>(), videoLikes = new HashMap<>();
	final List<JSONObject> giftLog = new ArrayList<>(), feedback = new ArrayList<>(), userProps = new ArrayList<>(), acats = new ArrayList<>();
	final Map<Integer, JSONObject> videos = new LinkedHashMap<>(), posts = new LinkedHashMap<>(), photos = new LinkedHashMap<>(), songs = new LinkedHashMap<>();
	final List<JSONObject> videoComments = new ArrayList<>(), postComments = new ArrayList<>();
	/** upload authcode → {url, surl, width, height}; path → bytes for everything uploaded. */
	final Map<String, JSONObject> uploads = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Map<Integer, Map<Integer, Integer>> packages = new HashMap<>();
	final Map<Integer, TreeSet<LocalDate>> signIns = new HashMap<>();
	final Map<Integer, Set<String>> claims = new HashMap<>();
	final Map<Integer, Long> lastFeedCheck = new HashMap<>();
	public final Map<String, JSONObject> orders = new LinkedHashMap<>();
	final Map<String, String> utokens = new HashMap<>();
	final Map<String, Integer> failures = new HashMap<>();
	JSONObject edition;
	int nextGuest = 1000000, nextUid, nextUsernum, nextId = 1;

	Store(JSONObject seed) {
		this.seed = seed;
		edition = seed.optJSONObject("edition");
		put(edition, "downurl", WWW + "/download/videoapp-" + edition.optInt("edition") + ".apk");
		for (JSONObject t : list(seed.optJSONArray("giftTypes")))
			for (JSONObject g : list(t.optJSONArray("gifts"))) gifts.put(g.optInt("gid"), g);
		for (JSONObject r : list(seed.optJSONArray("rides"))) rides.put(r.optInt("id"), r);
		long t0 = now() - 30 * DAY;
		for (JSONObject a : list(seed.optJSONArray("anchors"))) {
			User u = seedUser(a, t0);
			Room r = new Room();
			r.rid = a.optInt("rid");
			r.anchor = u;
			u.room = r;
			u.usertype = 1;
			r.open = a.optInt("open");
			r.hot = a.optInt("hot");
			r.placard = a.optString("placard");
			r.star = a.optString("star");
			r.tabs = strings(a.optJSONArray("tabs"));
			r.types = ints(a.optJSONArray("types"));
			r.managers.addAll(ints(a.optJSONArray("managers")));
			r.publicity = strings(a.optJSONArray("publicity"));
			r.whisper = strings(a.optJSONArray("whisper"));
			for (String s : strings(a.optJSONArray("articles"))) r.articles.put(obj("id", nextId++, "article_name", s, "time", t0));
			JSONObject seats = seed.optJSONObject("seats");
			for (int i = 1; i <= seats.optInt("count"); i++)
				r.seats.add(obj("id", i, "price", seats.optInt("price"), "type", 1, "uid", 0, "count", 0, "totalprice", 0, "nickname", "", "avatar", "", "time", 0));
			rooms.put(r.rid, r);
			addPost(u, a.optString("trend"), 0, 0, t0 + DAY);
			for (String s : strings(a.optJSONArray("songs"))) {
				JSONObject song = obj("id", nextId++, "uid", u.uid, "name", s, "status", 1, "add_time", t0, "popularity", 0, "comment", 0);
				put(song, "url", IMG + "/music/" + song.optInt("id") + ".mp3");
				songs.put(song.optInt("id"), song);
				put(song, "did", addPost(u, "分享了歌曲《" + s + "》", 0, song.optInt("id"), t0 + 2 * DAY).optInt("id"));
			}
			for (JSONObject v : list(a.optJSONArray("videos"))) {
				int id = nextId++;
				videos.put(id, obj("id", id, "did", 0, "uid", u.uid, "type", "Artist", "name", v.optString("name"), "description", v.optString("description"),
						"url", IMG + "/vod/" + id + ".mp4", "filesize", 1048576, "play_time", v.optInt("play_time"), "cover", IMG + "/video/" + id + ".png",
						"comment_count", 0, "click", 0, "like", 0, "clickcount", 0, "status", 1, "collect", 0, "add_time", t0, "sharlink", WWW + "/video/" + id + ".html"));
			}
		}
		for (JSONObject a : list(seed.optJSONArray("users"))) seedUser(a, t0);
		JSONArray pairs = seed.optJSONArray("follows");
		for (int i = 0; i < pairs.length(); i++)
			follows.computeIfAbsent(pairs.optJSONArray(i).optInt(0), k -> new LinkedHashSet<>()).add(pairs.optJSONArray(i).optInt(1));
		for (JSONObject a : list(seed.optJSONArray("aristocrats")))
			acats.add(obj("id", nextId++, "uid", a.optInt("uid"), "rid", a.optInt("rid"), "cart", a.optInt("cart"), "type", a.optInt("type"),
					"buy_time", now(), "end_time", now() + a.optInt("days") * DAY, "props_actived", 1));
		for (User u : users.values()) {
			nextUid = Math.max(nextUid, u.uid + 1);
			nextUsernum = Math.max(nextUsernum, u.usernum + 1);
		}
	}

	User seedUser(JSONObject a, long regTime) {
		User u = new User();
		u.uid = a.optInt("uid");
		u.usernum = a.optInt("usernum");
		u.username = a.optString("username");
		u.password = a.optString("password");
		u.authkey = newKey();
		u.nickname = a.optString("nickname");
		u.sex = a.optInt("sex");
		u.province = a.optString("province");
		u.city = a.optString("city");
		u.coins = a.optLong("coins");
		u.wealth = a.optLong("wealth");
		u.credit = a.optLong("credit");
		u.viptype = a.optInt("viptype");
		u.vipStart = regTime;
		u.vipEnd = now() + a.optInt("vipDays") * DAY;
		u.registerTime = regTime;
		u.avatar = IMG + "/avatar/" + u.uid + ".png";
		users.put(u.uid, u);
		return u;
	}

	// ---------------------------------------------------------------- test hooks

	/** Publishes a new app edition; downUrl null gives the stand-in's own APK address. */
	public synchronized void publishEdition(int edition, int isUpdate, String description, String downUrl) {
		this.edition = obj("edition", edition, "isupdate", isUpdate, "name", edition + ".0", "escription", description,
				"downurl", downUrl != null ? downUrl : WWW + "/download/videoapp-" + edition + ".apk");
	}

	/** Makes every later call of action answer code (a code of 100 or 0 clears it). */
	public synchronized void failAction(String action, int code) {
		if (code == 0 || code == 100) failures.remove(action);
		else failures.put(action, code);
	}

	public synchronized void setCoins(int uid, long coins) { user(uid).coins = coins; }

	/** The feedback received so far (uid, content, add_time), oldest first. */
	public synchronized List<JSONObject> feedback() { return new ArrayList<>(feedback); }

	/** Counts day as a day the user signed in on (UserSignIn only ever signs in today). */
	public synchronized void addSignIn(int uid, LocalDate day) { signIns.computeIfAbsent(uid, k -> new TreeSet<>()).add(day); }

	/** A new anchor whose live room (rid after the last one) is listed under the home tab tab. */
	public synchronized User addAnchor(String nickname, String tab) {
		User u = seedUser(obj("uid", nextUid++, "usernum", nextUsernum++, "username", "anchor" + nextUid, "password", "123456", "nickname", nickname), now());
		u.usertype = 1;
		Room r = new Room();
		r.rid = rooms.keySet().stream().max(Integer::compare).orElse(100) + 1;
		r.anchor = u;
		r.open = 1;
		r.tabs.add(tab);
		u.room = r;
		rooms.put(r.rid, r);
		return u;
	}

	/** Takes an anchor of addAnchor away again, with its room. */
	public synchronized void removeAnchor(int uid) { rooms.remove(users.remove(uid).room.rid); }

	/** A room event (status 4) pushed to everyone in room rid, as the real server's lucky-gift draw would. */
	public synchronized void pushRoomEvent(int rid, JSONObject event) { chat.toRoom(rid, 4, event); }

	public synchronized User user(int uid) { return users.get(uid); }

	public synchronized User userByName(String username) {
		return users.values().stream().filter(u -> username.equals(u.username)).findFirst().orElse(null);
	}

	/** The WeChat payment result for an OrderWechat order: the only way an order is ever paid. */
	public synchronized void markWechatPaid(String ordercode) {
		JSONObject o = orders.get(ordercode);
		if (o == null || !"OrderWechat".equals(o.optString("type"))) throw new IllegalArgumentException("no WeChat order " + ordercode);
		if (o.optInt("paid") == 1) return;
		put(o, "paid", 1);
		user(o.optInt("uid")).coins += o.optLong("money") * seed.optLong("coinsPerYuan");
	}

	// ---------------------------------------------------------------- dispatch

	/** The mapi.php reply envelope for one request (form: every form field, parameter included). */
	public synchronized String answer(Map<String, String> form) {
		String action = form.getOrDefault("action", "");
		JSONObject p;
		try {
			p = new JSONObject(form.getOrDefault("parameter", "{}"));
		} catch (JSONException e) {
			p = new JSONObject();
		}
		try {
			JSONObject data = call(action, p, form);
			Object desc = data.remove("_desc");
			return obj("returnCode", 100, "returnDesc", desc != null ? desc : "成功", "returnData", data).toString();
		} catch (ApiError e) {
			return obj("returnCode", e.code, "returnDesc", e.getMessage(), "returnData", e.data).toString();
		}
	}

	/** Runs one mapi.php action; form holds the other form fields (utoken, token, ...). */
	public synchronized JSONObject call(String action, JSONObject p, Map<String, String> form) {
		Integer fail = failures.get(action);
		if (fail != null) throw new ApiError(fail, "服务暂不可用（" + fail + "）");
		switch (action) {
		case "AppEedition": return appEdition(form);
		case "UserRand": return userRand();
		case "MainListV2": return mainList(p);
		case "MainListPageV2": return data(page(tabList(p.optString("type")), p.optInt("page"), p.optInt("pagesize"), true));
		case "VideoDetails": return videoDetails(p);
		case "VideoAddComment": return videoAddComment(p);
		case "VideoCommentList": return videoComments(p);
		case "VideoLike": return videoLike(p);
		case "LoginTimeGift": return loginTimeGift(p);
		case "GetLoginTimeGift": return getLoginTimeGift(p);
		case "GetUserPackage": return data(packageList(auth(p)));
		case "UserLogin": return userLogin(p);
		case "UserLoginThird": throw new ApiError(101, "第三方登录服务暂不可用，请使用账号登录");
		case "UserRegister": return userRegister(p);
		case "CheckActUser": return checkActUser(p);
		case "UserInfoView": return userJson(known(p.optInt("uid")), false, null);
		case "Updateuserinfo": return updateUserInfo(p);
		case "UpdatePassword": return updatePassword(p);
		case "UploadAvatar": return uploadAvatar(p);
		case "UserFeedBack": return userFeedback(p);
		case "LiveList": return liveList(p);
		case "LiveUserList": return liveUserList(p);
		case "LiveFansList": return liveFansList(p);
		case "MainAnchorWralth": return mainAnchorWealth(p);
		case "MainAnchorType": return mainAnchorType(p);
		case "LiveSearchAnchor": return searchAnchor(p);
		case "FollowList": return followList(p, true);
		case "FansList": return followList(p, false);
		case "AnchorList": return anchorList(p);
		case "AddFollow": return follow(p, true);
		case "CancleFollow": return follow(p, false);
		case "SetPhoneCid": return phoneCid(p, 1);
		case "DelPhoneCid": return phoneCid(p, -1);
		case "UpdatePhoneCid": return phoneCid(p, 0);
		case "SendMsg": return sendMsg(p);
		case "Sendgift": return sendGift(p);
		case "GrabSeat": return grabSeat(p);
		case "LiveOperateUser": return operateUser(p);
		case "GetIngot": return getIngot(p);
		case "SendIngot": return sendIngot(p);
		case "GiftList": return giftList();
		case "ZuoJiaList": return data(rides.values().stream().map(this::rideJson).collect(Collectors.toList()));
		case "LiveOtherFace": return faces();
		case "MyZuoJia": return myZuoJia(p);
		case "SwitchMyZuoJia": return switchZuoJia(p);
		case "ZuoJiaBuy": return buyRide(p);
		case "VipBuy": return buyVip(p);
		case "AristocratList": return aristocrats(p);
		case "CheckUserSignIn": return checkSignIn(p);
		case "UserSignIn": return signIn(p);
		case "UserErverdaySignIn": return monthSignIns(p);
		case "UserGetDaynum": return claimSignInReward(p);
		case "SnsDynamicDel": return deletePost(p);
		case "SnsDynamicList": return postList(p);
		case "SnsAddDynamic": return addDynamic(p);
		case "GetNewSnsDynamic": return newDynamic(p);
		case "SnsCommentList": return postComments(p);
		case "SnsAddComment": return addPostComment(p);
		case "SnsPhotoList": return data(page(mine(photos, p.optInt("uid")), p.optInt("page"), p.optInt("pagesize"), false));
		case "SnsPhotoAdd": return addPhoto(p);
		case "SnsPhotoDel": return deleteMine(p, photos, "照片");
		case "SnsPhotoAddclick": return click(photos, p, "click");
		case "SnsMusicList": return data(page(mine(songs, p.optInt("uid")), p.optInt("page"), p.optInt("pagesize"), false));
		case "SnsMusicDel": return deleteMine(p, songs, "歌曲");
		case "SnsMusicAddClick": return click(songs, p, "popularity");
		case "LiveSongList": return data(room(p.optInt("rid")).songOrders);
		case "LiveMusicList": auth(p); return data(musicList(room(p.optInt("rid"))));
		case "LiveDemandSongs": return demandSong(p);
		case "ActivityList": return obj("activityList", activities());
		case "OrderYeeCard": case "OrderYee": case "OrderAlipay": case "OrderWechat": return newOrder(action, p);
		case "OrderStatus": return orderStatus(p);
		default: throw new ApiError(101, "未知的接口：" + action);
		}
	}

	// ---------------------------------------------------------------- start-up, users

	JSONObject appEdition(Map<String, String> form) {
		String utoken = form.getOrDefault("utoken", "0");
		if (utoken.isEmpty() || "0".equals(utoken) || !utokens.containsKey(utoken)) {
			utoken = newKey();
			utokens.put(utoken, form.getOrDefault("token", ""));
		}
		JSONObject r = copy(edition);
		put(r, "utoken", utoken);
		return r;
	}

	JSONObject userRand() {
		while (users.containsKey(nextGuest)) nextGuest = nextGuest + 1 < 10000000 ? nextGuest + 1 : 1000000;
		User u = guest(nextGuest);
		return userJson(u, true, null);
	}

	User guest(int uid) {
		User u = new User();
		u.uid = uid;
		u.usernum = uid;
		u.nickname = "游客" + uid;
		u.avatar = IMG + "/avatar/guest.png";
		u.registerTime = now();
		users.put(uid, u);
		return u;
	}

	JSONObject userLogin(JSONObject p) {
		User u = userByName(p.optString("username"));
		if (u == null || !u.password.equals(p.optString("password"))) throw new ApiError(101, "用户名或密码错误");
		return userJson(u, true, null);
	}

	JSONObject userRegister(JSONObject p) {
		String name = p.optString("username").trim(), pass = p.optString("password");
		if (name.length() < 4 || name.length() > 20) throw new ApiError(101, "用户名长度应为4到20个字符");
		if (pass.length() < 6) throw new ApiError(101, "密码至少6位");
		if (userByName(name) != null) throw new ApiError(101, "用户名已被注册");
		User u = new User();
		u.uid = nextUid++;
		u.usernum = nextUsernum++;
		u.username = name;
		u.password = pass;
		u.authkey = newKey();
		u.nickname = name;
		u.avatar = IMG + "/avatar/" + u.uid + ".png";
		u.coins = seed.optLong("newUserCoins");
		u.registerTime = now();
		users.put(u.uid, u);
		return said(userJson(u, true, null), "注册成功");
	}

	JSONObject checkActUser(JSONObject p) {
		User u = users.get(p.optInt("uid"));
		if (u == null || u.authkey == null) throw new ApiError(101, "用户不存在");
		if (now() - u.registerTime > 7 * DAY) throw new ApiError(101, "活动仅限新注册用户");
		return obj("uid", u.uid);
	}

	JSONObject updateUserInfo(JSONObject p) {
		User u = auth(p);
		JSONObject r = new JSONObject();
		if (p.has("sex")) {
			int sex = p.optInt("sex");
			if (sex < 0 || sex > 2) throw new ApiError(101, "性别取值无效");
			u.sex = sex;
			put(r, "sex", sex);
		}
		if (p.has("nickname")) {
			String nick = decode(p.optString("nickname")).trim();
			if (nick.isEmpty() || nick.length() > 16) throw new ApiError(101, "昵称长度应为1到16个字符");
			if (users.values().stream().anyMatch(o -> o != u && nick.equals(o.nickname))) throw new ApiError(101, "昵称已被使用");
			u.nickname = nick;
			put(r, "nickname", nick);
		}
		if (r.length() == 0) throw new ApiError(101, "没有要修改的资料");
		return said(r, "修改成功");
	}

	JSONObject updatePassword(JSONObject p) {
		User u = auth(p);
		if (!u.password.equals(p.optString("oldpass"))) throw new ApiError(101, "原密码错误");
		if (p.optString("newpass").length() < 6) throw new ApiError(101, "新密码至少6位");
		u.password = p.optString("newpass");
		return said(new JSONObject(), "密码修改成功");
	}

	JSONObject uploadAvatar(JSONObject p) {
		User u = auth(p);
		byte[] png;
		try {
			png = java.util.Base64.getMimeDecoder().decode(p.optString("imgstr"));
		} catch (IllegalArgumentException e) {
			png = new byte[0];
		}
		if (png.length < 8) throw new ApiError(101, "头像数据无效");
		String path = "/upload/avatar-" + u.uid + "-" + nextId++ + ".png";
		files.put(path, png);
		u.avatar = IMG + path;
		return said(obj("avatar", u.avatar), "头像已更新");
	}

	JSONObject userFeedback(JSONObject p) {
		String content = p.optString("content").trim();
		if (content.isEmpty()) throw new ApiError(101, "请填写反馈内容");
		feedback.add(obj("uid", p.optInt("uid"), "content", content, "add_time", now()));
		return said(new JSONObject(), "感谢您的反馈");
	}

	// ---------------------------------------------------------------- home, lists, search

	JSONObject mainList(JSONObject p) {
		int n = p.optInt("pagesize") >= 2 ? p.optInt("pagesize") : 8;
		JSONObject lists = new JSONObject();
		for (String[] t : new String[][] {{"recomList", "Recom"}, {"modelList", "Model"}, {"filmList", "Film"}, {"artistList", "Artist"}, {"hitList", "Hit"}})
			put(lists, t[0], array(page(tabList(t[1]), 0, n, true)));
		return obj("activityList", activities(), "indexType", seed.optJSONArray("indexTypes"), "liveList", lists);
	}

	/** The tiles of one home tab: videos for Artist, rooms (live first, then hottest) otherwise. */
	List<JSONObject> tabList(String type) {
		if ("Artist".equals(type))
			return videos.values().stream().sorted(Comparator.comparingLong(v -> -v.optLong("add_time"))).map(this::videoTile).collect(Collectors.toList());
		return rooms.values().stream().filter(r -> "Hit".equals(type) || r.tabs.contains(type))
				.sorted(Comparator.comparingInt((Room r) -> -r.open).thenComparingInt(r -> -hot(r))).map(this::roomJson).collect(Collectors.toList());
	}

	JSONObject videoTile(JSONObject v) {
		User u = users.get(v.optInt("uid"));
		return putAll(copy(v), "nickname", u.nickname, "avatar", u.avatar, "usernum", u.usernum, "rid", u.room != null ? u.room.rid : 0,
				"like", String.valueOf(v.optInt("like")));
	}

	JSONObject mainAnchorType(JSONObject p) {
		int type = p.optInt("type");
		List<JSONObject> l = rooms.values().stream().filter(r -> r.types.contains(type))
				.sorted(Comparator.comparingLong(r -> -r.anchor.credit)).map(this::roomJson).collect(Collectors.toList());
		return data(page(l, p.optInt("page"), p.optInt("pagesize"), true));
	}

	JSONObject searchAnchor(JSONObject p) {
		String q = p.optString("search").trim().toLowerCase();
		if (q.isEmpty()) throw new ApiError(101, "请输入主播昵称或房间号");
		return data(rooms.values().stream().filter(r -> r.anchor.nickname.toLowerCase().contains(q) || String.valueOf(r.anchor.usernum).contains(q))
				.map(this::roomJson).collect(Collectors.toList()));
	}

	JSONObject followList(JSONObject p, boolean following) {
		int uid = p.optInt("uid");
		List<Integer> ids = following ? new ArrayList<>(follows.getOrDefault(uid, Set.of()))
				: follows.entrySet().stream().filter(e -> e.getValue().contains(uid)).map(Map.Entry::getKey).collect(Collectors.toList());
		List<JSONObject> l = ids.stream().map(users::get).filter(u -> u != null).map(u -> u.room != null ? roomJson(u.room) : baseJson(u)).collect(Collectors.toList());
		// A follow row names the followed user in followuid, which the follow list shows and opens.
		if (following) l.forEach(j -> put(j, "followuid", j.optInt("uid")));
		return data(page(l, p.optInt("page"), p.optInt("pagesize"), false));
	}

	JSONObject anchorList(JSONObject p) {
		List<JSONObject> l = new ArrayList<>();
		for (String s : p.optString("usernums").split(",")) {
			Room r = roomByNum(toInt(s.trim()));
			if (r != null) l.add(roomJson(r));
		}
		return data(l);
	}

	JSONObject follow(JSONObject p, boolean add) {
		User u = auth(p);
		User target = users.get(p.optInt("follwerId"));
		if (target == null) throw new ApiError(101, "用户不存在");
		if (target == u) throw new ApiError(101, "不能关注自己");
		Set<Integer> set = follows.computeIfAbsent(u.uid, k -> new LinkedHashSet<>());
		if (add && !set.add(target.uid)) throw new ApiError(101, "您已关注过" + target.nickname);
		if (!add && !set.remove(target.uid)) throw new ApiError(101, "您还没有关注" + target.nickname);
		return said(obj("fanscount", fans(target.uid)), add ? "关注成功" : "已取消关注");
	}

	/** op 1 = notify me when room rid goes live, -1 = stop, 0 = only store the new push client id. */
	JSONObject phoneCid(JSONObject p, int op) {
		User u = auth(p);
		if (p.has("cid")) u.cid = p.optString("cid");
		if (op == 0) return said(new JSONObject(), "推送标识已更新");
		Room r = room(p.optInt("rid"));
		Set<Integer> set = notices.computeIfAbsent(u.uid, k -> new HashSet<>());
		if (op > 0 && !set.add(r.rid)) throw new ApiError(101, "已开启开播提醒");
		if (op < 0 && !set.remove(r.rid)) throw new ApiError(101, "尚未开启开播提醒");
		return said(obj("isNotice", op > 0 ? 1 : 0), op > 0 ? "已开启开播提醒" : "已关闭开播提醒");
	}

	// ---------------------------------------------------------------- rooms and chat

	JSONObject liveList(JSONObject p) {
		Room r = roomByNum(p.optInt("usernum"));
		if (r == null) throw new ApiError(101, "房间不存在");
		boolean signedIn = !p.optString("authkey", "").isEmpty();
		User u = signedIn ? auth(p) : known(p.optInt("uid"));
		Long until = r.kicked.get(u.uid);
		if (until != null && until > now()) throw new ApiError(103, "您已被踢出该房间，请" + ((until - now()) / 60 + 1) + "分钟后再来");
		Set<Integer> myFollows = follows.getOrDefault(u.uid, Set.of());
		JSONObject other = obj("isFollow", myFollows.contains(r.anchor.uid), "isFavorite", 0,
				"isNotice", notices.getOrDefault(u.uid, Set.of()).contains(r.rid) ? 1 : 0,
				"arrRichCostInfo", array(richCosts(r)),
				"articles", r.articles, "arrPackage", array(packageList(u)), "arrSeatInfo", array(r.seats),
				"arrDefaultMsg", obj("publicity", new JSONArray(r.publicity), "whisper", new JSONArray(r.whisper)));
		return obj("liveInfo", roomJson(r), "userInfo", userJson(u, signedIn, r), "otherInfo", other);
	}

	/** The room's last ten gifts (seat grabs are in the log too, with gid 0). */
	List<JSONObject> richCosts(Room r) {
		List<JSONObject> l = giftLog.stream().filter(g -> g.optInt("rid") == r.rid && g.optInt("gid") > 0).map(this::giftRecord).collect(Collectors.toList());
		return l.subList(Math.max(0, l.size() - 10), l.size());
	}

	JSONObject giftRecord(JSONObject g) {
		User from = users.get(g.optInt("uid")), to = users.get(g.optInt("touid"));
		return obj("giftname", gifts.get(g.optInt("gid")).optString("giftname"), "nickname", from.nickname, "tonickname", to != null ? to.nickname : "",
				"gid", g.optInt("gid"), "uid", from.uid, "touid", g.optInt("touid"), "rid", g.optInt("rid"), "rnum", rooms.get(g.optInt("rid")).anchor.usernum,
				"totalprice", g.optInt("total"), "usernum", from.usernum, "tousernum", to != null ? to.usernum : 0, "count", g.optInt("count"),
				"time", g.optInt("time"), "type", g.optInt("ispackage"));
	}

	JSONObject liveUserList(JSONObject p) {
		Room r = room(p.optInt("rid"));
		JSONArray viewers = new JSONArray();
		for (int uid : new LinkedHashSet<>(chat != null ? chat.viewers(r.rid) : List.of()))
			if (users.containsKey(uid)) viewers.put(userJson(users.get(uid), false, r));
		JSONObject out = obj("data", viewers, "userlist", viewers,
				"managerList", array(r.managers.stream().map(users::get).filter(u -> u != null).map(u -> userJson(u, false, r)).collect(Collectors.toList())));
		String[] keys = {"topwealthday", "topwealthweek", "topwealthmonth", "topwealthall"};
		for (int i = 0; i < 4; i++) put(out, keys[i], array(ranking(i + 1, g -> g.optInt("rid") == r.rid, 10)));
		return out;
	}

	JSONObject liveFansList(JSONObject p) {
		int anchor = p.optInt("uid");
		return data(ranking(p.optInt("type"), g -> g.optInt("touid") == anchor, 50));
	}

	JSONObject mainAnchorWealth(JSONObject p) {
		int n = p.optInt("num") > 0 ? p.optInt("num") : 40;
		JSONObject out = new JSONObject();
		String[] keys = {"topwealthday", "topwealthweek", "topwealthmonth", "topwealthall"};
		for (int i = 0; i < 4; i++) put(out, keys[i], array(ranking(i + 1, g -> true, n)));
		return out;
	}

	/** Users ranked by the coins of the gift records that match, over period 1 day, 2 week, 3 month, else all. */
	List<JSONObject> ranking(int period, java.util.function.Predicate<JSONObject> match, int limit) {
		LocalDate today = LocalDate.now();
		LocalDate from = period == 1 ? today : period == 2 ? today.with(DayOfWeek.MONDAY) : period == 3 ? today.withDayOfMonth(1) : LocalDate.of(2000, 1, 1);
		long since = from.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
		Map<Integer, Long> sums = new HashMap<>();
		for (JSONObject g : giftLog)
			if (g.optLong("time") >= since && match.test(g)) sums.merge(g.optInt("uid"), g.optLong("total"), Long::sum);
		return sums.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed()).limit(limit).map(e -> {
			JSONObject u = userJson(users.get(e.getKey()), false, null);
			put(u, "total", String.valueOf(e.getValue()));
			return u;
		}).collect(Collectors.toList());
	}

	/** Login over TCP: the reply payload and the enter notice for the others in the room. */
	synchronized JSONObject[] chatLogin(JSONObject login) {
		Room r = rooms.get(login.optInt("rid"));
		List<JSONObject> history = r == null || !login.optBoolean("isGetHistoryMsgList", true) ? List.of() : r.history;
		JSONObject reply = obj("javaSysSec", System.currentTimeMillis(), "historyList", array(history));
		if (r == null) return new JSONObject[] {reply, null};
		User u = users.get(login.optInt("uid"));
		JSONObject enter = u != null ? userJson(u, false, r) : copy(login);
		JSONObject e = obj("uid", enter.optInt("uid"), "nickname", enter.optString("nickname"), "avatar", enter.optString("avatar"),
				"usernum", enter.optInt("usernum"), "rid", r.rid, "liveuid", r.anchor.uid, "viptype", enter.optInt("viptype"),
				"isexpire", enter.optInt("isexpire"), "managerlevel", enter.optInt("managerlevel"), "wealth", enter.optLong("wealth"),
				"credit", enter.optLong("credit"), "playstar", enter.optInt("playstar"), "rnum", r.anchor.usernum, "intotime", now(),
				"a_type", login.optString("a_type", "android"), "roomip", CHAT_HOST, "propname", enter.optString("propname"),
				"propid", toInt(enter.optString("propid")), "propprice", enter.optDouble("propprice", 0), "javaSysSec", System.currentTimeMillis());
		return new JSONObject[] {reply, e};
	}

	JSONObject sendMsg(JSONObject p) {
		Room r = room(p.optInt("rid"));
		int uid = p.optInt("uid"), type = p.optInt("chatType"), to = p.optInt("touid");
		String message = p.optString("message");
		if (decode(message).trim().isEmpty()) throw new ApiError(101, "消息不能为空");
		if (type == 2 && to == 0) throw new ApiError(101, "请选择私聊对象");
		Long ban = r.banned.get(uid);
		if (ban != null && ban > now()) throw new ApiError(101, "您已被禁言");
		User u = users.get(uid);
		JSONObject m = obj("uid", uid, "nickname", p.optString("nickname"), "usernum", p.optInt("usernum"), "wealth", u != null ? u.wealth : p.optLong("wealth"),
				"aristocrat", aristocrat(uid, r), "usertype", p.optInt("usertype"), "viptype", p.optInt("viptype"), "isexpire", p.optInt("isexpire"),
				"touid", to, "tonickname", p.optString("tonickname"), "tousernum", p.optInt("tousernum"), "towealth", p.optLong("towealth"),
				"toaristocrat", aristocrat(to, r), "tousertype", p.optInt("tousertype"), "toviptype", p.optInt("toviptype"),
				"toisexpire", p.optInt("toisexpire"), "from", "android", "message", message, "uuid", p.optInt("uuid"), "rid", r.rid,
				"cmc_type", type, "time", System.currentTimeMillis());
		if (type == 2) {
			chat.toUsers(r.rid, 1, m, uid, to);
		} else {
			r.history.add(m);
			if (r.history.size() > 20) r.history.remove(0);
			chat.toRoom(r.rid, 1, m);
		}
		return said(obj("uuid", p.optInt("uuid")), "发送成功");
	}

	int aristocrat(int uid, Room r) {
		return acats.stream().filter(a -> a.optInt("uid") == uid && a.optInt("rid") == r.rid && a.optLong("end_time") > now()).mapToInt(a -> a.optInt("cart")).max().orElse(0);
	}

	JSONObject sendGift(JSONObject p) {
		User u = auth(p);
		Room r = room(p.optInt("rid"));
		int count = p.optInt("count"), gid = p.optInt("gid");
		JSONObject gift = gifts.get(gid);
		if (gift == null) throw new ApiError(101, "礼物不存在");
		if (count <= 0) throw new ApiError(101, "礼物数量无效");
		User to = p.optInt("touid") == 0 ? r.anchor : users.get(p.optInt("touid"));
		if (to == null) throw new ApiError(101, "赠送对象不存在");
		if (to == u) throw new ApiError(101, "不能给自己送礼物");
		boolean stock = p.optInt("ispackage") == 1;
		long total = (long) gift.optInt("price") * count;
		JSONObject out;
		if (stock) {
			Map<Integer, Integer> pack = packages.computeIfAbsent(u.uid, k -> new HashMap<>());
			int have = pack.getOrDefault(gid, 0);
			if (have < count) throw new ApiError(104, "库存礼物数量不足");
			pack.put(gid, have - count);
			out = obj("gid", gid, "count", have - count);
		} else {
			pay(u, total);
			out = balance(u);
		}
		to.credit += total;
		giftLog.add(obj("uid", u.uid, "touid", to.uid, "rid", r.rid, "gid", gid, "count", count, "total", total, "ispackage", stock ? 1 : 0, "time", now()));
		chat.toRoom(r.rid, 4, putAll(event("SendGift", u, to, r), "gid", gid, "giftname", gift.optString("giftname"), "count", count,
				"singleprice", gift.optInt("price"), "price", gift.optInt("price"), "totalprice", total, "awardtotal", 0));
		return said(out, "赠送成功");
	}

	JSONObject grabSeat(JSONObject p) {
		User u = auth(p);
		Room r = room(p.optInt("rid"));
		int id = p.optInt("seatid"), count = p.optInt("count");
		if (id < 1 || id > r.seats.size()) throw new ApiError(101, "座位不存在");
		JSONObject seat = r.seats.get(id - 1);
		if (count <= seat.optInt("count")) throw new ApiError(101, "出价须高于当前的" + seat.optInt("count") + "个沙发");
		long cost = (long) seat.optInt("price") * count;
		pay(u, cost);
		r.anchor.credit += cost;
		giftLog.add(obj("uid", u.uid, "touid", r.anchor.uid, "rid", r.rid, "gid", 0, "count", count, "total", cost, "ispackage", 0, "time", now()));
		putAll(seat, "uid", u.uid, "count", count, "totalprice", cost, "nickname", u.nickname, "avatar", u.avatar, "time", now());
		chat.toRoom(r.rid, 4, putAll(event("SendCosyseat", u, r.anchor, r), "seatid", id, "count", count, "price", seat.optInt("price"), "totalprice", cost));
		return said(putAll(balance(u), "uid", u.uid, "count", count, "seatid", id, "nickname", u.nickname), "抢座成功");
	}

	JSONObject operateUser(JSONObject p) {
		User u = auth(p);
		Room r = room(p.optInt("rid"));
		String type = p.optString("type");
		int touid = p.optInt("touid");
		User target = users.get(touid);
		boolean boss = u == r.anchor || u.managerLevel >= 1000;
		if (!boss && !r.managers.contains(u.uid)) throw new ApiError(101, "您没有管理权限");
		if (touid == u.uid || touid == r.anchor.uid) throw new ApiError(101, "不能对该用户操作");
		if (target != null && target.managerLevel >= 1000) throw new ApiError(101, "不能对超级管理员操作");
		if (target != null && target.vipValid() && !boss) throw new ApiError(101, "对方是VIP，您无权操作");
		String name = target != null ? target.nickname : p.optString("tonickname");
		String ifType;
		if ("banuser".equals(type)) {
			r.banned.put(touid, now() + 1800);
			ifType = "SendBan";
		} else if ("kickuser".equals(type)) {
			r.kicked.put(touid, now() + 600);
			ifType = "SendKick";
		} else throw new ApiError(101, "未知的操作：" + type);
		chat.toRoom(r.rid, 4, putAll(event(ifType, u, target, r), "touid", touid, "tonickname", name));
		return said(new JSONObject(), ("SendBan".equals(ifType) ? "已禁言 " : "已踢出 ") + name);
	}

	JSONObject getIngot(JSONObject p) {
		User u = auth(p);
		refreshIngots(u);
		return obj("intIngot", u.ingots, "dayIngotCount", seed.optInt("dailyIngots"));
	}

	JSONObject sendIngot(JSONObject p) {
		User u = auth(p);
		Room r = room(p.optInt("rid"));
		refreshIngots(u);
		if (u.ingots <= 0) throw new ApiError(104, "今天的元宝已送完");
		u.ingots--;
		long value = seed.optLong("ingotValue");
		u.wealth += value;
		r.anchor.credit += value;
		return said(obj("intIngot", u.ingots), "赠送元宝成功");
	}

	void refreshIngots(User u) {
		if (!LocalDate.now().toString().equals(u.ingotDay)) {
			u.ingotDay = LocalDate.now().toString();
			u.ingots = seed.optInt("dailyIngots");
		}
	}

	JSONObject demandSong(JSONObject p) {
		User u = auth(p);
		Room r = room(p.optInt("rid"));
		String name = decode(p.optString("musicname")).trim();
		if (name.isEmpty()) throw new ApiError(101, "请输入歌名");
		JSONObject order = obj("id", nextId++, "rid", r.rid, "addtime", now(), "musicname", name, "nickname", u.nickname, "uid", u.uid, "commentnum", 0, "status", 1);
		r.songOrders.add(order);
		chat.toRoom(r.rid, 4, putAll(event("SendSong", u, r.anchor, r), "musicname", name, "id", order.optInt("id"), "addtime", now()));
		return said(order, "点歌成功");
	}

	/** The anchor's songs that can be requested, in the rows SongRequestView reads (SongOrder keys). */
	List<JSONObject> musicList(Room r) {
		return mine(songs, r.anchor.uid).stream().map(s -> obj("id", s.optInt("id"), "rid", r.rid, "musicname", s.optString("name"),
				"nickname", r.anchor.nickname, "addtime", s.optLong("add_time"), "commentnum", 0)).collect(Collectors.toList());
	}

	/** A room event (Shape G) from u to `to`. */
	JSONObject event(String ifType, User u, User to, Room r) {
		JSONObject e = obj("if_type", ifType, "uid", u.uid, "nickname", u.nickname, "usernum", u.usernum, "avatar", u.avatar, "wealth", u.wealth,
				"credit", u.credit, "viptype", u.viptype, "isexpire", u.vipValid() ? 1 : 0, "rid", r.rid, "rnum", r.anchor.usernum,
				"time", System.currentTimeMillis(), "javaSysSec", System.currentTimeMillis());
		if (to != null)
			putAll(e, "touid", to.uid, "tonickname", to.nickname, "tousernum", to.usernum, "towealth", to.wealth, "tocredit", to.credit,
					"toviptype", to.viptype, "toisexpire", to.vipValid() ? 1 : 0, "toname", to.nickname);
		return e;
	}

	// ---------------------------------------------------------------- gifts, packages, rides, VIP

	JSONObject giftList() {
		JSONArray types = new JSONArray();
		for (JSONObject t : list(seed.optJSONArray("giftTypes")))
			types.put(obj("typeName", t.optString("typeName"), "giftType", t.optInt("giftType"),
					"gift", array(list(t.optJSONArray("gifts")).stream().map(g -> giftJson(g.optInt("gid"), 0)).collect(Collectors.toList()))));
		return data(types);
	}

	JSONObject giftJson(int gid, int count) {
		JSONObject g = gifts.get(gid);
		return obj("gid", gid, "giftname", g.optString("giftname"), "price", g.optInt("price"), "imgurl", IMG + "/gift/gift" + gid + ".png", "version", 1,
				"winstatic", 0, "scale", 1, "giftorder", gid, "propid", 0, "count", count, "type", 1, "packtype", 1, "isactive", 1, "starttime", 0, "endtime", 0);
	}

	List<JSONObject> packageList(User u) {
		return packages.getOrDefault(u.uid, Map.of()).entrySet().stream().filter(e -> e.getValue() > 0)
				.map(e -> giftJson(e.getKey(), e.getValue())).collect(Collectors.toList());
	}

	void addStock(User u, int gid, int count) { packages.computeIfAbsent(u.uid, k -> new HashMap<>()).merge(gid, count, Integer::sum); }

	JSONObject rideJson(JSONObject r) {
		return obj("id", r.optInt("id"), "type", r.optInt("type"), "price", r.optInt("price"), "name", r.optString("name"), "imgurl", IMG + "/ride/" + r.optInt("id") + ".png", "version", 1);
	}

	JSONObject faces() {
		JSONObject out = new JSONObject(), f = seed.optJSONObject("faces");
		for (String kind : new String[] {"userface", "vipface", "guibinface", "otherface"})
			put(out, kind, array(list(f.optJSONArray(kind)).stream().map(x -> obj("imgid", x.optString("imgid"), "imgname", x.optString("imgname"),
					"imgurl", IMG + "/face/" + x.optString("imgid") + ".png", "version", 1)).collect(Collectors.toList())));
		return out;
	}

	JSONObject buyRide(JSONObject p) {
		User u = auth(p);
		JSONObject ride = rides.get(p.optInt("id"));
		if (ride == null) throw new ApiError(101, "座驾不存在");
		int months = Math.max(1, p.optInt("fixM"));
		long cost = (long) ride.optInt("price") * months;
		pay(u, cost);
		giveRide(u, ride.optInt("id"), months * 30);
		return said(balance(u), "购买成功，" + ride.optString("name") + "已放入我的座驾");
	}

	void giveRide(User u, int rideId, int days) {
		JSONObject own = userProps.stream().filter(x -> x.optInt("uid") == u.uid && x.optInt("props_id") == rideId).findFirst().orElse(null);
		if (own == null) {
			own = obj("user_props_id", nextId++, "uid", u.uid, "buyer_id", u.uid, "props_id", rideId, "props_name", rides.get(rideId).optString("name"),
					"price", rides.get(rideId).optDouble("price"), "start_time", now(), "add_time", now(), "end_time", now(), "is_active", 0, "is_used", 0,
					"into_room_effects", "", "wealth_level", 0, "play_time", 5, "is_advanced", 0, "is_sell", 1, "additional_wealth", 0);
			userProps.add(own);
		}
		put(own, "end_time", Math.max(own.optLong("end_time"), now()) + days * DAY);
		if (activeRide(u) == null) setActiveRide(u, own.optInt("user_props_id"));
	}

	JSONObject activeRide(User u) {
		return userProps.stream().filter(x -> x.optInt("uid") == u.uid && x.optInt("is_active") == 1 && x.optLong("end_time") > now()).findFirst().orElse(null);
	}

	void setActiveRide(User u, int userPropsId) {
		for (JSONObject x : userProps)
			if (x.optInt("uid") == u.uid) {
				put(x, "is_active", x.optInt("user_props_id") == userPropsId ? 1 : 0);
				put(x, "is_used", x.optInt("is_active"));
			}
	}

	JSONObject myZuoJia(JSONObject p) {
		User u = auth(p);
		List<JSONObject> props = new ArrayList<>();
		for (JSONObject x : userProps)
			if (x.optInt("uid") == u.uid) {
				JSONObject c = copy(x);
				put(c, "validity", Math.max(0, (x.optLong("end_time") - now() + DAY - 1) / DAY));
				props.add(c);
			}
		return data(obj("acat", array(myAcats(u).stream().map(this::acatJson).collect(Collectors.toList())), "user_prop", array(props)));
	}

	List<JSONObject> myAcats(User u) { return acats.stream().filter(a -> a.optInt("uid") == u.uid).collect(Collectors.toList()); }

	JSONObject acatJson(JSONObject a) {
		Room r = rooms.get(a.optInt("rid"));
		return putAll(copy(a), "usernum", r.anchor.usernum, "room_nickname", r.anchor.nickname, "endtime", a.optInt("end_time"));
	}

	JSONObject switchZuoJia(JSONObject p) {
		User u = auth(p);
		int on = p.optInt("actived");
		if (p.optInt("userPropsId") > 0) {
			JSONObject own = userProps.stream().filter(x -> x.optInt("uid") == u.uid && x.optInt("user_props_id") == p.optInt("userPropsId")).findFirst().orElse(null);
			if (own == null) throw new ApiError(101, "您没有这个座驾");
			if (on == 1 && own.optLong("end_time") <= now()) throw new ApiError(101, "座驾已过期");
			setActiveRide(u, on == 1 ? own.optInt("user_props_id") : 0);
			return said(new JSONObject(), on == 1 ? "已启用座驾" : "已停用座驾");
		}
		JSONObject acat = myAcats(u).stream().filter(a -> a.optInt("id") == p.optInt("acid") || a.optInt("rid") == p.optInt("rid")).findFirst().orElse(null);
		if (acat == null) throw new ApiError(101, "您没有这个贵族身份");
		put(acat, "props_actived", on);
		return said(new JSONObject(), "设置成功");
	}

	JSONObject buyVip(JSONObject p) {
		User u = auth(p);
		int type = p.optInt("viptype"), months = p.optInt("fixM");
		JSONObject prices = seed.optJSONObject("vip").optJSONObject(String.valueOf(type));
		if (prices == null || !prices.has(String.valueOf(months))) throw new ApiError(101, "没有这个VIP套餐");
		pay(u, prices.optLong(String.valueOf(months)));
		giveVip(u, type, months * 30);
		return said(putAll(balance(u), "viptype", u.viptype, "vipendtime", u.vipEnd), "VIP开通成功");
	}

	void giveVip(User u, int type, int days) {
		if (!u.vipValid() || u.viptype != type) {
			u.vipStart = now();
			u.vipEnd = now();
		}
		u.viptype = Math.max(type, u.vipValid() ? u.viptype : 0);
		u.vipEnd += days * DAY;
	}

	JSONObject aristocrats(JSONObject p) {
		User u = known(p.optInt("uid"));
		return data(myAcats(u).stream().map(a -> {
			Room r = rooms.get(a.optInt("rid"));
			return obj("id", a.optInt("id"), "uid", r.anchor.uid, "static", r.open, "room_nickname", r.anchor.nickname, "nickname", r.anchor.nickname,
					"end_time", a.optLong("end_time"), "buy_time", a.optLong("buy_time"), "wealth", r.anchor.wealth, "credit", r.anchor.credit,
					"avatar", r.anchor.avatar, "usernum", r.anchor.usernum, "rid", r.rid, "type", a.optInt("type"), "props_actived", a.optInt("props_actived"));
		}).collect(Collectors.toList()));
	}

	/** Takes cost from coins first, then from dian; the spender's wealth grows by it. */
	void pay(User u, long cost) {
		if (cost <= 0) throw new ApiError(101, "金额无效");
		if (u.coins + u.dian < cost) throw new ApiError(104, "余额不足，还差" + (cost - u.coins - u.dian) + "微币");
		long fromCoins = Math.min(u.coins, cost);
		u.coins -= fromCoins;
		u.dian -= cost - fromCoins;
		u.wealth += cost;
	}

	JSONObject balance(User u) { return obj("usercoins", u.coins, "userdian", u.dian); }

	// ---------------------------------------------------------------- online packages, sign-in

	static final String[] COLORS = {"green", "blue", "violet", "orange"};

	JSONObject loginTimeGift(JSONObject p) {
		User u = auth(p);
		JSONObject out = new JSONObject();
		for (String c : COLORS) put(out, c + "key", claimed(u, LocalDate.now() + ":" + c) ? 2 : 1);
		return out;
	}

	JSONObject getLoginTimeGift(JSONObject p) {
		User u = auth(p);
		String color = p.optString("type").replace("key", "");
		JSONObject reward = seed.optJSONObject("loginGifts").optJSONObject(color);
		if (reward == null) throw new ApiError(101, "没有这个礼包");
		if (!claims.computeIfAbsent(u.uid, k -> new HashSet<>()).add(LocalDate.now() + ":" + color)) throw new ApiError(101, "今天已经领取过这个礼包");
		addStock(u, reward.optInt("gid"), reward.optInt("count"));
		return said(obj("gid", reward.optInt("gid"), "count", reward.optInt("count")),
				"获得" + gifts.get(reward.optInt("gid")).optString("giftname") + " x" + reward.optInt("count"));
	}

	boolean claimed(User u, String key) { return claims.getOrDefault(u.uid, Set.of()).contains(key); }

	JSONObject checkSignIn(JSONObject p) {
		User u = auth(p);
		boolean signed = signIns.getOrDefault(u.uid, new TreeSet<>()).contains(LocalDate.now());
		return obj("issignIn", signed ? 1 : 0, "desc", signed ? "今天已经签到" : "今天还没有签到，本月已签到" + monthDays(u, LocalDate.now()) + "天，签到领取礼包吧！");
	}

	JSONObject signIn(JSONObject p) {
		User u = auth(p);
		LocalDate today = LocalDate.now();
		if (!signIns.computeIfAbsent(u.uid, k -> new TreeSet<>()).add(today)) throw new ApiError(101, "今天已经签到过了");
		int days = monthDays(u, today);
		JSONObject out = obj("issignIn", 1, "daynum", days);
		// each reward due is named by the type UserGetDaynum claims it with
		for (String k : new String[] {"7", "15", "all"})
			if (rewardDue(u, k, today)) put(out, "signin_daynum" + k, "signin_daynum" + k);
		return said(out, "签到成功");
	}

	int monthDays(User u, LocalDate day) {
		return (int) signIns.getOrDefault(u.uid, new TreeSet<>()).stream().filter(d -> d.getYear() == day.getYear() && d.getMonth() == day.getMonth()).count();
	}

	boolean rewardDue(User u, String k, LocalDate today) {
		int need = "all".equals(k) ? today.lengthOfMonth() : Integer.parseInt(k);
		return monthDays(u, today) >= need && !claimed(u, today.withDayOfMonth(1) + ":signin" + k);
	}

	JSONObject monthSignIns(JSONObject p) {
		User u = auth(p);
		LocalDate now = LocalDate.now();
		LocalDate month = LocalDate.of(p.optInt("year") > 2000 ? p.optInt("year") : now.getYear(), Math.max(1, Math.min(12, p.optInt("mon", now.getMonthValue()))), 1);
		return obj("preDay", monthJson(u, month.minusMonths(1)), "day", monthJson(u, month), "nextDay", monthJson(u, month.plusMonths(1)));
	}

	JSONArray monthJson(User u, LocalDate month) {
		Set<LocalDate> signed = signIns.getOrDefault(u.uid, new TreeSet<>());
		JSONArray a = new JSONArray();
		for (int d = 1; d <= month.lengthOfMonth(); d++) a.put(obj("day", d, "type", signed.contains(month.withDayOfMonth(d)) ? 2 : 1));
		return a;
	}

	JSONObject claimSignInReward(JSONObject p) {
		User u = auth(p);
		String k = p.optString("type").replace("signin_daynum", "");
		JSONObject reward = seed.optJSONObject("signinRewards").optJSONObject(k);
		if (reward == null) throw new ApiError(101, "没有这个礼包");
		LocalDate today = LocalDate.now();
		if (!rewardDue(u, k, today)) throw new ApiError(101, claimed(u, today.withDayOfMonth(1) + ":signin" + k) ? "本月已领取过该礼包" : "签到天数不足，还不能领取");
		claims.computeIfAbsent(u.uid, x -> new HashSet<>()).add(today.withDayOfMonth(1) + ":signin" + k);
		if (reward.has("gid")) addStock(u, reward.optInt("gid"), reward.optInt("count"));
		if (reward.has("ride")) giveRide(u, reward.optInt("ride"), reward.optInt("rideDays"));
		if (reward.has("vipDays")) giveVip(u, Math.max(1, u.vipValid() ? u.viptype : 1), reward.optInt("vipDays"));
		return said(new JSONObject(), "已领取" + reward.optString("title"));
	}

	// ---------------------------------------------------------------- videos

	JSONObject videoDetails(JSONObject p) {
		JSONObject v = videos.get(p.optInt("id"));
		if (v == null) throw new ApiError(101, "视频不存在");
		put(v, "click", v.optInt("click") + 1);
		put(v, "clickcount", v.optInt("click"));
		return data(putAll(copy(v), "islike", videoLikes.getOrDefault(v.optInt("id"), Set.of()).contains(p.optInt("uid")) ? 1 : 0,
				"nickname", users.get(v.optInt("uid")).nickname));
	}

	JSONObject videoAddComment(JSONObject p) {
		User u = auth(p);
		JSONObject v = videos.get(p.optInt("id"));
		if (v == null) throw new ApiError(101, "视频不存在");
		String text = decode(p.optString("content")).trim();
		if (text.isEmpty()) throw new ApiError(101, "评论不能为空");
		long t = now();
		videoComments.add(obj("id", nextId++, "uid", u.uid, "nickname", u.nickname, "usernum", u.usernum, "status", 1, "add_time", t,
				"content", text, "avatar", u.avatar, "vid", v.optInt("id"), "dateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
		put(v, "comment_count", v.optInt("comment_count") + 1);
		return said(new JSONObject(), "评论成功");
	}

	JSONObject videoComments(JSONObject p) {
		List<JSONObject> l = videoComments.stream().filter(c -> c.optInt("vid") == p.optInt("id")).collect(Collectors.toList());
		java.util.Collections.reverse(l);
		return data(page(l, p.optInt("page"), p.optInt("pagesize"), false));
	}

	JSONObject videoLike(JSONObject p) {
		User u = auth(p);
		JSONObject v = videos.get(p.optInt("id"));
		if (v == null) throw new ApiError(101, "视频不存在");
		if (!videoLikes.computeIfAbsent(v.optInt("id"), k -> new HashSet<>()).add(u.uid)) throw new ApiError(101, "您已经赞过了");
		put(v, "like", v.optInt("like") + 1);
		return said(obj("nums", v.optInt("like")), "点赞成功");
	}

	// ---------------------------------------------------------------- trends, comments, photos, songs

	JSONObject addPost(User u, String content, int img, int music, long time) {
		JSONObject post = obj("id", nextId++, "uid", u.uid, "content", content, "imgs", img, "music", music, "secret", 0, "status", 1, "add_time", time, "nums", 0);
		posts.put(post.optInt("id"), post);
		return post;
	}

	JSONObject postJson(JSONObject post) {
		User u = users.get(post.optInt("uid"));
		JSONObject song = songs.get(post.optInt("music")), photo = photos.get(post.optInt("imgs"));
		return putAll(copy(post), "nickname", u.nickname, "usernum", u.usernum, "avatar", u.avatar,
				"musicInfo", song != null ? song : new JSONArray(), "imgInfo", photo != null ? photo : new JSONArray());
	}

	JSONObject postList(JSONObject p) {
		int uid = p.optInt("uid");
		Set<Integer> who = p.optInt("type") == 1 ? new HashSet<>(follows.getOrDefault(uid, Set.of())) : Set.of(uid);
		List<JSONObject> l = posts.values().stream().filter(x -> who.contains(x.optInt("uid")))
				.sorted(Comparator.comparingLong(x -> -x.optLong("add_time"))).map(this::postJson).collect(Collectors.toList());
		return data(page(l, p.optInt("page"), p.optInt("pagesize"), false));
	}

	JSONObject addDynamic(JSONObject p) {
		User u = auth(p);
		String content = p.optString("content").trim();
		JSONObject photo = find(photos, p.optString("imgpath"), "url"), song = find(songs, p.optString("musicpath"), "url");
		// A picture just uploaded (AddTrendActivity sends the upload's authcode) becomes a photo of the user.
		JSONObject up = photo == null ? uploads.get(decode(p.optString("imgpath"))) : null;
		if (up != null) photo = newPhoto(u, up);
		if (content.isEmpty() && photo == null && song == null) throw new ApiError(101, "动态内容不能为空");
		if (p.has("imgpath") && photo == null || p.has("musicpath") && song == null) throw new ApiError(101, "图片或歌曲不存在");
		JSONObject post = addPost(u, content, photo != null ? photo.optInt("id") : 0, song != null ? song.optInt("id") : 0, now());
		if (up != null) put(photo, "did", post.optInt("id"));
		return said(postJson(post), "发布成功");
	}

	/** A record of u's map whose id or whose `urlKey` equals s, or null. */
	JSONObject find(Map<Integer, JSONObject> map, String s, String urlKey) {
		if (s == null || s.isEmpty()) return null;
		return map.values().stream().filter(x -> String.valueOf(x.optInt("id")).equals(s) || s.equals(x.optString(urlKey))).findFirst().orElse(null);
	}

	JSONObject deletePost(JSONObject p) {
		User u = auth(p);
		JSONObject post = posts.get(p.optInt("id"));
		if (post == null || post.optInt("uid") != u.uid) throw new ApiError(101, "动态不存在");
		posts.remove(post.optInt("id"));
		postComments.removeIf(c -> c.optInt("did") == post.optInt("id"));
		return said(new JSONObject(), "删除成功");
	}

	JSONObject newDynamic(JSONObject p) {
		User u = auth(p);
		long since = lastFeedCheck.getOrDefault(u.uid, 0L);
		lastFeedCheck.put(u.uid, p.optLong("time", now()));
		Set<Integer> who = follows.getOrDefault(u.uid, Set.of());
		String avatar = posts.values().stream().filter(x -> who.contains(x.optInt("uid")) && x.optLong("add_time") > since)
				.max(Comparator.comparingLong(x -> x.optLong("add_time"))).map(x -> users.get(x.optInt("uid")).avatar).orElse("");
		return obj("data", avatar);
	}

	JSONObject postComments(JSONObject p) {
		List<JSONObject> l = postComments.stream().filter(c -> c.optInt("did") == p.optInt("did")).collect(Collectors.toList());
		java.util.Collections.reverse(l);
		return data(page(l, p.optInt("page"), p.optInt("pagesize"), false));
	}

	JSONObject addPostComment(JSONObject p) {
		User u = auth(p);
		JSONObject post = posts.get(p.optInt("did"));
		if (post == null) throw new ApiError(101, "动态不存在");
		String text = p.optString("content").trim();
		if (text.isEmpty()) throw new ApiError(101, "评论不能为空");
		int to = p.optInt("tousernum");
		postComments.add(obj("id", nextId++, "uid", u.uid, "nickname", u.nickname, "usernum", u.usernum, "status", 1, "add_time", now(), "content", text,
				"avatar", u.avatar, "did", post.optInt("id"), "type", to > 0 ? 1 : 0, "tousernum", to, "imgs", ""));
		put(post, "nums", post.optInt("nums") + 1);
		return said(new JSONObject(), "评论成功");
	}

	/** Stores one multipart upload; SnsPhotoAdd later takes its authcode (or its url). */
	public synchronized JSONObject upload(byte[] bytes, String ext, int width, int height) {
		String code = newKey().substring(0, 16);
		String path = "/upload/" + code + "." + ext, small = "/upload/" + code + "_s." + ext;
		files.put(path, bytes);
		files.put(small, bytes);
		JSONObject u = obj("url", IMG + path, "surl", IMG + small, "width", width, "height", height);
		uploads.put(code, u);
		return obj("confirm", 100, "pic_url", IMG + path, "authcode", code);
	}

	JSONObject addPhoto(JSONObject p) {
		User u = auth(p);
		String code = decode(p.optString("pic_url"));
		JSONObject up = uploads.get(code);
		if (up == null) up = uploads.values().stream().filter(x -> code.equals(x.optString("url"))).findFirst().orElse(null);
		if (up == null) throw new ApiError(101, "请先上传图片");
		JSONObject photo = newPhoto(u, up);
		put(photo, "did", addPost(u, "上传了新照片", photo.optInt("id"), 0, now()).optInt("id"));
		return said(photo, "上传成功");
	}

	JSONObject newPhoto(User u, JSONObject up) {
		JSONObject photo = obj("id", nextId++, "uid", u.uid, "cate", 0, "description", "", "url", up.optString("url"), "surl", up.optString("surl"),
				"width", up.optInt("width"), "height", up.optInt("height"), "status", 1, "add_time", now(), "click", 0, "comment", 0);
		photos.put(photo.optInt("id"), photo);
		return photo;
	}

	List<JSONObject> mine(Map<Integer, JSONObject> map, int uid) {
		List<JSONObject> l = map.values().stream().filter(x -> x.optInt("uid") == uid).collect(Collectors.toList());
		java.util.Collections.reverse(l);
		return l;
	}

	JSONObject deleteMine(JSONObject p, Map<Integer, JSONObject> map, String what) {
		User u = auth(p);
		int n = 0;
		for (String s : p.optString("id").split(",")) {
			JSONObject x = map.get(toInt(s.trim()));
			if (x != null && x.optInt("uid") == u.uid) {
				map.remove(x.optInt("id"));
				posts.remove(x.optInt("did"));
				n++;
			}
		}
		if (n == 0) throw new ApiError(101, "没有可删除的" + what);
		return said(obj("count", n), "已删除" + n + "个" + what);
	}

	JSONObject click(Map<Integer, JSONObject> map, JSONObject p, String key) {
		JSONObject x = map.get(p.optInt("id"));
		if (x == null) throw new ApiError(101, "内容不存在");
		put(x, key, x.optInt(key) + 1);
		return obj(key, x.optInt(key));
	}

	// ---------------------------------------------------------------- banners, orders

	JSONArray activities() {
		JSONArray a = new JSONArray();
		long t0 = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
		for (JSONObject x : list(seed.optJSONArray("activities"))) {
			int id = x.optInt("act_id");
			long end = t0 + x.optInt("days") * DAY;
			a.put(obj("act_id", id, "start_time", t0, "end_time", end, "status", end > now() ? 1 : 0, "sort", x.optInt("sort"),
					"act_name", x.optString("act_name"), "act_en_name", x.optString("act_en_name"), "act_img", IMG + "/act/" + id + ".png",
					"act_live_img", IMG + "/act/" + id + "-live.png", "act_desc", x.optString("act_desc"), "link", WWW + "/act/" + id + ".html"));
		}
		return a;
	}

	JSONObject newOrder(String type, JSONObject p) {
		User u = auth(p);
		int money = p.optInt("money");
		if (money <= 0 || money > 50000) throw new ApiError(101, "充值金额无效");
		String code = type.substring(5, 6) + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (nextId++);
		JSONObject o = obj("ordercode", code, "type", type, "uid", u.uid, "usernum", p.optInt("usernum", u.usernum), "money", money,
				"rid", p.optInt("rid"), "paid", 0, "submitted", 0, "add_time", now());
		orders.put(code, o);
		JSONObject out = obj("ordercode", code, "money", money, "coins", money * seed.optLong("coinsPerYuan"));
		// Here appid is a fixed string, and sign and noncestr are random hex. WeChat Pay's app
		// payment request instead carries the merchant's registered app id and a sign computed
		// over the other fields with the merchant key, so the WeChat SDK would refuse these
		// values. An OrderWechat order is therefore paid only through markWechatPaid.
		if ("OrderWechat".equals(type))
			putAll(out, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "videoapp", "prepayid", "wx" + code, "package", "Sign=WXPay",
					"noncestr", newKey().substring(0, 16), "timestamp", String.valueOf(now()), "sign", newKey().substring(0, 32));
		// The Alipay order string here has only out_trade_no, total_fee and subject. Alipay's
		// mobile payment order string also needs the partner and seller fields and a sign with its
		// sign_type, so Alipay would not accept this one. Such an order stays unpaid.
		if ("OrderAlipay".equals(type)) put(out, "orderinfo", "out_trade_no=\"" + code + "\"&total_fee=\"" + money + "\"&subject=\"微币充值\"");
		return said(out, "订单已生成");
	}

	JSONObject orderStatus(JSONObject p) {
		User u = auth(p);
		JSONObject o = orders.get(p.optString("ordercode"));
		if (o == null || o.optInt("uid") != u.uid) throw new ApiError(101, "订单不存在", obj("kardmsg", "订单不存在"));
		if (o.optInt("paid") == 1) return said(balance(u), "充值成功");
		if (o.optInt("submitted") == 1) throw new ApiError(103, "充值卡正在处理中", obj("kardmsg", "充值卡正在处理中，请稍后查询"));
		throw new ApiError(101, "订单尚未支付", obj("kardmsg", "订单尚未支付"));
	}

	/** What the payment web page says about an order (PayPhoneWeb*): the alert JSON for the client. */
	public synchronized JSONObject payPage(String action, Map<String, String> form) {
		JSONObject o = orders.get(form.getOrDefault("ordercode", ""));
		if (o == null) return obj("returnCode", "101", "returnDesc", "订单不存在");
		if ("PayPhoneWebYeeCard".equals(action)) {
			if (form.getOrDefault("cardno", "").isEmpty() || form.getOrDefault("cardkey", "").isEmpty()) return obj("returnCode", "101", "returnDesc", "请填写卡号和密码");
			put(o, "submitted", 1);
			return obj("returnCode", "100", "returnDesc", "充值卡已提交，等待处理", "returnData", obj("ordercode", o.optString("ordercode")));
		}
		return obj("returnCode", "101", "returnDesc", "支付通道暂不可用，订单未支付");
	}

	// ---------------------------------------------------------------- shapes

	/** Shape A. self adds the login secret; room adds that room's mute state. */
	JSONObject userJson(User u, boolean self, Room room) {
		JSONObject ride = activeRide(u), rideInfo = ride != null ? rides.get(ride.optInt("props_id")) : null;
		Long ban = room != null ? room.banned.get(u.uid) : null;
		boolean banned = ban != null && ban > now();
		JSONObject j = obj("uid", u.uid, "usernum", u.usernum, "nickname", u.nickname, "avatar", u.avatar, "province", u.province, "city", u.city,
				"address", u.province + u.city, "fanscount", fans(u.uid), "follwercount", follows.getOrDefault(u.uid, Set.of()).size(),
				"viptype", u.vipValid() ? u.viptype : 0, "vipstarttime", u.vipStart, "usertype", u.usertype, "sex", u.sex, "status", 1,
				"registertime", u.registerTime, "is_manager", room != null && room.managers.contains(u.uid) ? 1 : 0, "ischat", 1, "wealth", u.wealth,
				"isban", banned ? 1 : 0, "bantime", banned ? (ban - now()) * 1000 : 0, "intIngot", u.ingots, "dayIngotCount", seed.optInt("dailyIngots"),
				"credit", u.credit, "userdian", u.dian, "usercoins", u.coins, "isexpire", u.vipValid() ? 1 : 0, "managerlevel", u.managerLevel,
				"playstar", 0, "propimgurl", rideInfo != null ? IMG + "/ride/" + rideInfo.optInt("id") + ".png" : "",
				"propname", rideInfo != null ? rideInfo.optString("name") : "", "propid", rideInfo != null ? rideInfo.optInt("id") : 0,
				"propprice", rideInfo != null ? rideInfo.optInt("price") : 0);
		if (self && u.authkey != null) {
			put(j, "username", u.username);
			put(j, "authkey", u.authkey);
		}
		return j;
	}

	int fans(int uid) { return (int) follows.values().stream().filter(s -> s.contains(uid)).count(); }

	/** UserBase fields of a user without a room (fans lists). */
	JSONObject baseJson(User u) {
		return obj("uid", u.uid, "usernum", u.usernum, "nickname", u.nickname, "avatar", u.avatar, "rid", 0, "openstatic", 0, "wealth", u.wealth,
				"credit", u.credit, "viptype", u.vipValid() ? u.viptype : 0, "isexpire", u.vipValid() ? 1 : 0);
	}

	int hot(Room r) { return r.hot + 10 * (chat != null ? chat.count(r.rid) : 0); }

	/** Shape B plus the list-tile keys of Shape C: one room with its chat and stream endpoints. */
	JSONObject roomJson(Room r) {
		User a = r.anchor;
		String stream = "rtmp://" + LIVE_HOST + "/live/" + a.usernum;
		return obj("uid", a.uid, "usernum", a.usernum, "nickname", a.nickname, "avatar", a.avatar, "rid", r.rid, "roomplaccard", r.placard,
				"roomimg", IMG + "/room/" + r.rid + ".png", "model_anchor_cover", IMG + "/room/" + r.rid + "-model.png", "home_img", IMG + "/room/" + r.rid + "-home.png",
				"roomstar", r.star, "roomimgstyle", "", "followuid", 0, "openstatic", r.open, "roomhot", hot(r), "roomcount", chat != null ? chat.count(r.rid) : 0,
				"roomplacelink", WWW + "/room/" + a.usernum + ".html", "viptype", a.vipValid() ? a.viptype : 0, "wealth", a.wealth, "credit", a.credit,
				"isexpire", a.vipValid() ? 1 : 0, "starlevel", r.types.isEmpty() ? 0 : r.types.get(0), "chatTimeLag", 3,
				"roomappport", chat != null ? chat.port() : 0, "roomip", CHAT_HOST, "chatip", CHAT_HOST, "fmsip", LIVE_HOST,
				"roomcdnup", stream, "roomcdndown", stream, "roomvideo", "rtmp://" + LIVE_HOST + "/vod/" + a.usernum);
	}

	// ---------------------------------------------------------------- helpers

	User auth(JSONObject p) {
		User u = users.get(p.optInt("uid"));
		String key = p.optString("authkey", "");
		if (u != null && u.authkey == null) throw new ApiError(102, "请先登录");
		if (u == null || key.isEmpty() || !key.equals(u.authkey)) throw new ApiError(102, "登录已失效，请重新登录");
		return u;
	}

	/** The user with this uid; a guest uid this server has not seen (e.g. after a restart) is taken as a guest. */
	User known(int uid) {
		User u = users.get(uid);
		if (u == null && uid > 0 && uid < 10000000) u = guest(uid);
		if (u == null) throw new ApiError(101, "用户不存在");
		return u;
	}

	Room room(int rid) {
		Room r = rooms.get(rid);
		if (r == null) throw new ApiError(101, "房间不存在");
		return r;
	}

	public synchronized Room roomByNum(int usernum) {
		return rooms.values().stream().filter(r -> r.anchor.usernum == usernum).findFirst().orElse(null);
	}

	static long now() { return System.currentTimeMillis() / 1000; }

	String newKey() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 32; i++) s.append(Integer.toHexString(random.nextInt(16)));
		return s.toString();
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	static int toInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** One page of l: page numbers from 0 when zeroBased, else from 1 (0 also meaning the first). */
	static <T> List<T> page(List<T> l, int page, int size, boolean zeroBased) {
		if (size <= 0) size = 16;
		int from = Math.max(0, zeroBased ? page : page - 1) * Math.min(size, 100);
		return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + Math.min(size, 100)));
	}

	static JSONObject data(Object list) { return obj("data", list instanceof Collection ? array((Collection<?>) list) : list); }

	/** A success reply with its own returnDesc (a copy, so stored records stay clean). */
	static JSONObject said(JSONObject data, String desc) { return put(copy(data), "_desc", desc); }

	static JSONArray array(Collection<?> c) { return new JSONArray(c); }

	static JSONObject obj(Object... kv) { return putAll(new JSONObject(), kv); }

	/** Puts key, value, key, value, ... into o. */
	static JSONObject putAll(JSONObject o, Object... kv) {
		for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
		return o;
	}

	static JSONObject put(JSONObject o, String k, Object v) {
		try {
			return o.put(k, v);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	static JSONObject copy(JSONObject o) {
		try {
			return new JSONObject(o.toString());
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	static List<String> strings(JSONArray a) {
		List<String> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.optString(i));
		return l;
	}

	static List<Integer> ints(JSONArray a) {
		List<Integer> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.optInt(i));
		return l;
	}

	static List<JSONObject> list(JSONArray a) {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
		return l;
	}
}
