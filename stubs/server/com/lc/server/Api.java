/*
 * Keeps all server state in memory: members, sign-in tokens, SMS codes, posts, comments, wallets,
 * gifts, notices and uploaded bytes. The constructor seeds it from Data and fills the routes table
 * through accounts(), people(), posts(), money() and misc(). run() finds the caller's user from a
 * token (the header, or the form field for Obtain/is_login) and then calls the route. Routes
 * registered with user() get their User from c.need() before the body runs. A route reports
 * failure by throwing a Refusal through refuseIf() or no(), and success by setting c.msg and
 * returning data or null. Ids of posts, comments, notices and other rows all come from the one
 * counter in id().
 */
package com.lc.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lc.server.StubServer.Call;
import com.lc.server.StubServer.Refusal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The state and routes of the backend stand-in (see StubServer). Each route reads the call's
 * parameters and caller, changes the state kept in memory and returns the reply's data; a
 * {@link Refusal} carries a readable message.
 * Callers of run() hold this object's lock.
 */
final class Api {

    interface Route {
        Object run(Call c);
    }

    /** A route that needs a signed-in caller. */
    interface UserRoute {
        Object run(Call c, User u);
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] FEE_TYPES = {"1", "2", "3"};

    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Data d;
    private final Random rnd = new SecureRandom();
    private final User gone = new User("0");
    private int seq;
    private int lastUser = 10000;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Cmt> cmts = new ArrayList<>();
    private final List<Map<String, Object>> phrases = new ArrayList<>(), accounts = new ArrayList<>(),
            coinLog = new ArrayList<>(), withdrawals = new ArrayList<>(), gifts = new ArrayList<>(),
            notices = new ArrayList<>(), reminds = new ArrayList<>(), earnings = new ArrayList<>(),
            reports = new ArrayList<>(), orders = new ArrayList<>();

    /**
     * Nothing here is written to disk. Accounts, tokens, posts, balances and uploads exist only in
     * these fields and are lost when the process stops, where a real backend would keep them
     * across restarts.
     */
    Api(Data d) {
        this.d = d;
        gone.nickname = "已注销用户";
        accounts();
        people();
        posts();
        money();
        misc();
        pictures(d.banners, "b_url");
        pictures(d.gifts, "g_img");
    }

    /** Serves a placeholder picture at each path the list names: one solid colour each, none alike. */
    private void pictures(JsonArray list, String key) {
        for (JsonElement e : list) {
            String path = e.getAsJsonObject().get(key).getAsString();
            BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor(uploads.size() * 0.618f % 1, 0.6f, 0.9f));
            g.fillRect(0, 0, 160, 90);
            g.dispose();
            uploads.put(path, encode(img, path.endsWith(".png") ? "png" : "jpg"));
        }
    }

    /** Runs the route for a path such as "login/login" with the caller named by the call's token. */
    Object run(String path, Call c) {
        Route r = routes.get(path);
        if (r == null) {
            throw new Refusal(404, "接口不存在：" + path);
        }
        // Obtain/is_login checks the token in its form field; elsewhere the header comes first.
        boolean field = path.equals("Obtain/is_login") && !c.p("token").isEmpty() || c.token.isEmpty();
        String t = field ? c.p("token") : c.token;
        c.user = users.get(tokens.get(t));
        return r.run(c);
    }

    private void on(String path, Route r) {
        routes.put(path, r);
    }

    private void user(String path, UserRoute r) {
        routes.put(path, c -> r.run(c, c.need()));
    }

    // Accounts, session, teen mode.

    private void accounts() {
        on("Obtain/phoneCode", c -> {
            String phone = phone(c);
            String code = String.valueOf(100000 + rnd.nextInt(900000));
            codes.put(phone, code);
            // The code is not sent to the phone. It is only printed and added to log, so it must
            // be read from there, even though the reply says it was sent.
            say("[sms] " + phone + " code " + code);
            return done(c, "验证码已发送");
        });
        on("login/register", c -> {
            String phone = phone(c);
            refuseIf(byPhone(phone) != null, "该手机号已注册，请直接登录");
            String pwd = password(c);
            code(phone, c);
            return session(c, newUser(phone, pwd, c.p("invite_code")), "注册成功");
        });
        on("login/login", c -> {
            User u = registered(phone(c));
            refuseIf(!u.password.equals(c.p("password")) || u.password.isEmpty(), "密码错误");
            return session(c, u, "登录成功");
        });
        on("login/yzm_login", c -> {
            User u = registered(phone(c));
            code(u.phone, c);
            return session(c, u, "登录成功");
        });
        on("login/login_wechat", c -> {
            String open = open(c);
            User u = users.values().stream().filter(x -> x.openId.equals(open)).findFirst().orElse(null);
            return u == null ? row("status", 1, "token", "") : session(c, u, "登录成功");
        });
        on("login/bind_phone", c -> {
            String open = open(c);
            String phone = phone(c);
            User u = byPhone(phone);
            refuseIf(users.values().stream().anyMatch(x -> x.openId.equals(open)), "该微信已绑定其他手机号");
            refuseIf(u != null && !u.openId.isEmpty(), "该手机号已绑定其他微信");
            String pwd = u == null ? password(c) : null;
            code(phone, c);
            if (u == null) {
                u = newUser(phone, pwd, c.p("invite_code"));
            }
            u.openId = open;
            return session(c, u, "绑定成功");
        });
        on("login/forget_password", c -> {
            User u = registered(phone(c));
            String pwd = password(c);
            code(u.phone, c);
            u.password = pwd;
            tokens.values().removeIf(u.id::equals);
            return done(c, "密码已重置，请重新登录");
        });
        user("my/set_password", (c, u) -> {
            refuseIf(!u.phone.equals(c.p("phone")), "手机号与当前账号不一致");
            String pwd = password(c);
            code(u.phone, c);
            u.password = pwd;
            tokens.values().removeIf(u.id::equals);
            return done(c, "密码已修改，请重新登录");
        });
        on("Obtain/is_login", c -> {
            if (c.user != null) {
                return 2;
            }
            c.msg = "登录已失效，请重新登录";
            return 1;
        });
        user("my/log_off", (c, u) -> {
            users.remove(u.id);
            tokens.values().removeIf(u.id::equals);
            posts.removeIf(p -> p.uid.equals(u.id));
            cmts.removeIf(x -> x.uid.equals(u.id));
            for (User o : users.values()) {
                o.follows.remove(u.id);
                o.blacks.remove(u.id);
            }
            return done(c, "账号已注销");
        });
        user("my/setChildrenPass", (c, u) -> {
            refuseIf(u.isChildren == 1, "青少年模式已开启，请先关闭");
            u.childPass = childPassword(c);
            return done(c, "密码设置成功");
        });
        user("my/setChildren", (c, u) -> {
            String on = c.p("is_children");
            refuseIf(u.childPass.isEmpty(), "请先设置青少年模式密码");
            refuseIf(!on.matches("[12]"), "参数错误");
            refuseIf(!u.childPass.equals(c.p("password")), "密码错误");
            u.isChildren = Integer.parseInt(on);
            return done(c, on.equals("1") ? "青少年模式已开启" : "青少年模式已关闭");
        });
        on("login/forget_children_password", c -> {
            User u = registered(phone(c));
            String pwd = childPassword(c);
            code(u.phone, c);
            u.childPass = pwd;
            return done(c, "青少年模式密码已重置");
        });
        on("my/set_not_notice_children", c -> {
            c.need().childNotice = c.p("is_children_notice").equals("1") ? 1 : 2;
            return null;
        });
    }

    private User newUser(String phone, String password, String invite) {
        User u = new User(String.valueOf(++lastUser));
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.coin = d.welcome_coin;
        if (users.containsKey(invite)) {
            u.superior = invite;
        }
        users.put(u.id, u);
        coinLog(u, "新人礼包", 1, d.welcome_coin);
        notice(u.id, "欢迎加入", String.format(d.welcome_text, d.welcome_coin));
        return u;
    }

    /** A new token for the user, with the fields the app stores after signing in. */
    private Map<String, Object> session(Call c, User u, String message) {
        String token = hex(32);
        c.msg = message;
        tokens.put(token, u.id);
        return row("token", token, "m_id", u.id, "sig", hex(24), "type", u.complete() ? 2 : 1, "m_sex", u.sex,
                "status", 2);
    }

    private String phone(Call c) {
        String phone = c.p("phone");
        refuseIf(!phone.matches("1\\d{10}"), "请输入正确的手机号");
        return phone;
    }

    private String password(Call c) {
        String pwd = c.p("password");
        refuseIf(pwd.length() < 6 || pwd.length() > 16, "密码需为6~16位");
        return pwd;
    }

    private String childPassword(Call c) {
        refuseIf(!c.p("password").matches("\\d{4}"), "请输入4位数字密码");
        return c.p("password");
    }

    private String open(Call c) {
        refuseIf(c.p("open_id").isEmpty(), "微信授权失败");
        return c.p("open_id");
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    private void code(String phone, Call c) {
        refuseIf(c.p("code").isEmpty() || !c.p("code").equals(codes.get(phone)), "验证码错误");
        codes.remove(phone);
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User registered(String phone) {
        User u = byPhone(phone);
        refuseIf(u == null, "该手机号未注册");
        return u;
    }

    // People, follows, blacklist.

    private void people() {
        user("my/index", (c, u) -> row("online_switch", d.online_switch, "customer_id", d.customer_id, "customer",
                d.customer, "member", info(u, c), "level", level(u)));
        on("my/get_information", c -> info(c.need(), c));
        user("my/information_improvement", (c, u) -> {
            refuseIf(!c.p("sex").matches("[12]"), "请选择性别");
            refuseIf(age(c.p("birthday")).isEmpty(), "请选择正确的出生日期");
            refuseIf(c.p("height").isEmpty(), "请选择身高");
            refuseIf(title(d.education, c.p("education")).isEmpty(), "请选择学历");
            refuseIf(c.p("home").isEmpty(), "请填写家乡");
            u.sex = Integer.parseInt(c.p("sex"));
            u.birthday = c.p("birthday");
            u.height = c.p("height");
            u.education = c.p("education");
            u.home = c.p("home");
            u.constellation = title(d.constellations, c.p("constellation")).isEmpty() ? "" : c.p("constellation");
            if (!c.p("nickname").isEmpty()) {
                u.nickname = c.p("nickname");
            }
            if (c.p.containsKey("img")) {
                u.img = c.p("img");
            }
            u.name = c.p("name");
            u.work = c.p("work");
            u.income = c.p("income");
            u.hobby = c.p("hobby");
            u.introduce = c.p("introduce");
            u.files = split(c.p("file"));
            return done(c, "保存成功");
        });
        on("index/member_information", c -> {
            locate(c);
            return info(member(c.p("m_id")), c);
        });
        on("index/member_file", c -> member(c.p("m_id")).files);
        on("my/update_location", c -> {
            c.need();
            locate(c);
            return null;
        });
        on("index/index", c -> {
            locate(c);
            String k = c.p("keywords");
            List<User> l = filter(users.values(), u -> !u.is(c.user) && !blocked(c.user, u) && (k.isEmpty()
                    || (u.nickname + "|" + u.id + "|" + u.home + "|" + u.hobby).contains(k)));
            Collections.reverse(l);
            if (here(c) != null) {
                l.sort(Comparator.comparingDouble(u -> u.lat == null ? Double.MAX_VALUE : juli(u, c)));
            }
            return page(l, c, u -> row("m_id", u.id, "m_nickname", u.nickname, "m_img", u.img, "m_sex", u.sex,
                    "m_age", age(u.birthday), "m_height", u.height, "m_home", u.home, "m_hobby", u.hobby,
                    "m_education_title", title(d.education, u.education),
                    "m_constellation_title", title(d.constellations, u.constellation), "is_vip", vip(u),
                    "level", level(u), "m_file", u.files, "juli", juli(u, c)));
        });
        user("my/follow", (c, u) -> {
            User t = member(c.p("m_id"));
            refuseIf(t.is(u), "不能关注自己");
            boolean follow = !u.follows.remove(t.id) && u.follows.add(t.id);
            return done(c, follow ? "关注成功" : "已取消关注");
        });
        user("my/myAttention", (c, u) -> map(reversed(filter(users.values(), x -> u.follows.contains(x.id))),
                x -> focus(x, u)));
        user("my/myFans", (c, u) -> map(reversed(filter(users.values(), x -> x.follows.contains(u.id))),
                x -> focus(x, u)));
        user("index/member_blacklist", (c, u) -> {
            User t = member(c.p("m_id"));
            refuseIf(t.is(u), "不能拉黑自己");
            boolean black = !u.blacks.remove(t.id) && u.blacks.add(t.id);
            return done(c, black ? "已拉黑" : "已取消拉黑");
        });
        user("my/blacklist", (c, u) -> {
            locate(c);
            List<String> l = new ArrayList<>(u.blacks);
            Collections.reverse(l);
            return page(l, c, id -> {
                User b = at(id);
                return row("b_m_id", id, "m_nickname", b.nickname, "m_img", b.img, "m_height", b.height,
                        "m_home", b.home, "age", age(b.birthday), "juli", juli(b, c));
            });
        });
        on("my/blacklist_remove", c -> {
            refuseIf(!c.need().blacks.remove(c.p("m_id")), "该用户不在黑名单中");
            return done(c, "已移出黑名单");
        });
        on("index/report", c -> report(c, "m_id", member(c.p("m_id")).id));
        on("index/phrases_list", c -> mine(phrases, "m_id", c.need().id));
        user("index/phrases_set", (c, u) -> {
            String title = c.p("p_title");
            refuseIf(title.isEmpty() || title.length() > 20, title.isEmpty() ? "请输入打招呼语" : "打招呼语不能超过20个字");
            Map<String, Object> p = c.p("p_id").isEmpty() ? null : one(phrases, "p_id", c.p("p_id"), u, "打招呼语不存在");
            if (p == null) {
                phrases.add(p = row("p_id", id(), "m_id", u.id, "create_at", now()));
            }
            p.put("p_title", title);
            p.put("update_at", now());
            return done(c, "保存成功");
        });
        on("index/phrases_delete", c -> {
            phrases.remove(one(phrases, "p_id", c.p("p_id"), c.need(), "打招呼语不存在"));
            return done(c, "删除成功");
        });
        on("index/all_tips", c -> map(greetable(c.user), u -> row("m_id", u.id, "m_nickname", u.nickname,
                "m_img", u.img)));
        user("index/push_all_tips", (c, u) -> {
            List<User> to = greetable(u);
            refuseIf(to.isEmpty(), "暂无可打招呼的用户");
            List<Map<String, Object>> mine = mine(phrases, "m_id", u.id);
            Object text = mine.isEmpty() ? d.greeting : mine.get(0).get("p_title");
            for (User t : to) {
                notice(t.id, "打招呼", u.nickname + "向你打招呼：" + text);
            }
            return done(c, "已向" + to.size() + "位用户打招呼");
        });
        user("my/intimacy_list", (c, u) -> {
            return page(filter(users.values(), x -> gifts.stream().anyMatch(g -> g.get("from").equals(u.id)
                    && g.get("to").equals(x.id) || g.get("to").equals(u.id) && g.get("from").equals(x.id))), c,
                    this::mi);
        });
        user("index/video_list", (c, u) -> page(filter(users.values(), x -> !x.is(u) && x.fees.containsKey("3")), c,
                this::mi));
    }

    /** The profile seen by the caller; phone, wallet and teen-mode fields only for oneself. */
    private Map<String, Object> info(User u, Call c) {
        User v = c.user;
        Map<String, Object> m = row("member_id", u.id, "m_id", u.id, "nickname", u.nickname, "name", u.name,
                "img", u.img, "sex", u.sex, "m_sex", u.sex, "age", age(u.birthday), "m_age", age(u.birthday),
                "birthday", u.birthday, "height", u.height, "education", u.education,
                "education_title", title(d.education, u.education), "constellation", u.constellation,
                "constellation_title", title(d.constellations, u.constellation), "work", u.work, "income", u.income,
                "hobby", u.hobby, "home", u.home, "introduce", u.introduce, "about", d.about, "file", u.files,
                "level", level(u), "is_vip", vip(u), "vip_time", vip(u) == 2 ? day(u.vipUntil) : "",
                "is_auth", u.isAuth, "is_distribution", d.is_distribution, "juli", juli(u, c),
                "is_myself", u.is(v) ? 2 : 1, "is_follow", v != null && v.follows.contains(u.id) ? 2 : 1,
                "is_blacklist", v != null && v.blacks.contains(u.id) ? 2 : 1,
                "is_blacklist_other", v != null && u.blacks.contains(v.id) ? 2 : 1);
        if (u.is(v)) {
            m.putAll(row("phone", u.phone, "coin", String.valueOf(u.coin), "balance", yuan(u.balance),
                    "is_children", u.isChildren, "children_pass", u.childPass.isEmpty() ? "" : "****",
                    "is_children_notice", u.childNotice));
        }
        return m;
    }

    private Map<String, Object> focus(User u, User me) {
        return row("m_id", u.id, "m_nickname", u.nickname, "m_img", u.img, "m_age", age(u.birthday),
                "m_height", u.height, "address", u.home, "is_follow", me.follows.contains(u.id) ? 2 : 1);
    }

    private Map<String, Object> mi(User u) {
        return row("m_id", u.id, "m_nickname", u.nickname, "m_img", u.img, "m_sex", u.sex);
    }

    /** Up to ten others the caller may greet: of the other sex when the caller's is known, no blocks. */
    private List<User> greetable(User v) {
        List<User> l = filter(users.values(), u -> !u.is(v) && !blocked(v, u) && (v == null || v.sex == 0
                || u.sex + v.sex == 3));
        Collections.reverse(l);
        return l.subList(0, Math.min(10, l.size()));
    }

    private User member(String id) {
        User u = users.get(id);
        refuseIf(u == null, "用户不存在");
        return u;
    }

    /** The user, or a placeholder for an account that was deleted. */
    private User at(String id) {
        User u = users.get(id);
        return u == null ? gone : u;
    }

    private static boolean blocked(User v, User u) {
        return v != null && (v.blacks.contains(u.id) || u.blacks.contains(v.id));
    }

    private Object level(User u) {
        JsonElement best = d.levels.get(0);
        for (JsonElement l : d.levels) {
            if (u.spent >= l.getAsJsonObject().get("coin").getAsLong()) {
                best = l;
            }
        }
        return best;
    }

    private static int vip(User u) {
        return u.vipUntil > System.currentTimeMillis() ? 2 : 1;
    }

    /** Stores the caller's position when the call carries lng and lat. */
    private void locate(Call c) {
        double[] here = here(c);
        if (c.user != null && here != null) {
            c.user.lng = here[0];
            c.user.lat = here[1];
        }
    }

    private static double[] here(Call c) {
        try {
            return new double[]{Double.parseDouble(c.p("lng")), Double.parseDouble(c.p("lat"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres from the call's position (or the caller's stored one) to the user; 0 when unknown. */
    private static double juli(User u, Call c) {
        double[] h = here(c);
        if (h == null && c.user != null && c.user.lat != null) {
            h = new double[]{c.user.lng, c.user.lat};
        }
        if (h == null || u.lat == null) {
            return 0;
        }
        double p1 = Math.toRadians(h[1]), p2 = Math.toRadians(u.lat);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(u.lng - h[0]) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    // Posts, comments, reminders.

    private void posts() {
        user("Community/release", (c, u) -> {
            Post p = new Post(id(), u.id);
            p.content = c.p("content");
            p.imgs = split(c.p("imgs"));
            p.video = c.p("c_video");
            p.talks = split(c.p("talk").replace("#", ""));
            refuseIf(p.content.isEmpty() && p.imgs.isEmpty() && p.video.isEmpty(), "请输入动态内容");
            p.type = !p.video.isEmpty() ? 3 : !p.imgs.isEmpty() ? 2 : 1;
            posts.add(0, p);
            return done(c, "发布成功");
        });
        on("Community/index", c -> {
            locate(c);
            String sex = c.p("sex"), talk = c.p("talk").replace("#", ""), mid = c.p("m_id");
            boolean followed = c.p("is_attention").equals("1");
            return page(filter(posts, p -> {
                User u = at(p.uid);
                return !blocked(c.user, u) && (!sex.matches("[12]") || u.sex == Integer.parseInt(sex))
                        && (!followed || c.user != null && c.user.follows.contains(u.id))
                        && (talk.isEmpty() || p.talks.contains(talk)) && (mid.isEmpty() || mid.equals(u.id));
            }), c, p -> dong(p, c));
        });
        user("my/my_community", (c, u) -> page(filter(posts, p -> p.uid.equals(u.id)), c, p -> dong(p, c)));
        on("index/member_community", c -> {
            User u = member(c.p("m_id"));
            return page(filter(posts, p -> p.uid.equals(u.id)), c, p -> dong(p, c));
        });
        on("Community/view", c -> dong(post(c.p("c_id")), c));
        on("my/del_community", c -> {
            Post p = post(c.p("c_id"));
            refuseIf(!p.uid.equals(c.need().id), "只能删除自己的动态");
            posts.remove(p);
            cmts.removeIf(x -> x.cid.equals(p.id));
            reminds.removeIf(r -> p.id.equals(r.get("c_id")));
            return done(c, "删除成功");
        });
        on("Community/report", c -> report(c, "c_id", post(c.p("c_id")).id));
        on("Obtain/talk_list", c -> d.topics);
        user("Community/comment", (c, u) -> {
            Post p = post(c.p("c_id"));
            Cmt x = new Cmt(id(), p.id, u.id, c.p("cm_content"));
            refuseIf(x.text.isEmpty(), "请输入评论内容");
            if (!c.p("cm_c_id").isEmpty()) {
                Cmt t = cmts.stream().filter(y -> y.id.equals(c.p("cm_c_id")) && y.cid.equals(p.id)).findFirst()
                        .orElseThrow(() -> no("回复的评论不存在"));
                x.root = t.root.isEmpty() ? t.id : t.root;
                x.to = t.uid;
            }
            cmts.add(x);
            remind(p.uid, u, p.id, "评论了你的动态：" + x.text);
            if (!x.to.isEmpty() && !x.to.equals(p.uid)) {
                remind(x.to, u, p.id, "回复了你的评论：" + x.text);
            }
            return done(c, "评论成功");
        });
        on("Community/comment_list", c -> {
            Post p = post(c.p("c_id"));
            List<Cmt> top = filter(cmts, x -> x.cid.equals(p.id) && x.root.isEmpty());
            Collections.reverse(top);
            return page(top, c, x -> {
                Map<String, Object> m = eva(x, c);
                m.put("_child", map(filter(cmts, y -> y.root.equals(x.id)), y -> {
                    Map<String, Object> k = eva(y, c);
                    k.putAll(row("cm_m_id", y.to, "reply_member", at(y.to).nickname));
                    return k;
                }));
                return m;
            });
        });
        user("Community/comment_del", (c, u) -> {
            Cmt x = cmts.stream().filter(y -> y.id.equals(c.p("cm_id"))).findFirst()
                    .orElseThrow(() -> no("评论不存在"));
            refuseIf(!x.uid.equals(u.id), "只能删除自己的评论");
            cmts.removeIf(y -> y == x || y.root.equals(x.id));
            return done(c, "删除成功");
        });
        on("Community/remind_count", c -> row("count", c.user == null ? 0
                : filter(reminds, r -> c.user.id.equals(r.get("to")) && r.get("c_status").equals(1)).size()));
        on("Community/remind_list", c -> newest(reminds, "to", c, r -> {
            User f = at((String) r.get("from"));
            Map<String, Object> m = row("c_id", r.get("c_id"), "r_content", r.get("r_content"), "m_nickname",
                    f.nickname, "m_img", f.img, "create_at", r.get("create_at"), "c_status", r.get("c_status"));
            r.put("c_status", 2);
            return m;
        }));
    }

    private Map<String, Object> dong(Post p, Call c) {
        User u = at(p.uid);
        return row("c_id", p.id, "m_id", u.id, "m_nickname", u.nickname, "m_img", u.img, "m_sex", u.sex,
                "m_age", age(u.birthday), "m_height", u.height,
                "constellation_title", title(d.constellations, u.constellation), "is_vip", vip(u), "level", level(u),
                "c_content", p.content, "c_imgs_list", p.imgs, "c_video", p.video, "c_talk_list", p.talks,
                "type", p.type, "count", String.valueOf(filter(cmts, x -> x.cid.equals(p.id)).size()),
                "create_at", p.created, "is_myself", u.is(c.user) ? 2 : 1);
    }

    private Map<String, Object> eva(Cmt x, Call c) {
        User u = at(x.uid);
        return row("cm_id", x.id, "m_id", u.id, "m_nickname", u.nickname, "m_img", u.img, "m_sex", u.sex,
                "m_age", age(u.birthday), "is_vip", vip(u), "cm_content", x.text, "update_at", x.created,
                "is_del", u.is(c.user) ? 2 : 1);
    }

    private Post post(String id) {
        return posts.stream().filter(p -> p.id.equals(id)).findFirst().orElseThrow(() -> no("动态不存在或已删除"));
    }

    private void remind(String to, User from, String cid, String text) {
        if (!to.equals(from.id)) {
            reminds.add(row("to", to, "from", from.id, "c_id", cid, "r_content", text, "create_at", now(),
                    "c_status", 1));
        }
    }

    private Object report(Call c, String key, String id) {
        User u = c.need();
        refuseIf(c.p("mr_content").isEmpty(), "请填写举报内容");
        reports.add(row("by", u.id, key, id, "mr_content", c.p("mr_content"), "mr_imgs", c.p("mr_imgs"),
                "create_at", now()));
        say("[report] " + key + " " + id + " imgs " + c.p("mr_imgs"));
        return done(c, "举报成功，我们会尽快处理");
    }

    // Coins, VIP, gifts, withdrawals.

    private void money() {
        on("my/coin", c -> d.coin_packages);
        on("index/vip_list", c -> d.vip_plans);
        user("Obtain/buy_member", (c, u) -> row("avatar", u.img, "img", u.img, "m_nickname", u.nickname, "r_title",
                vip(u) == 2 ? "会员有效期至" + day(u.vipUntil) : "未开通会员", "r_money", ""));
        on("my/pay_coin", c -> order(c, find(d.coin_packages, "c_id", c.p("c_id"), "金币套餐不存在"), "c_money",
                "c_coin"));
        on("my/pay_member", c -> order(c, find(d.vip_plans, "r_id", c.p("r_id"), "会员套餐不存在"), "r_money",
                "r_title"));
        on("Message/gift_list", c -> d.gifts);
        user("my/give_gift", (c, u) -> {
            User t = member(c.p("give"));
            JsonObject g = find(d.gifts, "g_id", c.p("g_id"), "礼物不存在");
            long coin = g.get("g_coin").getAsLong();
            refuseIf(t.is(u), "不能给自己送礼物");
            refuseIf(t.blacks.contains(u.id), "对方已将你拉黑");
            refuseIf(u.coin < coin, "金币不足，请先充值");
            String title = g.get("g_title").getAsString();
            u.coin -= coin;
            u.spent += coin;
            t.coin += coin;
            coinLog(u, "赠送礼物-" + title, 2, coin);
            coinLog(t, "收到礼物-" + title, 1, coin);
            gifts.add(row("from", u.id, "to", t.id, "g_id", g.get("g_id").getAsString(), "g_title", title,
                    "g_coin", String.valueOf(coin), "g_img", g.get("g_img").getAsString(), "create_at", now()));
            notice(t.id, "收到礼物", u.nickname + "送给你一个" + title + "，价值" + coin + "金币");
            User s = u;
            for (int level = 1; level <= d.commission.length && users.containsKey(s.superior); level++) {
                s = users.get(s.superior);
                long cents = coin * d.commission[level - 1] / d.coins_per_yuan;
                if (cents > 0) {
                    s.balance += cents;
                    earnings.add(row("d_id", id(), "m_id", s.id, "d_m_id", u.id,
                            "d_level", String.valueOf(level), "d_coin", yuan(cents), "d_title", "礼物分成",
                            "create_at", now()));
                }
            }
            return done(c, "赠送成功");
        });
        on("my/accept_gifts", c -> newest(gifts, "to", c, g -> gift(g, "from")));
        on("my/give_list", c -> newest(gifts, "from", c, g -> gift(g, "to")));
        on("my/balance", c -> newest(coinLog, "m_id", c, r -> r));
        user("my/withdraw_catch", (c, u) -> row("today_coin", String.valueOf(u.coin), "true_price",
                yuan(payout(Math.max(0, c.i("coin", 0)))), "withdraw_radio", (double) d.withdraw_rate));
        user("my/withdraw", (c, u) -> {
            Map<String, Object> w;
            if (c.p.containsKey("coin") || c.p.containsKey("wa_id")) {
                long coin = c.i("coin", 0);
                Map<String, Object> a = one(accounts, "wa_id", c.p("wa_id"), u, "请选择提现账户");
                refuseIf(coin <= 0 || coin > u.coin, coin <= 0 ? "请输入提现金币数" : "可提现金币不足");
                u.coin -= coin;
                coinLog(u, "金币提现", 2, coin);
                w = row("coin", String.valueOf(coin), "balance", yuan(payout(coin)), "name", a.get("name"),
                        "account", a.get("alipay_num"), "bank", "支付宝");
            } else {
                long cents = cents(c.p("balance"));
                refuseIf(cents <= 0 || cents > u.balance, cents <= 0 ? "请输入正确的提现金额" : "余额不足");
                for (String k : new String[]{"phone", "name", "bank", "account"}) {
                    refuseIf(c.p(k).isEmpty(), "请填写完整的收款信息");
                }
                u.balance -= cents;
                coinLog(u, "余额提现", 2, yuan(cents));
                w = row("coin", "0", "balance", yuan(cents), "name", c.p("name"), "account", c.p("account"),
                        "bank", c.p("bank"), "phone", c.p("phone"));
            }
            w.putAll(row("id", id(), "m_id", u.id, "mb_title", "提现", "examine_status", 1, "examine_msg", "",
                    "create_at", now()));
            withdrawals.add(w);
            notice(u.id, "提现申请已提交", "你申请提现" + w.get("balance") + "元到" + w.get("bank") + "，请等待审核。");
            return null;
        });
        on("my/withdraw_list", c -> newest(withdrawals, "m_id", c, w -> w));
        on("index/account_list", c -> mine(accounts, "m_id", c.need().id));
        user("index/account_save", (c, u) -> {
            refuseIf(c.p("name").isEmpty() || c.p("alipay_num").isEmpty(), "请填写姓名和支付宝账号");
            Map<String, Object> a = c.p("wa_id").isEmpty() ? null : one(accounts, "wa_id", c.p("wa_id"), u, "账户不存在");
            if (a == null) {
                accounts.add(a = row("wa_id", id(), "m_id", u.id, "create_at", now()));
            }
            a.putAll(row("name", c.p("name"), "alipay_num", c.p("alipay_num"), "update_at", now()));
            return done(c, "保存成功");
        });
        on("index/account_del", c -> {
            accounts.remove(one(accounts, "wa_id", c.p("wa_id"), c.need(), "账户不存在"));
            return done(c, "删除成功");
        });
        on("Obtain/subscription_ratio", c -> row("ratio", d.exchange_ratio, "tip", d.exchange_tip));
        user("my/subscription_balance", (c, u) -> {
            long coin = c.i("coin", 0);
            long cents = (long) Math.floor(coin * 100 / d.exchange_ratio);
            refuseIf(coin <= 0 || cents <= 0 || coin > u.coin, coin > u.coin ? "金币不足" : "请输入正确的金币数");
            u.coin -= coin;
            u.balance += cents;
            coinLog(u, "兑换余额", 2, coin);
            return done(c, "兑换成功");
        });
        user("my/distribution", (c, u) -> {
            String today = now().substring(0, 10);
            long[] sum = new long[3];
            for (Map<String, Object> e : mine(earnings, "m_id", u.id)) {
                long cents = cents((String) e.get("d_coin"));
                String at = (String) e.get("create_at");
                sum[0] += at.startsWith(today) ? cents : 0;
                sum[1] += at.startsWith(today.substring(0, 7)) ? cents : 0;
                sum[2] += cents;
            }
            return row("m_img", u.img, "m_nickname", u.nickname, "today", yuan(sum[0]), "month", yuan(sum[1]),
                    "total", yuan(sum[2]));
        });
        user("my/distribution_code", (c, u) -> {
            String url = d.share_url + "?code=" + u.id;
            String img = "/uploads/code" + u.id + ".png";
            uploads.computeIfAbsent(img, k -> qr(url));
            return row("m_nickname", u.nickname, "m_img", u.img, "code_img", URI.create(url).resolve(img).toString(),
                    "share_url", url, "url", url,
                    "share_text", d.share_text + " 邀请码：" + u.id, "m_superior", u.superior);
        });
        on("my/distribution_record", c -> page(reversed(filter(mine(earnings, "m_id", c.need().id),
                e -> e.get("d_level").equals(c.p("type")))), c, e -> {
            User f = at((String) e.get("d_m_id"));
            Map<String, Object> m = new LinkedHashMap<>(e);
            m.putAll(row("nickname", f.nickname, "img", f.img));
            return m;
        }));
        user("my/my_team", (c, u) -> page(reversed(filter(users.values(), x -> x.superior.equals(u.id))), c,
                x -> row("m_id", x.id, "m_nickname", x.nickname, "m_img", x.img, "time", x.created)));
        user("my/become_below", (c, u) -> {
            User s = member(c.p("code"));
            refuseIf(!u.superior.isEmpty(), "已绑定邀请人");
            refuseIf(s.is(u) || s.superior.equals(u.id), "不能绑定该邀请码");
            u.superior = s.id;
            return done(c, "绑定成功");
        });
    }

    void onlineSwitch(String value) {
        d.online_switch = value;
    }

    /** The back office's review of a withdrawal: 2 paid out, 3 refused with the reason (the money goes back). */
    void review(String id, int status, String reason) {
        Map<String, Object> w = withdrawals.stream().filter(x -> x.get("id").equals(id)).findFirst()
                .orElseThrow(() -> no("提现记录不存在"));
        w.put("examine_status", status);
        w.put("examine_msg", reason);
        if (status == 3) {
            User u = users.get((String) w.get("m_id"));
            u.coin += Long.parseLong((String) w.get("coin"));
            u.balance += w.get("coin").equals("0") ? cents((String) w.get("balance")) : 0;
        }
    }

    /** A pending order with the payment fields the app hands to Alipay (str) or WeChat; nothing is paid. */
    private Object order(Call c, JsonObject item, String price, String title) {
        User u = c.need();
        String type = c.p("pay_type");
        refuseIf(!type.matches("[12]"), "请选择支付方式");
        String sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id();
        String money = item.get(price).getAsString();
        orders.add(row("order_sn", sn, "m_id", u.id, "item", item, "money", money, "pay_type", type,
                "status", "pending", "create_at", now()));
        if (type.equals("1")) {
            return row("order_sn", sn, "str", "app_id=" + d.alipay_app_id + "&method=alipay.trade.app.pay"
                    + "&out_trade_no=" + sn + "&total_amount=" + money + "&subject=" + item.get(title).getAsString());
        }
        // WeChat Pay only accepts an app payment whose sign is computed over these fields with the
        // merchant's key and whose prepayid was issued by WeChat. Here both are made up (random
        // hex, and "wx" plus the order number), so the payment cannot complete. The Alipay string
        // built above also carries no sign or sign_type, which Alipay's app payment requires.
        return row("order_sn", sn, "appId", d.wechat_app_id, "partnerid", d.wechat_partner_id, "prepayid", "wx" + sn,
                "package", "Sign=WXPay", "nonceStr", hex(16),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(32));
    }

    private Map<String, Object> gift(Map<String, Object> g, String other) {
        User o = at((String) g.get(other));
        Map<String, Object> m = new LinkedHashMap<>(g);
        m.putAll(row("m_id", o.id, "m_nickname", o.nickname, "give_id", g.get("to")));
        return m;
    }

    /** Cents paid out for coins after the withdrawal fee. */
    private long payout(long coin) {
        return coin * (100 - d.withdraw_rate) / d.coins_per_yuan;
    }

    private void coinLog(User u, String title, int type, Object amount) {
        coinLog.add(row("id", id(), "m_id", u.id, "mb_title", title, "mb_type", type, "coin", String.valueOf(amount),
                "create_at", now()));
    }

    // Notices, verification, misc.

    private void misc() {
        on("Message/message_list", c -> newest(notices, "to", c, n -> {
            Map<String, Object> m = new LinkedHashMap<>(n);
            m.remove("m_content");
            return m;
        }));
        user("Message/message_view", (c, u) -> {
            Map<String, Object> n = notices.stream().filter(x -> x.get("mm_id").equals(c.p("mm_id"))
                    && x.get("to").equals(u.id)).findFirst().orElseThrow(() -> no("消息不存在"));
            n.put("mm_status", 2);
            return row("m_title", n.get("m_title"), "m_content", n.get("m_content"), "create_at", n.get("create_at"));
        });
        user("my/authentication_examine", (c, u) -> {
            Map<String, Object> m = row("is_auth", u.isAuth);
            if (u.auth != null) {
                m.putAll(u.auth);
            }
            return m;
        });
        user("my/authentication", (c, u) -> {
            refuseIf(u.isAuth == 1 || u.isAuth == 3, u.isAuth == 1 ? "已通过实名认证" : "认证审核中，请耐心等待");
            refuseIf(c.p("m_name").isEmpty(), "请输入姓名");
            refuseIf(!c.p("m_idcard").matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
            Map<String, String> auth = new TreeMap<>();
            for (String k : new String[]{"m_name", "m_idcard", "m_img_x", "m_img_y", "m_img_xx", "m_img_yy"}) {
                refuseIf(c.p(k).isEmpty(), "请上传身份证照片");
                auth.put(k, c.p(k));
            }
            u.auth = auth;
            u.isAuth = 3;
            notice(u.id, "实名认证已提交", "你的实名认证资料已提交，请等待审核。");
            return done(c, "提交成功，请等待审核");
        });
        user("my/feedback", (c, u) -> {
            refuseIf(c.p("mr_content").isEmpty(), "请输入反馈内容");
            reports.add(row("by", u.id, "feedback", c.p("mr_content"), "create_at", now()));
            return done(c, "感谢你的反馈");
        });
        on("upload/upload", c -> {
            c.need();
            refuseIf(c.file == null || c.file.length == 0, "请选择要上传的文件");
            String ext = c.fileName.replaceAll("^.*\\.|^[^.]*$", "").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            String name = "/uploads/" + id() + hex(4) + "." + (ext.isEmpty() ? "bin" : ext);
            uploads.put(name, c.file);
            c.top.put("filename", name);
            return done(c, "上传成功");
        });
        on("index/version", c -> {
            refuseIf(d.latest_version <= c.i("version", 0), "已是最新版本");
            return row("url", d.update_url, "tips", d.update_tips);
        });
        on("index/banner_list", c -> d.banners);
        on("Obtain/education_list", c -> d.education);
        on("Obtain/height_list", c -> d.heights);
        on("Obtain/constellation_list", c -> d.constellations);
        on("Obtain/agree_view", c -> {
            Map<String, String> p = d.pages.get(c.p("title"));
            String title = p == null ? "页面不存在" : p.get("title");
            c.html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3>" + (p == null ? "" : p.get("body")) + "</body></html>";
            return null;
        });
        on("index/chat_list", c -> map(Arrays.asList(FEE_TYPES), type -> row("type", type,
                "type_title", fee(type, "").get("type_title"), "list", map(prices(type).asList(),
                        price -> fee(type, price.getAsString())))));
        on("index/sensitive_search", c -> {
            User u = c.p("girl_id").isEmpty() ? c.need() : member(c.p("girl_id"));
            return map(Arrays.asList(FEE_TYPES), t -> fee(t, u.fees.getOrDefault(t, prices(t).get(0).getAsString())));
        });
        user("index/set_chat", (c, u) -> {
            Map<String, String> set = new TreeMap<>();
            try {
                for (JsonElement e : JsonParser.parseString(c.p("json")).getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        set.put(e.getAsJsonObject().get("type").getAsString(),
                                e.getAsJsonObject().get("price").getAsString());
                    }
                }
            } catch (RuntimeException e) {
                throw no("价格格式不正确");
            }
            for (Map.Entry<String, String> e : set.entrySet()) {
                refuseIf(!prices(e.getKey()).contains(new JsonPrimitive(e.getValue())), "请选择价格");
            }
            u.fees.putAll(set);
            return done(c, "设置成功");
        });
    }

    private Map<String, Object> fee(String type, String price) {
        return row("id", type + "_" + price, "type", type, "price", price,
                "type_title", find(d.fee_options, "type", type, "").get("type_title").getAsString());
    }

    private JsonArray prices(String type) {
        return find(d.fee_options, "type", type, "收费类型不存在").getAsJsonArray("prices");
    }

    private void notice(String to, String title, String msg) {
        notices.add(row("mm_id", id(), "to", to, "m_title", title, "m_msg", msg,
                "m_content", "<p>" + msg.replace("&", "&amp;").replace("<", "&lt;") + "</p>", "create_at", now(),
                "mm_status", 1));
    }

    // Helpers.

    private void say(String line) {
        System.out.println(line);
        log.add(line);
    }

    private static void refuseIf(boolean bad, String message) {
        if (bad) {
            throw no(message);
        }
    }

    /** Ends a route that returns no data, with the reply's message. */
    private static Object done(Call c, String message) {
        c.msg = message;
        return null;
    }

    private static Refusal no(String message) {
        return new Refusal(400, message);
    }

    /** A map of the given key, value pairs, in order. */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page of the list as {current_page, last_page, per_page, total, data}. */
    private static <T> Map<String, Object> page(List<T> all, Call c, Function<T, Object> f) {
        int limit = Math.max(1, c.i("limit", 10)), page = Math.max(1, c.i("page", 1)), n = all.size();
        int from = (int) Math.min(n, (long) (page - 1) * limit);
        return row("current_page", page, "last_page", Math.max(1, (n + limit - 1) / limit), "per_page", limit,
                "total", n, "data", map(all.subList(from, (int) Math.min(n, (long) from + limit)), f));
    }

    private static <T> List<T> filter(Collection<T> all, Predicate<T> keep) {
        return all.stream().filter(keep).collect(Collectors.toList());
    }

    /** A page of the caller's rows (those whose key names the caller), newest first. */
    private static Map<String, Object> newest(List<Map<String, Object>> rows, String key, Call c,
            Function<Map<String, Object>, Object> f) {
        return page(reversed(mine(rows, key, c.need().id)), c, f);
    }

    private static <T> List<Object> map(List<T> all, Function<T, Object> f) {
        return all.stream().map(f).collect(Collectors.toList());
    }

    private static <T> List<T> reversed(List<T> l) {
        Collections.reverse(l);
        return l;
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> rows, String key, String id) {
        return filter(rows, r -> id.equals(r.get(key)));
    }

    /** The caller's row with the given id, or a refusal. */
    private Map<String, Object> one(List<Map<String, Object>> rows, String key, String id, User u, String missing) {
        return rows.stream().filter(r -> id.equals(r.get(key)) && u.id.equals(r.get("m_id"))).findFirst()
                .orElseThrow(() -> no(missing));
    }

    private JsonObject find(JsonArray items, String key, String value, String missing) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw no(missing);
    }

    private static List<String> split(String text) {
        return filter(Arrays.asList(text.split(",")), s -> !s.trim().isEmpty());
    }

    /** The list entry named by a 0-based index string, or "". */
    private static String title(List<String> list, String index) {
        try {
            return list.get(Integer.parseInt(index));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Whole years since a "yyyy-M-d" birthday, or "" when it is not a past date. */
    private static String age(String birthday) {
        try {
            String[] p = birthday.split("-");
            LocalDate b = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return b.isAfter(LocalDate.now()) ? "" : String.valueOf(Period.between(b, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A PNG of the QR code that encodes the text. */
    private static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            return encode(img, "png");
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The image's bytes in the format ("png", "jpg"). */
    private static byte[] encode(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static long cents(String yuan) {
        try {
            return new BigDecimal(yuan).movePointRight(2).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String day(long millis) {
        return LocalDate.ofEpochDay(millis / 86400000L).toString();
    }

    private String id() {
        return String.valueOf(++seq);
    }

    private String hex(int n) {
        return String.format("%0" + n + "x", new BigInteger(n * 4, rnd));
    }

    /** A member account with its profile, wallet (coins, balance in cents) and relations. */
    static final class User {
        final String id;
        final String created = now();
        String phone = "", password = "", openId = "", nickname = "", name = "", img = "", birthday = "",
                height = "", education = "", constellation = "", work = "", income = "", hobby = "", home = "",
                introduce = "", superior = "", childPass = "";
        int sex, isAuth = 2, isChildren = 2, childNotice = 1;
        long coin, balance, spent, vipUntil;
        Double lat, lng;
        List<String> files = new ArrayList<>();
        Map<String, String> auth;
        final Map<String, String> fees = new TreeMap<>();
        final Set<String> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();

        User(String id) {
            this.id = id;
        }

        boolean is(User other) {
            return other != null && other.id.equals(id);
        }

        /** Sex, birthday, height, education and home are set. */
        boolean complete() {
            return sex > 0 && !birthday.isEmpty() && !height.isEmpty() && !education.isEmpty() && !home.isEmpty();
        }
    }

    /** A post: text, images or one video, and topics. */
    static final class Post {
        final String id, uid, created = now();
        String content, video;
        List<String> imgs, talks;
        int type;

        Post(String id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** A comment on a post; a reply keeps its thread's top comment (root) and the member it answers. */
    static final class Cmt {
        final String id, cid, uid, text, created = now();
        String root = "", to = "";

        Cmt(String id, String cid, String uid, String text) {
            this.id = id;
            this.cid = cid;
            this.uid = uid;
            this.text = text;
        }
    }

    /** The reference lists and settings of data.json. */
    static final class Data {
        int welcome_coin, withdraw_rate, coins_per_yuan, latest_version, is_distribution;
        int[] commission;
        double exchange_ratio;
        String online_switch, customer, customer_id, about, welcome_text, greeting, exchange_tip, share_url,
                share_text, update_url, update_tips, wechat_app_id, wechat_partner_id, alipay_app_id;
        List<String> education, heights, constellations, topics;
        JsonArray levels, coin_packages, vip_plans, gifts, fee_options, banners;
        Map<String, Map<String, String>> pages;

        /** Reads stubs/server/data.json (from the project root), or the file named by lianyu.server.data. */
        static Data load() {
            try {
                String path = System.getProperty("lianyu.server.data", "stubs/server/data.json");
                return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), UTF_8), Data.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
