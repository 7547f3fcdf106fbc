// Stand-in backend: orders and their life cycle, inquiries, wallet and ledger, vouchers, notices, chat and evaluations.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer.Req;
import stubs.server.Store.Inquiry;
import stubs.server.Store.M;
import stubs.server.Store.Order;
import stubs.server.Store.Row;
import stubs.server.Store.User;

import static stubs.server.CatalogueFns.str;
import static stubs.server.Store.fail;
import static stubs.server.Store.m;
import static stubs.server.Store.money;
import static stubs.server.Store.or;
import static stubs.server.Store.r2;
import static stubs.server.Store.row;

final class OrderFns {
	private static final String[] STATUS = {"-1", "已过期", "0", "待接单", "4", "待付款", "1", "待服务", "2", "已服务", "3", "已取消", "7", "人工取消"};
	private final Store s;

	OrderFns(Store s, BackendServer b) {
		this.s = s;
		b.on("subscribe", false, this::subscribe);
		b.on("getMyOrderList", false, this::orderList);
		b.on("selectSubscribeOrder", false, r -> {
			Order o = s.order(r.s("orderId"), r.me());
			M view = view(o);
			M out = m();
			for (String k : new String[] {"createTime", "status", "doctorId", "price", "doctorImage", "doctorName", "doctorDepartment", "roleType", "providerId",
					"confirmStatus", "isGetCell", "doctorType", "doctorHospital", "patientName", "address", "serviceDate", "period", "extraInfo", "extraNote",
					"serviceFee", "hotLinePhone", "native_place", "experience", "patientSex", "uniCode", "haspotContact"}) {
				out.p(k, view.get(k));
			}
			return out.p("data", view);
		});
		b.on("cancel", false, r -> cancel(r, true));
		b.on("disBidCancel", false, r -> cancel(r, false));
		b.on("queryOfferPriceList", false, r -> {
			Order o = s.order(r.s("orderId"), r.me());
			List<M> l = new ArrayList<>();
			for (String[] offer : o.offers) {
				l.add(s.providerView(s.users.get(offer[0]), o.f("longitude") + "_" + o.f("latitude")).p("price", offer[1]));
			}
			return m().p("retList", l).p("size", String.valueOf(l.size()));
		});
		b.on("queryOfferPriceNum", false, r -> {
			Order o = s.order(r.s("orderId"), r.me());
			return m().p("curTime", Store.now()).p("num", String.valueOf(o.offers.size()));
		});
		b.on("checkOfferPricer", false, this::chooseOffer);
		b.on("serviceOperate", false, r -> {
			Order o = s.order(r.s("orderId"), r.me());
			if (!"1".equals(o.status) || o.visits.size() >= times(o)) {
				throw fail("9999", "当前订单不能确认服务");
			}
			o.visits.add(System.currentTimeMillis());
			return m();
		});
		b.on("selectSubOrderServiceList", false, r -> {
			Order o = s.order(r.s("orderId"), r.me());
			List<M> l = new ArrayList<>();
			for (int i = 0; i < o.visits.size(); i++) {
				l.add(m().p("ID", i + 1).p("ORDERID", Integer.valueOf(o.id)).p("OPERATETIME", Store.time(o.visits.get(i))));
			}
			return m().p("list", l);
		});
		b.on("door", false, r -> {
			Order o = s.order(r.s("order_id"), r.me());
			if (!"1".equals(o.status)) {
				throw fail("9999", "当前订单不能确认服务");
			}
			finish(o);
			return m();
		});
		b.on("updateAddedService", false, this::updateAdded);
		b.on("booking", false, r -> {
			int n = 0;
			for (Order o : s.orders.values()) {
				n += o.userId.equals(r.me().id) && ("0".equals(o.status) || "4".equals(o.status) || "1".equals(o.status)) ? 1 : 0;
			}
			return m().p("data", m().p("num", String.valueOf(n)));
		});
		b.on("saveInquiryOrder", false, this::saveInquiry);
		b.on("getOnLineList", false, this::inquiryList);
		b.on("payOrder", false, this::pay);
		b.on("recharge", false, this::recharge);
		b.on("getUserDrawFee", false, r -> m().p("realName", or(r.me().realName, r.me().mobile)).p("validFee", r2(r.me().available))
				.p("freezeFee", r2(r.me().frozen)).p("drawFee", r2(r.me().available)));
		b.on("getMyUserAccountList", false, this::accountList);
		b.on("withdrawals", false, this::withdraw);
		b.on("saveBankCardList", false, this::saveCard);
		b.on("selectBankCardListByUserid", false, r -> m().p("data", AccountFns.mine(s.cards, r.me())));
		b.on("reward", false, this::reward);
		b.on("myVoucher", false, this::myVouchers);
		b.on("createVoucher", false, this::createVoucher);
		b.on("voucherShareByOrderId", false, r -> {
			for (Row v : s.vouchers.values()) {
				if (v.s("orderId").equals(r.s("orderId")) && "share".equals(v.s("getAccess"))) {
					return m().p("data", m().p("id", v.s("id")).p("isEnable", v.s("isEnable")));
				}
			}
			return m().p("data", m());
		});
		b.on("selectMessageNoticeP2p", false, r -> {
			List<Row> l = notices(r.me());
			return m().p("data", Store.page(l, Math.max(r.i("start", 1), 1) - 1, r.i("size", 10)));
		});
		b.on("selectMessageNoticeP2pCount", false, r -> {
			int n = 0;
			for (Row x : notices(r.me())) {
				n += "0".equals(x.s("STATUS")) ? 1 : 0;
			}
			return m().p("data", String.valueOf(n));
		});
		b.on("selectMessageNoticeContent", false, r -> {
			Row x = s.notices.get(r.s("msgId"));
			if (x == null || !x.s("userId").equals(r.me().id)) {
				throw fail("9999", "消息不存在");
			}
			x.put("STATUS", "1");
			return m().p("data", x);
		});
		b.on("updateMessageNoticeP2p", false, r -> {
			Row one = s.notices.get(r.s("userId"));
			for (Row x : notices(r.me())) {
				if (one == null || one == x) {
					x.put("STATUS", "1");
				}
			}
			return m();
		});
		b.on("delMessageByUserId", false, r -> {
			Row x = s.notices.get(r.s("msgId"));
			if (x == null || !x.s("userId").equals(r.me().id) || "system".equals(x.s("MSG_TYPE"))) {
				throw fail("9999", "该消息不能删除");
			}
			s.notices.remove(r.s("msgId"));
			return m();
		});
		b.on("saveDoctorPatientChat", false, r -> chat(r, r.s("fromUser"), r.s("toUser"), ""));
		b.on("interrogationOrder", false, r -> chat(r, r.s("sender"), r.s("target"), r.s("orderId")));
		b.on("updateDoctorPatientChat", false, r -> {
			for (Row c : s.chats) {
				if (c.s("fromUser").equals(r.s("fromUser")) && c.s("toUser").equals(r.me().id)) {
					c.put("isRead", "1");
				}
			}
			return m();
		});
		b.on("giveEvaluation", false, this::evaluationForm);
		b.on("evaluation", false, this::evaluate);
	}

	// ---- orders ----

	private static int times(Order o) {
		try {
			return Math.max(1, Integer.parseInt(o.f("times")));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	private M subscribe(Req r) {
		User me = r.me();
		String role = r.s("roleType");
		if (s.find("roles", "roleId", role) == null) {
			throw fail("9999", "服务类型不正确");
		}
		if (!r.has("service")) {
			throw fail("9999", "请选择服务项目");
		}
		double price = r.has("price") ? r.d("price") : 0;
		if (price < 0) {
			throw fail("9999", "价格不正确");
		}
		if ("002,004,005,006".contains(role) && !r.has("address") && !(r.has("longitude") && r.has("latitude"))) {
			throw fail("9999", "请填写服务地址");
		}
		if (r.has("patientArchivesId")) {
			Row p = s.patients.get(r.s("patientArchivesId"));
			if (p == null || !p.s("USER_ID").equals(me.id)) {
				throw fail("9999", "就诊人不存在");
			}
		}
		if (r.has("targetUserId") && !role.equals(s.provider(r.s("targetUserId")).seed("roleId"))) {
			throw fail("9999", "服务人员不提供该服务");
		}
		Order o = new Order();
		o.id = s.next("order", 1);
		o.userId = me.id;
		o.roleType = role;
		o.f = new HashMap<>();
		for (Map.Entry<String, JsonElement> e : r.j.entrySet()) {
			o.f.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim());
		}
		o.created = System.currentTimeMillis();
		o.added.addAll(added(r.s("addedService")));
		o.addedTotal = total(o.added);
		o.price = r2(price);
		s.orders.put(o.id, o);
		s.notice(me.id, "order", "预约成功", "您的" + serviceName(o) + "预约已提交，订单号" + o.id, "1", o.id);
		return m().p("data", m().p("orderId", o.id));
	}

	private List<String[]> added(String spec) {
		List<String[]> l = new ArrayList<>();
		for (String part : spec.split(";")) {
			if (part.trim().isEmpty()) {
				continue;
			}
			String id = part.split("_")[0].trim();
			JsonObject a = null;
			for (JsonElement e : s.arr("addedServices")) {
				a = str(e.getAsJsonObject(), "addedServiceId").equals(id) ? e.getAsJsonObject() : a;
			}
			if (a == null) {
				throw fail("9999", "增值服务不存在");
			}
			l.add(new String[] {id, str(a, "service"), str(a, "price")});
		}
		return l;
	}

	private static double total(List<String[]> added) {
		double t = 0;
		for (String[] a : added) {
			t += Double.parseDouble(a[2]);
		}
		return r2(t);
	}

	private String statusText(String status) {
		for (int i = 0; i < STATUS.length; i += 2) {
			if (STATUS[i].equals(status)) {
				return STATUS[i + 1];
			}
		}
		return status;
	}

	/** A registration (role 003) order is named by the registration item its service code names, e.g. 001 专家挂号. */
	private String serviceName(Order o) {
		return "003".equals(o.roleType) ? s.itemName(str(s.find("services", "role_code", "003"), "code"), o.f("service")) : s.serviceName(o.f("service"));
	}

	/** The order as every detail screen reads it: camelCase, the OrderDetail names, the lower-case names and the HyOrder names. */
	private M view(Order o) {
		User p = s.users.get(o.providerId), me = s.users.get(o.userId);
		Row pt = s.patients.get(o.f("patientArchivesId"));
		String head = p != null ? p.head : s.str("defaultHead");
		String name = p != null ? p.realName : or(o.f("doctorName"), "待分配");
		String pid = p != null ? p.id : "0", hospital = p != null ? p.seed("hospital") : or(o.f("hospitalId"), "-");
		String dept = p != null ? p.seed("department") : or(o.f("depart1"), "-"), title = p != null ? p.seed("title") : "-";
		String experience = p != null ? p.seed("experience") : "0", nativePlace = p != null ? p.seed("nativeplace") : "";
		String patientName = pt != null ? pt.s("REAL_NAME") : or(or(o.f("registrationName"), me.realName), me.mobile);
		String sex = pt != null ? pt.s("SEX") : or(me.sex, "0"), age = pt != null ? pt.s("AGE") : or(me.age, "-1");
		String confirm = "0".equals(o.f("orderType")) || "1".equals(o.f("orderType")) ? o.f("orderType") : o.offerType() ? "0" : "1";
		String evaluated = o.evaluated ? "1" : "0", created = Store.time(o.created), price = money(o.price);
		String due = money(Math.max(0, o.price - o.voucherMoney)), service = serviceName(o);
		String item = s.itemName(o.f("service"), o.f("subService")), address = or(o.f("address"), "-"), desc = or(o.f("description"), "无");
		String assigned = p != null ? "1" : "0", confirmTime = Store.time(o.confirmed > 0 ? o.confirmed : o.created);
		List<M> added = new ArrayList<>();
		for (String[] a : o.added) {
			added.add(m().p("addedServiceItem", a[1]).p("addedServicePrice", a[2]));
		}
		M v = m().p("orderStatus", o.status).p("roleType", o.roleType).p("orderType", confirm).p("prizeStatus", evaluated).p("payStatus", o.payStatus)
				.p("serverUserId", pid).p("serverUserName", name).p("serverUserMobile", p != null ? p.mobile : s.str("hotline"))
				.p("service", service).p("subService", item).p("serviceCode", o.f("service")).p("subServiceCode", or(o.f("subService"), o.f("service")))
				.p("price", price).p("onlyPrice", due).p("packagePrice", money(o.price - o.addedTotal) + "元")
				.p("addedServiceTotalPrice", money(o.addedTotal) + "元").p("addedService", added).p("experienced", experience)
				.p("userHeadPicUrl", head).p("communicateFlag", assigned).p("createTime", created).p("userName", patientName)
				.p("mobile", or(o.f("registrationMobile"), me.mobile)).p("relationship", pt != null ? pt.s("RELATIONSHIP") : "本人")
				.p("patientSex", sex).p("patientAge", age).p("desc", desc);
		for (int i = 1; i <= 4; i++) {
			v.p("voice" + i, o.f("voice" + i)).p("picture" + i, o.f("picture" + i));
		}
		v.p("flag", o.status).p("serviceZh", item).p("doctorPhoto", head).p("doctorName", name).p("doctorOrg", hospital)
				.p("doctorHospitalName", hospital).p("doctorDepartment", dept).p("doctorId", pid).p("title", title).p("orderId", o.id)
				.p("createdDate", created).p("hotlinePhone", s.str("hotline")).p("amount", due).p("confirmFlag", confirm).p("experience", experience)
				.p("nativePlace", nativePlace).p("extraInfo", address).p("extraInfo2", desc).p("pendingValue", statusText(o.status))
				.p("serviceCount", String.valueOf(times(o))).p("dialEnabled", p != null && ("1".equals(o.status) || "2".equals(o.status)) ? "1" : "0");
		v.p("doctorid", pid).p("orderid", o.id).p("consultationremark", desc).p("status", o.status).p("statusnote", statusText(o.status))
				.p("ordertype", o.f("service")).p("userid", pid).p("departmentname", dept).p("serverintroduction", p != null ? p.seed("skilledSymptom") : "-")
				.p("hotlinephone", s.str("hotline")).p("sourcename", name).p("sourcetitle", title).p("dailflag", v.get("dialEnabled"))
				.p("inpatientdoctor", or(o.f("doctorName"), name)).p("extrafee", confirmTime).p("headUrl", head).p("hospitalname", hospital)
				.p("username", patientName).p("confirmflag", confirm).p("roletype", o.roleType).p("remark", desc).p("pendingMessage", statusText(o.status))
				.p("couponenabled", o.voucherId.isEmpty() ? "1" : "0").p("sharecontent", service).p("adinfo", service)
				.p("coupon_money", money(o.voucherMoney)).p("totalFee", price).p("serviceFee", due).p("voucherMoney", money(o.voucherMoney));
		v.p("doctorImage", head).p("providerId", pid).p("confirmStatus", evaluated).p("isGetCell", assigned).p("doctorType", s.roleName(o.roleType))
				.p("doctorHospital", hospital).p("patientName", patientName).p("address", address).p("serviceDate", or(o.f("serviceTimeStart"), created))
				.p("period", or(o.f("serviceTimeEnd"), "全天")).p("extraNote", desc).p("hotLinePhone", s.str("hotline")).p("native_place", nativePlace)
				.p("uniCode", o.id).p("haspotContact", assigned);
		return v;
	}

	private M orderList(Req r) {
		List<Order> mine = new ArrayList<>();
		for (Order o : s.orders.values()) {
			if (o.userId.equals(r.me().id)) {
				mine.add(0, o);
			}
		}
		int size = r.i("pageSize", 10);
		List<M> l = new ArrayList<>();
		for (Order o : Store.page(mine, (r.i("currentPage", 1) - 1) * size, size)) {
			M v = view(o);
			l.add(m().p("orderId", o.id).p("roleType", o.roleType).p("status", o.status).p("payStatus", o.payStatus).p("amount", v.get("amount"))
					.p("operateDate", v.get("createTime")).p("doctorName", v.get("doctorName")).p("title", v.get("title"))
					.p("hospitalName", v.get("doctorHospitalName")).p("departmentName1", v.get("doctorDepartment")).p("departmentName2", or(o.f("depart2"), "-"))
					.p("fuwu", v.get("service")).p("insurancestatus", "0").p("nativePlace", v.get("nativePlace")).p("serviceTime", v.get("serviceDate"))
					.p("serviceTimeStart", v.get("serviceDate")).p("serviceTimeEnd", v.get("period")).p("times", String.valueOf(times(o))).p("sex", v.get("patientSex")));
		}
		return m().p("List", l);
	}

	private M cancel(Req r, boolean penalty) {
		User me = r.me();
		Order o = s.order(r.s("order_id"), me);
		if (!"0".equals(o.status) && !"4".equals(o.status) && !"1".equals(o.status)) {
			throw fail("9999", "当前订单状态不能取消");
		}
		double refund = penalty && "1".equals(o.status) && ("002".equals(o.roleType) || "003".equals(o.roleType)) ? r2(o.held * 0.75) : o.held;
		me.frozen = r2(me.frozen - o.held);
		me.available = r2(me.available + refund);
		User p = s.users.get(o.providerId);
		if (p != null && o.held > refund) {
			p.available = r2(p.available + o.held - refund);
			s.ledger(p, "1", o.held - refund, "取消补偿", "订单" + o.id);
		}
		if (refund > 0) {
			s.ledger(me, "1", refund, "订单退款", "订单" + o.id);
		}
		if (o.held > 0) {
			o.payStatus = "2";
		}
		if (!o.voucherId.isEmpty()) {
			s.vouchers.get(o.voucherId).put("isEnable", "0");
		}
		o.held = 0;
		o.status = "3";
		s.notice(me.id, "order", "订单已取消", "订单" + o.id + "已取消" + (refund > 0 ? "，退款" + money(refund) + "元已退回余额" : ""), "1", o.id);
		return m().p("message", "订单已取消");
	}

	private M chooseOffer(Req r) {
		Order o = s.order(r.s("orderId"), r.me());
		if (!"0".equals(o.status)) {
			throw fail("9999", "当前订单不能选择报价");
		}
		for (String[] offer : o.offers) {
			if (offer[0].equals(r.s("offer_UserId")) && Math.abs(Double.parseDouble(offer[1]) - r.d("offerPrice")) < 0.01) {
				o.providerId = offer[0];
				o.price = r2(Double.parseDouble(offer[1]) + o.addedTotal);
				o.status = "4";
				o.confirmed = System.currentTimeMillis();
				s.notice(o.userId, "order", "已选择服务人员", "订单" + o.id + "已选定" + s.users.get(offer[0]).realName + "，请尽快付款", "1", o.id);
				return m();
			}
		}
		throw fail("9999", "报价不存在");
	}

	private M updateAdded(Req r) {
		Order o = s.order(r.s("orderId"), r.me());
		if (!("0".equals(o.status) || "4".equals(o.status)) || !"-1".equals(o.payStatus)) {
			throw fail("9999", "当前订单不能修改增值服务");
		}
		List<String[]> l = added(r.s("addedService"));
		double base = o.price - o.addedTotal;
		if (Math.abs(base + total(l) - r.d("price")) > 0.01) {
			throw fail("9999", "订单金额不一致");
		}
		o.added.clear();
		o.added.addAll(l);
		o.addedTotal = total(l);
		o.price = r2(base + o.addedTotal);
		return m();
	}

	private void finish(Order o) {
		User me = s.users.get(o.userId), p = s.users.get(o.providerId);
		me.frozen = r2(me.frozen - o.held);
		p.available = r2(p.available + o.held);
		s.ledger(p, "1", o.held, "订单收入", "订单" + o.id);
		o.held = 0;
		o.payStatus = "1";
		o.status = "2";
		s.notice(o.userId, "order", "服务已完成", "订单" + o.id + "已完成服务，欢迎评价", "1", o.id);
	}

	/** The provider side's next move on the order. */
	String advance(String orderId) {
		Order o = s.order(orderId, null);
		if ("0".equals(o.status) && o.offerType()) {
			for (User p : candidates(o)) {
				boolean offered = false;
				for (String[] x : o.offers) {
					offered |= x[0].equals(p.id);
				}
				if (!offered) {
					String price = money(o.price - o.addedTotal > 0 ? o.price - o.addedTotal : Double.parseDouble(or(p.seed("price"), "0")));
					o.offers.add(new String[] {p.id, price, Store.now()});
					if (o.offers.size() == 1) {
						o.confirmed = System.currentTimeMillis();
					}
					s.notice(o.userId, "order", "收到新报价", p.realName + "报价" + price + "元，订单" + o.id, "1", o.id);
					return o.status;
				}
			}
			throw fail("9999", "没有可报价的服务人员");
		}
		if ("0".equals(o.status)) {
			if (!"0".equals(o.payStatus)) {
				throw fail("9999", "订单未支付，服务人员不能接单");
			}
			List<User> c = candidates(o);
			if (c.isEmpty()) {
				throw fail("9999", "没有可接单的服务人员");
			}
			o.providerId = c.get(0).id;
			o.status = "1";
			o.confirmed = System.currentTimeMillis();
			s.notice(o.userId, "order", "已接单", c.get(0).realName + "已接单，订单" + o.id, "1", o.id);
			return o.status;
		}
		if ("1".equals(o.status)) {
			o.visits.add(System.currentTimeMillis());
			if (o.visits.size() >= times(o)) {
				finish(o);
			}
			return o.status;
		}
		throw fail("9999", "订单状态" + o.status + "下服务人员无可操作");
	}

	private List<User> candidates(Order o) {
		List<User> l = new ArrayList<>();
		if (!o.f("targetUserId").isEmpty()) {
			l.add(s.provider(o.f("targetUserId")));
		}
		for (User p : s.providers()) {
			if (o.roleType.equals(p.seed("roleId")) && !l.contains(p)) {
				l.add(p);
			}
		}
		return l;
	}

	// ---- inquiries ----

	private M saveInquiry(Req r) {
		User me = r.me();
		if (!r.has("diseaseDesc") && !r.has("voice1")) {
			throw fail("9999", "请描述病情");
		}
		if (r.has("doctorUserId") && !"001".equals(s.provider(r.s("doctorUserId")).seed("roleId"))) {
			throw fail("9999", "医生不存在");
		}
		if (r.has("patientArchivesId") && (s.patients.get(r.s("patientArchivesId")) == null || !s.patients.get(r.s("patientArchivesId")).s("USER_ID").equals(me.id))) {
			throw fail("9999", "就诊人不存在");
		}
		Inquiry q = new Inquiry();
		q.id = s.next("inquiry", 1);
		q.userId = me.id;
		q.doctorId = r.s("doctorUserId");
		q.department = r.s("departmentName");
		q.firstDept = r.s("firstDepartmentId");
		q.secondDept = r.s("secondDepartmentId");
		q.patientId = r.s("patientArchivesId");
		q.desc = r.s("diseaseDesc");
		q.pics = new String[] {r.s("pic1"), r.s("pic2"), r.s("pic3"), r.s("pic4")};
		q.voices = new String[] {r.s("voice1"), r.s("voice2"), r.s("voice3"), r.s("voice4")};
		q.created = q.modified = System.currentTimeMillis();
		s.inquiries.put(q.id, q);
		s.notice(me.id, "inquiry", "问诊已提交", "您的问题已提交，医生回复后将通知您", "0", q.id);
		return m().p("data", m().p("orderId", q.id));
	}

	private M inquiryList(Req r) {
		List<Inquiry> mine = new ArrayList<>();
		for (Inquiry q : s.inquiries.values()) {
			if (q.userId.equals(r.me().id)) {
				mine.add(0, q);
			}
		}
		int size = r.i("pageSize", 10);
		List<M> l = new ArrayList<>();
		for (Inquiry q : Store.page(mine, (r.i("currentPage", 1) - 1) * size, size)) {
			Row pt = s.patients.get(q.patientId);
			User d = s.users.get(q.doctorId);
			l.add(m().p("questionId", Integer.valueOf(q.id)).p("doctorUserId", d == null ? 0 : Integer.valueOf(d.id)).p("status", q.status)
					.p("createTime", Store.time(q.created)).p("modifyTime", Store.time(q.modified))
					.p("title", or(q.desc.length() > 20 ? q.desc.substring(0, 20) : q.desc, "语音问诊")).p("department", or(q.department, "全科"))
					.p("age", pt != null ? (Integer) pt.get("AGE") : Integer.valueOf(or(r.me().age, "-1"))).p("sex", pt != null ? (Integer) pt.get("SEX") : Integer.valueOf(or(r.me().sex, "0")))
					.p("isCharge", "0").p("isNewAnswer", q.isNewAnswer).p("zhicheng", d == null ? "-" : d.seed("title")));
		}
		return m().p("List", l);
	}

	void answer(String questionId) {
		Inquiry q = s.inquiries.get(questionId);
		if (q == null) {
			throw fail("9999", "问诊不存在");
		}
		if (q.doctorId.isEmpty()) {
			for (User p : s.providers()) {
				if (q.doctorId.isEmpty() && "001".equals(p.seed("roleId")) && (q.firstDept.isEmpty() || q.firstDept.contains(p.seed("firstDepartId")))) {
					q.doctorId = p.id;
				}
			}
		}
		if (q.doctorId.isEmpty()) {
			throw fail("9999", "没有可回复的医生");
		}
		q.status = "1";
		q.isNewAnswer = "1";
		q.modified = System.currentTimeMillis();
		s.notice(q.userId, "inquiry", "医生已回复", s.users.get(q.doctorId).realName + "回复了您的问诊", "0", q.id);
	}

	/** The doctor closes the answered inquiry. */
	void close(String questionId) {
		Inquiry q = s.inquiries.get(questionId);
		if (q == null || !"1".equals(q.status)) {
			throw fail("9999", "问诊未回复");
		}
		q.status = "4";
		q.modified = System.currentTimeMillis();
	}

	/** The caller's inquiry of that id answered by that doctor, or null. */
	private Inquiry answered(User me, String questionId, String doctorId) {
		Inquiry q = s.inquiries.get(questionId);
		return q != null && q.userId.equals(me.id) && q.doctorId.equals(doctorId) && !"0".equals(q.status) ? q : null;
	}

	// ---- wallet ----

	private M pay(Req r) {
		User me = r.me();
		Order o = s.order(r.s("orderId"), me);
		if (!"-1".equals(o.payStatus) || !(o.offerType() ? "4" : "0").equals(o.status)) {
			throw fail("9999", "当前订单不能支付");
		}
		Row v = null;
		if (r.has("voucherId")) {
			v = s.vouchers.get(r.s("voucherId"));
			if (v == null || !v.s("userId").equals(me.id) || !s.usable(v)) {
				throw fail("9999", "代金券不可用");
			}
		}
		double voucher = v == null ? 0 : Math.min(o.price, Double.parseDouble(v.s("price")));
		double due = r2(o.price - voucher);
		if (Math.abs(due - r.d("payFee")) > 0.01) {
			throw fail("9999", "支付金额不正确");
		}
		if (me.available + 1e-9 < due) {
			throw fail("0502", "余额不足，请先充值");
		}
		me.available = r2(me.available - due);
		me.frozen = r2(me.frozen + due);
		o.held = due;
		o.voucherMoney = voucher;
		if (v != null) {
			v.put("isEnable", "1");
			o.voucherId = v.s("id");
		}
		o.payStatus = "0";
		if (o.offerType()) {
			o.status = "1";
		}
		s.ledger(me, "2", due, "支付订单", "订单" + o.id);
		s.notice(me.id, "order", "支付成功", "订单" + o.id + "已支付" + money(due) + "元", "1", o.id);
		return m().p("message", "支付成功");
	}

	private M recharge(Req r) {
		double fee = r.d("fee");
		if (fee <= 0 || fee > 50000) {
			throw fail("9999", "充值金额不正确");
		}
		String type = r.s("pay_type");
		if (!"1".equals(type) && !"2".equals(type) && !"4".equals(type)) {
			throw fail("9999", "不支持的支付方式");
		}
		String id = s.next("recharge", 1);
		s.recharges.put(id, row("id", id, "userId", r.me().id, "fee", fee, "payType", type, "paid", false, "time", Store.now()));
		String data;
		if ("2".equals(type)) {
			M wx = m().p("partnerid", "stub").p("prepayid", "wx" + id).p("noncestr", Store.md5(id).substring(0, 16))
					.p("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).p("package", "Sign=WXPay");
			data = Store.GSON.toJson(wx.p("sign", Store.md5(wx.toString())));
		} else {
			data = "1".equals(type) ? "out_trade_no=R" + id + "&total_fee=" + money(fee) + "&subject=账户充值" : String.format("%021d", Long.parseLong(id));
		}
		return m().p("data", data).p("rechargeId", id);
	}

	void confirmRecharge(String id) {
		Row x = s.recharges.get(id);
		if (x == null || (Boolean) x.get("paid")) {
			throw fail("9999", "充值记录不存在或已入账");
		}
		x.put("paid", true);
		User u = s.user(x.s("userId"));
		double fee = (Double) x.get("fee");
		u.available = r2(u.available + fee);
		s.ledger(u, "1", fee, "充值", "充值单" + id);
		s.notice(u.id, "account", "充值成功", "您已成功充值" + money(fee) + "元", "0", null);
	}

	private M accountList(Req r) {
		User me = r.me();
		List<Row> l = new ArrayList<>();
		for (Row x : s.ledger) {
			if (x.s("userId").equals(me.id) && (!"1".equals(r.s("type")) && !"2".equals(r.s("type")) || r.s("type").equals(x.s("type")))) {
				l.add(0, x);
			}
		}
		int size = r.i("pageSize", 10);
		return m().p("ableUseFee", money(me.available)).p("nowAmount", money(me.available + me.frozen))
				.p("List", Store.page(l, (r.i("currentPage", 1) - 1) * size, size));
	}

	private M saveCard(Req r) {
		User me = r.me();
		JsonObject banks = s.cat.getAsJsonObject("banks");
		if (AccountFns.mine(s.cards, me).size() >= 5) {
			throw fail("9999", "最多绑定5张银行卡");
		}
		if (!banks.has(r.s("bank_no"))) {
			throw fail("9999", "不支持该银行");
		}
		if (!r.s("card_number").matches("\\d{8,19}")) {
			throw fail("9999", "银行卡号不正确");
		}
		if (!r.has("real_name")) {
			throw fail("9999", "请填写持卡人姓名");
		}
		String id = s.next("card", 1);
		s.cards.put(id, row("ID", Integer.valueOf(id), "USER_ID", Integer.valueOf(me.id), "USER_BANK", r.s("bank_no"),
				"USER_BANK_ADDRESS", or(r.s("bank_address"), banks.get(r.s("bank_no")).getAsString()), "USER_BANK_CARDNUMBER", r.s("card_number"),
				"USER_PROVINCE", or(r.s("user_province"), "-"), "USER_CITY", or(r.s("user_city"), "-"), "STATUS", "1", "REAL_NAME", r.s("real_name")));
		return m().p("message", "添加成功");
	}

	private M withdraw(Req r) {
		User me = r.me();
		Row card = null;
		for (Row c : AccountFns.mine(s.cards, me)) {
			card = c.s("USER_BANK").equals(r.s("bank_no")) && c.s("USER_BANK_CARDNUMBER").equals(r.s("card_number")) ? c : card;
		}
		if (card == null) {
			throw fail("9999", "银行卡不存在");
		}
		double money = r.d("money");
		if (money <= 0 || money > me.available + 1e-9) {
			throw fail("9999", "提现金额超出可提现余额");
		}
		me.available = r2(me.available - money);
		s.ledger(me, "2", money, "提现", card.s("USER_BANK_CARDNUMBER"));
		s.withdrawals.add(row("userId", me.id, "money", money, "card", card.s("USER_BANK_CARDNUMBER"), "status", "0", "time", Store.now()));
		return m().p("data", m().p("bank_name", s.cat.getAsJsonObject("banks").get(card.s("USER_BANK")).getAsString())
				.p("card_number", card.s("USER_BANK_CARDNUMBER")).p("fee", money(money)).p("real_name", card.s("REAL_NAME")));
	}

	private M reward(Req r) {
		User me = r.me();
		double fee = r.d("fee");
		if (fee < 1 || fee > 200) {
			throw fail("9999", "打赏金额为1-200元");
		}
		User p = s.provider(r.s("merchant_id"));
		Order o = r.has("order_id") && answered(me, r.s("order_id"), p.id) == null ? s.order(r.s("order_id"), me) : null;
		if (me.available + 1e-9 < fee) {
			throw fail("0805", "余额不足，请先充值");
		}
		me.available = r2(me.available - fee);
		p.available = r2(p.available + fee);
		s.ledger(me, "2", fee, "打赏", p.realName);
		s.ledger(p, "1", fee, "收到打赏", me.mobile);
		if (o != null) {
			o.reward = r2(o.reward + fee);
			for (Row e : s.evaluations.values()) {
				if (e.s("ORDER_ID").equals(o.id)) {
					e.put("MAX_PAY", o.reward);
				}
			}
		}
		return m().p("message", "打赏成功");
	}

	// ---- vouchers ----

	private M myVouchers(Req r) {
		User me = r.me();
		Order o = r.has("orderId") ? s.order(r.s("orderId"), me) : null;
		List<M> l = new ArrayList<>();
		for (Row v : s.vouchers.values()) {
			boolean usable = s.usable(v);
			boolean state = r.s("isEnable").isEmpty() || ("0".equals(r.s("isEnable")) == usable);
			boolean fits = o == null || Double.parseDouble(v.s("price")) <= o.price;
			if (v.s("userId").equals(me.id) && state && fits) {
				l.add(m().p("id", v.s("id")).p("price", v.s("price")).p("start_time", v.s("start_time")).p("end_time", v.s("end_time"))
						.p("isEnable", usable ? "0" : "1").p("remark", v.s("remark")));
			}
		}
		int from = Math.max(r.i("minRow", 1), 1) - 1;
		return m().p("data", m().p("count", String.valueOf(l.size())).p("list", Store.page(l, from, r.i("maxRow", 1000) - from)));
	}

	private M createVoucher(Req r) {
		User me = r.me();
		Order o = s.order(r.s("order_id"), me);
		double price = r.d("price");
		if (price <= 0 || price > 100) {
			throw fail("9999", "红包金额不正确");
		}
		for (Row v : s.vouchers.values()) {
			if (v.s("orderId").equals(o.id) && "share".equals(v.s("getAccess"))) {
				return m().p("voucher_flag", "0").p("voucher_end_date", v.s("end_time")).p("data", new ArrayList<>());
			}
		}
		long start = parse(r.s("start_time"), System.currentTimeMillis());
		Row v = s.voucher(me.id, price, start, parse(r.s("end_time"), start + 30L * 86400000), "share", o.id, r.s("share_id"), r.s("remark"));
		List<Row> l = new ArrayList<>();
		l.add(v);
		return m().p("voucher_flag", "1").p("voucher_end_date", v.s("end_time")).p("data", l);
	}

	private static long parse(String time, long def) {
		try {
			return new java.text.SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", java.util.Locale.ROOT).parse(time).getTime();
		} catch (java.text.ParseException e) {
			return def;
		}
	}

	// ---- notices, chat ----

	private List<Row> notices(User u) {
		List<Row> l = new ArrayList<>();
		for (Row x : s.notices.values()) {
			if (x.s("userId").equals(u.id)) {
				l.add(0, x);
			}
		}
		return l;
	}

	private M chat(Req r, String from, String to, String orderId) {
		if (!from.equals(r.me().id)) {
			throw fail("0100", "请重新登录");
		}
		if (!s.users.containsKey(to) || !r.s("type").matches("[1-4]") || !r.has("content")) {
			throw fail("9999", "消息发送失败");
		}
		if (!orderId.isEmpty()) {
			Order o = s.orders.get(orderId);
			Inquiry q = s.inquiries.get(orderId);
			boolean linked = o != null && o.userId.equals(from) && o.providerId.equals(to) || q != null && q.userId.equals(from) && q.doctorId.equals(to);
			if (!linked) {
				throw fail("9999", "订单不存在");
			}
		}
		s.chats.add(row("fromUser", from, "toUser", to, "type", r.s("type"), "content", r.s("content"), "isRead", "0", "orderId", orderId,
				"role", r.s("role"), "time", Store.now()));
		return m();
	}

	// ---- evaluations ----

	/** The order, or the caller's inquiry answered by that doctor as a doctor's served order. */
	private Order evaluable(Req r, String orderId, String providerId) {
		Inquiry q = answered(r.me(), orderId, providerId);
		Order o = q == null ? s.order(orderId, r.me()) : new Order();
		if (q != null) {
			o.id = q.id;
			o.userId = q.userId;
			o.roleType = "001";
			o.status = "2";
			o.providerId = q.doctorId;
			o.evaluated = q.evaluated;
			o.f = new HashMap<>();
			o.f.put("patientArchivesId", q.patientId);
			o.f.put("description", q.desc);
		}
		if (!"2".equals(o.status) || o.evaluated) {
			throw fail("9999", "该订单不能评价");
		}
		return o;
	}

	private boolean voucherOffered(Order o) {
		JsonObject ev = s.cat.getAsJsonObject("evaluationVoucher");
		return ev.get("price").getAsDouble() > 0 && o.price >= ev.get("need").getAsDouble();
	}

	private M evaluationForm(Req r) {
		Order o = evaluable(r, r.s("order_id"), r.s("user_id"));
		JsonObject tags = s.cat.getAsJsonObject("evaluationTags");
		JsonArray l = tags.has(o.roleType) ? tags.getAsJsonArray(o.roleType) : tags.getAsJsonArray("default");
		JsonObject ev = s.cat.getAsJsonObject("evaluationVoucher");
		return m().p("data", m().p("evaluation_content", l).p("voucher_flag", voucherOffered(o) ? "1" : "0").p("need_voucher_price", str(ev, "need"))
				.p("voucher_price", str(ev, "price")).p("voucher_end_date", Store.time(System.currentTimeMillis() + ev.get("days").getAsLong() * 86400000)));
	}

	private M evaluate(Req r) {
		Order o = evaluable(r, r.s("order_id"), r.s("merchant_user_id"));
		int stars = r.i("star_count", 0);
		if (!o.providerId.equals(r.s("merchant_user_id")) || stars < 1 || stars > 5) {
			throw fail("9999", "评价信息不正确");
		}
		User me = r.me();
		M v = view(o);
		String id = s.next("evaluation", 1);
		s.evaluations.put(id, row("ID", Integer.valueOf(id), "ORDER_ID", Integer.valueOf(o.id), "PATIENT_USER_ID", Integer.valueOf(me.id),
				"MERCHANT_USER_ID", Integer.valueOf(o.providerId), "STAR_COUNT", stars, "TYPE", r.i("type", 1),
				"PUBLIC_EVALUATION", or(r.s("public_evaluation"), "-"), "EVALUATION_CONTENT", or(r.s("evaluation_content"), "-"),
				"DISEASE_DESC", or(o.f("description"), "-"), "GENDER", v.get("patientSex"), "PATIENT_AGE", Integer.valueOf((String) v.get("patientAge")),
				"USER_MOBILE", me.mobile.substring(0, 3) + "****" + me.mobile.substring(7), "MAX_PAY", o.reward,
				"CREATE_TIME_STR", Store.now(), "MODIFY_TIME_STR", Store.now()));
		o.evaluated = true;
		Inquiry q = answered(me, o.id, o.providerId);
		if (q != null) {
			q.evaluated = true;
		}
		JsonObject ev = s.cat.getAsJsonObject("evaluationVoucher");
		String end = "-";
		if (voucherOffered(o)) {
			long t = System.currentTimeMillis();
			end = s.voucher(me.id, ev.get("price").getAsDouble(), t, t + ev.get("days").getAsLong() * 86400000, "evaluation", o.id, "", "评价红包").s("end_time");
		}
		return m().p("voucher_end_date", end);
	}
}
