/*
 * Stand-in for the SDK's own backend servers (login, platform reports, payment), which cannot be
 * had here. An HTTP server on a free loopback port; start() points the JVM's http.proxyHost and
 * http.proxyPort at it, so the fixed http://...example/... addresses that the SDK calls reach it
 * unchanged. It dispatches on host and path, answers from what it was sent and what it stored,
 * and keeps every request in `requests`. Used by the tests and the example host only.
 */
package com.brivalin.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class BackendStub {
    /** One request as the stand-in received it. */
    public static final class Request {
        public final String host;
        public final String path;
        public final Map<String, String> params;

        Request(String host, String path, Map<String, String> params) {
            this.host = host;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return host + path + " " + params;
        }
    }

    /** An account of the login server. */
    public static final class Account {
        public final String usercode;
        public final String username;
        public String password;
        public String phone = "";
        public String token = "";
        public String realName = "true";
        public String age = "0";
        public String worktype = "0";
        public String isOpenRealName = "0";
        public String closekickout = "1";
        public boolean bound;
        boolean isNew = true;

        Account(String usercode, String username, String password) {
            this.usercode = usercode;
            this.username = username;
            this.password = password;
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    /** The login mode that the startup "checkclose" report answers (isClose). */
    public volatile String isClose = "1";
    /** While true, the usage report (mid 10801) answers "bind" (code 100, status 0). */
    public volatile boolean usageAnswersBind;
    /** Settings for accounts created from now on. */
    public volatile String newAccountRealName = "false";
    public volatile String newAccountAge = "0";
    /** While true, the platform report service does not take reports. */
    public volatile boolean reportsRefused;
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** How the create-order endpoint answers: paytype, payXotype, price ("" for none), msg. */
    public volatile String payType = "xiaoaopay";
    public volatile String payXotype = "hyH5";
    public volatile String price = "";
    public volatile String payMsg = "";
    /** While true, the create-order endpoint refuses every order. */
    public volatile boolean refuseOrders;
    /** While true, the pay channels' own order and sign services refuse. */
    public volatile boolean refuseChannelOrders;
    /** How many YSDK payment notifies from now on are answered ret 1 (not taken). */
    public final java.util.concurrent.atomic.AtomicInteger refuseNotifies = new java.util.concurrent.atomic.AtomicInteger();
    /** The bills whose YSDK payment notify was taken. */
    public final List<String> takenBills = Collections.synchronizedList(new ArrayList<String>());
    /** Orders that the H5 pay page has been paid for. */
    public final java.util.Set<String> paidOrders = Collections.synchronizedSet(new java.util.HashSet<String>());
    /** The SH layer: while true, package/login refuses the channel's validation. */
    public volatile boolean shLoginRefused;
    /** The SH layer: daily play allowed per uid, in seconds (absent: not limited); seconds played today. */
    public final Map<String, Integer> shAllowedSeconds = Collections.synchronizedMap(new HashMap<String, Integer>());
    public final Map<String, Integer> shPlayedSeconds = Collections.synchronizedMap(new HashMap<String, Integer>());
    /** The SH layer's pay-init orders, by order number. */
    public final Map<String, List<String>> shOrders = Collections.synchronizedMap(new LinkedHashMap<String, List<String>>());
    private final Map<String, String> shLogins = new HashMap<String, String>();
    /** The orders created, by order id. */
    public final Map<String, Map<String, String>> orders = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());

    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Map<String, String> deviceAccounts = new HashMap<String, String>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> verified = new HashMap<String, String>();
    private final Random random = new Random();
    private int nextUsercode = 10001;
    private HttpServer server;

    private BackendStub() {
    }

    /** Starts the stand-in on a free loopback port and points the JVM's HTTP proxy at it. */
    public static BackendStub start() throws IOException {
        BackendStub stub = new BackendStub();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stub.server.createContext("/", exchange -> stub.handle(exchange));
        stub.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The requests sent to one path. */
    public List<Request> requestsTo(String path) {
        List<Request> found = new ArrayList<Request>();
        synchronized (requests) {
            for (Request request : requests) {
                if (request.path.equals(path)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    /** The verification code last sent to a phone, as the player would read it in the SMS. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    public synchronized Account account(String username) {
        return accounts.get(username);
    }

    /** Creates an account, as one made on the backend earlier. */
    public synchronized Account addAccount(String username, String password) {
        Account account = newAccount(username, password);
        account.isNew = false;
        return account;
    }

    private Account newAccount(String username, String password) {
        Account account = new Account(String.valueOf(nextUsercode++), username, password);
        account.realName = newAccountRealName;
        account.age = newAccountAge;
        accounts.put(username, account);
        return account;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseForm(uri.getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Request request = new Request(host, uri.getPath(), params);
        requests.add(request);
        String reply;
        int status = 200;
        try {
            reply = answer(request);
        } catch (Exception e) {
            reply = "";
            status = 500;
        }
        if (reply == null) {
            reply = "not found";
            status = 404;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private String answer(Request request) throws Exception {
        switch (request.path) {
            case "/sdk/user/login.do":
                return login(request.params);
            case "/sdk/report.do":
                return report(request.params);
            case "/PayServer/order/createOrder.do":
                return createOrder(request.params);
            case "/PayServer/Alipay/alipayOrder.do":
                return alipayOrder(request.params);
            case "/PayServer/NowWXpay/ySIpaynowSignService.do":
            case "/PayServer/hnys/signService.do":
                return refuseChannelOrders ? "" : "mhtSignature=" + md5(request.params.get("paydata"));
            case "/PayServer/HeeWXpay/heeppaySignService.do":
            case "/PayServer/HeeWXpay/hnysheeppaySignService.do":
                return heepaySign(request.params);
            case "/PayServer/PayVerify/checkOrder.do":
                return paidOrders.contains(request.params.get("orderid")) ? "1" : "0";
            case "/PayServer/qqpayNotifyPay/ysdkResult.do":
                return ysdkNotify(request.params);
            case "/package/login":
                return shLogin(request.params);
            case "/pay/ini":
                return shPayInit(request.params);
            case "/user_health/refresh_limit":
                return shLimit(request.params);
            case "/user_health/alive":
                shPlayedSeconds.merge(request.params.get("uid"), Integer.parseInt(request.params.get("duration")), Integer::sum);
                return shReply(0, "", new JSONObject());
            default:
                return null;
        }
    }

    private synchronized String report(Map<String, String> params) throws Exception {
        if (reportsRefused) {
            return new JSONObject().put("code", "1").put("msg", "busy").toString();
        }
        reports.add(params);
        return new JSONObject().put("code", "0").toString();
    }

    static String md5(String text) throws Exception {
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    // ---------------------------------------------------------------- the SH layer's platform

    private static String shReply(int code, String msg, JSONObject data) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data).toString();
    }

    /** The fields of a signed param (Base64 of the URL-encoded fields and the MD5 over them and the key), or null. */
    private static List<String> signedFields(String param) throws Exception {
        String text = new String(java.util.Base64.getDecoder().decode(param), StandardCharsets.UTF_8);
        int cut = text.lastIndexOf(',');
        if (cut < 0 || !md5(text.substring(0, cut) + "YOUR_SIGN_KEY").equals(text.substring(cut + 1))) {
            return null;
        }
        List<String> fields = new ArrayList<String>();
        for (String field : text.substring(0, cut).split(",", -1)) {
            fields.add(URLDecoder.decode(field, "UTF-8"));
        }
        return fields;
    }

    /** Exchanges a channel's validation result for a platform uid (one per result), kept as an account. */
    private synchronized String shLogin(Map<String, String> p) throws Exception {
        List<String> fields = signedFields(p.get("param"));
        if (fields == null || fields.size() != 7) {
            return shReply(101, "签名错误", new JSONObject());
        }
        if (shLoginRefused) {
            return shReply(102, "登录验证失败", new JSONObject());
        }
        String validation = fields.get(6);
        Account account = accounts.get(shLogins.get(validation));
        if (account == null) {
            account = addAccount("sh" + nextUsercode, String.format("%06d", random.nextInt(1000000)));
            shLogins.put(validation, account.username);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        return shReply(0, "", new JSONObject().put("uid", account.usercode).put("tokenid", account.token).put("t", account.password));
    }

    private synchronized String shPayInit(Map<String, String> p) throws Exception {
        List<String> fields = signedFields(p.get("param"));
        if (fields == null || fields.size() != 12) {
            return shReply(101, "签名错误", new JSONObject());
        }
        Account account = null;
        for (Account each : accounts.values()) {
            account = each.usercode.equals(fields.get(5)) ? each : account;
        }
        if (account == null) {
            return shReply(103, "账号不存在", new JSONObject());
        }
        if ("true".equals(account.realName)) {
            return shReply(-12, "请先完成实名认证", new JSONObject());
        }
        String orderNo = "SH" + (shOrders.size() + 1) + fields.get(6);
        shOrders.put(orderNo, fields);
        return shReply(0, "", new JSONObject().put("tp", false)
                .put("data", new JSONObject().put("o_num", orderNo).put("3rdext", "ext-" + fields.get(6))));
    }

    private String shLimit(Map<String, String> p) throws Exception {
        String uid = p.get("uid");
        Integer allowed = shAllowedSeconds.get(uid);
        int played = shPlayedSeconds.getOrDefault(uid, 0);
        boolean limited = allowed != null && played >= allowed;
        return shReply(0, "", new JSONObject().put("limit", limited ? "true" : "false")
                .put("online_time_limit", allowed == null ? 0 : allowed).put("today_alive", played)
                .put("message", allowed != null ? "今日游戏时间已用完，请明天再来。" : ""));
    }

    /** An Alipay order string built from the order, signed. */
    private String alipayOrder(Map<String, String> p) throws Exception {
        if (refuseChannelOrders || p.get("outTradeNo") == null) {
            return new JSONObject().put("code", "500").put("body", "").toString();
        }
        String order = "out_trade_no=" + p.get("outTradeNo") + "&total_amount=" + p.get("totalAmount") + "&subject="
                + p.get("body");
        return new JSONObject().put("code", "200").put("body", order + "&sign=" + md5(order)).toString();
    }

    /** A Heepay token for the bill, in the XML the plugin's server answers. */
    private String heepaySign(Map<String, String> p) throws Exception {
        String bill = p.get("agent_bill_id");
        String token = refuseChannelOrders || bill == null ? "" : md5(bill + p.get("pay_amt"));
        String xml = "<root><HasError>" + token.isEmpty() + "</HasError><Message></Message><token_id>" + token
                + "</token_id><AgentID>2100</AgentID><AgentBillID>" + bill + "</AgentBillID></root>";
        return new JSONObject().put("result", xml).put("agent_id", "2100").put("agent_bill_id", bill).toString();
    }

    /** Takes a YSDK payment notify that names its bill and player, unless told to refuse. */
    private String ysdkNotify(Map<String, String> p) throws Exception {
        boolean taken = refuseNotifies.getAndUpdate(n -> Math.max(0, n - 1)) == 0 && p.get("billno") != null
                && !p.get("billno").isEmpty() && p.get("openid") != null && !p.get("openid").isEmpty();
        if (taken) {
            takenBills.add(p.get("billno"));
        }
        return new JSONObject().put("ret", taken ? 0 : 1).toString();
    }

    /** Checks the order's sign (MD5 of channel, game, order, product, account and version), keeps it. */
    private String createOrder(Map<String, String> p) throws Exception {
        String sign = md5(p.get("channelid") + p.get("gameid") + p.get("orderid") + p.get("productid") + p.get("userid")
                + p.get("versioncode"));
        JSONObject reply = new JSONObject().put("price", price).put("paytype", payType).put("payXotype", payXotype)
                .put("rebate", "").put("msg", payMsg);
        if (refuseOrders || !sign.equals(p.get("sign")) || p.get("orderid") == null || p.get("orderid").isEmpty()) {
            return reply.put("result", "fail").put("msg", "sign error").toString();
        }
        orders.put(p.get("orderid"), p);
        return reply.put("result", "success").toString();
    }

    // ---------------------------------------------------------------- the login endpoint

    private static String ok(JSONObject content) throws Exception {
        return new JSONObject().put("code", "0").put("status", "0").put("description", "")
                .put("content", content == null ? new JSONObject() : content).toString();
    }

    private static String error(String code, String description) throws Exception {
        return new JSONObject().put("code", code).put("status", "1").put("description", description).toString();
    }

    private static String userReply(Account account) throws Exception {
        account.token = UUID.randomUUID().toString().replace("-", "");
        JSONObject user = new JSONObject().put("usercode", account.usercode).put("nickname", account.username)
                .put("username", account.username).put("userpwd", account.password).put("token", account.token)
                .put("phone", account.phone).put("email", "").put("isBinding", account.bound ? "true" : "")
                .put("RealName", account.realName).put("isOpenRealName", account.isOpenRealName)
                .put("age", account.age).put("worktype", account.worktype).put("showkickout", "true")
                .put("closekickout", account.closekickout).put("isNewUser", account.isNew ? "true" : "false")
                .put("shareUrl", "").put("gameUrl", "").put("serverUrl", "http://res.gameportal.example/sdk/ys/kf.html");
        account.isNew = false;
        return ok(new JSONObject().put("user_info", user));
    }

    private Account byNameOrPhone(String name) {
        Account account = accounts.get(name);
        if (account != null) {
            return account;
        }
        for (Account each : accounts.values()) {
            if (name != null && name.equals(each.phone)) {
                return each;
            }
        }
        return null;
    }

    private synchronized String login(Map<String, String> p) throws Exception {
        String mid = p.get("mid");
        String type = p.get("type");
        if ("10802".equals(mid)) {
            return new JSONObject().put("code", "0").put("status", "0").put("isClose", isClose).toString();
        }
        if ("10801".equals(mid)) {
            return usageAnswersBind ? new JSONObject().put("code", "100").put("status", "0").put("description", "")
                    .put("content", new JSONObject()).toString() : ok(null);
        }
        if ("1000".equals(mid) && "login".equals(p.get("guestType"))) {
            return passwordLogin(p.get("userName"), p.get("userpwd"));
        }
        if ("1000".equals(mid)) {
            // One account per device key (the MAC, or the YSDK open id for a silent login); a
            // device that sends none gets a new account each time.
            String device = p.get("MAC");
            Account account = device == null || device.isEmpty() ? null : accounts.get(deviceAccounts.get(device));
            if (account == null) {
                account = newAccount("xo" + nextUsercode, String.format("%06d", random.nextInt(1000000)));
                deviceAccounts.put(device, account.username);
            }
            return userReply(account);
        }
        if ("1024".equals(mid)) {
            return passwordLogin(p.get("phone"), p.get("password"));
        }
        String phone = p.get("phone");
        if ("1022".equals(mid) && ("getverifynum".equals(type) || "getchecknum".equals(type))) {
            if (phone == null || !phone.matches("1\\d{10}")) {
                return error("1101", "手机号码格式错误");
            }
            boolean taken = byNameOrPhone(phone) != null;
            if ("getverifynum".equals(type) && taken) {
                return error("1102", "该手机号已经被注册");
            }
            if ("getchecknum".equals(type) && !taken) {
                return error("1103", "该手机号未注册");
            }
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            verified.remove(phone);
            return ok(null);
        }
        if ("1022".equals(mid) && "verify".equals(type)) {
            String code = codes.get(phone);
            if (code == null || !code.equals(p.get("verify_num"))) {
                return error("1104", "验证码错误");
            }
            verified.put(phone, code);
            return ok(null);
        }
        if ("1023".equals(mid)) {
            if (!verified.containsKey(phone)) {
                return error("1105", "请先验证手机号码");
            }
            String password = p.get("password");
            Account account = byNameOrPhone(phone);
            if ("lookforPWD".equals(type)) {
                if (account == null) {
                    return error("1103", "该手机号未注册");
                }
                account.password = password;
            } else if (account != null) {
                return error("1102", "该手机号已经被注册");
            } else {
                // a registration is an account of its own, named by the phone; a binding adds the phone to the account
                account = "register".equals(type) ? newAccount(phone, password) : accounts.get(p.get("account"));
                if (account == null) {
                    return error("1106", "账号不存在");
                }
                account.phone = phone;
                account.bound = true;
            }
            verified.remove(phone);
            codes.remove(phone);
            return ok(null);
        }
        if ("1055".equals(mid)) {
            return realName(p);
        }
        return error("1001", "unknown mid " + mid);
    }

    private String passwordLogin(String name, String password) throws Exception {
        Account account = byNameOrPhone(name);
        if (account == null || password == null || !password.equals(account.password)) {
            return error("1003", "账号或密码错误");
        }
        return userReply(account);
    }

    /** Checks the 18-digit ID number (a real birth date, its check digit) and answers the holder's age. */
    private String realName(Map<String, String> p) throws Exception {
        String name = p.get("username");
        String id = p.get("cardno") == null ? "" : p.get("cardno").toUpperCase();
        Account account = null;
        for (Account each : accounts.values()) {
            if (each.usercode.equals(p.get("userid"))) {
                account = each;
            }
        }
        if (account == null) {
            return error("1106", "账号不存在");
        }
        LocalDate birth = null;
        if (name != null && !name.trim().isEmpty() && id.matches("\\d{17}[\\dX]")) {
            try {
                birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (DateTimeParseException e) {
                // no such day
            }
        }
        if (birth == null || birth.isAfter(LocalDate.now())) {
            return error("1201", "身份信息格式错误");
        }
        int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return error("1202", "身份证号码校验失败");
        }
        account.age = String.valueOf(Period.between(birth, LocalDate.now()).getYears());
        account.realName = "false";
        return new JSONObject().put("code", "0").put("status", "0").put("description", "").put("age", account.age)
                .put("content", new JSONObject()).toString();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
