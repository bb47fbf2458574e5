package stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * The service directory, the "mine" page modules, points and the points mall, event sign-ups,
 * the online survey, invitation codes, feedback and the customer-service bot.
 */
final class ServiceRoutes {
    private final ContentServer server;
    private final Store store;

    ServiceRoutes(ContentServer server) {
        this.server = server;
        this.store = server.store;
    }

    private List<JsonObject> sorted(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = store.where(table, test);
        rows.sort(NewsRoutes.SORT);
        return rows;
    }

    private static final Comparator<JsonObject> CREATED = Comparator
            .comparing((JsonObject m) -> Json.str(m, "creationDate")).thenComparing(m -> Json.lng(m, "id")).reversed();

    void register() {
        services();
        points();
        events();
        mine();
    }

    // ---- services ----

    private void services() {
        server.on("/app/appServiceLibrary/getAppServiceTypeListFirstLevel.do",
                r -> Json.ok(sorted("serviceTypes", t -> Json.lng(t, "parentId") == 0)));
        // The type itself and its sub-types, each with its services (types without services left out).
        server.on("/app/appServiceLibrary/getAppServiceTypeAndLibraryList.do", r -> {
            long id = r.lng("serviceTypeId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : sorted("serviceTypes", t -> Json.lng(t, "id") == id || Json.lng(t, "parentId") == id)) {
                JsonObject o = t.deepCopy();
                List<JsonObject> services = sorted("services", s -> Json.lng(s, "serviceTypeId") == Json.lng(t, "id"));
                if (!services.isEmpty()) {
                    o.add("libraryDTOList", Json.array(services));
                    out.add(o);
                }
            }
            return Json.ok(out);
        });
    }

    // ---- points and the points mall ----

    private JsonObject rule(String type) {
        return store.first("scoreTypes", t -> Json.same(t, "scoreType", type));
    }

    private int balance(long user) {
        int total = 0;
        for (JsonObject p : store.where("scoreRecords", p -> Json.lng(p, "appUserId") == user)) {
            total += Json.lng(p, "score");
        }
        return total;
    }

    private List<JsonObject> today(long user, String type) {
        String day = LocalDate.now().toString();
        return store.where("scoreRecords", p -> Json.lng(p, "appUserId") == user && Json.str(p, "creationDate").startsWith(day)
                && (type == null || Json.same(p, "scoreType", type)));
    }

    private JsonObject scoreRecord(long user, String type, String name, long score) {
        JsonObject p = new JsonObject();
        p.addProperty("appUserId", user);
        p.addProperty("scoreType", type);
        p.addProperty("name", name);
        p.addProperty("score", score);
        p.addProperty("creationDate", Json.now());
        return store.add("scoreRecords", p);
    }

    private JsonObject order(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.addProperty("orderStatusStr", Json.lng(o, "orderStatus") == 1 ? "已发放" : "待发放");
        out.addProperty("createTimeStr", Json.str(o, "creationDate"));
        return out;
    }

    private void points() {
        server.on("/app/scoreRole/getScoreRole.do", r -> Json.ok(store.single("scoreRule")));
        // Awards the points of a task type, up to its daily limit.
        server.on("/app/scoreAddRecord/appAddScoreByScoreType.do", r -> {
            long user = Json.lng(r.user(), "id");
            JsonObject rule = rule(r.str("scoreType"));
            Json.check(rule != null, "未知的积分类型");
            JsonObject out = new JsonObject();
            if (today(user, Json.str(rule, "scoreType")).size() >= Json.lng(rule, "maxPerDay")) {
                out.addProperty("score", 0);
                out.addProperty("msg", "今日该项积分已达上限");
            } else {
                scoreRecord(user, Json.str(rule, "scoreType"), Json.str(rule, "name"), Json.lng(rule, "score"));
                out.addProperty("score", Json.lng(rule, "score"));
                out.addProperty("msg", Json.str(rule, "name") + " +" + Json.lng(rule, "score") + "积分");
            }
            return Json.okMsg(Json.str(out, "msg"), out);
        });
        // MyIntegralEntity: the balance, today's total and, per task, its rule and today's points.
        server.on("/app/userScore/getUserScore.do", r -> {
            JsonObject user = r.user();
            long id = Json.lng(user, "id");
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("name", Json.str(user, "nickName"));
            int total = balance(id);
            out.addProperty("userAllScore", total);
            out.addProperty("integral", String.valueOf(total));
            int earned = 0;
            for (JsonObject p : store.where("scoreRecords", p -> Json.lng(p, "appUserId") == id)) {
                earned += Math.max(0, Json.lng(p, "score"));
            }
            out.addProperty("integralAll", String.valueOf(earned));
            int todayTotal = 0;
            for (JsonObject rule : store.all("scoreTypes")) {
                int got = 0;
                for (JsonObject p : today(id, Json.str(rule, "scoreType"))) {
                    got += Json.lng(p, "score");
                }
                todayTotal += got;
                out.addProperty(Json.str(rule, "everyTimeField"), Json.lng(rule, "score"));
                out.addProperty(Json.str(rule, "maxField"), Json.lng(rule, "maxPerDay"));
                out.addProperty(Json.str(rule, "todayField"), got);
            }
            out.addProperty("allScoreOfToday", todayTotal);
            return Json.ok(out);
        });
        server.on("/app/scoreProduct/getScoreProductList.do", r -> Json.okPage(sorted("scoreProducts", p -> true), r.page(), r.limit()));
        server.on("/app/scoreProduct/getProductById.do", r -> {
            JsonObject p = store.get("scoreProducts", r.lng("id", 0));
            Json.check(p != null, "商品不存在");
            return Json.ok(p);
        });
        server.on("/app/scoreOrder/purchaseCommodity.do", r -> {
            long user = Json.lng(r.user(), "id");
            JsonObject p = store.get("scoreProducts", r.lng("productId", 0));
            Json.check(p != null, "商品不存在");
            Json.check(Json.lng(p, "productInventory") > 0, "商品已兑完");
            long price = Json.lng(p, "productPrice");
            Json.check(balance(user) >= price, "积分不足");
            p.addProperty("productInventory", Json.lng(p, "productInventory") - 1);
            scoreRecord(user, "purchase", "兑换" + Json.str(p, "productName"), -price);
            JsonObject o = new JsonObject();
            o.addProperty("appUserId", user);
            o.addProperty("productId", Json.lng(p, "id"));
            o.addProperty("productName", Json.str(p, "productName"));
            o.addProperty("productPrice", Json.str(p, "productPrice"));
            o.addProperty("coverPicture", Json.str(p, "coverPicture"));
            o.addProperty("orderStatus", 0);
            o.addProperty("creationDate", Json.now());
            store.add("scoreOrders", o);
            return Json.okMsg("兑换成功", Json.str(o, "id"));
        });
        server.on("/app/scoreOrder/getUserOrderList.do", r -> {
            long user = Json.lng(r.user(), "id");
            List<JsonObject> rows = store.where("scoreOrders", o -> Json.lng(o, "appUserId") == user);
            rows.sort(CREATED);
            List<JsonObject> out = new ArrayList<>();
            rows.forEach(o -> out.add(order(o)));
            return Json.okPage(out, r.page(), r.limit());
        });
        server.on("/app/scoreOrder/getOrderById.do", r -> {
            JsonObject o = store.get("scoreOrders", r.lng("id", 0));
            Json.check(o != null && Json.lng(o, "appUserId") == Json.lng(r.user(), "id"), "订单不存在");
            return Json.ok(order(o));
        });
    }

    // ---- events and the survey ----

    private JsonObject signUp(long user, long event) {
        return store.first("eventSignUps", s -> Json.lng(s, "appUserId") == user && Json.lng(s, "eventRegistrationId") == event);
    }

    /** ActivityDetailsEntity / ActivityItemmEntity, with the live sign-up count and the reader's code. */
    private JsonObject event(JsonObject e, Req r) {
        JsonObject o = e.deepCopy();
        long id = Json.lng(e, "id");
        o.addProperty("numberApplicantsNow", store.count("eventSignUps", s -> Json.lng(s, "eventRegistrationId") == id));
        JsonObject mine = signUp(r.userId(), id);
        o.addProperty("eventRegistrationCode", mine == null ? "" : Json.str(mine, "eventRegistrationCode"));
        return o;
    }

    /**
     * Reads "id:answer" items joined by sep, as the sign-up form and the survey send them, and
     * checks that each question is answered and that choices (types 1 and 2) name its options.
     */
    private static JsonObject answers(String text, String sep, List<JsonObject> questions,
                                      String typeField, String optionsField, String optionKey) {
        JsonObject parsed = new JsonObject();
        for (String item : text.split(Pattern.quote(sep))) {
            int colon = item.indexOf(':');
            if (colon > 0) {
                String id = item.substring(0, colon).trim();
                String prior = Json.str(parsed, id);
                parsed.addProperty(id, prior.isEmpty() ? item.substring(colon + 1) : prior + "," + item.substring(colon + 1));
            }
        }
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            String answer = Json.str(parsed, Json.str(q, "id")).trim();
            Json.check(!answer.isEmpty(), "第" + (i + 1) + "项不能为空");
            long type = Json.lng(q, typeField);
            if ((type == 1 || type == 2) && q.has(optionsField)) {
                List<String> options = new ArrayList<>();
                q.getAsJsonArray(optionsField).forEach(o -> options.add(Json.str(o.getAsJsonObject(), optionKey)));
                for (String choice : answer.split(",")) {
                    Json.check(options.contains(choice.trim()), "第" + (i + 1) + "项的选项无效");
                }
                Json.check(type == 2 || answer.split(",").length == 1, "第" + (i + 1) + "项只能选一个");
            }
        }
        return parsed;
    }

    private void events() {
        server.on("/app/eventRegistration/getEventRegistrationList.do", r -> {
            int flag = r.num("delFlag", 0);
            List<JsonObject> out = new ArrayList<>();
            sorted("events", e -> Json.lng(e, "delFlag") == flag).forEach(e -> out.add(event(e, r)));
            return Json.ok(out);
        });
        server.on("/app/eventRegistration/getEventRegistrationDetailById.do", r -> {
            JsonObject e = store.get("events", r.lng("id", 0));
            Json.check(e != null, "活动不存在");
            e.addProperty("virtualClick", Json.lng(e, "virtualClick") + 1);
            return Json.ok(event(e, r));
        });
        // data: the form's fields; data1: the reader's sign-up code when already signed up.
        server.on("/app/eventRegistration/getEventRegistrationFieldById.do", r -> {
            long id = r.lng("id", 0);
            Json.check(store.get("events", id) != null, "活动不存在");
            JsonObject mine = signUp(r.userId(), id);
            JsonObject code = null;
            if (mine != null) {
                code = new JsonObject();
                code.addProperty("eventRegistrationCode", Json.str(mine, "eventRegistrationCode"));
            }
            return Json.ok(sorted("eventFields", f -> Json.lng(f, "eventId") == id), code);
        });
        server.on("/app/eventRegistration/submitEventRegistrationRecord.do", r -> {
            long user = Json.lng(r.user(), "id");
            long id = r.lng("eventRegistrationId", 0);
            JsonObject e = store.get("events", id);
            Json.check(e != null, "活动不存在");
            Json.check(Json.lng(e, "delFlag") == 4, "活动已结束");
            Json.check(signUp(user, id) == null, "您已报名该活动");
            long max = Json.lng(e, "numberApplicantsMax");
            Json.check(max == 0 || store.count("eventSignUps", s -> Json.lng(s, "eventRegistrationId") == id) < max, "报名人数已满");
            String answers = r.need("answerUser", "报名信息");
            JsonObject parsed = answers(answers, "--!1--", sorted("eventFields", f -> Json.lng(f, "eventId") == id),
                    "fieldType", "fieldOptions", "option");
            JsonObject s = new JsonObject();
            s.addProperty("appUserId", user);
            s.addProperty("eventRegistrationId", id);
            s.addProperty("answerUser", answers);
            s.add("answers", parsed);
            s.addProperty("eventRegistrationCode", String.format("%d%05d", id, store.count("eventSignUps", x -> true) + 1));
            s.addProperty("creationDate", Json.now());
            store.add("eventSignUps", s);
            JsonObject code = new JsonObject();
            code.addProperty("eventRegistrationCode", Json.str(s, "eventRegistrationCode"));
            return Json.okMsg("报名成功", code);
        });
        server.on("/app/eventRegistration/getMyEventRegistrationList.do", r -> {
            long user = Json.lng(r.user(), "id");
            List<JsonObject> mine = store.where("eventSignUps", s -> Json.lng(s, "appUserId") == user);
            mine.sort(CREATED);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : mine) {
                JsonObject e = store.get("events", Json.lng(s, "eventRegistrationId"));
                if (e != null) {
                    out.add(event(e, r));
                }
            }
            return Json.okPage(out, r.page(), r.limit());
        });
        server.on("/app/onlineSurvey/getEnableOnlineSurvey.do", r -> {
            JsonObject s = store.first("surveys", x -> !Json.str(x, "enabled").equals("false"));
            Json.check(s != null, "暂无进行中的调查");
            return Json.ok(s);
        });
        server.on("/app/onlineSurveyRecord/addOnlineSurveyRecord.do", r -> {
            long id = r.lng("onlineSurveyId", 0);
            Json.check(store.get("surveys", id) != null, "调查不存在");
            String answers = r.need("questionAnswerUser", "答案");
            List<JsonObject> questions = new ArrayList<>();
            store.get("surveys", id).getAsJsonArray("questionList").forEach(q -> questions.add(q.getAsJsonObject()));
            JsonObject parsed = answers(answers, "＆", questions, "questionType", "questionOptions", "questionOption");
            long user = r.userId();
            Json.check(user == 0 || store.count("surveyAnswers", a -> Json.lng(a, "appUserId") == user && Json.lng(a, "onlineSurveyId") == id) == 0,
                    "您已参与过本次调查");
            JsonObject a = new JsonObject();
            a.addProperty("appUserId", user);
            a.addProperty("onlineSurveyId", id);
            a.addProperty("questionAnswerUser", answers);
            a.add("answers", parsed);
            a.addProperty("creationDate", Json.now());
            store.add("surveyAnswers", a);
            return Json.okMsg("提交成功，感谢参与", "");
        });
    }

    // ---- mine ----

    private void mine() {
        server.on("/app/appMyBaseModule/getAppMyBaseModuleList.do", r -> Json.ok(sorted("myModules", m -> true)));
        server.on("/app/appMyBaseModule/getAppMyBaseModuleDetailById.do", r -> {
            JsonObject m = store.get("myModules", r.lng("id", 0));
            Json.check(m != null, "内容不存在");
            return Json.ok(m);
        });
        server.on("/app/invitationCode/getMyAppInvitationCode.do", r -> {
            JsonObject user = r.user();
            JsonObject out = store.single("inviteInfo");
            out.addProperty("id", Json.lng(user, "id"));
            out.addProperty("myInvitationCode", Json.str(user, "myInvitationCode"));
            out.addProperty("invitationCode", Json.str(user, "invitationCode"));
            return Json.ok(out);
        });
        server.on("/app/invitationCode/getMyInvitationDetail.do", r -> {
            long me = Json.lng(r.user(), "id");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> invited = store.where("users", u -> Json.lng(u, "invitedBy") == me);
            invited.sort(Comparator.comparing((JsonObject u) -> Json.str(u, "invitationTime")).reversed());
            for (JsonObject u : invited) {
                JsonObject o = new JsonObject();
                String phone = Json.str(u, "userPhone");
                o.addProperty("id", Json.lng(u, "id"));
                o.addProperty("nickName", Json.str(u, "nickName"));
                o.addProperty("userImg", Json.str(u, "userImg"));
                o.addProperty("userPhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                o.addProperty("invitationTimeStr", Json.str(u, "invitationTime"));
                o.addProperty("createTimeStr", Json.str(u, "createTimeStr"));
                out.add(o);
            }
            return Json.okPage(out, r.page(), r.limit());
        });
        server.on("/app/invitationCode/bindInvitationCode.do", r -> {
            JsonObject user = r.user();
            String code = r.need("invitationCode", "邀请码").toUpperCase();
            Json.check(Json.str(user, "invitationCode").isEmpty(), "您已经被邀请过了");
            Json.check(!code.equals(Json.str(user, "myInvitationCode")), "不能填写自己的邀请码");
            JsonObject inviter = store.first("users", u -> Json.same(u, "myInvitationCode", code));
            Json.check(inviter != null, "邀请码不存在");
            user.addProperty("invitationCode", code);
            user.addProperty("invitedBy", Json.lng(inviter, "id"));
            user.addProperty("invitationTime", Json.now());
            return Json.okMsg("绑定成功");
        });
        server.on("/app/appFeedBack/submit.do", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("appUserId", r.userId());
            f.addProperty("feedBackContent", r.need("feedBackContent", "反馈内容"));
            f.addProperty("feedBackContact", r.str("feedBackContact"));
            f.addProperty("feedBackImage", r.str("feedBackImage"));
            f.addProperty("creationDate", Json.now());
            store.add("feedbacks", f);
            return Json.okMsg("感谢您的反馈", "");
        });
        // One matching question gives its answer (flag 1); several give the list to pick from (flag 2).
        server.on("/app/artificialCustomerReply/getAnswerByWord.do", r -> {
            String word = r.need("questionWord", "问题").toLowerCase();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject q : store.all("faq")) {
                String question = Json.str(q, "question").toLowerCase();
                if (question.equals(word)) {
                    hits.clear();
                    hits.add(q);
                    break;
                }
                if (question.contains(word) || Json.strings(q, "keywords").stream().anyMatch(k -> word.contains(k.toLowerCase()))) {
                    hits.add(q);
                }
            }
            JsonObject reply = new JsonObject();
            JsonObject settings = store.single("smartReply");
            if (hits.size() == 1) {
                reply.addProperty("askAnswerFlag", 1);
                reply.addProperty("replyContent", Json.str(hits.get(0), "answer"));
            } else if (hits.isEmpty()) {
                reply.addProperty("askAnswerFlag", 1);
                reply.addProperty("replyContent", Json.str(settings, "noAnswer"));
            } else {
                List<String> questions = new ArrayList<>();
                hits.forEach(q -> questions.add(Json.str(q, "question")));
                reply.addProperty("askAnswerFlag", 2);
                reply.addProperty("listAnswerStart", Json.str(settings, "listAnswerStart"));
                reply.addProperty("listAnswerEnd", Json.str(settings, "listAnswerEnd"));
                reply.addProperty("serviceQuestionList", String.join("--!1--", questions));
            }
            JsonObject log = new JsonObject();
            log.addProperty("appTimeUuid", r.str("appTimeUuid"));
            log.addProperty("questionWord", r.str("questionWord"));
            log.addProperty("creationDate", Json.now());
            store.add("smartReplyLogs", log);
            return Json.ok(reply);
        });
    }
}
