// The API stand-in's backend: a small working replacement for the app's JSON API. It holds the
// state in memory (the seed from /standin/seed.json, plus the users, tokens, SMS codes, coupons,
// bank cards and money and points records that the actions make) and computes every reply from
// that state and the request: {"status", "msg", "code", "data"} (+ "total" pages on paged lists),
// or a small HTML page for the web-page actions.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

public class Backend {
    static final int PAGE = 6;
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> seed;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int ids;

    /** A member's account; records are maps holding the fields their replies show. */
    static class User {
        String id, phone, username, password, paypass, token, birthday, level, ico = "";
        BigDecimal money;
        int points;
        Map<String, Object> credit, card;
        final List<Map<String, Object>> coupons = new ArrayList<>(), moneylog = new ArrayList<>(),
                pointslog = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
                applications = new ArrayList<>();
    }

    public Backend() {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/standin/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /standin/seed.json", e);
        }
        // parties are seeded with a day offset from today, so that some are always upcoming
        for (Map<String, Object> p : list("parties")) {
            p.put("starttime", LocalDate.now().plusDays(Long.parseLong(str(p, "in_days"))) + " " + str(p, "time"));
        }
        list("parties").sort((a, b) -> str(b, "starttime").compareTo(str(a, "starttime")));
    }

    /** The last code sent to a number and not yet spent (what the SMS would show). */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    public synchronized String handle(String action, Map<String, String> p, Map<String, File> files) {
        User u = tokens.get(get(p, "token"));
        switch (action) {
            case "sendNumber": return sendNumber(p);
            case "login": return login(p);
            case "modiypass": return modiypass(p);
            case "question": return ok("获取成功", rows(list("faq"), "id", "title"));
            case "article": return paged(list("articles"), p, "id", "title", "hits", "list_img");
            case "videozone": return paged(list("videos"), p, "url", "pic", "text", "hits");
            case "homeparty": return homeparty(p);
            case "banklist": return ok("获取成功", rows(list("banks"), "id", "back_name"));
            case "about": case "integral_details": return textPage(action, "");
            case "parnter": return textPage(action, "<p><button onclick=\"android.xianning()\">申请成为合伙人</button></p>");
            case "homeparty_detail": return partyPage(get(p, "id"));
            case "artivity_detail": return articlePage(get(p, "id"));
            case "questions": return questionPage(get(p, "id"));
            case "bindphone": return u == null ? expired() : bindphone(u, p);
            case "paypass": return u == null ? expired() : paypass(u, p);
            case "userinfo": return u == null ? expired() : userinfo(u, p);
            case "modiyname": return u == null ? expired() : modiyname(u, p);
            case "getinfomation": return u == null ? expired() : getinfomation(u);
            case "setbirthday": return u == null ? expired() : setbirthday(u, p);
            case "mypartner": return u == null ? expired() : mypartner(u, p);
            case "mycoupons": return u == null ? expired() : mycoupons(u);
            case "mypoints": return u == null ? expired() : mypoints(u, p);
            case "exchange_ticket": return u == null ? expired() : exchangeTicket(u, p);
            case "mongeylog": return u == null ? expired() : mongeylog(u);
            case "tixian": return u == null ? expired() : tixian(u, p);
            case "bankinfo": return u == null ? expired() : bankinfo(u);
            case "bind_bankcard": return u == null ? expired() : bindBankcard(u, p);
            case "modiy_bankcard": return u == null ? expired() : modiyBankcard(u, p);
            case "getsheng": return ok("获取成功", rows(areas("0"), "area_id", "area_name"));
            case "getcity": return find(list("areas"), "area_id", get(p, "area_id")) == null ? fail("地区不存在")
                    : ok("获取成功", rows(areas(get(p, "area_id")), "area_id", "area_name"));
            case "myaddress": return u == null ? expired() : ok("获取成功", rows(u.addresses, ADDRESS));
            case "addaddress": return u == null ? expired() : saveAddress(u, null, p);
            case "modiyaddress": return u == null ? expired() : saveAddress(u, get(p, "id"), p);
            default: return fail("未知的接口：" + action);
        }
    }

    // ---- accounts

    private String sendNumber(Map<String, String> p) {
        String phone = get(p, "mobile_phone");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[sendNumber] " + phone + " code " + code);
        return ok("验证码已发送", map("code", code));
    }

    private String login(Map<String, String> p) {
        String phone = get(p, "mobile_phone"), code = get(p, "code"), password = get(p, "password");
        if (phone.isEmpty()) return fail("请输入手机号");
        User u = byPhone(phone);
        if (!code.isEmpty()) {
            if (!code.equals(codes.get(phone))) return fail("验证码错误");
            codes.remove(phone);
            if (u == null) u = newUser(phone);
        } else if (!password.isEmpty()) {
            if (u == null) return fail("该手机号尚未注册，请用验证码登录");
            if (u.password == null) return fail("尚未设置登录密码，请用验证码登录");
            if (!password.equals(u.password)) return fail("密码错误");
        } else {
            return fail("请输入验证码或密码");
        }
        tokens.remove(u.token);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        u.token = String.format("%032x", new BigInteger(1, bytes));
        tokens.put(u.token, u);
        return ok("登录成功", map("token", u.token, "mobile_phone", u.phone));
    }

    private User newUser(String phone) {
        Map<String, Object> start = obj("newUser");
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.username = "用户" + phone.substring(phone.length() - 4);
        u.money = new BigDecimal(str(start, "user_money"));
        u.points = Integer.parseInt(str(start, "points"));
        u.level = str(start, "level");
        users.add(u);
        return u;
    }

    private String modiypass(Map<String, String> p) {
        String phone = get(p, "mobile_phone"), code = get(p, "code"), password = get(p, "password");
        if (phone.isEmpty() || code.isEmpty() || password.isEmpty()) return fail("请填写手机号、验证码和新密码");
        User u = byPhone(phone);
        if (u == null) return fail("该手机号尚未注册");
        if (!code.equals(codes.get(phone))) return fail("验证码错误");
        if (password.length() < 6) return fail("密码至少6位");
        codes.remove(phone);
        u.password = password;
        return ok("登录密码已修改", null);
    }

    private String bindphone(User u, Map<String, String> p) {
        String phone = get(p, "mobile_phone");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (!get(p, "code").equals(codes.get(phone))) return fail("验证码错误");
        User other = byPhone(phone);
        if (other == u) return fail("新手机号与当前手机号相同");
        if (other != null) return fail("该手机号已被其他账号使用");
        codes.remove(phone);
        u.phone = phone;
        return ok("手机号已更换", null);
    }

    private String paypass(User u, Map<String, String> p) {
        String phone = get(p, "mobile_phone"), password = get(p, "password");
        if (!phone.equals(u.phone)) return fail("手机号与当前账号不符");
        if (!get(p, "code").equals(codes.get(phone))) return fail("验证码错误");
        if (!password.matches("\\d{6}")) return fail("支付密码须为6位数字");
        codes.remove(phone);
        u.paypass = password;
        return ok("支付密码设置成功", null);
    }

    /** Stores the real-name and licence details and reviews them at once. */
    private String userinfo(User u, Map<String, String> p) {
        u.credit = map("truename", get(p, "truename"), "id_card", get(p, "id_card"), "drivename", get(p, "drivename"),
                "drive_no", get(p, "drive_no"), "effiectime", get(p, "effiectime"));
        boolean filled = u.credit.values().stream().noneMatch(v -> v.toString().isEmpty());
        boolean valid = validIdCard(get(p, "id_card"));
        u.credit.put("type", filled && valid ? "2" : "1");
        return ok(filled && valid ? "认证已通过" : filled ? "认证未通过：身份证号无效" : "认证未通过：请填写完整信息",
                map("type", u.credit.get("type")));
    }

    /** An 18-character Chinese ID number whose last character is its checksum. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private String modiyname(User u, Map<String, String> p) {
        if (get(p, "username").isEmpty()) return fail("请输入昵称");
        u.username = get(p, "username");
        return ok("昵称已修改", null);
    }

    private String getinfomation(User u) {
        Map<String, Object> share = obj("share");
        return ok("获取成功", map("user_money", money(u.money), "isbirthday", u.birthday == null ? "1" : "2",
                "username", u.username, "ico", u.ico, "mobile_phone", u.phone,
                "name", find(list("levels"), u.level).get("name"),
                "creditinfo", map("type", u.credit == null ? null : u.credit.get("type")),
                "share_url", share.get("share_url"), "share_title", share.get("share_title"),
                "share_desc", share.get("share_desc"), "share_img", share.get("share_img"),
                "paypass", u.paypass == null ? "0" : "1"));
    }

    private String setbirthday(User u, Map<String, String> p) {
        if (u.birthday != null) return fail("您已设置了生日");
        try {
            LocalDate birthday = LocalDate.parse(get(p, "birthday"));
            if (birthday.isAfter(LocalDate.now())) return fail("请选择正确的生日");
            u.birthday = birthday.toString();
            return ok("生日设置成功", null);
        } catch (RuntimeException e) {
            return fail("请选择正确的生日");
        }
    }

    private String mypartner(User u, Map<String, String> p) {
        if (get(p, "username").isEmpty() || get(p, "mobile_phone").isEmpty()) return fail("请填写姓名和手机号");
        u.applications.add(map("username", get(p, "username"), "mobile_phone", get(p, "mobile_phone"),
                "id_card", get(p, "id_card"), "reason", get(p, "reason"), "date", now()));
        return ok("申请已提交", null);
    }

    // ---- lists

    private String homeparty(Map<String, String> p) {
        String now = LocalDateTime.now().format(MINUTES);
        List<Map<String, Object>> parties = list("parties"), live = parties.stream()
                .filter(party -> str(party, "starttime").compareTo(now) > 0).collect(Collectors.toList());
        Collections.reverse(live); // the soonest first
        return reply(true, "200", "获取成功", map(
                "livelist", rows(live, "id", "title", "content", "address", "starttime", "list_img"),
                "list", rows(slice(parties, p), "id", "title", "content", "list_img")), pages(parties));
    }

    private String mycoupons(User u) {
        String[] fields = {"value", "name", "sn", "endtime"};
        return ok("获取成功", map(
                "nouse", rows(u.coupons.stream().filter(c -> "0".equals(c.get("used"))).collect(Collectors.toList()), fields),
                "use", rows(u.coupons.stream().filter(c -> "1".equals(c.get("used"))).collect(Collectors.toList()), fields)));
    }

    private String mypoints(User u, Map<String, String> p) {
        String type = get(p, "type");
        List<Map<String, Object>> records = u.pointslog.stream()
                .filter(r -> type.isEmpty() || type.equals(r.get("type"))).collect(Collectors.toList());
        return ok("获取成功", map("points", String.valueOf(u.points),
                "couponlist", rows(list("coupons"), "id", "name", "integral"),
                "pointslist", rows(records, "descript", "date", "pay_points")));
    }

    /** Points for a coupon: the points go down, a points record and an unused coupon are written. */
    private String exchangeTicket(User u, Map<String, String> p) {
        Map<String, Object> kind = find(list("coupons"), get(p, "couponsid"));
        if (kind == null) return fail("该优惠券不存在");
        int cost = Integer.parseInt(str(kind, "integral"));
        if (u.points < cost) return fail("积分不足");
        u.points -= cost;
        u.pointslog.add(0, map("type", "2", "descript", "兑换" + kind.get("name"), "date", now(), "pay_points", "-" + cost));
        StringBuilder sn = new StringBuilder();
        for (int i = 0; i < 12; i++) sn.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        u.coupons.add(0, map("id", nextId(), "kind", kind.get("id"), "name", kind.get("name"), "value", kind.get("value"),
                "sn", sn.toString(), "endtime", LocalDate.now().plusDays(Long.parseLong(str(kind, "days"))).toString(),
                "used", "0"));
        return ok("兑换成功", map("points", String.valueOf(u.points)));
    }

    private String mongeylog(User u) {
        if (u.moneylog.isEmpty()) return fail("暂无记录");
        return ok("获取成功", rows(u.moneylog, "msg", "date", "money"));
    }

    private String tixian(User u, Map<String, String> p) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(get(p, "money"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) return fail("请输入正确的提现金额");
        if (amount.compareTo(u.money) > 0) return fail("余额不足");
        if (u.paypass == null) return fail("请先设置支付密码");
        if (!u.paypass.equals(get(p, "paypass"))) return fail("支付密码错误");
        if (u.card == null) return fail("请先绑定银行卡");
        u.money = u.money.subtract(amount);
        u.moneylog.add(0, map("msg", "提现", "date", now(), "money", "-" + money(amount)));
        return ok("提现申请已提交", map("user_money", money(u.money)));
    }

    private String bankinfo(User u) {
        if (u.card == null) return fail("未绑定银行卡");
        return ok("获取成功", pick(u.card, "id", "bank_id", "bank_no", "bank_name", "truename", "id_card",
                "effective_time", "mobile_phone"));
    }

    private String bindBankcard(User u, Map<String, String> p) {
        if (u.card != null) return fail("已绑定银行卡，请修改原卡");
        String error = checkCard(p);
        if (error != null) return fail(error);
        u.card = map("id", nextId(), "effective_time", get(p, "effective_time"), "mobile_phone", get(p, "mobile_phone"));
        fillCard(u.card, p);
        return ok("银行卡绑定成功", null);
    }

    private String modiyBankcard(User u, Map<String, String> p) {
        if (u.card == null || !u.card.get("id").equals(get(p, "bankid"))) return fail("银行卡不存在");
        String error = checkCard(p);
        if (error != null) return fail(error);
        fillCard(u.card, p);
        return ok("银行卡已修改", null);
    }

    private String checkCard(Map<String, String> p) {
        if (!get(p, "bank_no").matches("\\d{12,19}")) return "银行卡号应为12至19位数字";
        if (find(list("banks"), get(p, "bank_id")) == null) return "请选择银行类别";
        if (get(p, "truename").isEmpty()) return "请填写持卡人姓名";
        return null;
    }

    private void fillCard(Map<String, Object> card, Map<String, String> p) {
        card.putAll(map("bank_id", get(p, "bank_id"), "bank_no", get(p, "bank_no"),
                "bank_name", find(list("banks"), get(p, "bank_id")).get("back_name"),
                "truename", get(p, "truename"), "id_card", get(p, "id_card")));
    }

    // ---- addresses

    private static final String[] ADDRESS = {"id", "province", "city", "district", "address", "default"};

    /** The regions under a parent area_id ("0": the provinces). */
    private List<Map<String, Object>> areas(String parent) {
        return list("areas").stream().filter(a -> parent.equals(a.get("parent"))).collect(Collectors.toList());
    }

    /** Adds an address (id == null) or changes the user's one; a default one unsets the others. */
    private String saveAddress(User u, String id, Map<String, String> p) {
        boolean add = id == null;
        Map<String, Object> address = add ? null : find(u.addresses, id);
        if (!add && address == null) return fail("地址不存在");
        if (get(p, "province").isEmpty()) return fail("请选择地区");
        if (get(p, "address").isEmpty()) return fail("请填写详细地址");
        if (add) u.addresses.add(address = map("id", nextId()));
        for (String f : ADDRESS) if (!f.equals("id")) address.put(f, get(p, f));
        if (!"1".equals(address.get("default"))) address.put("default", "0");
        else for (Map<String, Object> other : u.addresses) if (other != address) other.put("default", "0");
        return ok(add ? "地址已添加" : "地址已修改", map("id", address.get("id")));
    }

    // ---- web pages

    @SuppressWarnings("unchecked")
    private String textPage(String key, String extra) {
        Map<String, Object> page = (Map<String, Object>) obj("pages").get(key);
        return html(str(page, "title"), paragraphs(str(page, "text")) + extra);
    }

    private String partyPage(String id) {
        Map<String, Object> party = find(list("parties"), id);
        if (party == null) return html("详情", "<p>活动不存在</p>");
        return html(str(party, "title"), "<p>时间：" + esc(str(party, "starttime")) + "</p><p>地点："
                + esc(str(party, "address")) + "</p>" + paragraphs(str(party, "content")) + images(party));
    }

    private String articlePage(String id) {
        Map<String, Object> article = find(list("articles"), id);
        if (article == null) return html("详情", "<p>文章不存在</p>");
        return html(str(article, "title"), "<p>" + esc(str(article, "hits")) + "人浏览</p>" + images(article)
                + paragraphs(str(article, "content")));
    }

    private String questionPage(String id) {
        Map<String, Object> question = find(list("faq"), id);
        if (question == null) return html("常见问题", "<p>问题不存在</p>");
        return html(str(question, "title"), paragraphs(str(question, "content")));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String paragraphs(String text) {
        return Arrays.stream(text.split("\n")).map(line -> "<p>" + esc(line) + "</p>").collect(Collectors.joining());
    }

    @SuppressWarnings("unchecked")
    private static String images(Map<String, Object> item) {
        return ((List<String>) item.get("list_img")).stream()
                .map(url -> "<img src=\"" + esc(url) + "\" style=\"width:100%\">").collect(Collectors.joining());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- replies and helpers

    private String reply(boolean status, String code, String msg, Object data, String total) {
        Map<String, Object> r = map("status", status, "msg", msg, "code", code, "data", data);
        if (total != null) r.put("total", total);
        return gson.toJson(r);
    }

    private String ok(String msg, Object data) {
        return reply(true, "200", msg, data, null);
    }

    private String fail(String msg) {
        return reply(false, "400", msg, null, null);
    }

    private String expired() {
        return reply(false, "4000", "登录已过期，请重新登录", null, null);
    }

    private String paged(List<Map<String, Object>> all, Map<String, String> p, String... fields) {
        return reply(true, "200", "获取成功", rows(slice(all, p), fields), pages(all));
    }

    /** The page asked for by `page` (from 1; PAGE rows each); empty past the end. */
    private static List<Map<String, Object>> slice(List<Map<String, Object>> all, Map<String, String> p) {
        long page;
        try {
            page = Math.max(1, Long.parseLong(get(p, "page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = (int) Math.min(all.size(), (page - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static String pages(List<?> all) {
        return String.valueOf((all.size() + PAGE - 1) / PAGE);
    }

    private static List<Map<String, Object>> rows(List<Map<String, Object>> items, String... fields) {
        return items.stream().map(item -> pick(item, fields)).collect(Collectors.toList());
    }

    private static Map<String, Object> pick(Map<String, Object> item, String... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String f : fields) row.put(f, item.get(f));
        return row;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) seed.get(key);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> obj(String key) {
        return (Map<String, Object>) seed.get(key);
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        return find(items, "id", id);
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, String value) {
        return items.stream().filter(item -> value.equals(item.get(key))).findFirst().orElse(null);
    }

    private User byPhone(String phone) {
        return users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private static String get(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(MINUTES);
    }

    private String nextId() {
        return String.valueOf(++ids);
    }
}
