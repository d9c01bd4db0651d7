// Stand-in for the shop's backend: the endpoints of the common part (SMS-code and password login,
// registration and password reset, member info, the push id, receiver addresses and the stores for an address).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.UUID;

public final class CommonPart implements StubServer.Part {
    /** A sent code is good for five minutes and for one login. */
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void routes(StubServer s) {
        s.on("/member/baseinfo/sendLoginValidateCodeMessage.json", CommonPart::sendCode);
        s.on("/member/baseinfo/loginByValidateCode.json", CommonPart::login);   // service "3"
        s.on("/member/baseinfo/getMemberInfo.json", CommonPart::memberInfo);   // service "4"
        s.on("/member/baseinfo/loginByPassword.json", CommonPart::loginByPassword);   // "74"
        s.on("/member/baseinfo/registerMember.json", CommonPart::register);           // "75"
        s.on("/member/baseinfo/sendRegisterCode.json", r -> { sendCode(r); return new JsonObject(); });   // "76"
        s.on("/member/baseinfo/sendValidateCodeMessage.json", r -> { sendCode(r); return new JsonObject(); }); // "77"
        s.on("/member/baseinfo/resetPasswordBySmsCode.json", CommonPart::resetPassword); // "78"
        s.on("/member/baseinfo/loginByToken.json", r -> userInfo(signedIn(r), r.s("member_token")));   // "109"
        s.on("/member/baseinfo/updateMachineCode.json", r -> {   // "64": the push id of the member's device
            signedIn(r).addProperty("machineCode", r.s("machineCode"));
            return new JsonObject();
        });
        s.on("/member/baseinfo/getReceiverInfoList.json", CommonPart::receivers);     // "35"
        s.on("/store/selectMdmStoreByAddress.json", CommonPart::deliveryOfAddress);   // "36"
        s.on("/store/selectMdmStoreListInfo_v1.json", CommonPart::storesByAddress);
        s.on("/store/checkStoreDeliveryRange.json", r -> {                          // "94": "1" if the store delivers to lat/lng
            JsonObject o = new JsonObject();
            o.addProperty("isValid", storesNear(r.s("lat"), r.s("lng")).stream().anyMatch(st -> st.get("storeId").getAsString().equals(r.s("storeId"))) ? "1" : "0");
            return o;
        });
    }

    private static Object sendCode(StubServer.Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("10001", "手机号码格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("time", System.currentTimeMillis());
        StubServer.db().getAsJsonObject("smsCodes").add(mobile, sent);
        StubServer.db().getAsJsonObject("smsSent").addProperty(mobile, code);
        System.out.println("[stub-server] SMS to " + mobile + ": " + code);
        return "";
    }

    /** The last code sent to the number (what the member reads on the phone), or null. */
    public static String lastSms(String mobile) {
        JsonElement e = StubServer.db().getAsJsonObject("smsSent").get(mobile);
        return e == null ? null : e.getAsString();
    }

    private static Object login(StubServer.Req r) {
        String mobile = r.s("mobile").isEmpty() ? r.s("loginId") : r.s("mobile");
        checkCode(mobile, r.s("verificationCode"));
        JsonObject m = member("mobile", mobile);
        boolean fresh = m == null;
        if (fresh) {
            m = new JsonObject();
            m.addProperty("memberId", String.valueOf(80001 + StubServer.db().getAsJsonArray("members").size()));
            m.addProperty("mobile", mobile);
            m.addProperty("memberName", mobile);
            m.addProperty("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
            m.addProperty("memberLevel", "普通会员");
            m.addProperty("memberLevelCode", "1");
            m.addProperty("registerTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            m.addProperty("points", 0);
            StubServer.db().getAsJsonArray("members").add(m);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        StubServer.db().getAsJsonObject("sessions").addProperty(token, m.get("memberId").getAsString());
        JsonObject o = userInfo(m, token);
        o.addProperty("isNewMember", fresh ? "1" : "0");
        o.addProperty("newRegFlag", fresh);
        return o;
    }

    /** The code last sent to the number must match: a code is used once, five wrong tries spend it. */
    private static void checkCode(String mobile, String code) {
        if (code.isEmpty()) throw new StubServer.Fail("10002", "请输入验证码");
        JsonObject codes = StubServer.db().getAsJsonObject("smsCodes");
        JsonObject sent = codes.getAsJsonObject(mobile);
        if (sent == null) throw new StubServer.Fail("10003", "验证码错误");
        if (!sent.get("code").getAsString().equals(code)) {
            int tries = sent.has("tries") ? sent.get("tries").getAsInt() + 1 : 1;
            if (tries >= 5) codes.remove(mobile); else sent.addProperty("tries", tries);
            throw new StubServer.Fail("10003", "验证码错误");
        }
        codes.remove(mobile);
        if (System.currentTimeMillis() - sent.get("time").getAsLong() > CODE_MILLIS) throw new StubServer.Fail("10004", "验证码已过期");
    }

    private static JsonObject session(JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        StubServer.db().getAsJsonObject("sessions").addProperty(token, m.get("memberId").getAsString());
        JsonObject o = userInfo(m, token);
        o.addProperty("isNewMember", "0");
        return o;
    }

    /** Account (mobile) and password; a member without a password set can't sign in this way. */
    private static Object loginByPassword(StubServer.Req r) {
        JsonObject m = member("mobile", r.s("loginId"));
        if (m == null || !m.has("password") || !m.get("password").getAsString().equals(r.s("password"))) {
            throw new StubServer.Fail("10005", "账号或密码错误");
        }
        return session(m);
    }

    /** A new member with a password, after the code sent to the number. */
    private static Object register(StubServer.Req r) {
        String mobile = r.s("mobile");
        checkCode(mobile, r.s("smsCode"));
        if (member("mobile", mobile) != null) throw new StubServer.Fail("10006", "该手机号已注册");
        JsonObject m = new JsonObject();
        m.addProperty("memberId", String.valueOf(80001 + StubServer.db().getAsJsonArray("members").size()));
        m.addProperty("mobile", mobile);
        m.addProperty("memberName", mobile);
        m.addProperty("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        m.addProperty("memberLevel", "普通会员");
        m.addProperty("memberLevelCode", "1");
        m.addProperty("password", r.s("password"));
        m.addProperty("points", 0);
        StubServer.db().getAsJsonArray("members").add(m);
        return session(m);
    }

    /** A new password for the member of the number, after the code sent to it. */
    private static Object resetPassword(StubServer.Req r) {
        String mobile = r.s("mobile");
        checkCode(mobile, r.s("smsCode"));
        JsonObject m = member("mobile", mobile);
        if (m == null) throw new StubServer.Fail("10007", "该手机号未注册");
        if (r.s("newPass").length() < 6) throw new StubServer.Fail("10008", "密码不符合规范");
        m.addProperty("password", r.s("newPass"));
        return new JsonObject();
    }

    /** The member's receiver addresses (the list the address part keeps) in the select-address fields, as {"list": [...]}. */
    private static Object receivers(StubServer.Req r) {
        String id = signedIn(r).get("memberId").getAsString();
        JsonObject all = StubServer.db().has("addresses") ? StubServer.db().getAsJsonObject("addresses") : new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : all.has(id) ? all.getAsJsonArray(id) : new JsonArray()) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            for (String[] k : new String[][]{{"provinceName", "province"}, {"cityName", "city"}, {"districtName", "district"}, {"addressSplit", ""}}) {
                if (!a.has(k[0])) a.addProperty(k[0], a.has(k[1]) ? a.get(k[1]).getAsString() : "");
            }
            list.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Stores whose delivery radius (default 3000 m) holds the point, nearest first. */
    static java.util.List<JsonObject> storesNear(String lat, String lng) {
        java.util.List<JsonObject> out = storesFrom(lat, lng);
        out.removeIf(st -> !inRange(st));
        return out;
    }

    /** Every store with its distance from the point and its delivery radius (default 3000 m), nearest first; none without a point. */
    private static java.util.List<JsonObject> storesFrom(String lat, String lng) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        double la, ln;
        try { la = Double.parseDouble(lat); ln = Double.parseDouble(lng); } catch (RuntimeException e) { return out; }
        for (JsonElement e : StubServer.db().getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            double radius = st.has("deliveryRadius") ? st.get("deliveryRadius").getAsDouble() : 3000;
            double dLat = Math.toRadians(st.get("latitude").getAsDouble() - la), dLng = Math.toRadians(st.get("longitude").getAsDouble() - ln);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(la))
                    * Math.cos(Math.toRadians(st.get("latitude").getAsDouble())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            double d = 2 * 6371000 * Math.asin(Math.sqrt(h));
            st = st.deepCopy(); st.addProperty("distance", d); st.addProperty("deliveryRadius", String.valueOf((long) radius)); out.add(st);
        }
        out.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return out;
    }

    private static boolean inRange(JsonObject st) {
        return st.get("distance").getAsDouble() <= st.get("deliveryRadius").getAsDouble();
    }

    /** Whether a store delivers to the address: [{isDeliveryArea, isNextDay, ...}]. */
    private static Object deliveryOfAddress(StubServer.Req r) {
        java.util.List<JsonObject> near = storesNear(r.s("latitude"), r.s("longitude"));
        JsonObject o = near.isEmpty() ? new JsonObject() : store(near.get(0), "1");
        o.addProperty("isDeliveryArea", near.isEmpty() ? "0" : "1");
        o.addProperty("isNextDay", "0");
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** The stores that deliver to the member's address, nearest first, in the app's store fields. */
    private static Object storesByAddress(StubServer.Req r) {
        JsonArray a = new JsonArray();
        java.util.List<JsonObject> all = storesFrom(r.s("memberLat"), r.s("memberLng"));
        for (JsonObject st : all) if (inRange(st)) a.add(store(st, "1"));
        // none delivers there: the stores of the member's city (nearest first) for a place beyond every
        // radius; without coordinates, those of the member's district (or city), when one is named
        String region = !all.isEmpty() ? "cityName" : !r.s("districtName").isEmpty() ? "districtName" : !r.s("cityName").isEmpty() ? "cityName" : null;
        if (a.size() == 0 && region != null) {
            if (all.isEmpty()) for (JsonElement e : StubServer.db().getAsJsonArray("stores")) all.add(e.getAsJsonObject());
            for (JsonObject st : all) {
                if (st.has(region) && st.get(region).getAsString().equals(r.s(region))) a.add(store(st, "0"));   // not known to deliver there
            }
        }
        return a;
    }

    /** A store in the app's store fields; isValid: whether it delivers to the member's place. */
    private static JsonObject store(JsonObject st, String isValid) {
        JsonObject o = st.deepCopy();
        o.addProperty("pkStoreId", st.get("storeId").getAsString());
        o.addProperty("storeAddress", st.get("address").getAsString());
        o.addProperty("storeTel", st.has("phone") ? st.get("phone").getAsString() : "");
        o.addProperty("isUpdateStore", "0");
        o.addProperty("isValid", isValid);
        return o;
    }

    private static Object memberInfo(StubServer.Req r) {
        JsonObject m = signedIn(r);
        return userInfo(m, r.s("memberToken"));
    }

    /** The member whose token the request carries; refused with the app's "sign in again" code. */
    static JsonObject signedIn(StubServer.Req r) {
        JsonElement id = StubServer.db().getAsJsonObject("sessions").get(r.s("memberToken"));
        JsonObject m = id == null ? null : member("memberId", id.getAsString());
        if (m == null) throw new StubServer.Fail("1080002", "请重新登录");
        return m;
    }

    static JsonObject member(String field, String value) {
        for (JsonElement e : StubServer.db().getAsJsonArray("members")) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The member in the field names of the app's login result and user info beans. */
    private static JsonObject userInfo(JsonObject m, String token) {
        String mobile = m.get("mobile").getAsString();
        JsonObject o = m.deepCopy();
        o.addProperty("member_id", m.get("memberId").getAsString());
        o.addProperty("member_name", m.get("memberName").getAsString());
        o.addProperty("member_token", token);
        o.addProperty("encode_mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        o.addProperty("loginCode", mobile);
        o.addProperty("usable_stat", "1");
        o.addProperty("expire_in", "2592000");
        return o;
    }
}
