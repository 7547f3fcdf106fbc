// Stand-in backend: the in-memory state of the replacement server, its catalogue and the helpers the functions share.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
	static final String TOKEN_KEY = "YOUR_AES_KEY_16B";
	static final String UPLOAD_SALT = "<UPLOAD_SIGN_SALT>";
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	static final class M extends LinkedHashMap<String, Object> {
		M p(String k, Object v) {
			put(k, v);
			return this;
		}
	}

	static final class Fail extends RuntimeException {
		final String code;
		final M extra;

		Fail(String code, String message, M extra) {
			super(message);
			this.code = code;
			this.extra = extra;
		}
	}

	static final class User {
		String id, mobile, password, type = "2", realName = "", sex = "0", age = "-1", head = "", idCard = "", idCardPic = "";
		String status = "1", accountStatus = "1", recommend = "", weight = "0", height = "0", waistline = "0";
		String lon = "", lat = "", cityCode = "", city = "", province = "";
		double available, frozen;
		boolean loggedOut, online;
		JsonObject seed;
		final Set<String> favourites = new LinkedHashSet<>();

		String seed(String k) {
			return seed != null && seed.has(k) ? seed.get(k).getAsString() : "";
		}
	}

	static final class Code {
		String id, mobile, type, code;
		long expires;
	}

	static final class Order {
		String id, userId, roleType, status = "0", payStatus = "-1", providerId = "", voucherId = "";
		Map<String, String> f;
		double price, held, voucherMoney, addedTotal, reward;
		long created, confirmed;
		boolean evaluated;
		final List<String[]> offers = new ArrayList<>(); // providerId, price, time
		final List<Long> visits = new ArrayList<>();
		final List<String[]> added = new ArrayList<>(); // id, name, price

		String f(String k) {
			String v = f.get(k);
			return v == null ? "" : v;
		}

		boolean offerType() {
			return "003".equals(roleType) || "004".equals(roleType) || "005".equals(roleType);
		}
	}

	static final class Inquiry {
		String id, userId, doctorId, department, firstDept, secondDept, patientId, desc, status = "0", isNewAnswer = "0";
		String[] pics, voices;
		long created, modified;
		boolean evaluated;
	}

	static final class Row extends LinkedHashMap<String, Object> {
		String s(String k) {
			Object v = get(k);
			return v == null ? "" : String.valueOf(v);
		}
	}

	final JsonObject cat;
	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, String> thirdLinks = new HashMap<>();
	final Map<String, Code> codes = new HashMap<>();
	final Map<String, String> lastCode = new HashMap<>();
	final Map<String, String> sessions = new HashMap<>();
	final Map<String, String> tokens = new HashMap<>();
	final Map<String, Row> devices = new HashMap<>();
	final Map<String, Row> addresses = new LinkedHashMap<>();
	final Map<String, Row> patients = new LinkedHashMap<>();
	final Map<String, Order> orders = new LinkedHashMap<>();
	final Map<String, Inquiry> inquiries = new LinkedHashMap<>();
	final List<Row> ledger = new ArrayList<>();
	final Map<String, Row> recharges = new LinkedHashMap<>();
	final List<Row> withdrawals = new ArrayList<>();
	final Map<String, Row> cards = new LinkedHashMap<>();
	final Map<String, Row> vouchers = new LinkedHashMap<>();
	final Map<String, Row> notices = new LinkedHashMap<>();
	final List<Row> chats = new ArrayList<>();
	final Map<String, Row> evaluations = new LinkedHashMap<>();
	final List<Row> feedback = new ArrayList<>();
	final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, Integer> seq = new HashMap<>();

	Store(InputStream data) {
		cat = new JsonParser().parse(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : arr("providers")) {
			JsonObject p = e.getAsJsonObject();
			User u = new User();
			u.seed = p;
			u.id = u.seed("userId");
			u.mobile = u.seed("mobile");
			u.password = u.seed("password");
			u.type = "1";
			u.realName = u.seed("name");
			u.sex = u.seed("sex");
			u.age = u.seed("age");
			u.head = u.seed("head");
			u.status = "2";
			u.lon = u.seed("longitude");
			u.lat = u.seed("latitude");
			u.cityCode = u.seed("cityCode");
			u.online = p.get("online").getAsBoolean();
			users.put(u.id, u);
		}
	}

	JsonArray arr(String k) {
		return cat.getAsJsonArray(k);
	}

	String str(String k) {
		return cat.get(k).getAsString();
	}

	static M m() {
		return new M();
	}

	static Fail fail(String code, String message) {
		return new Fail(code, message, null);
	}

	static Row row(Object... kv) {
		Row r = new Row();
		for (int i = 0; i < kv.length; i += 2) {
			r.put((String) kv[i], kv[i + 1]);
		}
		return r;
	}

	String next(String kind, int first) {
		int n = seq.containsKey(kind) ? seq.get(kind) + 1 : first;
		seq.put(kind, n);
		return String.valueOf(n);
	}

	static String time(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t));
	}

	static String now() {
		return time(System.currentTimeMillis());
	}

	static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	static double r2(double v) {
		return Math.round(v * 100) / 100.0;
	}

	static String or(String v, String def) {
		return v == null || v.isEmpty() ? def : v;
	}

	static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				b.append(String.format("%02x", x));
			}
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static <T> List<T> page(List<T> all, int from, int size) {
		int a = Math.max(0, Math.min(from, all.size()));
		return new ArrayList<>(all.subList(a, Math.min(all.size(), a + Math.max(size, 0))));
	}

	User user(String id) {
		User u = users.get(id);
		if (u == null) {
			throw fail("0001", "用户不存在");
		}
		return u;
	}

	User byMobile(String mobile) {
		for (User u : users.values()) {
			if (u.mobile.equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	User provider(String id) {
		User u = users.get(id);
		if (u == null || u.seed == null) {
			throw fail("9999", "服务人员不存在");
		}
		return u;
	}

	List<User> providers() {
		List<User> l = new ArrayList<>();
		for (User u : users.values()) {
			if (u.seed != null) {
				l.add(u);
			}
		}
		return l;
	}

	Order order(String id, User owner) {
		Order o = orders.get(id);
		if (o == null || owner != null && !o.userId.equals(owner.id)) {
			throw fail("9999", "订单不存在");
		}
		return o;
	}

	JsonObject find(String list, String key, String value) {
		for (JsonElement e : arr(list)) {
			if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	String serviceName(String code) {
		JsonObject s = find("services", "code", code);
		return s == null ? or(code, "其他服务") : s.get("name").getAsString();
	}

	String itemName(String service, String item) {
		JsonObject s = find("services", "code", service);
		if (s != null) {
			for (JsonElement e : s.getAsJsonArray("items")) {
				if (e.getAsJsonObject().get("code").getAsString().equals(item)) {
					return e.getAsJsonObject().get("name").getAsString();
				}
			}
		}
		return serviceName(service);
	}

	String roleName(String roleId) {
		JsonObject r = find("roles", "roleId", roleId);
		return r == null ? "服务人员" : r.get("roleName").getAsString();
	}

	M userView(User u) {
		return m().p("userId", u.id).p("userMobile", u.mobile).p("userRealName", u.realName).p("userType", u.type)
				.p("userName", u.mobile).p("userAccountStatus", u.accountStatus).p("userHeadPicUrl", u.head)
				.p("userSex", or(u.sex, "0")).p("userIdCardNo", u.idCard).p("userStatus", u.status).p("userAge", or(u.age, "-1"))
				.p("ableUseFee", money(u.available)).p("height", u.height).p("weight", u.weight).p("waistline", u.waistline);
	}

	long served(User p) {
		long n = 0;
		for (Order o : orders.values()) {
			if (o.providerId.equals(p.id) && ("1".equals(o.status) || "2".equals(o.status))) {
				n++;
			}
		}
		return n;
	}

	long goodEvaluations(User p) {
		long n = 0;
		for (Row e : evaluations.values()) {
			if (e.s("MERCHANT_USER_ID").equals(p.id) && ((Integer) e.get("STAR_COUNT")) >= 4) {
				n++;
			}
		}
		return n;
	}

	static double distanceKm(String lonLat, String lon, String lat) {
		String[] a = lonLat == null ? new String[0] : lonLat.split("_");
		try {
			double lo1 = Math.toRadians(Double.parseDouble(a[0])), la1 = Math.toRadians(Double.parseDouble(a[1]));
			double lo2 = Math.toRadians(Double.parseDouble(lon)), la2 = Math.toRadians(Double.parseDouble(lat));
			double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
			return 6371 * 2 * Math.asin(Math.sqrt(h));
		} catch (RuntimeException e) {
			return -1;
		}
	}

	static String distanceText(double km) {
		return km < 0 ? "" : String.valueOf(Math.round(km * 1000));
	}

	/** One provider card: the superset of the keys the search lists, offer lists and home lists read. */
	M providerView(User p, String lonLat) {
		String dist = distanceText(distanceKm(lonLat, p.lon, p.lat));
		long answers = 0;
		for (Inquiry q : inquiries.values()) {
			if (p.id.equals(q.doctorId)) {
				answers++;
			}
		}
		return m().p("userId", p.id).p("nurserName", p.realName).p("roleId", p.seed("roleId")).p("age", or(p.age, "-1"))
				.p("sex", or(p.sex, "0")).p("department", p.seed("department")).p("distance", dist)
				.p("experience", p.seed("experience")).p("heartNum", String.valueOf(goodEvaluations(p)))
				.p("hospital", p.seed("hospital")).p("nativeplace", p.seed("nativeplace")).p("price", p.seed("price"))
				.p("professionId", p.seed("professionId")).p("professionName", p.seed("professionName"))
				.p("skilledSymptom", p.seed("skilledSymptom")).p("userhead_img", p.head)
				.p("answerSize", String.valueOf(answers)).p("prizeSize", String.valueOf(goodEvaluations(p)))
				.p("subscribeSize", String.valueOf(served(p))).p("state", p.online ? "0" : "1");
	}

	void ledger(User u, String type, double amount, String label, String memo) {
		ledger.add(row("id", next("ledger", 1), "userId", u.id, "type", type, "JFNum", money(amount), "trdType", label,
				"memo", memo, "operateDate", now(), "subType", type));
	}

	void notice(String userId, String type, String title, String content, String orderType, String orderId) {
		String id = next("notice", 1);
		String other = GSON.toJson(row("orderType", orderType, "orderId", orderId == null ? id : orderId));
		notices.put(id, row("msg_id", id, "userId", userId, "TITLE", title, "CONTENT", content, "CREATE_DATE_STR", now(),
				"STATUS", "0", "MSG_TYPE", type, "OTHER_MSG", other));
	}

	Row voucher(String userId, double price, long start, long end, String access, String orderId, String shareId, String remark) {
		String id = next("voucher", 1);
		Row v = row("id", id, "userId", userId, "price", money(price), "start_time", time(start), "end_time", time(end),
				"startMillis", start, "endMillis", end, "isEnable", "0", "getAccess", access, "orderId", orderId,
				"shareId", shareId, "remark", or(remark, "代金券"));
		vouchers.put(id, v);
		return v;
	}

	boolean usable(Row v) {
		long t = System.currentTimeMillis();
		return "0".equals(v.s("isEnable")) && (Long) v.get("startMillis") <= t && t <= (Long) v.get("endMillis");
	}
}
