/*
 * Stand-in for the school's API server (every "POST v4/<name>" of ApiService, answered with
 * {"code","message","data"}) and for TalkCloud's record-list API ("GET /WebAPI/getrecordlist"),
 * neither of which can be reached here. State is kept in memory, seeded from seed.json next to this
 * file; replies are computed from that state and the request. Message codes (the SMS) are printed to
 * System.out. It also serves the placeholder image, PDF and audio, uploaded files and small HTML pages
 * that its URLs point at. Tests: SchoolServer.start(0), url(), lastCode(phone), lastRequest(name),
 * login(phone), call(name, token, json), stop(). On its own: main(port).
 */
package com.quatavex.onlinekid.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolServer {

    /** The first five endpoints of ApiService are called without a token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("getAllPhoneCode", "sendMessage", "login", "register", "resetPassword"));
    private static final long MIN = 60000L, DAY = 24 * 60 * MIN;
    private static final String PNG = "/files/placeholder.png", PDF = "/files/placeholder.pdf", WAV = "/files/placeholder.wav";

    private final HttpServer http;
    private final long started = System.currentTimeMillis();
    private final JSONObject seed;
    private final JSONArray customers, lessons, comments;
    private final Map<String, JSONObject> teachers = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), courseLessons = new HashMap<>();
    /** Countries, provinces and cities by id (one id space, as getCountryCity asks by parent id only). */
    private final Map<Integer, JSONObject> places = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();    // api_token -> customer id
    private final Map<String, String> codes = new HashMap<>();     // "area telephone type" -> code
    private final Map<String, String> lastCodes = new HashMap<>(); // telephone -> last code sent
    private final Map<String, byte[]> uploads = new HashMap<>();   // served path -> bytes received
    private final Map<String, JSONObject> requests = new HashMap<>(); // endpoint -> last request body
    private final Random random = new Random();
    private final byte[] png = png(), pdf = pdf(), wav = wav();
    private int nextId = 10000;

    // The request being answered; requests are answered one at a time.
    private String base, token, message;
    private JSONObject customer;
    private List<Object[]> files; // {part name, file name, bytes}

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void check(boolean ok, int code, String message) {
        if (!ok) throw new Refused(code, message);
    }

    // ---------------------------------------------------------------- start, stop, test helpers

    /** Starts on 127.0.0.1 at the port (0 = a free one). */
    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    /** Standalone: listens on all interfaces at the port given (default 8899) until killed. */
    public static void main(String[] args) throws Exception {
        SchoolServer server = new SchoolServer(new InetSocketAddress(args.length > 0 ? Integer.parseInt(args[0]) : 8899));
        log("listening on " + server.url() + " (all interfaces); demo parent +86 13800000000, password abc123");
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last message code sent to the telephone number (any area code and type), or null. */
    public synchronized String lastCode(String telephone) {
        return lastCodes.get(telephone);
    }

    /** The body of the last "POST v4/<name>" received, or null. */
    public synchronized JSONObject lastRequest(String name) {
        return requests.get(name);
    }

    /** Logs the account with this telephone number in, as v4/login does: the user JSON the app stores. */
    public synchronized String login(String telephone) {
        JSONObject c = find(customers, "telephone", telephone);
        return c == null ? null : user(c).toJSONString();
    }

    /** Answers "POST v4/<name>" in-process: the whole envelope as sent over HTTP. */
    public String call(String name, String token, String json) {
        return answer(name, token == null ? null : "Bearer " + token, "application/json", json.getBytes(UTF_8), url());
    }

    private SchoolServer(InetSocketAddress address) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        customers = seed.getJSONArray("customers");
        lessons = seed.getJSONArray("lessons");
        comments = seed.getJSONArray("comments");
        for (Object o : seed.getJSONArray("teachers")) teachers.put(((JSONObject) o).getString("id"), (JSONObject) o);
        for (Object o : seed.getJSONArray("courses")) {
            JSONObject course = (JSONObject) o;
            courses.put(course.getString("id"), course);
            for (Object x : course.getJSONArray("lessons")) {
                JSONObject cl = (JSONObject) x;
                cl.put("course_id", course.getString("id"));
                cl.put("course_name", course.getString("name"));
                courseLessons.put(cl.getString("id"), cl);
            }
        }
        for (Object o : seed.getJSONArray("countries")) {
            JSONObject country = (JSONObject) o;
            places.put(country.getInteger("id"), country);
            for (Object p : country.getJSONArray("provinces")) {
                JSONObject province = (JSONObject) p;
                places.put(province.getInteger("id"), province);
                province.put("timezone", country.getString("timezone"));
                for (Object c : province.getJSONArray("cities")) {
                    places.put(((JSONObject) c).getInteger("id"), (JSONObject) c);
                    ((JSONObject) c).put("timezone", country.getString("timezone"));
                }
            }
        }
        for (Object o : comments) {
            JSONObject c = (JSONObject) o;
            c.put("time", started - c.getIntValue("days_ago") * DAY);
            c.put("start", c.getLongValue("time") - DAY);
        }
        for (Object o : lessons) {
            JSONObject l = (JSONObject) o;
            String scope = l.getString("time");
            long start = scope != null ? at(day(started, l.getIntValue("day")), scope.substring(0, 5)) : started + l.getLongValue("start") * MIN;
            long end = scope != null ? at(day(started, l.getIntValue("day")), scope.substring(6)) : start + 25 * MIN;
            l.put("start_ms", start);
            l.put("end_ms", end);
            l.put("room_id", "room-" + l.getString("id"));
            JSONObject hw = l.getJSONObject("homework");
            if (hw != null) {
                JSONArray messages = new JSONArray();
                for (Object f : list(hw, "feedback")) {
                    JSONObject m = (JSONObject) f;
                    messages.add(obj("id", id(), "title", m.getString("title"), "type", 1, "url", WAV, "time", end + m.getIntValue("minutes") * MIN));
                }
                hw.put("messages", messages);
                for (Object u : list(hw, "uploads")) ((JSONObject) u).put("time", end + 20 * MIN);
            }
            JSONObject c = l.getJSONObject("comment");
            if (c != null) {
                c.put("time", end + 10 * MIN);
                addComment(l, c);
            }
        }
        http = HttpServer.create(address, 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        if (path.startsWith("/v4/")) {
            out = answer(path.substring(4), ex.getRequestHeaders().getFirst("Authorization"),
                    ex.getRequestHeaders().getFirst("Content-Type"), body, base).getBytes(UTF_8);
        } else if (path.equals("/WebAPI/getrecordlist")) {
            out = recordList(query(ex.getRequestURI().getRawQuery())).getBytes(UTF_8);
            log("GET " + path + "?" + ex.getRequestURI().getRawQuery() + " -> " + new String(out, UTF_8));
        } else if (path.startsWith("/page/")) {
            String title = path.substring(6).replace('<', ' ');
            out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>").getBytes(UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            out = file(path);
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".wav") ? "audio/wav"
                    : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            if (out == null) {
                status = 404;
                out = "Not found".getBytes(UTF_8);
                type = "text/plain";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private synchronized byte[] file(String path) {
        switch (path) {
            case PNG:
                return png;
            case PDF:
                return pdf;
            case WAV:
                return wav;
            default:
                return uploads.get(path);
        }
    }

    private synchronized String answer(String name, String auth, String contentType, byte[] body, String base) {
        this.base = base;
        message = "ok";
        customer = null;
        files = new ArrayList<>();
        JSONObject reply = new JSONObject(true);
        try {
            JSONObject p = contentType != null && contentType.startsWith("multipart/") ? multipart(contentType, body)
                    : JSON.parseObject(new String(body, UTF_8));
            if (p == null) p = new JSONObject();
            requests.put(name, p);
            if (!OPEN.contains(name)) {
                token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
                customer = find(customers, "id", tokens.get(token));
                check(customer != null, 401, "Please log in again");
            }
            Object data = endpoint(name, p);
            reply.put("code", 200);
            reply.put("message", message);
            reply.put("data", data);
        } catch (Refused r) {
            reply.put("code", r.code);
            reply.put("message", r.getMessage());
        } catch (RuntimeException e) {
            reply.put("code", 400);
            reply.put("message", "Bad request: " + e);
        }
        log("POST /v4/" + name + " -> " + reply.get("code") + " " + reply.get("message"));
        return reply.toJSONString();
    }

    private Object endpoint(String name, JSONObject p) {
        switch (name) {
            // account
            case "getAllPhoneCode": return phoneCodes(p);
            case "sendMessage": return sendMessage(p);
            case "login": return loginWith(p);
            case "register": return register(p);
            case "resetPassword": return resetPassword(p);
            case "getCustomerInfo": return customerInfo(p);
            case "getCountryCity": return places(p);
            case "updateCustomerInfo": return updateCustomer(p);
            case "updateStudentInfo": return updateStudent(p);
            case "changeChild": return changeChild(p);
            case "changePassword": return changePassword(p);
            case "logout": return logout(p);
            // home, progress, finished lessons
            case "getBanners": return banners(p);
            case "getStudentAchievement": return achievement(p);
            case "getStudentLessonProgress": return progress(p);
            case "getLastLearnedRecord": return lastLearned(p);
            case "getReservationCourseList": return booked(p);
            case "getStudentCompleteCourseList": return finished(p);
            case "getCoursewareImageList": return coursewareImages(p);
            case "cancelLessonAppointment": return cancel(p);
            case "feedbackReservation": return feedback(p);
            case "enterRoom": return enterRoom(p);
            case "getRoomInfo": return roomInfo(p);
            // teachers and booking
            case "getTeacherSearchCondition": return conditions(p);
            case "getReservationTeacherList": return teacherList(p);
            case "getTeacherDetail": return teacherDetail(p);
            case "getTeacherCommentByList": return teacherComments(p);
            case "getFollowOrTopOperation": return followOrTop(p);
            case "getTeacherSchedule": return teacherSchedule(p);
            case "getReservationStudentSchedule": return daySchedule(p);
            case "confirmReservation": return book(p);
            // rating
            case "getAnswerQuestion": student(p); return seed.getJSONObject("question");
            case "commentTeacher": student(p); return obj("meaning", seed.getJSONObject("meaning"));
            case "saveStudentComment": return saveComment(p);
            case "getStudentCommentTeacherContent": return myComment(p);
            // homework
            case "getHomeworkDetail": return homeworkDetail(p);
            case "homeworkCorrectDetail": return homeworkCorrect(p);
            case "getHomeworkFeedback": return homeworkFeedback(p);
            case "uploadStudentHomeworkFollowLessonAudio": return uploadReading(p);
            case "uploadStudentHomeworkFile": return uploadHomework(p);
            case "uploadStudentAudioMsg": return uploadMessage(p);
            case "audioMsgDel": return deleteMessage(p);
            default: throw new Refused(404, "No such request: " + name);
        }
    }

    // ---------------------------------------------------------------- account

    private Object phoneCodes(JSONObject p) {
        boolean chinese = "1".equals(p.getString("language"));
        Map<String, Object> groups = new TreeMap<>();
        List<Object> countries = new ArrayList<>(seed.getJSONArray("countries"));
        countries.sort((a, b) -> key((JSONObject) a, chinese).compareTo(key((JSONObject) b, chinese)));
        for (Object o : countries) {
            JSONObject c = (JSONObject) o;
            ((JSONArray) groups.computeIfAbsent(key(c, chinese).substring(0, 1), k -> new JSONArray())).add(obj("id", c.getString("id"),
                    "english_name", c.getString("english_name"), "chinese_name", c.getString("chinese_name"), "iso2", c.getString("iso2"),
                    "area_phone_number", c.getString("area_phone_number"), "pinyin", c.getString("pinyin")));
        }
        return new JSONObject(groups);
    }

    private static String key(JSONObject country, boolean chinese) {
        return (chinese ? country.getString("pinyin") : country.getString("english_name")).toUpperCase(Locale.ROOT);
    }

    private Object sendMessage(JSONObject p) {
        String area = p.getString("area_phone_number"), tel = p.getString("telephone");
        int type = p.getIntValue("type");
        check(tel != null && tel.matches("\\d{5,15}"), 400, "Please enter a valid phone number");
        check(type >= 1 && type <= 3, 400, "Unknown code type");
        JSONObject c = account(area, tel);
        check(type == 3 || c != null, 400, "No account with this phone number");
        check(type != 3 || c == null, 400, "This phone number is already registered");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(area + " " + tel + " " + type, code);
        lastCodes.put(tel, code);
        log("SMS to +" + area + " " + tel + ": your code is " + code + " (type " + type + ")");
        message = "The code has been sent";
        return null;
    }

    private void useCode(String area, String tel, int type, String code) {
        String k = area + " " + tel + " " + type;
        check(code != null && code.equals(codes.get(k)), 400, "Wrong or expired code");
        codes.remove(k);
    }

    private Object loginWith(JSONObject p) {
        String area = p.getString("area_phone_number"), tel = p.getString("telephone");
        JSONObject c = account(area, tel);
        if (p.getIntValue("login_type") == 2) {
            check(c != null, 400, "No account with this phone number");
            useCode(area, tel, 2, p.getString("auth_code"));
        } else {
            check(c != null && c.getString("password").equals(p.getString("password")), 400, "Wrong phone number or password");
        }
        message = "Logged in";
        return user(c);
    }

    private Object register(JSONObject p) {
        String area = p.getString("area_phone_number"), tel = p.getString("telephone"), password = p.getString("password");
        check(tel != null && tel.matches("\\d{5,15}"), 400, "Please enter a valid phone number");
        check(account(area, tel) == null, 400, "This phone number is already registered");
        check(password != null && password.length() >= 6, 400, "The password needs at least 6 characters");
        useCode(area, tel, 3, p.getString("auth_code"));
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -6);
        JSONObject child = obj("id", id(), "chinese_name", "孩子", "english_name", "Child", "gender", 1,
                "birthday", new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()), "is_default", 1);
        JSONObject c = obj("id", id(), "area_phone_number", area, "telephone", tel, "password", password, "organization_id", "1",
                "chinese_name", "", "english_name", "", "wechat", p.getString("wechat"), "email", "",
                "country_id", p.getIntValue("country_id"), "province_id", 0, "city_id", 0, "students", new JSONArray());
        list(c, "students").add(child);
        customers.add(c);
        message = "Registered";
        return user(c);
    }

    private Object resetPassword(JSONObject p) {
        String area = p.getString("area_phone_number"), tel = p.getString("telephone"), password = p.getString("password");
        JSONObject c = account(area, tel);
        check(c != null, 400, "No account with this phone number");
        check(password != null && password.length() >= 6, 400, "The password needs at least 6 characters");
        check(password.equals(p.getString("re_password")), 400, "The two passwords differ");
        useCode(area, tel, 1, p.getString("auth_code"));
        c.put("password", password);
        message = "Your password has been reset";
        return user(c);
    }

    private JSONObject account(String area, String tel) {
        for (Object o : customers) {
            JSONObject c = (JSONObject) o;
            if (c.getString("telephone").equals(tel) && c.getString("area_phone_number").equals(area)) return c;
        }
        return null;
    }

    private JSONObject user(JSONObject c) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, c.getString("id"));
        return obj("api_token", t, "customer_id", c.getString("id"), "organization_id", c.getString("organization_id"));
    }

    private void ownCustomer(JSONObject p) {
        check(customer.getString("id").equals(p.getString("customer_id")), 400, "No such customer");
    }

    private Object customerInfo(JSONObject p) {
        ownCustomer(p);
        JSONObject c = customer;
        JSONArray address = new JSONArray();
        for (String k : new String[]{"country_id", "province_id", "city_id"}) {
            JSONObject place = places.get(c.getIntValue(k));
            if (place != null) address.add(place.getString("english_name"));
        }
        JSONObject country = places.get(c.getIntValue("country_id"));
        // The app compares gender with its R.string.man, "Boy" in English. Its requests carry no
        // language, so the words are the English ones.
        JSONArray students = new JSONArray();
        for (Object o : list(c, "students")) {
            JSONObject s = (JSONObject) o;
            students.add(obj("student_info_id", s.getString("id"), "chinese_name", s.getString("chinese_name"),
                    "english_name", s.getString("english_name"), "student_head_image", abs(PNG), "age", age(s.getString("birthday")),
                    "gender", s.getIntValue("gender") == 1 ? "Boy" : "Girl", "birthday", s.getString("birthday"), "is_default", s.getIntValue("is_default")));
        }
        return obj("customer", obj("area_phone_number", c.getString("area_phone_number"), "telephone", c.getString("telephone"),
                "chinese_name", c.getString("chinese_name"), "english_name", c.getString("english_name"), "wechat", c.getString("wechat"),
                "email", c.getString("email"), "address", address, "timezone", country == null ? "" : country.getString("timezone"),
                "country_id", c.getIntValue("country_id"), "province_id", c.getIntValue("province_id"), "city_id", c.getIntValue("city_id")),
                "students", students);
    }

    private static String age(String birthday) {
        try {
            Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            int years = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) * 32 + now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.MONTH) * 32 + b.get(Calendar.DAY_OF_MONTH)) years--;
            return String.valueOf(years);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    private Object places(JSONObject p) {
        JSONArray children;
        if (p.getIntValue("is_country") == 1) {
            children = seed.getJSONArray("countries");
        } else {
            JSONObject parent = places.get(p.getIntValue("parent_id"));
            children = parent == null ? new JSONArray() : parent.containsKey("provinces") ? list(parent, "provinces") : list(parent, "cities");
        }
        JSONArray out = new JSONArray();
        for (Object o : children) {
            JSONObject c = (JSONObject) o;
            out.add(obj("id", c.getIntValue("id"), "chinese_name", c.getString("chinese_name"), "english_name", c.getString("english_name"),
                    "timezone", c.getString("timezone")));
        }
        return out;
    }

    private Object updateCustomer(JSONObject p) {
        ownCustomer(p);
        for (String k : new String[]{"chinese_name", "english_name", "wechat", "email"}) {
            if (p.containsKey(k)) customer.put(k, p.getString(k));
        }
        for (String k : new String[]{"country_id", "province_id", "city_id"}) {
            if (p.containsKey(k)) customer.put(k, p.getIntValue(k));
        }
        message = "Saved";
        return null;
    }

    private Object updateStudent(JSONObject p) {
        JSONObject s = student(p);
        for (String k : new String[]{"chinese_name", "english_name", "birthday"}) {
            if (p.containsKey(k)) s.put(k, p.getString(k));
        }
        if (p.getIntValue("gender") == 1 || p.getIntValue("gender") == 2) s.put("gender", p.getIntValue("gender"));
        message = "Saved";
        return null;
    }

    private Object changeChild(JSONObject p) {
        JSONObject s = student(p);
        for (Object o : list(customer, "students")) ((JSONObject) o).put("is_default", o == s ? 1 : 0);
        message = "Switched to " + s.getString("english_name");
        return null;
    }

    private Object changePassword(JSONObject p) {
        String password = p.getString("password");
        check(customer.getString("password").equals(p.getString("old_password")), 400, "The old password is wrong");
        check(password != null && password.length() >= 6, 400, "The password needs at least 6 characters");
        check(password.equals(p.getString("re_password")), 400, "The two passwords differ");
        customer.put("password", password);
        message = "Password changed";
        return null;
    }

    private Object logout(JSONObject p) {
        ownCustomer(p);
        tokens.remove(token);
        message = "Logged out";
        return null;
    }

    // ---------------------------------------------------------------- home, progress, finished lessons

    private Object banners(JSONObject p) {
        JSONArray out = new JSONArray();
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("type") == p.getIntValue("type")) {
                out.add(obj("image", abs(PNG), "url", abs("/page/banner/" + b.getString("page")), "description", b.getString("description")));
            }
        }
        return out;
    }

    private Object achievement(JSONObject p) {
        List<JSONObject> done = finishedOf(student(p));
        Set<String> units = new HashSet<>();
        for (JSONObject l : done) {
            JSONObject cl = courseLesson(l);
            units.add(cl.getString("course_id") + cl.getString("level_name") + cl.getString("unit_name"));
        }
        return obj("satisfaction", done.size(), "unit", units.size());
    }

    private Object progress(JSONObject p) {
        JSONObject s = student(p);
        long now = System.currentTimeMillis(), week = day(now, 7);
        JSONArray out = new JSONArray();
        for (JSONObject course : courses.values()) {
            int done = 0, thisWeek = 0, all = 0;
            long minutes = 0;
            for (JSONObject l : lessonsOf(s)) {
                if (!courseLesson(l).getString("course_id").equals(course.getString("id"))) continue;
                all++;
                if (end(l) <= now) {
                    done++;
                    minutes += (end(l) - start(l)) / MIN;
                } else if (start(l) < week) {
                    thisWeek++;
                }
            }
            if (all > 0) {
                out.add(obj("course_name", course.getString("name"), "lesson_num", done, "week_class_num", String.valueOf(thisWeek),
                        "total_class_hours", String.format(Locale.ROOT, "%.1f", minutes / 60f)));
            }
        }
        return obj("student_info", obj("student_name", s.getString("english_name"), "student_image", abs(PNG)), "student_lesson_progress", out);
    }

    private Object lastLearned(JSONObject p) {
        List<JSONObject> done = finishedOf(student(p));
        return done.isEmpty() ? null : lessonRecord(done.get(0));
    }

    private Object booked(JSONObject p) {
        JSONObject s = student(p);
        long now = System.currentTimeMillis(), week = day(now, 7), week2 = day(now, 14);
        JSONArray current = new JSONArray(), next = new JSONArray();
        for (JSONObject l : lessonsOf(s)) {
            if (end(l) <= now) continue;
            if (start(l) < week) current.add(bookedLesson(l));
            else if (start(l) < week2) next.add(bookedLesson(l));
        }
        return obj("localtime", time(now), "current_week", current, "next_week", next);
    }

    private Object finished(JSONObject p) {
        List<JSONObject> done = finishedOf(student(p));
        String courseId = p.getString("course_id");
        JSONArray have = new JSONArray();
        Set<String> seen = new HashSet<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : done) {
            JSONObject cl = courseLesson(l);
            if (seen.add(cl.getString("course_id"))) have.add(obj("course_id", cl.getString("course_id"), "course_name", cl.getString("course_name")));
            if (courseId == null || courseId.isEmpty() || courseId.equals(cl.getString("course_id"))) rows.add(l);
        }
        int page = Math.max(1, p.getIntValue("page"));
        JSONArray data = new JSONArray();
        for (JSONObject l : page(rows, page)) data.add(lessonRecord(l));
        return obj("current_page", page, "last_page", lastPage(rows.size()), "have_course", have, "data", data);
    }

    private Object coursewareImages(JSONObject p) {
        JSONObject cl = courseLessons.get(p.getString("course_lesson_id"));
        check(cl != null, 400, "No such lesson");
        JSONArray out = new JSONArray();
        for (int i = 1; i <= cl.getIntValue("images"); i++) out.add(abs(PNG + "?page=" + i));
        return out;
    }

    private Object cancel(JSONObject p) {
        JSONObject l = lesson(student(p), p.getString("lesson_appointment_id"));
        check(start(l) > System.currentTimeMillis(), 400, "This lesson has already started");
        lessons.remove(l);
        message = "The lesson has been cancelled";
        return null;
    }

    private Object feedback(JSONObject p) {
        JSONObject l = lesson(student(p), p.getString("appointment_id"));
        String content = p.getString("content");
        check(content != null && !content.trim().isEmpty(), 400, "Please write your feedback");
        list(l, "feedback").add(obj("content", content, "type", p.getIntValue("feedback_type"), "time", System.currentTimeMillis()));
        message = "Thank you for your feedback";
        return null;
    }

    private Object enterRoom(JSONObject p) {
        JSONObject s = student(p), l = lesson(s, p.getString("lesson_appointment_id"));
        long now = System.currentTimeMillis();
        check(now >= start(l) - 15 * MIN, 400, "The classroom opens 15 minutes before the lesson");
        check(now < end(l) || l.getIntValue("talk_status") == 1, 400, "This lesson has ended");
        String room = l.getString("room_id");
        switch (l.getIntValue("video_type")) {
            case 3:
                String host = base.substring(7);
                int colon = host.lastIndexOf(':');
                return obj("data", obj("host", colon < 0 ? host : host.substring(0, colon), "port", colon < 0 ? 80 : Integer.parseInt(host.substring(colon + 1)),
                        "serial", room, "nickname", s.getString("english_name"), "password", "pw-" + room));
            case 2:
                return abs("/page/live/" + room);
            case 4:
                return abs("/page/class/" + room);
            default:
                throw new Refused(400, "This lesson has no classroom");
        }
    }

    private Object roomInfo(JSONObject p) {
        JSONObject s = student(p), l = null;
        for (JSONObject x : lessonsOf(s)) if (x.getString("room_id").equals(p.getString("room_id"))) l = x;
        check(l != null, 400, "No such classroom");
        JSONObject t = teacher(l.getString("teacher_id"));
        return obj("url", abs("/page/replay/" + l.getString("room_id")), "teacher_uuid", "teacher-" + t.getString("id"),
                "teacher_nickname", t.getString("name"), "room_id", l.getString("room_id"));
    }

    /** TalkCloud's record list: no envelope. */
    private synchronized String recordList(Map<String, String> q) {
        JSONArray list = new JSONArray();
        String key = q.get("key");
        if (key == null || key.isEmpty()) return obj("result", -1, "recordlist", list).toJSONString();
        JSONObject l = find(lessons, "room_id", q.get("serial"));
        if (l != null) {
            JSONArray titles = list(l, "recordings");
            for (int i = 0; i < titles.size(); i++) {
                list.add(obj("recordpath", "/" + l.getString("room_id") + "/" + (i + 1) + "/", "serial", l.getString("room_id"),
                        "recordtitle", titles.getString(i)));
            }
        }
        return obj("result", 0, "recordlist", list).toJSONString();
    }

    /** The fields that a booked lesson (SubscribeCourseBean) and a finished one (LastLearnedBean) share. */
    private JSONObject lessonFields(JSONObject l) {
        JSONObject cl = courseLesson(l);
        return obj("lesson_appointment_id", l.getString("id"), "course_lesson_id", cl.getString("id"), "course_info", courseInfo(cl),
                "teacher_info", teacherInfo(teacher(l.getString("teacher_id"))), "start_time", time(start(l)), "end_time", time(end(l)),
                "room_id", l.getString("room_id"), "video_type", l.getIntValue("video_type"),
                "is_courseware", cl.getBooleanValue("pdf") ? 1 : 0, "courseware_url", cl.getBooleanValue("pdf") ? abs(PDF) : null,
                "lesson_type_status", lessonType(l), "lesson_type_title", lessonType(l) == 2 ? "Trial lesson" : "Formal lesson");
    }

    /** A booked lesson as SubscribeCourseBean. */
    private JSONObject bookedLesson(JSONObject l) {
        long now = System.currentTimeMillis();
        return lessonFields(l).fluentPutAll(obj("can_enter_room", now >= start(l) - 15 * MIN && now < end(l) ? 1 : 0,
                "is_show_room", 1, "courseware_label", "Courseware", "preview_courseware_label", "Preview", "is_lesson_preview", 0));
    }

    /** A finished lesson as LastLearnedBean. */
    private JSONObject lessonRecord(JSONObject l) {
        JSONObject hw = l.getJSONObject("homework"), c = l.getJSONObject("comment");
        boolean online = l.getBooleanValue("online_homework");
        int replay = l.getIntValue("video_type") != 3 || !list(l, "recordings").isEmpty() ? 1 : 0;
        return lessonFields(l).fluentPutAll(obj("student_lesson_record_id", l.getString("id"), "learning_status", "Finished",
                "is_show_replay", replay, "is_has_video", replay, "talk_status", l.getIntValue("talk_status"), "course_url", l.getString("course_url"),
                "is_free_lesson", lessonType(l) == 2 ? 1 : 0, "is_has_homework", hw != null, "is_online_homework", online,
                "satisfaction", c == null ? 0 : c.getIntValue("satisfaction"), "is_comment_teacher", c == null ? 0 : 1, "report_id", 0,
                "homework_info", obj(
                        "homework", obj("is_has_homework", hw != null ? 1 : 0, "homework_title", hw == null ? null : hw.getString("title"),
                                "homework_data", obj("homework_status_type", hw == null ? null : hw.containsKey("reading") ? "Done" : "To do")),
                        "online_homework", obj("is_online_homework", online ? 1 : 0, "homework_title", online ? "Online practice" : null,
                                "homework_data", obj("homework_status_title", online ? "To do" : null,
                                        "homework_url", online ? abs("/page/homework/" + l.getString("id")) : null)))));
    }

    // ---------------------------------------------------------------- teachers and booking

    private Object conditions(JSONObject p) {
        student(p);
        JSONObject c = seed.getJSONObject("conditions");
        JSONArray courseType = new JSONArray();
        for (JSONObject course : courses.values()) courseType.add(obj("id", course.getString("id"), "value", course.getString("name")));
        return obj("course_type", courseType, "week_type", idValues(list(c, "week_type")), "gender", idValues(list(c, "gender")),
                "age_type", idValues(list(c, "age_type")));
    }

    private static JSONArray idValues(JSONArray a) {
        JSONArray out = new JSONArray();
        for (Object o : a) out.add(obj("id", ((JSONObject) o).getString("id"), "value", ((JSONObject) o).getString("value")));
        return out;
    }

    private Object teacherList(JSONObject p) {
        JSONObject s = student(p), c = seed.getJSONObject("conditions");
        String courseId = p.getString("course_id"), gender = p.getString("gender");
        // Without a course the screen shows the first one of the conditions, so answer for that one.
        if (courseId == null || courseId.isEmpty()) courseId = courses.keySet().iterator().next();
        JSONObject week = find(list(c, "week_type"), "id", p.getString("week_type")), age = find(list(c, "age_type"), "id", p.getString("age_type"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : teachers.values()) {
            if (!list(t, "courses").contains(courseId)) continue;
            if (gender != null && !gender.isEmpty() && !gender.equals(t.getString("gender"))) continue;
            if (age != null && (t.getIntValue("age") < age.getIntValue("min") || t.getIntValue("age") > age.getIntValue("max"))) continue;
            if (week != null && week.containsKey("days")) {
                boolean any = false;
                for (Object d : list(t, "days")) any |= list(week, "days").contains(d);
                if (!any) continue;
            }
            rows.add(t);
        }
        rows.sort((a, b) -> flag(s, "top", b) - flag(s, "top", a));
        int page = Math.max(1, p.getIntValue("page"));
        JSONArray data = new JSONArray();
        for (JSONObject t : page(rows, page)) {
            data.add(obj("teacher_info", teacherInfo(t).fluentPut("teacher_english_name", t.getString("english_name")),
                    "age", ageText(t), "teacher_years", yearsText(t), "gender", t.getIntValue("gender") == 1 ? "Male" : "Female",
                    "satisfaction", satisfaction(t), "is_top", flag(s, "top", t), "is_follow", flag(s, "follow", t), "is_appointment", taught(s, t)));
        }
        return obj("current_page", page, "last_page", lastPage(rows.size()), "teacher_data", data);
    }

    private Object teacherDetail(JSONObject p) {
        JSONObject s = student(p), t = teacher(p.getString("teacher_info_id"));
        List<JSONObject> cs = commentsOf(t);
        JSONObject course = courses.get(courseOf(t, p.getString("course_id")));
        int followers = t.getIntValue("follow_num");
        for (Object o : customers) for (Object x : list((JSONObject) o, "students")) followers += flag((JSONObject) x, "follow", t);
        return obj("follow_top", obj("is_follow", flag(s, "follow", t), "is_top", flag(s, "top", t), "is_appointment", taught(s, t), "follow_num", followers),
                "course_info", obj("id", course.getString("id"), "name", course.getString("name")),
                "comments_count", cs.size(), "satisfaction_count", counts(cs), "latest_comment", cs.isEmpty() ? null : comment(cs.get(0)),
                "base_info", obj("teacher_info", teacherInfo(t).fluentPut("teacher_english_name", t.getString("english_name")),
                        "country", t.getString("country"), "age", ageText(t), "teacher_years", yearsText(t), "height_degree", t.getString("height_degree"),
                        "education_background", t.getString("education_background"), "offical_comment", t.getString("offical_comment"),
                        "satisfaction", satisfaction(t), "introduce", t.getString("introduce")),
                "label_five", seed.getJSONArray("labels"));
    }

    /** type 0 all, 1 good (4-5 stars), 2 average (3), 3 bad (1-2). */
    private Object teacherComments(JSONObject p) {
        student(p);
        List<JSONObject> cs = commentsOf(teacher(p.getString("teacher_info_id")));
        int type = p.getIntValue("type");
        JSONArray data = new JSONArray();
        for (JSONObject c : cs) {
            int stars = c.getIntValue("satisfaction");
            if (type == 0 || type == 1 && stars >= 4 || type == 2 && stars == 3 || type == 3 && stars <= 2) data.add(comment(c));
        }
        return obj("comments_count", cs.size(), "satisfaction_count", counts(cs), "current_page", 1, "last_page", 1, "comment_data", data);
    }

    /** operation_type 1 follow, 2 top; operation 1 sets the flag, 0 clears it. */
    private Object followOrTop(JSONObject p) {
        JSONObject s = student(p), t = teacher(p.getString("teacher_info_id"));
        int type = p.getIntValue("operation_type");
        check(type == 1 || type == 2, 400, "Unknown operation");
        JSONArray flags = list(s, type == 1 ? "follow" : "top");
        flags.remove(t.getString("id"));
        if (p.getIntValue("operation") == 1) flags.add(t.getString("id"));
        message = p.getIntValue("operation") == 1 ? (type == 1 ? "Followed" : "Pinned to the top") : (type == 1 ? "Unfollowed" : "Unpinned");
        return null;
    }

    private Object teacherSchedule(JSONObject p) {
        JSONObject s = student(p), t = teacher(p.getString("teacher_info_id"));
        String first = courseOf(t, p.getString("course_id"));
        JSONArray courseType = new JSONArray();
        courseType.add(obj("name", courses.get(first).getString("name")));
        for (Object id : list(t, "courses")) if (!id.equals(first)) courseType.add(obj("name", courses.get(id).getString("name")));
        long now = System.currentTimeMillis();
        JSONArray current = new JSONArray(), next = new JSONArray();
        for (int i = 0; i < 14; i++) {
            long d = day(now, i);
            (i < 7 ? current : next).add(obj("day", String.valueOf(d / 1000), "week", new SimpleDateFormat("EEE MM-dd", Locale.ENGLISH).format(new Date(d))));
        }
        return obj("base_info", obj("teacher_info", obj("teacher_head_image", abs(PNG), "teacher_name", t.getString("name")),
                "age", ageText(t), "teacher_years", yearsText(t), "country", t.getString("country"), "satisfaction", satisfaction(t),
                "comments_count", commentsOf(t).size()), "course_type", courseType,
                "follow_top", obj("is_follow", flag(s, "follow", t), "is_top", flag(s, "top", t)),
                "week_days", obj("current_week", current, "next_week", next));
    }

    /** {"<day>":{"<time_scope>":{aid,type,name}}}: type 4 free, 1 booked by this child, 2 taken, 3 past. */
    private Object daySchedule(JSONObject p) {
        JSONObject s = student(p), t = teacher(p.getString("teacher_info_id"));
        String day = p.getString("day");
        long d = dayOf(day), now = System.currentTimeMillis();
        Map<String, JSONObject> taken = new TreeMap<>();
        for (Object o : lessons) {
            JSONObject l = (JSONObject) o;
            if (l.getString("teacher_id").equals(t.getString("id")) && day(start(l), 0) == d) taken.put(scope(l), l);
        }
        Set<String> scopes = new TreeSet<>(taken.keySet());
        scopes.addAll(slots(t, d));
        JSONObject out = new JSONObject(true);
        for (String sc : scopes) {
            JSONObject l = taken.get(sc);
            int type = l != null ? (l.getString("student_id").equals(s.getString("id")) ? 1 : 2) : at(d, sc.substring(0, 5)) <= now ? 3 : 4;
            out.put(sc, obj("aid", l == null ? 0 : l.getIntValue("id"), "type", type,
                    "name", type == 4 ? "Available" : type == 1 ? "Booked" : type == 2 ? "Taken" : "Closed"));
        }
        return obj(day, out);
    }

    private Object book(JSONObject p) {
        JSONObject s = student(p), t = teacher(p.getString("teacher_info_id"));
        String scope = p.getString("time_scope");
        long d = dayOf(p.getString("appointment_time")), now = System.currentTimeMillis();
        check(scope != null && slots(t, d).contains(scope), 400, "The teacher does not teach at this time");
        long start = at(d, scope.substring(0, 5)), end = at(d, scope.substring(6));
        check(start > now, 400, "This time has passed");
        for (Object o : lessons) {
            JSONObject l = (JSONObject) o;
            check(!(l.getString("teacher_id").equals(t.getString("id")) && start(l) < end && end(l) > start), 400, "This time is already booked");
            check(!(l.getString("student_id").equals(s.getString("id")) && start(l) < end && end(l) > start), 400, "Your child already has a lesson at this time");
        }
        String courseId = courseOf(t, p.getString("course_id"));
        JSONArray courseList = list(courses.get(courseId), "lessons");
        int taken = 0;
        for (JSONObject l : lessonsOf(s)) if (courseLesson(l).getString("course_id").equals(courseId)) taken++;
        String id = id();
        lessons.add(obj("id", id, "student_id", s.getString("id"), "teacher_id", t.getString("id"),
                "course_lesson_id", courseList.getJSONObject(taken % courseList.size()).getString("id"), "video_type", t.getIntValue("video_type"),
                "start_ms", start, "end_ms", end, "room_id", "room-" + id));
        message = "Booked";
        return null;
    }

    // ---------------------------------------------------------------- rating

    private Object saveComment(JSONObject p) {
        JSONObject l = lesson(student(p), p.getString("student_lesson_record_id"));
        check(end(l) <= System.currentTimeMillis(), 400, "This lesson has not finished yet");
        check(l.getJSONObject("comment") == null, 400, "This lesson has already been rated");
        JSONObject c = obj("satisfaction", p.getIntValue("satisfaction"), "other_satisfaction_1", p.getIntValue("other_satisfaction_1"),
                "other_satisfaction_2", p.getIntValue("other_satisfaction_2"), "comment_content", p.getString("comment_content"),
                "label_ids", p.getString("label_ids"), "time", System.currentTimeMillis());
        l.put("comment", c);
        addComment(l, c);
        message = "Thank you for your rating";
        return null;
    }

    private void addComment(JSONObject l, JSONObject c) {
        JSONObject parent = null, s = null;
        for (Object o : customers) {
            JSONObject x = find(list((JSONObject) o, "students"), "id", l.getString("student_id"));
            if (x != null) {
                parent = (JSONObject) o;
                s = x;
            }
        }
        comments.add(obj("teacher_id", l.getString("teacher_id"), "student_id", l.getString("student_id"), "student_name", s.getString("english_name"),
                "telephone", parent.getString("telephone"), "satisfaction", c.getIntValue("satisfaction"), "content", c.getString("comment_content"),
                "time", c.getLongValue("time"), "start", start(l), "course_lesson_id", l.getString("course_lesson_id")));
    }

    private Object myComment(JSONObject p) {
        JSONObject l = lesson(student(p), p.getString("student_lesson_record_id")), c = l.getJSONObject("comment");
        check(c != null, 400, "This lesson has not been rated yet");
        JSONObject country = places.get(customer.getIntValue("country_id"));
        return obj("student_lesson_record_id", l.getString("id"), "teacher_info", teacherInfo(teacher(l.getString("teacher_id"))),
                "course_info", courseInfo(courseLesson(l)), "start_time", time(start(l)), "timezone", country == null ? "" : country.getString("timezone"),
                "my_comment", obj("satisfaction", c.getIntValue("satisfaction"), "other_satisfaction_1", c.getIntValue("other_satisfaction_1"),
                        "other_satisfaction_2", c.getIntValue("other_satisfaction_2"), "comment_content", c.getString("comment_content"),
                        "comment_time", time(c.getLongValue("time"))));
    }

    private List<JSONObject> commentsOf(JSONObject t) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : comments) if (((JSONObject) o).getString("teacher_id").equals(t.getString("id"))) out.add((JSONObject) o);
        out.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return out;
    }

    private JSONObject comment(JSONObject c) {
        return obj("course_info", courseInfo(courseLessons.get(c.getString("course_lesson_id"))),
                "student_info", obj("student_info_id", c.getString("student_id") == null ? "0" : c.getString("student_id"),
                        "student_name", c.getString("student_name"), "student_head_image", abs(PNG), "telephone", c.getString("telephone")),
                "start_time", time(c.getLongValue("start")), "satisfaction", c.getString("satisfaction"),
                "comment_content", c.getString("content"), "comment_time", time(c.getLongValue("time")));
    }

    private static JSONObject counts(List<JSONObject> cs) {
        int good = 0, average = 0, bad = 0;
        for (JSONObject c : cs) {
            int stars = c.getIntValue("satisfaction");
            if (stars >= 4) good++;
            else if (stars == 3) average++;
            else bad++;
        }
        return obj("manyi", good, "yiban", average, "buhao", bad);
    }

    private float satisfaction(JSONObject t) {
        List<JSONObject> cs = commentsOf(t);
        if (cs.isEmpty()) return t.getFloatValue("satisfaction");
        float sum = 0;
        for (JSONObject c : cs) sum += c.getIntValue("satisfaction");
        return Math.round(sum * 10 / cs.size()) / 10f;
    }

    // ---------------------------------------------------------------- homework

    private JSONObject homeworkLesson(JSONObject p) {
        JSONObject l = lesson(student(p), p.getString("student_lesson_record_id"));
        check(l.getJSONObject("homework") != null, 400, "This lesson has no homework");
        return l;
    }

    private Object homeworkDetail(JSONObject p) {
        JSONObject l = homeworkLesson(p), hw = l.getJSONObject("homework"), cl = courseLesson(l), reading = hw.getJSONObject("reading");
        return obj("homework_id", l.getString("id"), "hw_title", hw.getString("title"), "lesson_url", abs(PDF), "audio_url", abs(WAV),
                "course_lesson_id", cl.getString("id"), "course_id", cl.getString("course_id"), "student_info_id", l.getString("student_id"),
                "content", reading == null ? "" : abs(reading.getString("url")), "share_qrcode", abs("/page/share/" + l.getString("id")),
                "course_name", cl.getString("course_name"), "student_lesson_record_id", l.getString("id"),
                "is_read_homework", reading == null ? 0 : 1);
    }

    private Object homeworkCorrect(JSONObject p) {
        JSONObject l = homeworkLesson(p), hw = l.getJSONObject("homework"), cl = courseLesson(l);
        JSONArray up = new JSONArray();
        List<String> names = new ArrayList<>();
        for (Object o : list(hw, "uploads")) {
            JSONObject f = (JSONObject) o;
            up.add(obj("name", f.getString("name"), "size", f.getIntValue("size"), "url", abs(f.getString("url")), "time", time(f.getLongValue("time"))));
            names.add(f.getString("name"));
        }
        return obj("hw_title", hw.getString("title"), "exercise_url", abs(PDF), "course_lesson_id", cl.getString("id"),
                "content", String.join(", ", names), "homework_record_type", 3, "course_name", cl.getString("course_name"),
                "student_lesson_record_id", l.getString("id"), "is_upload_homework", up.isEmpty() ? 0 : 1,
                "is_correct_homework", hw.containsKey("correct_content") ? 1 : 0, "correct_content", hw.getString("correct_content"), "uploads", up);
    }

    /** homework_record_type 1 = the teacher's voice feedback, 2 = a message the family left (deletable). */
    private Object homeworkFeedback(JSONObject p) {
        JSONObject l = homeworkLesson(p), hw = l.getJSONObject("homework"), cl = courseLesson(l), t = teacher(l.getString("teacher_id"));
        JSONArray data = new JSONArray();
        for (Object o : list(hw, "messages")) {
            JSONObject m = (JSONObject) o;
            data.add(obj("homework_student_record_id", m.getString("id"), "homework_record_type", m.getIntValue("type"), "title", m.getString("title"),
                    "content", abs(m.getString("url")), "created_at", time(m.getLongValue("time"))));
        }
        return obj("course_lesson_id", cl.getString("id"), "student_info_id", l.getString("student_id"), "teacher_info_id", t.getString("id"),
                "lesson_start_time", time(start(l)), "student_name", student(p).getString("english_name"), "student_head_image", abs(PNG),
                "teacher_name", t.getString("name"), "teacher_head_image", abs(PNG), "course_name", cl.getString("course_name"),
                "student_lesson_record_id", l.getString("id"), "hw_title", hw.getString("title"), "homework_pro_data", data);
    }

    private List<JSONObject> received(String part) {
        List<JSONObject> out = new ArrayList<>();
        for (Object[] f : files) {
            if (!((String) f[0]).startsWith(part)) continue;
            String id = id(), name = (String) f[1];
            byte[] bytes = (byte[]) f[2];
            String path = "/files/upload/" + id + "/" + name;
            uploads.put(path, bytes);
            out.add(obj("id", id, "name", name, "size", bytes.length, "url", "/files/upload/" + id + "/" + URLEncoder.encode(name, UTF_8).replace("+", "%20"), "time", System.currentTimeMillis()));
        }
        check(!out.isEmpty(), 400, "No file received");
        return out;
    }

    private Object uploadReading(JSONObject p) {
        JSONObject hw = homeworkLesson(p).getJSONObject("homework");
        List<JSONObject> got = received("audioFile");
        hw.put("reading", got.get(got.size() - 1));
        message = "Your reading has been uploaded";
        return null;
    }

    private Object uploadHomework(JSONObject p) {
        JSONObject hw = homeworkLesson(p).getJSONObject("homework");
        JSONArray up = list(hw, "uploads");
        up.addAll(received("uploadFile"));
        message = "Uploaded " + up.size() + " file(s)";
        return null;
    }

    private Object uploadMessage(JSONObject p) {
        JSONObject hw = homeworkLesson(p).getJSONObject("homework");
        for (JSONObject m : received("audioFile")) {
            m.put("title", "My message");
            m.put("type", 2);
            list(hw, "messages").add(m);
        }
        message = "Your message has been sent";
        return null;
    }

    private Object deleteMessage(JSONObject p) {
        JSONObject s = student(p);
        for (JSONObject l : lessonsOf(s)) {
            JSONObject hw = l.getJSONObject("homework");
            JSONObject m = hw == null ? null : find(list(hw, "messages"), "id", p.getString("homework_student_record_id"));
            if (m != null) {
                check(m.getIntValue("type") == 2, 400, "Only your own messages can be deleted");
                list(hw, "messages").remove(m);
                message = "Deleted";
                return null;
            }
        }
        throw new Refused(400, "No such message");
    }

    // ---------------------------------------------------------------- state helpers

    private JSONObject student(JSONObject p) {
        JSONObject s = find(list(customer, "students"), "id", p.getString("student_info_id"));
        check(s != null, 400, "No such child on this account");
        return s;
    }

    private JSONObject teacher(String id) {
        JSONObject t = teachers.get(id);
        check(t != null, 400, "No such teacher");
        return t;
    }

    private JSONObject lesson(JSONObject s, String id) {
        JSONObject l = find(lessons, "id", id);
        check(l != null && l.getString("student_id").equals(s.getString("id")), 400, "No such lesson");
        return l;
    }

    private JSONObject courseLesson(JSONObject l) {
        return courseLessons.get(l.getString("course_lesson_id"));
    }

    /** The child's lessons, earliest first. */
    private List<JSONObject> lessonsOf(JSONObject s) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : lessons) if (((JSONObject) o).getString("student_id").equals(s.getString("id"))) out.add((JSONObject) o);
        out.sort((a, b) -> Long.compare(start(a), start(b)));
        return out;
    }

    /** The child's finished lessons, latest first. */
    private List<JSONObject> finishedOf(JSONObject s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : lessonsOf(s)) if (end(l) <= System.currentTimeMillis()) out.add(0, l);
        return out;
    }

    private String courseOf(JSONObject t, String courseId) {
        if (courseId == null || courseId.isEmpty()) return list(t, "courses").getString(0);
        check(list(t, "courses").contains(courseId), 400, "The teacher does not teach this course");
        return courseId;
    }

    /** The teacher's weekly time scopes on the day (days 1 Monday .. 7 Sunday). */
    private static List<String> slots(JSONObject t, long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        List<String> out = new ArrayList<>();
        if (list(t, "days").contains(weekday)) for (Object o : list(t, "times")) out.add((String) o);
        return out;
    }

    private static int flag(JSONObject s, String which, JSONObject t) {
        return list(s, which).contains(t.getString("id")) ? 1 : 0;
    }

    private int taught(JSONObject s, JSONObject t) {
        for (JSONObject l : lessonsOf(s)) if (l.getString("teacher_id").equals(t.getString("id"))) return 1;
        return 0;
    }

    private JSONObject teacherInfo(JSONObject t) {
        return obj("teacher_info_id", t.getString("id"), "teacher_name", t.getString("name"), "teacher_head_image", abs(PNG));
    }

    private static JSONObject courseInfo(JSONObject cl) {
        return obj("course_name", cl.getString("course_name"), "level_name", cl.getString("level_name"), "unit_name", cl.getString("unit_name"),
                "lesson_name", cl.getString("lesson_name"), "lesson_title", cl.getString("lesson_title"));
    }

    private static String ageText(JSONObject t) {
        return t.getIntValue("age") + " years old";
    }

    private static String yearsText(JSONObject t) {
        return t.getIntValue("years") + " years teaching";
    }

    private static int lessonType(JSONObject l) {
        return l.containsKey("lesson_type") ? l.getIntValue("lesson_type") : 1;
    }

    private <T> List<T> page(List<T> rows, int page) {
        int size = seed.getIntValue("page_size"), from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private int lastPage(int rows) {
        int size = seed.getIntValue("page_size");
        return Math.max(1, (rows + size - 1) / size);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String abs(String path) {
        return base + path;
    }

    // ---------------------------------------------------------------- time

    private static long start(JSONObject l) {
        return l.getLongValue("start_ms");
    }

    private static long end(JSONObject l) {
        return l.getLongValue("end_ms");
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** The start of the day (default time zone) that is `add` days after the one holding ms. */
    private static long day(long ms, int add) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, add);
        return c.getTimeInMillis();
    }

    /** The moment "HH:mm" on the day. */
    private static long at(long day, String hhmm) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3, 5)));
        return c.getTimeInMillis();
    }

    /** A day as the app sends it back: its start in epoch seconds. */
    private static long dayOf(String seconds) {
        try {
            long d = Long.parseLong(seconds) * 1000;
            check(day(d, 0) == d, 400, "Unknown day");
            return d;
        } catch (NumberFormatException | NullPointerException e) {
            throw new Refused(400, "Unknown day");
        }
    }

    private static String scope(JSONObject l) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
        return f.format(new Date(start(l))) + "-" + f.format(new Date(end(l)));
    }

    // ---------------------------------------------------------------- JSON and HTTP helpers

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** The array under the key, created empty when missing. */
    private static JSONArray list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        return a;
    }

    private static JSONObject find(JSONArray a, String key, Object value) {
        for (Object o : a) if (value != null && value.toString().equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
            }
        }
        return q;
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts become fields; file parts go to `files`. */
    private JSONObject multipart(String contentType, byte[] body) {
        JSONObject fields = new JSONObject();
        byte[] delimiter = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int from = pos + delimiter.length + 2, next = indexOf(body, delimiter, from);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), from);
            String headers = new String(body, from, head - from, UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) files.add(new Object[]{name.group(1), filename.group(1), content});
                else fields.put(name.group(1), new String(content, UTF_8));
            }
            pos = next;
        }
        return fields;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void log(String line) {
        System.out.println("[school-server] " + line);
    }

    // ---------------------------------------------------------------- placeholder files

    private static byte[] png() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x90CAF9));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Two pages reading "Page 1" and "Page 2". */
    private static byte[] pdf() {
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R 5 0 R] /Count 2 >>"));
        for (int i = 1; i <= 2; i++) {
            String text = "BT /F1 24 Tf 100 90 Td (Page " + i + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents " + (objects.size() + 2)
                    + " 0 R /Resources << /Font << /F1 7 0 R >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) b.append(String.format("%010d 00000 n \n", offset));
        b.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(ISO_8859_1);
    }

    /** Half a second of a quiet 440 Hz tone, 8 kHz 16-bit mono. */
    private static byte[] wav() {
        int samples = 4000;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(ISO_8859_1)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }
}
