// Stand-in backend: catalogue and search functions, read from the data file plus live state (providers, orders, evaluations).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stubs.server.BackendServer.Req;
import stubs.server.Store.M;
import stubs.server.Store.Order;
import stubs.server.Store.Row;
import stubs.server.Store.User;

import static stubs.server.Store.fail;
import static stubs.server.Store.m;

final class CatalogueFns {
	private final Store s;

	CatalogueFns(Store s, BackendServer b) {
		this.s = s;
		b.on("selectBanners", true, this::banners);
		b.on("homePage", true, this::homePage);
		b.on("onlineNumber", true, r -> {
			List<M> l = new ArrayList<>();
			for (JsonObject svc : services(true)) {
				int n = 0;
				for (User p : s.providers()) {
					n += p.online && offers(p, str(svc, "code")) ? 1 : 0;
				}
				l.add(m().p("code", str(svc, "code")).p("on_line_number", String.valueOf(n)));
			}
			return m().p("data", l);
		});
		b.on("newHomePage", true, this::successList);
		b.on("newHomePage1", false, this::successList);
		b.on("getOrderIndex", true, this::orderIndex);
		b.on("getOnLineOrderIndex", true, this::onlineIndex);
		b.on("searchMedicalByKeyWord", true, this::searchKeyword);
		b.on("searchOnLineInquiry", true, r -> searchResult(match(Store.or(r.s("roleId"), "001"), r.s("professionId"), "", r.s("depart_1"), r.s("depart_2"), ""), r, ""));
		b.on("searchMedicalCare", true, r -> searchResult(match(r.s("roleId"), r.s("professionId"), r.s("serviceCode"), r.s("depart_1"), r.s("depart_2"), r.s("cityCode")), r, r.s("appoint_userId")));
		b.on("getProfessionList", true, this::professions);
		b.on("selectItem", true, r -> m().p("data", items(r, r.has("userid") ? s.users.get(r.s("userid")) : null)));
		b.on("item", true, r -> m().p("data", items(r, null)));
		b.on("selectPrice", true, this::prices);
		b.on("frjyIndex", false, r -> {
			JsonObject f = s.cat.getAsJsonObject("frjy");
			return m().p("data", m().p("rename", str(f, "rename")).p("phone", str(f, "phone"))
					.p("prices", filter(f.getAsJsonArray("prices"), "subServiceCode", r.s("subServiceCode"))));
		});
		b.on("getFrjyAddedService", false, r -> m().p("data", filter(filter(filter(s.arr("addedServices"), "roleType", r.s("roleType")),
				"serviceCode", r.s("serviceCode")), "subServiceCode", r.s("subServiceCode"))));
		b.on("getAllCity", false, r -> m().p("data", s.arr("cities")));
		b.on("getAllDepartment", false, r -> m().p("data", s.arr("departments")));
		b.on("getDepartmentListForZXWZ", false, r -> m().p("data", s.arr("departGroups")));
		b.on("getDepartmentListForSMYZ", false, r -> m().p("data", s.arr("departGroups")));
		b.on("getGhSjHospitals", false, r -> m().p("data", hospitals(r, "hospitalId")));
		b.on("searchHospitalsByName", false, r -> m().p("data", hospitals(r, "id")));
		b.on("getGhHospitalDepartRef", false, r -> m().p("data", hospital(r.s("hospitalId")).getAsJsonArray("departs")));
		b.on("getGhDoctors", false, r -> {
			JsonArray l = filter(filter(hospital(r.s("hospitalId")).getAsJsonArray("doctors"), "departId", r.s("departId")), "subDepartId", r.s("subDepartId"));
			List<M> out = new ArrayList<>();
			for (JsonElement e : l) {
				out.add(m().p("doctor", str(e.getAsJsonObject(), "doctor")));
			}
			return m().p("data", out);
		});
		b.on("doctorHomepageInfo", true, r -> nurse(r.s("doctorId"), r.s("userId")));
		b.on("selectNurseHomePage", true, r -> nurse(r.s("nurseId"), r.s("patientId")));
		b.on("selectNurseVOInfo", true, r -> nurse(r.s("nurseId"), r.s("patientId")));
		b.on("getMyDoctorList", false, this::myDoctors);
		b.on("collectionRelationship", false, r -> {
			User me = r.me();
			if (r.has("patientuserid") && !r.s("patientuserid").equals(me.id)) {
				throw fail("0100", "请重新登录");
			}
			User p = s.provider(r.s("merchantuserid"));
			if ("1".equals(r.s("status"))) {
				me.favourites.add(p.id);
			} else {
				me.favourites.remove(p.id);
			}
			return m();
		});
		b.on("SelectAllEvaluationByuserId", true, r -> evaluations(r.s("userId"), r.i("start", 1), r.i("size", 10), r.s("type")));
		b.on("selectNurseHomePageEvaluations", true, r -> evaluations(r.s("nurseId"), r.i("start", 1), r.i("size", 2), ""));
	}

	static String str(JsonObject o, String k) {
		return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
	}

	private List<JsonObject> services(boolean homeOnly) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : s.arr("services")) {
			if (!homeOnly || e.getAsJsonObject().get("home").getAsBoolean()) {
				l.add(e.getAsJsonObject());
			}
		}
		return l;
	}

	private static boolean offers(User p, String service) {
		for (JsonElement e : p.seed.getAsJsonArray("services")) {
			if (e.getAsString().equals(service)) {
				return true;
			}
		}
		return false;
	}

	private static JsonArray filter(JsonArray in, String key, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : in) {
			String v = str(e.getAsJsonObject(), key);
			if (value.isEmpty() || v.isEmpty() || v.equals(value)) {
				out.add(e);
			}
		}
		return out;
	}

	/** The entries made for that value if there are any, else the ones made for any value. */
	private static JsonArray prefer(JsonArray in, String key, String value) {
		JsonArray exact = new JsonArray(), any = new JsonArray();
		for (JsonElement e : in) {
			String v = str(e.getAsJsonObject(), key);
			if (!value.isEmpty() && v.equals(value)) {
				exact.add(e);
			} else if (v.isEmpty()) {
				any.add(e);
			}
		}
		return exact.size() > 0 ? exact : any;
	}

	M pageItem(JsonObject svc) {
		return m().p("code", str(svc, "code")).p("name", str(svc, "name")).p("descrip", str(svc, "descrip"))
				.p("pic", str(svc, "pic")).p("role_code", str(svc, "role_code")).p("role_name", str(svc, "role_name"))
				.p("service_code", str(svc, "code")).p("jump", str(svc, "jump")).p("h5_introduction", str(svc, "h5_introduction"));
	}

	private M banners(Req r) {
		List<M> l = new ArrayList<>();
		for (JsonElement e : s.arr("banners")) {
			JsonObject o = e.getAsJsonObject();
			M x = m();
			for (java.util.Map.Entry<String, JsonElement> f : o.entrySet()) {
				x.p(f.getKey(), f.getKey().endsWith("_URL") ? f.getValue().getAsString() : f.getValue().getAsString());
			}
			User p = s.users.get(str(o, "USER_ID"));
			String lonLat = r.me == null ? "" : r.me.lon + "_" + r.me.lat;
			l.add(x.p("DISTANCE", p == null ? "0" : Store.distanceText(Store.distanceKm(lonLat, p.lon, p.lat))));
		}
		return m().p("data", l);
	}

	private M homePage(Req r) {
		User p = r.has("user_id") ? s.provider(r.s("user_id")) : null;
		List<M> l = new ArrayList<>();
		for (JsonObject svc : services(p == null)) {
			if (p == null || offers(p, str(svc, "code"))) {
				l.add(pageItem(svc)) ;
			}
		}
		return m().p("data", l).p("voucher_item", s.str("voucherItem")).p("activity", s.cat.get("activity"));
	}

	private M successList(Req r) {
		List<Order> done = new ArrayList<>();
		for (Order o : s.orders.values()) {
			if ("2".equals(o.status)) {
				done.add(0, o);
			}
		}
		List<M> rows = new ArrayList<>();
		for (Order o : Store.page(done, r.i("offset", 0), r.i("limit", 10))) {
			User p = s.users.get(o.providerId);
			rows.add(m().p("user_id", p.id).p("role_code", o.roleType).p("distance", Store.distanceText(Store.distanceKm(o.f("longitude") + "_" + o.f("latitude"), p.lon, p.lat)))
					.p("create_time", Store.time(o.created)).p("department", p.seed("department")).p("hospital", p.seed("hospital"))
					.p("pic", p.head).p("praise_size", String.valueOf(s.goodEvaluations(p))).p("price", Store.money(o.price))
					.p("real_name", p.realName).p("service_name", s.serviceName(o.f("service"))).p("skilled", p.seed("skilledSymptom"))
					.p("title", Store.or(s.users.get(o.userId).realName, s.users.get(o.userId).mobile).charAt(0) + "**成功预约了" + p.realName)
					.p("title_name", p.seed("professionName")));
		}
		List<M> items = new ArrayList<>();
		for (JsonObject svc : services(true)) {
			items.add(pageItem(svc)) ;
		}
		return m().p("data", m().p("number", String.valueOf(done.size())).p("item", items).p("succ_list", rows));
	}

	/** Providers of a role, profession, service, departments (comma lists) and city; empty criteria match all. */
	List<User> match(String role, String profession, String service, String depart1, String depart2, String city) {
		List<String> d1 = ids(depart1), d2 = ids(depart2);
		List<User> l = new ArrayList<>();
		for (User p : s.providers()) {
			boolean dept = d1.isEmpty() && d2.isEmpty() || d1.contains(p.seed("firstDepartId")) || d2.contains(p.seed("secondDepartId"));
			if ((role.isEmpty() || role.equals(p.seed("roleId"))) && (profession.isEmpty() || profession.equals(p.seed("professionId")))
					&& (service.isEmpty() || offers(p, service)) && dept && (city.isEmpty() || city.equals(p.cityCode))) {
				l.add(p);
			}
		}
		return l;
	}

	private static List<String> ids(String list) {
		List<String> l = new ArrayList<>();
		for (String x : list.split(",")) {
			if (x.trim().matches("\\d+")) {
				l.add(x.trim());
			}
		}
		return l;
	}

	private List<M> cards(List<User> providers, Req r, String first) {
		String lonLat = r.s("latitude_longitude");
		List<User> l = new ArrayList<>(providers);
		Collections.sort(l, Comparator.comparingDouble((User p) -> {
			double d = Store.distanceKm(lonLat, p.lon, p.lat);
			return p.id.equals(first) ? -2 : d < 0 ? Double.MAX_VALUE : d;
		}));
		List<M> out = new ArrayList<>();
		for (User p : l) {
			out.add(s.providerView(p, lonLat));
		}
		return out;
	}

	private M searchResult(List<User> found, Req r, String first) {
		if (!first.isEmpty() && s.users.containsKey(first) && !found.contains(s.users.get(first)) && s.users.get(first).seed != null) {
			found.add(s.users.get(first));
		}
		return m().p("retList", cards(found, r, first)).p("size", found.size()).p("price", s.cat.get("inquiryPrice").getAsDouble());
	}

	private M searchKeyword(Req r) {
		String k = r.s("keyWord");
		List<User> l = new ArrayList<>();
		for (User p : match(r.s("roleId"), r.s("professionId"), "", "", "", "")) {
			String text = p.realName + p.seed("hospital") + p.seed("department") + p.seed("skilledSymptom") + p.seed("professionName");
			if (k.isEmpty() || text.contains(k)) {
				l.add(p);
			}
		}
		return m().p("retList", cards(l, r, "")).p("size", l.size());
	}

	private M orderIndex(Req r) {
		List<M> hot = new ArrayList<>();
		for (JsonElement e : s.arr("hotServices")) {
			JsonObject h = e.getAsJsonObject();
			hot.add(m().p("code", str(h, "code")).p("codeA", str(h, "codeA")).p("name", str(h, "name")).p("roleCode", str(h, "roleCode"))
					.p("sCode", str(h, "sCode")).p("serviceUrl", str(h, "serviceUrl")));
		}
		List<M> list = new ArrayList<>();
		for (JsonObject svc : services(true)) {
			list.add(pageItem(svc).p("list", cards(match(str(svc, "role_code"), "", str(svc, "code"), "", "", ""), r, "")));
		}
		return m().p("hotList", hot).p("list", list);
	}

	private M onlineIndex(Req r) {
		List<M> list = new ArrayList<>();
		for (JsonElement e : s.arr("departGroups")) {
			JsonObject g = e.getAsJsonObject();
			List<String> ids = Arrays.asList(str(g, "departIds").split(",")), types = Arrays.asList(str(g, "types").split(","));
			StringBuilder d1 = new StringBuilder(), d2 = new StringBuilder();
			for (int i = 0; i < ids.size() && i < types.size(); i++) {
				("1".equals(types.get(i)) ? d1 : d2).append(ids.get(i)).append(',');
			}
			list.add(m().p("departIds", str(g, "departIds")).p("departName", str(g, "departName")).p("types", str(g, "types"))
					.p("departmentsList", cards(match("001", "", "", d1.toString(), d2.toString(), ""), r, "")));
		}
		return m().p("list", list);
	}

	private M professions(Req r) {
		List<M> roles = new ArrayList<>();
		for (JsonElement e : s.arr("roles")) {
			JsonObject o = e.getAsJsonObject();
			if (!r.has("roleId") || r.s("roleId").equals(str(o, "roleId"))) {
				JsonArray pro = o.getAsJsonArray("professions");
				roles.add(m().p("roleId", str(o, "roleId")).p("roleName", str(o, "roleName")).p("size", pro.size()).p("proList", pro));
			}
		}
		return m().p("roleList", roles).p("size", roles.size());
	}

	/** Items of the service, or with no service code of every service of the role; of a provider, only the services he offers. */
	private List<M> items(Req r, User p) {
		List<M> l = new ArrayList<>();
		for (JsonElement x : s.arr("services")) {
			JsonObject svc = x.getAsJsonObject();
			if (r.has("service_code") && !r.s("service_code").equals(str(svc, "code")) || r.has("role_code") && !r.s("role_code").equals(str(svc, "role_code"))
					|| !r.has("service_code") && !r.has("role_code") || p != null && p.seed != null && !offers(p, str(svc, "code"))) {
				continue;
			}
			for (JsonElement e : svc.getAsJsonArray("items")) {
				JsonObject i = e.getAsJsonObject();
				l.add(m().p("code", str(i, "code")).p("name", str(i, "name")).p("descrip", str(i, "descrip"))
						.p("h5_introduction", str(i, "h5_introduction")).p("service_code", str(svc, "code")));
			}
		}
		return l;
	}

	private M prices(Req r) {
		JsonObject svc = s.find("services", "code", r.s("service_code"));
		if (svc == null) {
			throw fail("9999", "服务不存在");
		}
		List<M> l = new ArrayList<>();
		for (JsonElement e : prefer(prefer(svc.getAsJsonArray("prices"), "title_code", r.s("title_code")), "city_code", r.s("city_code"))) {
			JsonObject p = e.getAsJsonObject();
			l.add(m().p("value", str(p, "value")).p("unit", str(p, "unit")).p("times", str(p, "times")));
		}
		return m().p("data", l);
	}

	private List<M> hospitals(Req r, String idKey) {
		List<M> l = new ArrayList<>();
		for (JsonElement e : s.arr("hospitals")) {
			JsonObject h = e.getAsJsonObject();
			if (str(h, "name").contains(r.s("hospitalName")) && (!r.has("cityCode") || r.s("cityCode").equals(str(h, "cityCode")))) {
				l.add(m().p("name", str(h, "name")).p(idKey, str(h, "hospitalId")).p("cityCode", str(h, "cityCode")));
			}
		}
		return l;
	}

	private JsonObject hospital(String id) {
		JsonObject h = s.find("hospitals", "hospitalId", id);
		if (h == null) {
			throw fail("9999", "医院不存在");
		}
		return h;
	}

	private M nurse(String providerId, String patientId) {
		User p = s.provider(providerId);
		String orderId = "", unread = "";
		for (Order o : s.orders.values()) {
			if (o.providerId.equals(p.id) && o.userId.equals(patientId)) {
				orderId = o.id;
			}
		}
		for (Row c : s.chats) {
			if (c.s("fromUser").equals(p.id) && c.s("toUser").equals(patientId) && "0".equals(c.s("isRead"))) {
				unread = "1";
			}
		}
		User patient = s.users.get(patientId);
		return m().p("data", m().p("userId", p.id).p("userRealName", p.realName).p("headPicUrl", p.head)
				.p("hospitalName", p.seed("hospital")).p("departmentsName", p.seed("department")).p("title", p.seed("title"))
				.p("orderId", orderId).p("msgStatus", unread).p("collectStatus", patient != null && patient.favourites.contains(p.id) ? "1" : "0"));
	}

	private M myDoctors(Req r) {
		User me = r.me();
		List<String> ids = new ArrayList<>(me.favourites);
		for (Order o : s.orders.values()) {
			if (o.userId.equals(me.id) && !o.providerId.isEmpty() && !ids.contains(o.providerId)) {
				ids.add(o.providerId);
			}
		}
		int size = r.i("pageSize", 10);
		List<M> l = new ArrayList<>();
		for (String id : Store.page(ids, (r.i("currentPage", 1) - 1) * size, size)) {
			User p = s.users.get(id);
			l.add(m().p("userId", p.id).p("roleType", p.seed("roleId")).p("userRealName", p.realName).p("userSex", p.sex).p("userAge", p.age)
					.p("experienced", p.seed("experience")).p("nativeplace", p.seed("nativeplace")).p("title", p.seed("title"))
					.p("hospital", p.seed("hospital")).p("department", p.seed("department")).p("goodat", p.seed("skilledSymptom"))
					.p("subscribeSize", String.valueOf(s.served(p))).p("headpic", p.head));
		}
		return m().p("List", l);
	}

	private M evaluations(String providerId, int start, int size, String type) {
		User p = s.provider(providerId);
		List<Row> all = new ArrayList<>(), picked = new ArrayList<>();
		int good = 0, norm = 0, bad = 0;
		for (Row e : s.evaluations.values()) {
			if (e.s("MERCHANT_USER_ID").equals(p.id)) {
				int stars = (Integer) e.get("STAR_COUNT");
				String kind = stars >= 4 ? "1" : stars == 3 ? "2" : "3";
				good += stars >= 4 ? 1 : 0;
				norm += stars == 3 ? 1 : 0;
				bad += stars <= 2 ? 1 : 0;
				all.add(0, e);
				if (type.isEmpty() || "0".equals(type) || kind.equals(type)) {
					picked.add(0, e);
				}
			}
		}
		List<Row> rows = Store.page(picked, Math.max(start, 1) - 1, size);
		return m().p("data", m().p("count", picked.size()).p("goodEvaluations", good).p("normEvaluations", norm).p("badEvaluations", bad)
				.p("allEvaluations", all.size()).p("evaluations", rows).p("es", rows));
	}
}
