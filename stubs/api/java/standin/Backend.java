// The API stand-in's backend: a small working replacement for the app's JSON API. It holds the
// state in memory (the seed from /standin/seed.json, plus the users, tokens, SMS codes, coupons,
// bank cards, addresses, orders, consignments and money and points records that the actions make,
// and the URLs of uploaded files, which ApiServer serves under /files/) and computes every reply from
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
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
    private final List<Map<String, Object>> consignments = new ArrayList<>();
    private int ids;

    /** A member's account; records are maps holding the fields their replies show. */
    static class User {
        String id, phone, username, password, paypass, token, birthday, level, ico;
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

    /** The seeded records under a key (levels, parties, ...), for a test to set up its case. */
    public synchronized List<Map<String, Object>> seed(String key) {
        return list(key);
    }

    /** The cars offered for consignment (cartrusteeship), oldest first. */
    public synchronized List<Map<String, Object>> consignments() {
        return new ArrayList<>(consignments);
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
            case "bindphone": return u == null ? expired(p) : bindphone(u, p);
            case "paypass": return u == null ? expired(p) : paypass(u, p);
            case "userinfo": return u == null ? expired(p) : userinfo(u, p);
            case "modiyname": return u == null ? expired(p) : modiyname(u, p);
            case "getinfomation": return u == null ? expired(p) : getinfomation(u);
            case "setbirthday": return u == null ? expired(p) : setbirthday(u, p);
            case "mypartner": return u == null ? expired(p) : mypartner(u, p);
            case "mycoupons": return u == null ? expired(p) : mycoupons(u);
            case "mypoints": return u == null ? expired(p) : mypoints(u, p);
            case "exchange_ticket": return u == null ? expired(p) : exchangeTicket(u, p);
            case "mongeylog": return u == null ? expired(p) : mongeylog(u);
            case "tixian": return u == null ? expired(p) : tixian(u, p);
            case "bankinfo": return u == null ? expired(p) : bankinfo(u);
            case "bind_bankcard": return u == null ? expired(p) : bindBankcard(u, p);
            case "modiy_bankcard": return u == null ? expired(p) : modiyBankcard(u, p);
            case "getsheng": return ok("获取成功", rows(areas("0"), "area_id", "area_name"));
            case "getcity": return find(list("areas"), "area_id", get(p, "area_id")) == null ? fail("地区不存在")
                    : ok("获取成功", rows(areas(get(p, "area_id")), "area_id", "area_name"));
            case "myaddress": return u == null ? expired(p) : ok("获取成功", rows(u.addresses, ADDRESS));
            case "addaddress": return u == null ? expired(p) : saveAddress(u, null, p);
            case "modiyaddress": return u == null ? expired(p) : saveAddress(u, get(p, "id"), p);
            case "carlist": return carlist(p);
            case "cardetail": return cardetail(p);
            case "share": return ok("获取成功", pick(obj("share"), "share_url", "share_title", "share_desc", "share_img"));
            case "getdefaulttime": return defaultTime();
            case "paytype": return ok("获取成功", rows(list("paytypes"), "pay_code", "name", "msg", "image"));
            case "dopay": return dopay(p);
            case "memberlevellist": return ok("获取成功", rows(list("levels"), "id", "name", "logo", "money", "value",
                    "birthdaydiscount", "birthday_info", "coupon_info", "points_info", "yucun"));
            case "order_down": return u == null ? expired(p) : orderDown(u, p);
            case "calcorder": return u == null ? expired(p) : calcorder(u, p);
            case "order": return u == null ? expired(p) : order(u, p);
            case "get_order_pay": return u == null ? expired(p) : getOrderPay(u, p);
            case "monypayorder": return u == null ? expired(p) : monypayorder(u, p);
            case "moneyvip": return u == null ? expired(p) : moneyvip(u, p);
            case "pay": return u == null ? expired(p) : pay(u, p);
            case "myorder": return u == null ? expired(p) : myorder(u, p);
            case "order_detail": return u == null ? expired(p) : orderDetail(u, p);
            case "hotcar": return paged(list("cars").stream().filter(c -> "1".equals(c.get("hot"))).collect(Collectors.toList()),
                    p, "id", "list_img", "name", "typename", "car_model", "seat", "price");
            case "adv": return top("获取成功", rows(list("banners"), "pic"), map("adv", seed.get("adv")));
            case "indexvideo": return ok("获取成功", rows(list("videos").subList(0, Math.min(3, list("videos").size())),
                    "url", "pic", "text", "hits"));
            case "cartrusteeshippic": return files.get("file") == null ? fail("请选择图片") : ok("上传成功", url(files.get("file")));
            case "cartrusteeship": return u == null ? expired(p) : cartrusteeship(u, p);
            case "cartype": return ok("获取成功", rows(list("cartypes"), "id", "name"));
            case "getbrandlist": return ok("获取成功", rows(list("brands"), "id", "logo"));
            case "uploadheadimg": return u == null ? expired(p) : files.get("file") == null ? fail("请选择图片") : uploadheadimg(u, files.get("file"));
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
        u.ico = str(start, "ico");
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
                "nouse", rows(unused(u), fields),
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

    // ---- cars, orders and payment

    private static final String[] CAR = {"id", "list_img", "name", "car_model", "price", "typename", "seat"};
    private static final int[] BANDS = {0, 2000, 4000, 6000, Integer.MAX_VALUE};

    /** Cars by keyword, brand, type, seat, roof and daily-price band ("1".."4"), sorted by price ("2" high, "3" low). */
    private String carlist(Map<String, String> p) {
        String keyword = get(p, "keyword").toLowerCase(), sort = get(p, "sort");
        int band = Arrays.asList("1", "2", "3", "4").indexOf(get(p, "price"));
        List<Map<String, Object>> cars = list("cars").stream()
                .filter(c -> (str(c, "name") + str(c, "car_model") + str(c, "typename")).toLowerCase().contains(keyword))
                .filter(c -> Arrays.stream(new String[]{"brand", "type", "seat", "platfond"})
                        .allMatch(k -> get(p, k).isEmpty() || get(p, k).equals(c.get(k))))
                .filter(c -> band < 0 || Integer.parseInt(str(c, "price")) >= BANDS[band]
                        && Integer.parseInt(str(c, "price")) < BANDS[band + 1])
                .collect(Collectors.toList());
        Comparator<Map<String, Object>> byPrice = Comparator.comparing(c -> new BigDecimal(str(c, "price")));
        if (sort.equals("2") || sort.equals("3")) cars.sort(sort.equals("2") ? byPrice.reversed() : byPrice);
        return reply(true, "200", cars.isEmpty() ? "暂无符合条件的车辆" : "获取成功", rows(slice(cars, p), CAR), pages(cars));
    }

    private String cardetail(Map<String, String> p) {
        Map<String, Object> car = find(list("cars"), get(p, "id"));
        return car == null ? fail("车辆不存在") : ok("获取成功", pick(car, "id", "list_img", "seat", "vehicle_forecast_deposit",
                "name", "car_model", "price", "preferential_label", "parameter", "introduce", "guarantee", "preferential_description"));
    }

    /** The booking form: the car, the default address, the unused coupons. */
    private String orderDown(User u, Map<String, String> p) {
        Map<String, Object> car = find(list("cars"), get(p, "car_id")), a = find(u.addresses, "default", "1");
        if (car == null) return fail("车辆不存在");
        return ok("获取成功", map("cardetail", pick(car, "id", "list_img", "name", "car_model", "deposit", "color", "price",
                "vehicle_forecast_deposit", "illegal_bond"),
                "userinfo", map("address", a == null ? null : str(a, "province") + str(a, "city") + str(a, "district"),
                        "address1", a == null ? null : a.get("address")),
                "coupons", rows(unused(u), "id", "value", "name")));
    }

    private List<Map<String, Object>> unused(User u) {
        return u.coupons.stream().filter(c -> "0".equals(c.get("used"))).collect(Collectors.toList());
    }

    /** The default pick-up and return times from the seed's booking rules. */
    private String defaultTime() {
        Map<String, Object> b = obj("booking"), r = map("days", str(b, "days"));
        LocalDateTime start = LocalDate.now().plusDays(Long.parseLong(str(b, "pick_in_days")))
                .atTime(LocalTime.parse(str(b, "pick_time")));
        for (LocalDateTime t : new LocalDateTime[]{start, start.plusDays(Long.parseLong(str(b, "days")))}) {
            String k = t == start ? "now" : "after";
            r.putAll(map(k + "year", String.valueOf(t.getYear()), k + "month", String.format("%02d", t.getMonthValue()),
                    k + "day", String.format("%02d", t.getDayOfMonth()),
                    (t == start ? "" : k) + "week", "周" + "一二三四五六日".charAt(t.getDayOfWeek().getValue() - 1),
                    (t == start ? "" : k) + "time", t.format(DateTimeFormatter.ofPattern("HH:mm")),
                    k + "timestr", String.valueOf(t.atZone(ZoneId.systemDefault()).toEpochSecond())));
        }
        return top("获取成功", null, r);
    }

    /**
     * The price of renting car_id from starttime to endtime (unix seconds): whole days (at least one),
     * the member's birthday discount when the pick-up day is the birthday, the long-rent discount.
     * Holds "error" when the request can't be priced.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> quote(User u, Map<String, String> p) {
        Map<String, Object> car = find(list("cars"), get(p, "car_id"));
        if (car == null) return map("error", "车辆不存在");
        if (!get(p, "starttime").matches("\\d+") || !get(p, "endtime").matches("\\d+")) return map("error", "请选择取车和还车时间");
        long start = Long.parseLong(get(p, "starttime")), end = Long.parseLong(get(p, "endtime"));
        if (end <= start) return map("error", "还车时间须晚于取车时间");
        long days = Math.max(1, (end - start + 86399) / 86400);
        BigDecimal base = new BigDecimal(str(car, "price")).multiply(BigDecimal.valueOf(days)), rate = BigDecimal.ONE;
        String pick = Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        BigDecimal member = u.birthday != null && u.birthday.substring(4).equals(pick.substring(4))
                ? base.multiply(BigDecimal.ONE.subtract(new BigDecimal(str(find(list("levels"), u.level), "birthdaydiscount"))))
                : BigDecimal.ZERO;
        for (Map<String, Object> rule : car.containsKey("longrent") ? (List<Map<String, Object>>) car.get("longrent") : list("longrent")) {
            if (days >= Long.parseLong(str(rule, "days"))) rate = rate.min(new BigDecimal(str(rule, "rate")));
        }
        return map("car", car, "days", String.valueOf(days), "base", base, "userdiscountmoney", money(member),
                "longdiscount", money(base.multiply(BigDecimal.ONE.subtract(rate))));
    }

    private String calcorder(User u, Map<String, String> p) {
        Map<String, Object> q = quote(u, p);
        return q.containsKey("error") ? fail(str(q, "error")) : top("计算成功", null, pick(q, "userdiscountmoney", "longdiscount", "days"));
    }

    /** An unpaid rental order: its total is the quote less the coupon; the deposit (dingjin) is what is paid. */
    @SuppressWarnings("unchecked")
    private String order(User u, Map<String, String> p) {
        Map<String, Object> q = quote(u, p), coupon = find(unused(u), get(p, "couponsid")), b = obj("booking");
        if (q.containsKey("error")) return fail(str(q, "error"));
        if (get(p, "truename").isEmpty() || get(p, "mobile_phone").isEmpty()) return fail("请填写姓名和手机号");
        boolean self = "1".equals(get(p, "type"));
        if (!self && get(p, "address").isEmpty()) return fail("请选择送车地址");
        if (coupon == null && !get(p, "couponsid").isEmpty()) return fail("优惠券不可用");
        Map<String, Object> car = (Map<String, Object>) q.get("car");
        BigDecimal total = ((BigDecimal) q.get("base")).subtract(new BigDecimal(str(q, "userdiscountmoney")))
                .subtract(new BigDecimal(str(q, "longdiscount")))
                .subtract(coupon == null ? BigDecimal.ZERO : new BigDecimal(str(coupon, "value"))).max(BigDecimal.ZERO);
        if (coupon != null) coupon.put("used", "1");
        Map<String, Object> o = trade(u, "order", new BigDecimal(str(car, "deposit")));
        o.putAll(pick(car, "name", "car_model", "list_img"));
        o.putAll(map("type", self ? "1" : "2", "color", ((List<String>) car.get("color")).stream()
                        .filter(c -> c.endsWith("(" + get(p, "color") + ")")).findFirst().orElse(get(p, "color")),
                "color_change", get(p, "color_change"), "pick_time", get(p, "starttime"), "return_time", get(p, "endtime"),
                "address", self ? b.get("address") : get(p, "address"), "truename", get(p, "truename"), "sex", get(p, "sex"),
                "mobile_phone", get(p, "mobile_phone"), "demand", get(p, "demand"), "days", q.get("days"),
                "payable_amount", money(total), "dingjin", o.get("amount"), "deposit", car.get("vehicle_forecast_deposit"),
                "bouns_money", car.get("illegal_bond"), "take_code", ""));
        return ok("下单成功", o.get("trade_no"));
    }

    /** A new unpaid order of a kind ("order" rental, "vip" level, "pay" top-up) for this amount. */
    private Map<String, Object> trade(User u, String kind, BigDecimal amount) {
        String id = nextId();
        Map<String, Object> o = map("id", id, "trade_no", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                "kind", kind, "amount", money(amount), "paid", "0");
        u.orders.add(0, o);
        return o;
    }

    /** What the Alipay or WeChat app is handed; nothing here marks the order paid. */
    private String dopay(Map<String, String> p) {
        Map<String, Object> o = users.stream().flatMap(u -> u.orders.stream())
                .filter(x -> get(p, "order_sn").equals(x.get("trade_no"))).findFirst().orElse(null);
        if (o == null) return fail("订单不存在");
        if ("1".equals(o.get("paid"))) return fail("订单已支付");
        // The order_info handed back carries no sign or sign_type field and a fixed app_id, unlike
        // an Alipay app-pay order string, which Alipay expects to be signed with the merchant's
        // key. Only out_trade_no and total_amount come from the order.
        if (get(p, "pay_code").equals("alipay_app")) return top("下单成功", null, map("order_info",
                "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + o.get("trade_no") + "&total_amount=" + o.get("amount")));
        if (!get(p, "pay_code").equals("wepay_app")) return fail("不支持的支付方式");
        Map<String, Object> w = map("appid", "standin", "noncestr", String.format("%016x", random.nextLong()), "package", "Sign=WXPay",
                "partnerid", "standin", "prepayid", "wx" + o.get("trade_no"), "timestamp", String.valueOf(Instant.now().getEpochSecond()));
        try {
            // The MD5 sign here covers the fields joined in insertion order (appid, noncestr,
            // package, partnerid, prepayid, timestamp, which happens to be alphabetical) with
            // nothing appended. WeChat Pay's APP sign instead covers the parameters sorted by name
            // and then followed by "&key=" and the merchant's API key.
            String signed = w.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            w.put("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5")
                    .digest(signed.getBytes(StandardCharsets.UTF_8)))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return top("下单成功", null, w);
    }

    private String getOrderPay(User u, Map<String, String> p) {
        Map<String, Object> o = find(u.orders, "trade_no", get(p, "order_sn"));
        return o == null ? fail("订单不存在") : "1".equals(o.get("paid")) ? ok("支付成功", null) : fail("订单未支付");
    }

    /** Pays a rental order from the balance: a money record, the pick-up code and the points it earns. */
    private String monypayorder(User u, Map<String, String> p) {
        Map<String, Object> o = find(u.orders, "trade_no", get(p, "trans_no"));
        if (o == null || !"order".equals(o.get("kind"))) return fail("订单不存在");
        if ("1".equals(o.get("paid"))) return fail("订单已支付");
        BigDecimal amount = new BigDecimal(str(o, "amount"));
        String error = spend(u, get(p, "paypass"), amount, "订单支付");
        if (error != null) return fail(error);
        o.put("paid", "1");
        o.put("take_code", String.format("%06d", random.nextInt(1000000)));
        u.points += amount.intValue();
        u.pointslog.add(0, map("type", "3", "descript", "租车" + o.get("name") + o.get("car_model"), "date", now(),
                "pay_points", "+" + amount.intValue()));
        return ok("支付成功", null);
    }

    /** Takes an amount from the balance after checking the pay password; null, or why not. */
    private String spend(User u, String paypass, BigDecimal amount, String what) {
        if (u.paypass == null) return "请先设置支付密码";
        if (!u.paypass.equals(paypass)) return "支付密码错误";
        if (amount.compareTo(u.money) > 0) return "余额不足";
        u.money = u.money.subtract(amount);
        u.moneylog.add(0, map("msg", what, "date", now(), "money", "-" + money(amount)));
        return null;
    }

    /** A higher level: without `pwd` an unpaid order for its price, with `pwd` bought from the balance. */
    private String moneyvip(User u, Map<String, String> p) {
        Map<String, Object> level = find(list("levels"), get(p, "groupid")), current = find(list("levels"), u.level);
        if (level == null) return fail("会员等级不存在");
        if (Integer.parseInt(str(level, "value")) <= Integer.parseInt(str(current, "value"))) {
            return fail("您已是" + current.get("name") + "，请选择更高的等级");
        }
        BigDecimal price = new BigDecimal(str(level, "money"));
        if (!p.containsKey("pwd")) return ok("下单成功", trade(u, "vip", price).get("trade_no"));
        String error = spend(u, get(p, "pwd"), price, "购买" + level.get("name"));
        if (error != null) return fail(error);
        u.level = str(level, "id");
        return ok("购买成功", null);
    }

    /** A top-up order for total_fee. */
    private String pay(User u, Map<String, String> p) {
        if (!get(p, "total_fee").matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(get(p, "total_fee")).signum() <= 0) {
            return fail("请输入正确的充值金额");
        }
        return ok("下单成功", trade(u, "pay", new BigDecimal(get(p, "total_fee"))).get("trade_no"));
    }

    private String myorder(User u, Map<String, String> p) {
        List<Map<String, Object>> orders = u.orders.stream().filter(o -> "order".equals(o.get("kind"))).collect(Collectors.toList());
        if (orders.isEmpty()) return fail("暂无订单");
        return reply(true, "200", "获取成功", slice(orders, p).stream().map(o -> {
            Map<String, Object> row = pick(o, "id", "name", "payable_amount", "days", "color", "list_img");
            row.put("type", status(o));
            return row;
        }).collect(Collectors.toList()), pages(orders));
    }

    /** "1" unpaid, then by the clock: "2" paid and not yet picked up, "3" out on rent, "4" returned. */
    private static String status(Map<String, Object> o) {
        long now = Instant.now().getEpochSecond();
        return !"1".equals(o.get("paid")) ? "1" : now < Long.parseLong(str(o, "pick_time")) ? "2"
                : now < Long.parseLong(str(o, "return_time")) ? "3" : "4";
    }

    private String orderDetail(User u, Map<String, String> p) {
        Map<String, Object> o = find(u.orders, get(p, "order_id")), b = obj("booking");
        if (o == null || !"order".equals(o.get("kind"))) return fail("订单不存在");
        long now = Instant.now().getEpochSecond();
        Map<String, Object> d = pick(o, "trade_no", "type", "list_img", "name", "car_model", "color_change", "color", "pick_time",
                "return_time", "address", "truename", "sex", "mobile_phone", "payable_amount", "dingjin", "deposit",
                "bouns_money", "demand", "days", "take_code");
        d.putAll(map("status", status(o), "quche", String.valueOf(Math.max(0, Long.parseLong(str(o, "pick_time")) - now)),
                "huanche", String.valueOf(Math.max(0, Long.parseLong(str(o, "return_time")) - now)),
                "tel", b.get("tel"), "yingye", b.get("yingye")));
        return ok("获取成功", d);
    }

    // ---- home page and consignment

    /** Where the stand-in serves an uploaded file, on any of the app's hosts. */
    private static String url(File file) {
        return "http://api.service.example/files/" + file.getName();
    }

    /** Keeps a car offered for consignment, with its photos' URLs (car_img, comma-joined). */
    private String cartrusteeship(User u, Map<String, String> p) {
        if (get(p, "truename").isEmpty() || get(p, "mobile_phone").isEmpty()) return fail("请填写姓名和手机号");
        Map<String, Object> c = map("id", nextId(), "user_id", u.id, "date", now());
        for (String f : new String[]{"truename", "sex", "mobile_phone", "license_plate", "vehicle_brand", "vehicle_model",
                "purchase_year", "province", "city", "district", "expected_price", "use_range", "car_img", "remark"}) {
            c.put(f, get(p, f));
        }
        consignments.add(c);
        return ok("提交成功，我们将尽快与您联系", map("id", c.get("id")));
    }

    // ---- the avatar

    private String uploadheadimg(User u, File file) {
        u.ico = url(file);
        return ok("头像已更新", map("ico", u.ico));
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

    /** A reply whose fields the app reads beside data, at the top level. */
    private String top(String msg, Object data, Map<String, Object> fields) {
        Map<String, Object> r = map("status", true, "msg", msg, "code", "200", "data", data);
        r.putAll(fields);
        return gson.toJson(r);
    }

    private String ok(String msg, Object data) {
        return reply(true, "200", msg, data, null);
    }

    private String fail(String msg) {
        return reply(false, "400", msg, null, null);
    }

    /** No token: logged out; a token that matches no user: the login has expired. */
    private String expired(Map<String, String> p) {
        if (get(p, "token").isEmpty()) return fail("请先登录");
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
