// Stand-in for the app's server: the accounts, codes, sessions and contents behind StubServer,
// read from stubs/data at start and kept in memory.
package com.calnelin.dadloan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Every answer is a JsonObject whose keys are the field names of the app's entity classes. The
 * methods are synchronized: the server thread writes while a test reads.
 */
class StubStore {

    /** Keys of ProductList.ModelsBean (and Home.ShelfBean). */
    private static final String[] LIST_KEYS = {"Pid", "Name", "Rate", "MinLimit", "Limit", "ServiceRate",
            "FastestTime", "LatestTime", "ApplyCounts", "IsRecommend", "Extend1", "Extend2", "Extend3", "Extend4",
            "Extend5", "Extend6", "Extend7", "Extend8", "Tags"};
    /** Keys of ProductDetial besides the two Convert lists made here. */
    private static final String[] DETAIL_KEYS = {"Pid", "Name", "Rate", "MinLimit", "Limit", "ServiceRate",
            "FastestTime", "LatestTime", "ApplyCounts", "IsRecommend", "Extend1", "Extend2", "Extend3", "Extend4",
            "Extend5", "Extend6", "Extend7", "Tags", "DurationStart", "DurationEnd"};
    /** Keys of ProductHistroy.InnerDataBean besides CreateTime. */
    private static final String[] RECORD_KEYS = {"Pid", "Name", "Limit", "Rate", "Extend2", "Extend4", "Extend5"};
    private static final int CARD_PAGE = 5;

    private final String base;
    private final Random random = new Random();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** "登录:mobile", "注册:mobile", "找回密码:mobile" -> the code that may be used once. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final JsonObject site;
    private final JsonArray cards;
    private final JsonObject strategies;
    private final Map<String, Part> avatars = new HashMap<>();
    final List<String> messages = new ArrayList<>();
    final List<Map<String, String>> clicks = new ArrayList<>();
    final List<Map<String, String>> feedbacks = new ArrayList<>();

    StubStore(Path dir, String base) throws IOException {
        this.base = base;
        for (JsonElement a : read(dir, "accounts.json").getAsJsonArray()) {
            accounts.put(a.getAsJsonObject().get("Mobile").getAsString(), a.getAsJsonObject());
        }
        for (JsonElement p : read(dir, "products.json").getAsJsonArray()) {
            products.add(p.getAsJsonObject());
        }
        site = read(dir, "site.json").getAsJsonObject();
        cards = read(dir, "cards.json").getAsJsonArray();
        strategies = read(dir, "strategies.json").getAsJsonObject();
    }

    private JsonElement read(Path dir, String name) throws IOException {
        String text = new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", base));
    }

    /** The answer for an endpoint path, or null when the path or the thing asked for is unknown. */
    synchronized JsonObject answer(String path, Map<String, String> p, Map<String, Part> files) {
        switch (path) {
            case "/1.0/accountV2/SendLoginVCode":
                return sendCode(p.get("mobile"), "登录");
            case "/1.0/accountV2/SendRegVCode":
                return sendCode(p.get("mobile"), "注册");
            case "/1.0/accountV2/SendFindVCode":
                return sendCode(p.get("mobile"), "找回密码");
            case "/1.0/accountV2/LoginByVCode":
                return loginByCode(p.get("mobile"), p.get("vcode"));
            case "/1.0/accountV2/Register":
                return register(p);
            case "/1.0/accountV2/FindPwd":
                return findPwd(p);
            case "/1.0/accountV2/ModifyPwd":
                return modifyPwd(p);
            case "/1.0/accountV2/AccountInfo":
                return accountInfo(p.get("sessionid"));
            case "/1.0/accountV2/FeedBack":
                return feedback(p.get("sessionid"), p.get("content"));
            case "/Upload/Avatar":
                return uploadAvatar(p.get("sessionid"), files.get("img"));
            case "/1.0/contentsV2/HomePageInfo":
                return home();
            case "/1.0/contentsV2/Products":
                return products(p);
            case "/1.0/contentsV2/Product":
                return detail(num(p, "pid", 0));
            case "/1.0/contentsV2/RecordBrowse":
                return recordBrowse(p.get("sessionid"), num(p, "pid", 0));
            case "/1.0/contentsV2/RecordBrowses":
                return browses(p.get("sessionid"), num(p, "pageIndex", 1), num(p, "pageNo", 10));
            case "/1.0/contentsV2/CheckAppUpdate":
                return checkUpdate(p.get("v"));
            case "/1.0/tracker/RecordClickAction":
                clicks.add(new LinkedHashMap<>(p));
                return result(true, "");
            case "/1.0/creditcard/CreditCardInfos":
                return page(cards, num(p, "pageIndex", 1), CARD_PAGE);
            case "/1.0/contentsV2/Strategies":
                return strategies(num(p, "type", 9));
            default:
                return null;
        }
    }

    private JsonObject sendCode(String mobile, String type) {
        if (mobile == null || !mobile.matches("1[3-9][0-9]{9}")) {
            return result(false, "请输入正确的手机号");
        }
        if (type.equals("注册") && accounts.containsKey(mobile)) {
            return result(false, "该手机号已注册");
        }
        if (type.equals("找回密码") && !accounts.containsKey(mobile)) {
            return result(false, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + mobile, code);
        lastCodes.put(mobile, code);
        messages.add(mobile + ": 您的" + type + "验证码是" + code);
        return result(true, "验证码已发送");
    }

    /** True once for the code last sent to mobile for type. */
    private boolean useCode(String type, String mobile, String code) {
        String key = type + ":" + mobile;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private JsonObject loginByCode(String mobile, String code) {
        if (!useCode("登录", mobile, code)) {
            return status(0, "验证码错误");
        }
        if (!accounts.containsKey(mobile)) {
            JsonObject a = new JsonObject();
            a.addProperty("Mobile", mobile);
            a.addProperty("Pwd", "");
            a.addProperty("NickName", "用户" + mobile.substring(mobile.length() - 4));
            a.addProperty("Avatar", base + "/img/avatar.png");
            a.add("Records", new JsonArray());
            accounts.put(mobile, a);
        }
        return login(accounts.get(mobile));
    }

    private JsonObject login(JsonObject a) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, a.get("Mobile").getAsString());
        JsonObject inner = info(a);
        inner.addProperty("SessionId", id);
        JsonObject r = status(1, "登录成功");
        r.add("InnerData", inner);
        return r;
    }

    private JsonObject info(JsonObject a) {
        JsonObject inner = new JsonObject();
        for (String k : new String[]{"Mobile", "NickName", "Avatar"}) {
            inner.add(k, a.get(k));
        }
        return inner;
    }

    private JsonObject register(Map<String, String> p) {
        String mobile = p.get("mobile");
        String pwd = p.get("pwd");
        if (accounts.containsKey(mobile)) {
            return status(0, "该手机号已注册");
        }
        if (pwd == null || pwd.isEmpty()) {
            return status(0, "请输入密码");
        }
        if (!useCode("注册", mobile, p.get("vcode"))) {
            return status(0, "验证码错误");
        }
        JsonObject a = new JsonObject();
        a.addProperty("Mobile", mobile);
        a.addProperty("Pwd", pwd);
        a.addProperty("NickName", "用户" + mobile.substring(mobile.length() - 4));
        a.addProperty("Avatar", base + "/img/avatar.png");
        a.add("Records", new JsonArray());
        accounts.put(mobile, a);
        return status(1, "注册成功");
    }

    private JsonObject findPwd(Map<String, String> p) {
        String mobile = p.get("mobile");
        String pwd = p.get("pwd");
        if (!accounts.containsKey(mobile)) {
            return status(0, "该手机号未注册");
        }
        if (pwd == null || pwd.isEmpty()) {
            return status(0, "请输入新密码");
        }
        if (!pwd.equals(p.get("confirmpwd"))) {
            return status(0, "两次输入的密码不一致");
        }
        if (!useCode("找回密码", mobile, p.get("vcode"))) {
            return status(0, "验证码错误");
        }
        accounts.get(mobile).addProperty("Pwd", pwd);
        return status(1, "密码已重置,请重新登录");
    }

    private JsonObject modifyPwd(Map<String, String> p) {
        JsonObject a = account(p.get("sessionid"));
        String pwd = p.get("newpwd");
        if (a == null) {
            return status(0, "登录已失效,请重新登录");
        }
        if (!a.get("Pwd").getAsString().equals(p.get("oldpwd"))) {
            return status(0, "原密码错误");
        }
        if (pwd == null || pwd.isEmpty()) {
            return status(0, "请输入新密码");
        }
        if (!pwd.equals(p.get("confirmnewpwd"))) {
            return status(0, "两次输入的密码不一致");
        }
        a.addProperty("Pwd", pwd);
        return status(1, "密码修改成功");
    }

    private JsonObject account(String session) {
        String mobile = session == null ? null : sessions.get(session);
        return mobile == null ? null : accounts.get(mobile);
    }

    private JsonObject accountInfo(String session) {
        JsonObject a = account(session);
        if (a == null) {
            return status(0, "登录已失效,请重新登录");
        }
        JsonObject r = status(1, "");
        r.add("InnerData", info(a));
        return r;
    }

    private JsonObject feedback(String session, String content) {
        JsonObject a = account(session);
        if (a == null) {
            return status(0, "请先登录");
        }
        if (content == null || content.trim().isEmpty()) {
            return status(0, "请输入反馈内容");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("Mobile", a.get("Mobile").getAsString());
        f.put("Content", content);
        feedbacks.add(f);
        return status(1, "感谢您的反馈");
    }

    private JsonObject uploadAvatar(String session, Part img) {
        JsonObject a = account(session);
        if (a == null) {
            return status(0, "请先登录");
        }
        if (img == null || img.bytes.length == 0) {
            return status(0, "请选择图片");
        }
        String name = (avatars.size() + 1) + "";
        avatars.put(name, img);
        String url = base + "/avatar/" + name;
        a.addProperty("Avatar", url);
        JsonObject inner = new JsonObject();
        inner.addProperty("Avatar", url);
        JsonObject r = status(1, "上传成功");
        r.add("InnerData", inner);
        return r;
    }

    synchronized Part avatar(String name) {
        return avatars.get(name);
    }

    private JsonObject home() {
        JsonObject home = site.getAsJsonObject("Home").deepCopy();
        JsonArray shelf = new JsonArray();
        for (JsonElement pid : home.getAsJsonArray("Shelf1")) {
            shelf.add(pick(product(pid.getAsInt()), LIST_KEYS));
        }
        home.add("Shelf1", shelf);
        return home;
    }

    /**
     * sortBy picks a category from each product's Sorts (9 = all); 1 orders by the highest amount,
     * 2 by the fastest lending, 3 by the lowest rate. moneyRangeStart/End keep products whose amounts meet the range; an end not
     * above the start means "from start up", 0,0 means no range. time (days, 0 = any) keeps products
     * whose term holds it; cond ("身份证|信用卡|") keeps those whose materials (Extend7) ask for each.
     */
    private JsonObject products(Map<String, String> p) {
        int sort = num(p, "sortBy", 0);
        int start = num(p, "moneyRangeStart", 0);
        int end = num(p, "moneyRangeEnd", 0);
        int time = num(p, "time", 0);
        List<String> cond = new ArrayList<>(Arrays.asList(p.getOrDefault("cond", "").split("\\|")));
        cond.remove("");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : products) {
            boolean inSort = sort == 9;
            for (JsonElement s : x.getAsJsonArray("Sorts")) {
                inSort |= s.getAsInt() == sort;
            }
            boolean inRange = (start == 0 && end == 0)
                    || (amount(x, "Limit") >= start && (end <= start || amount(x, "MinLimit") <= end));
            boolean inTime = time == 0 || (x.get("DurationStart").getAsInt() <= time && time <= x.get("DurationEnd").getAsInt());
            boolean inCond = Arrays.asList(x.get("Extend7").getAsString().split("\\|")).containsAll(cond);
            if (inSort && inRange && inTime && inCond) {
                found.add(x);
            }
        }
        if (sort == 1) {
            found.sort(Comparator.comparingDouble((JsonObject x) -> amount(x, "Limit")).reversed());
        } else if (sort == 2) {
            found.sort(Comparator.comparingInt((JsonObject x) -> minutes(x.get("FastestTime").getAsString())));
        } else if (sort == 3) {
            found.sort(Comparator.comparingDouble((JsonObject x) -> amount(x, "Rate")));
        }
        JsonArray all = new JsonArray();
        for (JsonObject x : found) {
            all.add(pick(x, LIST_KEYS));
        }
        JsonObject r = page(all, num(p, "pageIndex", 1), num(p, "pageNo", 10));
        r.add("Bullentin", site.get("Bullentin"));
        return r;
    }

    private static double amount(JsonObject x, String key) {
        return Double.parseDouble(x.get(key).getAsString());
    }

    /** A FastestTime such as "10分钟", "1小时" or "2天", in minutes. */
    private static int minutes(String time) {
        int n = Integer.parseInt(time.replaceAll("[^0-9]", ""));
        return time.endsWith("天") ? n * 1440 : time.endsWith("小时") ? n * 60 : n;
    }

    /** {"Models":[...],"HasNextPage":b} for page index (from 1) of size. */
    private static JsonObject page(JsonArray all, int index, int size) {
        JsonArray models = new JsonArray();
        int from = Math.max(index - 1, 0) * size;
        for (int i = from; i < Math.min(from + size, all.size()); i++) {
            models.add(all.get(i));
        }
        JsonObject r = new JsonObject();
        r.add("Models", models);
        r.addProperty("HasNextPage", from + size < all.size());
        return r;
    }

    private JsonObject product(int pid) {
        for (JsonObject x : products) {
            if (x.get("Pid").getAsInt() == pid) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject x, String[] keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            r.add(k, x.get(k));
        }
        return r;
    }

    private JsonObject detail(int pid) {
        JsonObject x = product(pid);
        if (x == null) {
            return null;
        }
        JsonObject r = pick(x, DETAIL_KEYS);
        for (String k : new String[]{"Extend6", "Extend7"}) {
            JsonArray parts = new JsonArray();
            for (String s : x.get(k).getAsString().split("\\|")) {
                parts.add(s);
            }
            r.add(k + "Convert", parts);
        }
        return r;
    }

    /** Puts pid first in the account's records (once), with the time it was applied for. */
    private JsonObject recordBrowse(String session, int pid) {
        JsonObject a = account(session);
        if (a == null) {
            return status(0, "请先登录");
        }
        if (product(pid) == null) {
            return status(0, "产品不存在");
        }
        JsonArray records = new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("Pid", pid);
        record.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        records.add(record);
        for (JsonElement e : a.getAsJsonArray("Records")) {
            if (e.getAsJsonObject().get("Pid").getAsInt() != pid) {
                records.add(e);
            }
        }
        a.add("Records", records);
        return status(1, "");
    }

    private JsonObject browses(String session, int index, int size) {
        JsonObject a = account(session);
        if (a == null) {
            return status(0, "请先登录");
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("Records")) {
            JsonObject item = pick(product(e.getAsJsonObject().get("Pid").getAsInt()), RECORD_KEYS);
            item.add("CreateTime", e.getAsJsonObject().get("CreateTime"));
            all.add(item);
        }
        JsonObject page = page(all, index, size);
        JsonObject r = status(1, "");
        r.add("InnerData", page.get("Models"));
        r.add("HasNextPage", page.get("HasNextPage"));
        return r;
    }

    /** v is a version name ("4.0.1"). */
    private JsonObject checkUpdate(String v) {
        JsonObject latest = site.getAsJsonObject("Update");
        if (compareVersions(v == null ? "" : v, latest.get("Version").getAsString()) >= 0) {
            return result(false, "已是最新版本");
        }
        JsonObject r = result(true, "发现新版本" + latest.get("Version").getAsString());
        r.add("InnerData", latest);
        return r;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && parts[i].matches("[0-9]+") ? Integer.parseInt(parts[i]) : 0;
    }

    /** Type 9 (or none) gives every theme. */
    private JsonObject strategies(int type) {
        JsonObject inner = strategies.deepCopy();
        if (type != 9) {
            JsonArray themes = new JsonArray();
            for (JsonElement t : strategies.getAsJsonArray("ThemeList")) {
                if (t.getAsJsonObject().get("Type").getAsInt() == type) {
                    themes.add(t);
                }
            }
            inner.add("ThemeList", themes);
        }
        JsonObject r = result(true, "");
        r.add("InnerData", inner);
        return r;
    }

    /** The product name for an apply page title, or null. */
    synchronized String productName(int pid) {
        JsonObject x = product(pid);
        return x == null ? null : x.get("Name").getAsString();
    }

    synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static JsonObject status(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", status);
        r.addProperty("Message", message);
        return r;
    }

    private static JsonObject result(boolean result, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Result", result);
        r.addProperty("Message", message);
        return r;
    }

    /** One uploaded file of a multipart request. */
    static class Part {
        final String contentType;
        final byte[] bytes;

        Part(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
