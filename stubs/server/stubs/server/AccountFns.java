// Stand-in backend: account functions (codes, register, login, token login, profile, patients, addresses, devices).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.BackendServer.Req;
import stubs.server.Store.M;
import stubs.server.Store.Row;
import stubs.server.Store.User;

import static stubs.server.Store.fail;
import static stubs.server.Store.m;
import static stubs.server.Store.row;

final class AccountFns {
	private final Store s;
	private final BackendServer b;
	private final Random random = new Random();

	AccountFns(Store s, BackendServer b) {
		this.s = s;
		this.b = b;
		b.on("authcodesend", true, this::sendCode);
		b.on("validatecode", true, r -> {
			code(r.s("usermobile"), r.s("codeid"), r.s("auth_code"));
			return m().p("codeid", r.s("codeid")).p("auth_code", r.s("auth_code"));
		});
		b.on("register", true, this::register);
		b.on("boundPhone", true, this::boundPhone);
		b.on("login", true, this::login);
		b.on("loginSave", true, this::loginSave);
		b.on("thirdLogin", true, this::thirdLogin);
		b.on("findpwd", true, this::findPassword);
		b.on("resetpwd", false, this::resetPassword);
		b.on("loginOut", false, r -> {
			s.sessions.values().removeIf(id -> id.equals(r.me().id));
			r.me().loggedOut = true;
			return m();
		});
		b.on("getUserInfo", false, r -> m().p("user", s.userView(r.me())));
		b.on("updateUserInfo", true, this::updateUserInfo);
		b.on("updatePatientPersonalInfo", false, this::updatePersonal);
		b.on("savePatientInfo", false, this::savePatient);
		b.on("selectPatientInfoById", false, r -> m().p("data", mine(s.patients, r.me())));
		b.on("deletePatientInfoById", false, r -> remove(s.patients, r, "就诊人不存在"));
		b.on("saveAddress", false, this::saveAddress);
		b.on("selectAddressByUserId", false, r -> m().p("data", mine(s.addresses, r.me())));
		b.on("deleteAddressById", false, r -> remove(s.addresses, r, "地址不存在"));
		b.on("insertUcMacCode", true, r -> {
			s.devices.put(r.s("mac"), row("mac", r.s("mac"), "sid", r.s("sid"), "version", r.s("version"), "source", r.s("source"), "time", Store.now()));
			return m();
		});
		b.on("keepOnline", true, this::keepOnline);
		b.on("saveFeedBackInfo", false, r -> {
			if (!r.has("content")) {
				throw fail("9999", "请填写反馈内容");
			}
			s.feedback.add(row("userid", r.me().id, "content", r.s("content"), "username", r.s("username"), "mobile", r.s("mobile"), "type", r.s("type"), "time", Store.now()));
			return m().p("message", "感谢您的反馈");
		});
		b.on("checkUpdate", true, this::checkUpdate);
	}

	private M sendCode(Req r) {
		String mobile = r.s("usermobile");
		if (!mobile.matches("1\\d{10}")) {
			throw fail("9999", "请输入正确的手机号");
		}
		boolean known = s.byMobile(mobile) != null;
		if ("0".equals(r.s("type")) && known) {
			throw fail("9999", "该手机号已注册");
		}
		if ("1".equals(r.s("type")) && !known) {
			throw fail("9999", "该手机号未注册");
		}
		Store.Code c = new Store.Code();
		c.id = s.next("code", 1);
		c.mobile = mobile;
		c.type = r.s("type");
		c.code = String.format("%06d", random.nextInt(1000000));
		c.expires = System.currentTimeMillis() + 10 * 60 * 1000;
		s.codes.put(c.id, c);
		s.lastCode.put(mobile, c.code);
		return m().p("auth_code", c.code).p("codeid", c.id);
	}

	private Store.Code code(String mobile, String codeId, String code) {
		Store.Code c = s.codes.get(codeId);
		if (c == null || !c.mobile.equals(mobile) || !c.code.equals(code) || c.expires < System.currentTimeMillis()) {
			throw fail("9999", "验证码错误或已过期");
		}
		return c;
	}

	private User newUser(Req r) {
		if (r.s("password").length() < 6) {
			throw fail("9999", "密码至少6位");
		}
		User u = new User();
		u.id = s.next("user", 1000);
		u.mobile = r.s("usermobile");
		u.password = r.s("password");
		u.type = Store.or(r.s("userType"), "2");
		u.recommend = r.s("Recommenduserphone");
		s.users.put(u.id, u);
		s.notice(u.id, "system", "欢迎注册", "欢迎使用本平台，祝您健康！", "2", null);
		JsonObject act = s.cat.getAsJsonObject("activity");
		if (!act.get("activityName").getAsString().isEmpty()) {
			long t = System.currentTimeMillis();
			s.voucher(u.id, act.get("activityPrice").getAsDouble(), t, t + 30L * 86400000, "1", "", "", act.get("activityName").getAsString());
		}
		return u;
	}

	private M register(Req r) {
		Store.Code c = code(r.s("usermobile"), r.s("verifyId"), r.s("verifyCode"));
		if (s.byMobile(c.mobile) != null) {
			throw fail("9999", "该手机号已注册");
		}
		User u = newUser(r);
		s.codes.remove(c.id);
		return loggedIn(u);
	}

	private M boundPhone(Req r) {
		Store.Code c = code(r.s("usermobile"), r.s("verifyId"), r.s("verifyCode"));
		if (!r.has("thirdLoginId")) {
			throw fail("9999", "第三方账号信息缺失");
		}
		User u = s.byMobile(c.mobile);
		if (u == null) {
			u = newUser(r);
		} else if (!u.password.equals(r.s("password"))) {
			throw fail("0001", "该手机号已注册，密码不正确");
		}
		s.thirdLinks.put(r.s("thirdLoginSource") + ":" + r.s("thirdLoginId"), u.id);
		s.codes.remove(c.id);
		return loggedIn(u);
	}

	private M loggedIn(User u) {
		u.loggedOut = false;
		String token = null;
		for (Map.Entry<String, String> e : s.tokens.entrySet()) {
			if (e.getValue().equals(u.id)) {
				token = e.getKey();
			}
		}
		if (token == null) {
			token = Store.md5(u.id + ":" + random.nextLong());
			s.tokens.put(token, u.id);
		}
		return m().p("user", s.userView(u)).p("sessionId", b.session(u)).p("token", token);
	}

	private M login(Req r) {
		User u = s.byMobile(r.s("usermobile"));
		if (u == null || !u.password.equals(r.s("password"))) {
			throw fail("0001", "用户名或密码错误");
		}
		return loggedIn(u);
	}

	private M loginSave(Req r) {
		String token;
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Store.TOKEN_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
			token = new String(c.doFinal(java.util.Base64.getDecoder().decode(r.s("token"))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw fail("0001", "登录信息无效，请重新登录");
		}
		String id = s.tokens.get(token);
		if (id == null) {
			throw fail("0001", "登录已过期，请重新登录");
		}
		return loggedIn(s.user(id));
	}

	private M thirdLogin(Req r) {
		String id = s.thirdLinks.get(r.s("thirdLoginSource") + ":" + r.s("thirdLoginId"));
		if (id == null) {
			throw new Store.Fail("0205", "请绑定手机号", m().p("thirdLoginSource", r.s("thirdLoginSource")).p("thirdLoginId", r.s("thirdLoginId")));
		}
		User u = s.user(id);
		return loggedIn(u).p("thirdLoginId", r.s("thirdLoginId")).p("thirdLoginSource", r.s("thirdLoginSource"))
				.p("isVerifyUserInfo", "2".equals(u.status) ? "1" : "0");
	}

	private M findPassword(Req r) {
		Store.Code c = code(r.s("usermobile"), r.s("verifyId"), r.s("verifyCode"));
		User u = s.byMobile(c.mobile);
		if (u == null) {
			throw fail("0001", "用户不存在");
		}
		if (r.s("newPassword").length() < 6) {
			throw fail("9999", "密码至少6位");
		}
		u.password = r.s("newPassword");
		s.codes.remove(c.id);
		s.sessions.values().removeIf(id -> id.equals(u.id));
		return m().p("message", "密码已重置");
	}

	private M resetPassword(Req r) {
		User u = r.me();
		if (!u.password.equals(r.s("oldpassword"))) {
			throw fail("0002", "原密码错误");
		}
		if (r.s("newpassword").length() < 6) {
			throw fail("9999", "密码至少6位");
		}
		u.password = r.s("newpassword");
		return m().p("message", "密码修改成功");
	}

	private M updateUserInfo(Req r) {
		User u = s.user(r.s("userid"));
		if (r.me != null && r.me != u) {
			throw fail("0100", "请重新登录");
		}
		String name = Store.or(r.s("userRealName"), r.s("userRealName1"));
		if (r.has("userIdCardNo") && !r.s("userIdCardNo").matches("\\d{15}|\\d{17}[\\dXx]")) {
			throw fail("9999", "身份证号格式不正确");
		}
		if (r.has("userAge") && !r.s("userAge").matches("\\d{1,3}")) {
			throw fail("9999", "年龄格式不正确");
		}
		u.realName = Store.or(name, u.realName);
		u.sex = Store.or(r.s("userSex"), u.sex);
		u.age = Store.or(r.s("userAge"), u.age);
		u.head = Store.or(r.s("userHeadPicUrl"), u.head);
		u.idCard = Store.or(r.s("userIdCardNo"), u.idCard);
		u.idCardPic = Store.or(r.s("userIdCardPic"), u.idCardPic);
		if (!u.realName.isEmpty() && !u.idCard.isEmpty()) {
			u.status = "2";
		}
		return m().p("user", s.userView(u));
	}

	private M updatePersonal(Req r) {
		User u = r.me();
		u.realName = Store.or(r.s("userRealName"), u.realName);
		u.sex = Store.or(r.s("userSex"), u.sex);
		u.weight = Store.or(r.s("weight"), u.weight);
		u.height = Store.or(r.s("height"), u.height);
		u.waistline = Store.or(r.s("waistline"), u.waistline);
		return m();
	}

	private M savePatient(Req r) {
		String idCard = r.s("idCardNo");
		if (!r.has("realname")) {
			throw fail("9999", "请填写姓名");
		}
		if (!idCard.matches("\\d{17}[\\dXx]")) {
			throw fail("9999", "身份证号格式不正确");
		}
		Calendar now = Calendar.getInstance();
		int y = Integer.parseInt(idCard.substring(6, 10)), md = Integer.parseInt(idCard.substring(10, 14));
		int age = now.get(Calendar.YEAR) - y - ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < md ? 1 : 0);
		String id = s.next("patient", 1);
		s.patients.put(id, row("ID", Integer.valueOf(id), "USER_ID", Integer.valueOf(r.me().id), "REAL_NAME", r.s("realname"),
				"SEX", "1".equals(r.s("sex")) ? 1 : 0, "AGE", r.has("age") ? r.i("age", age) : age, "RELATIONSHIP", Store.or(r.s("relationship"), "本人"),
				"IDCARD_NO", idCard, "ARCHIVES_NUMBER", id, "CREATE_TIME", Store.now()));
		return m().p("message", "添加成功");
	}

	private M saveAddress(Req r) {
		if (!r.has("address")) {
			throw fail("9999", "请填写地址");
		}
		String id = s.next("address", 1);
		s.addresses.put(id, row("ID", Integer.valueOf(id), "USER_ID", Integer.valueOf(r.me().id), "ADDRESS", r.s("address"),
				"DOORPLATE", Store.or(r.s("doorplate"), "-"), "MOBILE", Store.or(r.s("usermobile"), r.me().mobile),
				"LONGITUDE", Store.or(r.s("longitude"), "0"), "LATITUDE", Store.or(r.s("latitude"), "0"),
				"ADDRESS_NUMBER", mine(s.addresses, r.me()).size() + 1));
		return m().p("message", "保存成功");
	}

	static List<Row> mine(Map<String, Row> rows, User u) {
		List<Row> l = new ArrayList<>();
		for (Row x : rows.values()) {
			if (x.s("USER_ID").equals(u.id)) {
				l.add(x);
			}
		}
		return l;
	}

	private M remove(Map<String, Row> rows, Req r, String missing) {
		Row x = rows.get(r.s("ID"));
		if (x == null || !x.s("USER_ID").equals(r.me().id)) {
			throw fail("9999", missing);
		}
		rows.remove(r.s("ID"));
		return m().p("message", "删除成功");
	}

	private M keepOnline(Req r) {
		User u = r.me != null ? r.me : s.users.get(r.s("user_id"));
		if (u == null) {
			throw fail("0100", "请重新登录");
		}
		u.lon = Store.or(r.s("logitude"), u.lon);
		u.lat = Store.or(r.s("latitude"), u.lat);
		u.cityCode = Store.or(r.s("city_code"), u.cityCode);
		u.city = Store.or(r.s("city"), u.city);
		u.province = Store.or(r.s("province"), u.province);
		u.online = u.online || u.seed != null;
		return m();
	}

	private M checkUpdate(Req r) {
		JsonObject up = s.cat.getAsJsonObject("update");
		String latest = up.get("version").getAsString();
		List<M> info = new ArrayList<>();
		for (JsonElement e : up.getAsJsonArray("info")) {
			info.add(m().p("line", e.getAsString()));
		}
		boolean newer = compare(latest, r.s("version")) > 0;
		return m().p("isUpdate", newer ? up.get("isUpdate").getAsString() : "0").p("version", latest).p("info", info)
				.p("add", up.get("apk").getAsString());
	}

	private static int compare(String a, String b) {
		Iterator<String> x = java.util.Arrays.asList(a.split("\\.")).iterator(), y = java.util.Arrays.asList(b.split("\\.")).iterator();
		while (x.hasNext() || y.hasNext()) {
			int c = Integer.compare(num(x.hasNext() ? x.next() : "0"), num(y.hasNext() ? y.next() : "0"));
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private static int num(String v) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
