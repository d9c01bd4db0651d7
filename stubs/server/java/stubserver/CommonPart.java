// Stand-in for the shop's backend: the endpoints of the common part (SMS-code login, member info).
package stubserver;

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
        String code = r.s("verificationCode");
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
