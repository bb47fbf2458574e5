/*
 * Serves a community part of a content server from in-memory tables instead of a real backend, so
 * its replies show only what this code computes and prove nothing about the server it imitates.
 * The constructor takes the shared store and view helpers from the ContentServer, and register()
 * must then be called to add this class's paths to the server; no handler exists before that call.
 * Each handler reads parameters from a Req, filters rows from store tables, and sorts them, with
 * most lists newest first. It shapes deep copies of the rows for the app and returns Json results,
 * pages or check failures. Posted records are copied from the request body, given the signed-in
 * user and a timestamp, and added to the store. Readers other than the owner see only published or
 * accepted rows, with contact fields removed.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * What readers send in and what others read of it: exposures (爆料), article reports and
 * contributions, official accounts (browse, subscribe, apply), inquiries to departments (问政)
 * and circles (圈子: posts, topics, short videos).
 */
final class CommunityRoutes {
    private final ContentServer server;
    private final Store store;
    private final Views views;

    CommunityRoutes(ContentServer server) {
        this.server = server;
        this.store = server.store;
        this.views = server.views;
    }

    private static final Comparator<JsonObject> CREATED = Comparator
            .comparing((JsonObject m) -> Json.str(m, "creationDate")).thenComparing(m -> Json.lng(m, "id")).reversed();

    private List<JsonObject> newest(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = store.where(table, test);
        rows.sort(CREATED);
        return rows;
    }

    private static boolean owns(Req r, JsonObject record) {
        return r.user != null && Json.lng(record, "appUserId") == r.userId();
    }

    /** A new record owned by the signed-in user, holding what the app posted. */
    private JsonObject posted(Req r) {
        JsonObject rec = r.bodyCopy();
        rec.remove("id");
        rec.addProperty("appUserId", Json.lng(r.user(), "id"));
        rec.addProperty("creationDate", Json.now());
        return rec;
    }

    void register() {
        exposures();
        officialAccounts();
        inquiries();
        circles();
    }

    // ---- exposures, reports, contributions ----

    /** approvalStatus as the app's tabs use it: "2" pending, "1" rejected, "0" approved, "3" adopted. */
    private static boolean published(JsonObject e) {
        return Json.same(e, "approvalStatus", "0") || Json.same(e, "approvalStatus", "3");
    }

    private void exposures() {
        server.on("app/appBrokeNewsType/getAppBrokeNewsIndexTypeList.do", r -> Json.ok(typeTree(0, t -> Json.bool(t, "showInIndex"))));
        server.on("/app/appBrokeNewsType/getAppBrokeNewsTypeListTree.do", r -> Json.ok(typeTree(0, t -> true)));
        server.on("/app/appBrokeNewsType/getAppBrokeNewsTypeList.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : store.where("exposureTypes", t -> !Json.str(t, "canSubmit").equals("false"))) {
                JsonObject o = t.deepCopy();
                o.add("childMenu", Views.none());
                o.addProperty("haveChildType", false);
                out.add(o);
            }
            return Json.ok(out);
        });
        server.on("/app/appBrokeNews/searchAppBrokeNewsList.do", r -> {
            long type = r.lng("typeId", 0);
            List<JsonObject> rows = newest("exposures", e -> published(e) && (type == 0 || Json.lng(e, "typeId") == type
                    || Json.lng(store.get("exposureTypes", Json.lng(e, "typeId")), "parentId") == type));
            return Json.okPage(views.map(rows, r, this::exposure), r.page(), r.limit());
        });
        server.on("/app/appBrokeNews/searchMyAppBrokeNewsList.do", r -> {
            long user = Json.lng(r.user(), "id");
            String status = r.str("approvalStatus");
            List<JsonObject> rows = newest("exposures", e -> Json.lng(e, "appUserId") == user
                    && (status.isEmpty() || Json.same(e, "approvalStatus", status)));
            return Json.okPage(views.map(rows, r, this::exposure), r.page(), r.limit());
        });
        server.on("/app/appBrokeNews/getAppBrokeNewsById.do", r -> {
            JsonObject e = store.get("exposures", r.lng("id", 0));
            Json.check(e != null && (published(e) || owns(r, e)), "爆料不存在或未通过审核");
            JsonObject o = exposure(e, r);
            // The page the detail screen loads: the text and the submitted pictures.
            StringBuilder html = new StringBuilder("<p>" + Json.str(e, "content") + "</p>");
            for (String img : Json.strings(e, "brokeImage")) {
                html.append("<p><img src=\"").append(img).append("\"/></p>");
            }
            o.addProperty("content", html.toString());
            return Json.ok(o);
        });
        server.on("/app/appBrokeNews/submit.do", r -> {
            JsonObject rec = posted(r);
            r.need("content", "爆料内容");
            JsonObject type = store.get("exposureTypes", r.lng("brokeTypeId", 0));
            Json.check(type != null, "请选择爆料类型");
            rec.addProperty("typeId", Json.lng(type, "id"));
            rec.addProperty("approvalStatus", "2");
            if (Json.str(rec, "brokeDate").isEmpty()) {
                rec.addProperty("brokeDate", Json.now());
            }
            if (Json.str(rec, "brokeUserName").isEmpty()) {
                rec.addProperty("brokeUserName", Json.str(r.user, "nickName"));
            }
            store.add("exposures", rec);
            return Json.okMsg("提交成功，请等待审核", Json.str(rec, "id"));
        });
        server.on("/app/report/getReportTypeArticleList.do", r -> Json.ok(store.array("reportTypes")));
        server.on("/app/report/submitReportArticle.do", r -> {
            JsonObject rec = posted(r);
            Json.check(store.first("reportTypes", t -> Json.lng(t, "reportTypeId") == r.lng("reportTypeId", 0)) != null, "请选择举报类型");
            Json.check(store.get("articles", r.lng("articleId", 0)) != null, "举报的内容不存在");
            rec.addProperty("status", "待处理");
            store.add("reports", rec);
            return Json.okMsg("举报成功，我们会尽快处理", "");
        });
        server.on("/app/appPublication/submit.do", r -> {
            JsonObject rec = posted(r);
            r.need("title", "标题");
            r.need("publicationContent", "投稿内容");
            rec.addProperty("approvalStatus", "2");
            store.add("publications", rec);
            return Json.okMsg("投稿成功，请等待审核", "");
        });
    }

    private List<JsonObject> typeTree(long parent, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> types = store.where("exposureTypes", t -> Json.lng(t, "parentId") == parent && test.test(t));
        types.sort(NewsRoutes.SORT);
        for (JsonObject t : types) {
            JsonObject o = t.deepCopy();
            List<JsonObject> kids = typeTree(Json.lng(t, "id"), x -> true);
            o.add("childMenu", Json.array(kids));
            o.addProperty("haveChildType", !kids.isEmpty());
            out.add(o);
        }
        return out;
    }

    /** NewsExItemEntity / ExDetailsEntity. Contact details stay with the owner. */
    private JsonObject exposure(JsonObject e, Req r) {
        JsonObject o = e.deepCopy();
        if (!owns(r, e)) {
            o.remove("brokeUserPhone");
            o.remove("brokeUserEmail");
            if (Json.same(e, "publishType", "1")) {
                o.addProperty("brokeUserName", "匿名用户");
            }
        }
        // The rows join these three, so each is sent, "" where unknown.
        for (String field : new String[]{"brokeAddressProvince", "brokeAddressCity", "brokeAddressDistrict"}) {
            o.addProperty(field, Json.str(e, field));
        }
        String date = Json.str(e, "brokeDate");
        o.addProperty("brokeDateStr", date.substring(0, Math.min(16, date.length())));
        List<String> images = Json.strings(e, "brokeImage");
        for (int i = 0; i < Math.min(3, images.size()); i++) {
            o.addProperty("brokeImage" + (i + 1), images.get(i));
        }
        if (!o.has("coverPictureShowType")) {
            o.addProperty("coverPictureShowType", images.size() >= 3 ? "three" : images.isEmpty() ? "default" : "one");
        }
        return o;
    }

    // ---- official accounts ----

    private boolean subscribed(Req r, long account) {
        long user = r.userId();
        return user != 0 && store.count("subscriptions", s -> Json.lng(s, "appUserId") == user && Json.lng(s, "officialAccountsId") == account) > 0;
    }

    private List<JsonObject> oaArticles(long account) {
        List<JsonObject> rows = store.where("oaArticles", a -> Json.lng(a, "officialAccountsId") == account);
        rows.sort(NewsRoutes.NEWEST);
        return rows;
    }

    /** OAEntity, with the reader's subscription and live counts. */
    private JsonObject account(JsonObject a, Req r) {
        JsonObject o = a.deepCopy();
        long id = Json.lng(a, "id");
        JsonObject type = store.get("oaTypes", Json.lng(a, "typeId"));
        o.addProperty("typeName", Json.str(type, "typeName"));
        int fans = (int) Json.lng(a, "fansCount") + store.count("subscriptions", s -> Json.lng(s, "officialAccountsId") == id);
        o.addProperty("fansCount", fans);
        o.addProperty("subscriptionCount", String.valueOf(fans));
        o.addProperty("articleCount", oaArticles(id).size());
        // The app reads 0 as followed ("已关注") and 1 as not followed.
        o.addProperty("subscriptFlag", subscribed(r, id) ? 0 : 1);
        o.addProperty("shareArticleUrl", ContentServer.BASE + "h5/officialAccounts/" + id);
        Json.alias(o, "crateTimeStr", "creationDate");
        return o;
    }

    /** OANewsTitleEntity: an account with its latest articles. */
    private JsonObject accountWithArticles(JsonObject a, Req r) {
        JsonObject o = account(a, r);
        o.addProperty("officialAccountsId", Json.lng(a, "id"));
        o.addProperty("creationDateStr", Json.str(a, "creationDate"));
        o.addProperty("appUserId", r.userId());
        o.remove("type");
        o.add("articleList", Json.array(views.map(Json.page(oaArticles(Json.lng(a, "id")), 1, 3), r, views::oaArticle)));
        return o;
    }

    private List<JsonObject> accounts(Predicate<JsonObject> test) {
        List<JsonObject> rows = store.where("officialAccounts", test);
        rows.sort(NewsRoutes.SORT);
        return rows;
    }

    private static final String[] AUDIT = {"待审核", "审核通过", "审核驳回"};

    private JsonObject application(JsonObject a) {
        JsonObject o = a.deepCopy();
        int status = (int) Json.lng(a, "enableStatus");
        o.addProperty("enableStatusStr", AUDIT[Math.max(0, Math.min(2, status))]);
        o.addProperty("typeName", Json.str(store.get("oaTypes", Json.lng(a, "typeId")), "typeName"));
        o.add("attachmentFileList", Json.strArray(Json.strings(a, "applyAttachment")));
        o.addProperty("creationDateStr", Json.str(a, "creationDate"));
        o.remove("phoneVerifyCode");
        return o;
    }

    private void officialAccounts() {
        // data: types; data1: accounts with latest articles (paged); data2: recommended accounts;
        // data3: today's picks; data4: banner.
        server.on("/app/officialAccounts/getOfficialAccountHomeData.do", r -> {
            List<JsonObject> all = accounts(a -> true);
            all.sort(Comparator.comparing((JsonObject a) -> !subscribed(r, Json.lng(a, "id"))));
            int page = r.page();
            List<JsonObject> types = store.all("oaTypes");
            types.sort(NewsRoutes.SORT);
            List<JsonObject> picks = new ArrayList<>();
            List<JsonObject> banner = new ArrayList<>();
            if (page == 1) {
                for (JsonObject a : store.all("oaArticles")) {
                    (Json.bool(a, "banner") ? banner : picks).add(a);
                }
                picks.removeIf(a -> !Json.bool(a, "pick"));
                picks.sort(NewsRoutes.NEWEST);
            }
            return NewsRoutes.counted(Json.ok(page == 1 ? types : new ArrayList<>(),
                    views.map(Json.page(all, page, 5), r, this::accountWithArticles),
                    page == 1 ? views.map(accounts(a -> Json.lng(a, "recommendStatus") == 1), r, this::account) : new ArrayList<>(),
                    views.map(picks, r, views::oaArticle), views.map(banner, r, views::oaArticle)), all.size(), page);
        });
        server.on("/app/officialAccounts/getOfficialAccountDetails.do", r -> {
            JsonObject a = store.get("officialAccounts", r.lng("officialAccountsId", 0));
            Json.check(a != null, "政务号不存在");
            JsonObject o = account(a, r);
            List<JsonObject> items = oaArticles(Json.lng(a, "id"));
            o.add("articleList", Json.array(views.map(Json.page(items, r.page(), 10), r, views::oaArticle)));
            return NewsRoutes.counted(Json.ok(o), items.size(), r.page());
        });
        server.on("/app/officialAccounts/officialAccountsSubscribe.do", r -> {
            long user = Json.lng(r.user(), "id");
            long id = r.lng("officialAccountsId", 0);
            Json.check(store.get("officialAccounts", id) != null, "政务号不存在");
            // The app sends the flag it wants next: 0 follows, 1 unfollows.
            boolean on = r.num("subscriptionType", 1) == 0;
            store.remove("subscriptions", s -> Json.lng(s, "appUserId") == user && Json.lng(s, "officialAccountsId") == id);
            if (on) {
                JsonObject s = new JsonObject();
                s.addProperty("appUserId", user);
                s.addProperty("officialAccountsId", id);
                s.addProperty("creationDate", Json.now());
                store.add("subscriptions", s);
            }
            return Json.okMsg(on ? "订阅成功" : "已取消订阅");
        });
        server.on("/app/officialAccounts/getChoicenessOfficialAccounts.do",
                r -> Json.ok(views.map(accounts(a -> Json.bool(a, "choiceness")), r, this::account)));
        server.on("/app/officialAccounts/getEnableTypeList.do", r -> {
            List<JsonObject> types = store.all("oaTypes");
            types.sort(NewsRoutes.SORT);
            return Json.ok(types);
        });
        server.on("/app/officialAccounts/getOfficialAccounts.do", r -> {
            String name = r.str("name").trim();
            String typeId = r.str("typeId").trim();
            String typeName = r.str("typeName").trim();
            List<JsonObject> rows = accounts(a -> Json.str(a, "name").contains(name)
                    && (typeId.isEmpty() || typeId.equals("0") || Json.same(a, "typeId", typeId))
                    && (typeName.isEmpty() || Json.same(store.get("oaTypes", Json.lng(a, "typeId")), "typeName", typeName)));
            return Json.okPage(views.map(rows, r, this::account), r.page(), 10);
        });
        server.on("/app/officialAccounts/getMineSubscriptionRecord.do", r -> {
            long user = Json.lng(r.user(), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : newest("subscriptions", s -> Json.lng(s, "appUserId") == user)) {
                JsonObject a = store.get("officialAccounts", Json.lng(s, "officialAccountsId"));
                if (a != null) {
                    out.add(accountWithArticles(a, r));
                }
            }
            return Json.ok(out);
        });
        server.on("/app/officialAccountsArticle/getArticleContentById.do", r -> {
            JsonObject a = store.get("oaArticles", r.lng("id", 0));
            Json.check(a != null, "文章不存在或已下线");
            views.browse(r, "oaArticles", a);
            JsonObject account = store.get("officialAccounts", Json.lng(a, "officialAccountsId"));
            return Json.ok(views.oaArticle(a, r), account == null ? null : account(account, r));
        });
        server.on("/app/officialAccountsAppApply/submit.do", r -> {
            JsonObject rec = posted(r);
            String name = r.need("name", "政务号名称");
            Json.check(store.get("oaTypes", r.lng("typeId", 0)) != null, "请选择政务号类型");
            r.need("operatorName", "运营者姓名");
            String phone = r.need("operatorPhone", "运营者手机号");
            long editing = r.lng("id", 0);
            JsonObject old = editing == 0 ? null : store.get("oaApplications", editing);
            // An edit that keeps the phone needs no new code.
            if (old == null || !Json.same(old, "operatorPhone", phone)) {
                server.accounts.checkCode(phone, r.str("phoneVerifyCode"));
            }
            Json.check(store.first("officialAccounts", a -> Json.same(a, "name", name)) == null
                    && store.first("oaApplications", a -> Json.same(a, "name", name) && Json.lng(a, "id") != editing
                    && Json.lng(a, "enableStatus") != 2) == null, "该名称已被使用");
            rec.remove("phoneVerifyCode");
            rec.addProperty("enableStatus", 0);
            rec.addProperty("auditOpinion", "");
            if (editing != 0) {
                Json.check(old != null && owns(r, old), "申请不存在");
                rec.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            } else {
                store.add("oaApplications", rec);
            }
            return Json.okMsg("提交成功，请等待审核");
        });
        server.on("/app/officialAccountsAppApply/getMyAuditList.do", r -> {
            long user = Json.lng(r.user(), "id");
            List<JsonObject> rows = newest("oaApplications", a -> Json.lng(a, "appUserId") == user);
            List<JsonObject> out = new ArrayList<>();
            rows.forEach(a -> out.add(application(a)));
            return Json.okPage(out, r.page(), 10);
        });
        server.on("/app/officialAccountsAppApply/getInfoById.do", r -> {
            r.user();
            JsonObject a = store.get("oaApplications", r.lng("id", 0));
            Json.check(a != null && owns(r, a), "申请不存在");
            return Json.ok(application(a));
        });
    }

    // ---- inquiries (问政) ----

    private static final String[] STATUS = {"待受理", "办理中", "已回复"};

    /** ChiefItemEntity / RecordDetailEntity: the message with its department, type and history. */
    private JsonObject message(JsonObject m, Req r) {
        JsonObject o = m.deepCopy();
        int status = (int) Json.lng(m, "leaveMessageStatus");
        o.addProperty("leaveMessageStatusStr", STATUS[Math.max(0, Math.min(2, status))]);
        o.addProperty("departmentName", Json.str(store.first("departments", d -> Json.lng(d, "departmentId") == Json.lng(m, "departmentId")), "navigationName"));
        o.addProperty("leaveTypeName", Json.str(store.first("leaveTypes", t -> Json.lng(t, "typeId") == Json.lng(m, "leaveTypeId")), "leaveTypeName"));
        String date = Json.str(m, "creationDate");
        o.addProperty("leaveMessageDateStr", date.substring(0, Math.min(16, date.length())));
        if (Json.lng(m, "showAuthor") == 0 && !owns(r, m) && m.has("appUserId")) {
            o.addProperty("leaveMessageAuthor", "匿名");
        }
        if (!owns(r, m)) {
            o.remove("leaveMessagePhone");
        }
        JsonObject author = store.get("users", Json.lng(m, "appUserId"));
        if (author != null) {
            o.addProperty("creationUserImg", Json.str(author, "userImg"));
        }
        o.addProperty("leaveMessageUrl", ContentServer.BASE + "h5/leaveMessages/" + Json.lng(m, "id"));
        return o;
    }

    private List<JsonObject> publicMessages(Predicate<JsonObject> test) {
        return newest("leaveMessages", m -> Json.lng(m, "leaveMessageStatus") > 0 && test.test(m));
    }

    private void inquiries() {
        server.on("/app/wzInfoSet/getWzInfoSet.do", r -> Json.ok(store.single("wzInfo")));
        server.on("/app/wzDepartmentType/getWzNotice.do", r -> Json.ok(store.single("wzNotice")));
        server.on("/app/wzArticleNews/getIndexWzArticleList.do", r -> {
            List<JsonObject> banner = NewsRoutes.articles(store, a -> Json.bool(a, "wzBanner"), NewsRoutes.NEWEST);
            List<JsonObject> categories = new ArrayList<>();
            List<JsonObject> rows = store.all("wzCategories");
            rows.sort(NewsRoutes.SORT);
            for (JsonObject c : rows) {
                JsonObject o = c.deepCopy();
                List<JsonObject> items = NewsRoutes.articles(store, a -> Json.lng(a, "wzCategoryId") == Json.lng(c, "categoryId"), NewsRoutes.FEED);
                o.add("articleList", Json.array(views.map(Json.page(items, 1, 5), r, views::news)));
                categories.add(o);
            }
            return Json.ok(views.map(banner, r, views::news), categories);
        });
        server.on("/app/wzArticleNews/getWzArticleList.do", r -> {
            long dept = r.lng("departmentId", 0);
            List<JsonObject> rows = NewsRoutes.articles(store, a -> a.has("departmentId")
                    && (dept == 0 || Json.lng(a, "departmentId") == dept), NewsRoutes.NEWEST);
            return Json.okPage(views.map(rows, r, views::news), r.page(), 10);
        });
        server.on("/app/wzDepartmentType/getWzDepartmentTypeList.do", r -> {
            List<JsonObject> types = store.all("departmentTypes");
            types.sort(NewsRoutes.SORT);
            return Json.ok(types);
        });
        server.on("/app/wzDepartmentType/getDepartmentTreeList.do", r -> Json.ok(departments(r.lng("departmentTypeId", 0), 0)));
        server.on("/app/wzDepartmentType/getWzLeaveTypeList.do", r -> Json.ok(store.array("leaveTypes")));
        server.on("/app/wzLeaveMessage/submitWzLeaveMessage.do", r -> {
            JsonObject rec = posted(r);
            r.need("title", "标题");
            r.need("leaveMessageContent", "留言内容");
            String phone = r.need("leaveMessagePhone", "手机号");
            server.accounts.checkCode(phone, r.str("code"));
            JsonObject dept = store.first("departments", d -> Json.lng(d, "departmentId") == r.lng("departmentId", 0));
            Json.check(dept != null, "请选择部门");
            Json.check(store.first("leaveTypes", t -> Json.lng(t, "typeId") == r.lng("leaveTypeId", 0)) != null, "请选择留言类型");
            rec.remove("code");
            rec.remove("videoFile");
            rec.remove("imageFileList");
            rec.addProperty("departmentTypeId", Json.lng(dept, "departmentTypeId"));
            rec.addProperty("leaveMessageStatus", 0);
            rec.addProperty("createdByType", "app");
            if (Json.str(rec, "leaveMessageAuthor").isEmpty()) {
                rec.addProperty("leaveMessageAuthor", Json.str(r.user, "nickName"));
            }
            JsonObject step = new JsonObject();
            step.addProperty("processRecordTypeStr", "提交留言");
            step.addProperty("lastModifiedDateStr", Json.now());
            rec.add("recordList", Json.array(List.of(step)));
            store.add("leaveMessages", rec);
            return Json.okMsg("留言已提交，请等待受理", Json.str(rec, "id"));
        });
        server.on("/app/wzLeaveMessage/getWzLeaveMessageListByDepartmentId.do", r -> {
            long dept = r.lng("departmentId", 0);
            String title = r.str("searchTitle");
            List<JsonObject> rows = publicMessages(m -> (dept == 0 || Json.lng(m, "departmentId") == dept) && Json.str(m, "title").contains(title));
            return Json.okPage(views.map(rows, r, this::message), r.page(), 10);
        });
        server.on("/app/wzLeaveMessage/getMyWzLeaveMessageList.do", r -> {
            long user = Json.lng(r.user(), "id");
            String by = r.str("createdByType");
            List<JsonObject> rows = newest("leaveMessages", m -> Json.lng(m, "appUserId") == user && (by.isEmpty() || Json.same(m, "createdByType", by)));
            return Json.okPage(views.map(rows, r, this::message), r.page(), 10);
        });
        server.on("/app/wzLeaveMessage/searchLeaveMessageByKeyWord.do", r -> {
            String word = r.need("keyWord", "关键词");
            String field = r.str("type").equals("content") ? "leaveMessageContent" : "title";
            List<JsonObject> rows = publicMessages(m -> Json.str(m, field).contains(word));
            return Json.okPage(views.map(rows, r, this::message), r.page(), 10);
        });
        server.on("/app/wzLeaveMessage/getProcessRecordByLeaveMessageId.do", r -> {
            JsonObject m = store.get("leaveMessages", r.lng("leaveMessageId", 0));
            Json.check(m != null && (Json.lng(m, "leaveMessageStatus") > 0 || owns(r, m)), "留言不存在");
            return Json.ok(message(m, r));
        });
        server.on("/app/wzLeaveMessage/submitGallavikRate.do", r -> {
            r.user();
            JsonObject m = store.get("leaveMessages", r.lng("id", 0));
            Json.check(m != null && owns(r, m), "只能评价自己的留言");
            Json.check(Json.lng(m, "leaveMessageStatus") == 6, "留言回复后才能评价");
            double rate = r.dbl("leaveMessageRate");
            Json.check(rate >= 1 && rate <= 5, "请选择1到5星");
            m.addProperty("leaveMessageRate", rate);
            m.addProperty("leaveMessageStatus", 4);
            return Json.okMsg("评价成功");
        });
    }

    /** DepartmentEntity tree of one department type. */
    private List<JsonObject> departments(long type, long parent) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = store.where("departments", d -> Json.lng(d, "departmentTypeId") == type && Json.lng(d, "parentId") == parent);
        rows.sort(NewsRoutes.SORT);
        for (JsonObject d : rows) {
            JsonObject o = d.deepCopy();
            List<JsonObject> kids = departments(type, Json.lng(d, "departmentId"));
            o.add("children", Json.array(kids));
            o.addProperty("parentType", !kids.isEmpty());
            out.add(o);
        }
        return out;
    }

    // ---- circles (圈子) ----

    private void circles() {
        server.on("/app/qzTypeTopic/getQzTypeList.do", r -> {
            String showIn = r.str("showIn");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> types = store.where("qzTypes", t -> showIn.isEmpty() || !t.has("showIn") || Json.listHas(t, "showIn", showIn));
            types.sort(NewsRoutes.SORT);
            for (JsonObject t : types) {
                JsonObject o = t.deepCopy();
                o.remove("showIn");
                o.add("topicList", Json.array(Json.page(topics(Json.lng(t, "id"), ""), 1, 4)));
                out.add(o);
            }
            return Json.ok(out);
        });
        server.on("/app/qzTypeTopic/getTopicListByTypeId.do",
                r -> Json.okPage(topics(r.lng("typeId", 0), r.str("topicName").trim()), r.page(), 10));
        server.on("/app/qzTypeTopic/getQzTopicDetailById.do", r -> {
            JsonObject t = store.get("topics", r.lng("typeId", 0));
            Json.check(t != null, "话题不存在");
            return Json.ok(t);
        });
        server.on("/app/qzArticle/getQzArticleListByTypeId.do", r -> {
            long type = r.lng("typeId", 0);
            String topic = r.str("qzTopicId");
            long author = r.lng("appUserId", 0);
            String by = r.str("createdByType");
            List<JsonObject> rows = posts(a -> (type == 0 || Json.lng(a, "typeId") == type)
                    && (topic.isEmpty() || Json.same(a, "qzTopicId", topic))
                    && (author == 0 || Json.lng(a, "createdById") == author)
                    && (by.isEmpty() || Json.same(a, "createdByType", by)), r);
            if (r.num("sort", 0) == 1) {
                rows.sort(Comparator.comparing((JsonObject a) -> Json.lng(a, "click")
                        + 3L * views.count("praises", "qzArticles", Json.lng(a, "id"))).reversed());
            }
            return Json.okPage(views.map(rows, r, views::qz), r.page(), 10);
        });
        server.on("/app/qzArticle/getTjQzArticleList.do",
                r -> Json.okPage(views.map(posts(a -> Json.bool(a, "tj"), r), r, views::qz), r.page(), 10));
        server.on("/app/qzArticle/getPaikeVideoByTypeId.do", r -> {
            String type = r.str("qzTypeId");
            long author = r.lng("appUserId", 0);
            List<JsonObject> rows = posts(a -> !Json.str(a, "videoUrl").isEmpty()
                    && (type.isEmpty() || Json.same(a, "typeId", type) || Json.same(store.get("qzTypes", Json.lng(a, "typeId")), "typeCode", type))
                    && (author == 0 || Json.lng(a, "createdById") == author), r);
            rows.sort(Comparator.comparing((JsonObject a) -> Json.lng(a, "id")).reversed());
            return Json.ok(views.map(NewsRoutes.swipe(rows, r.lng("minArticleId", 0), r.str("swipeDirection"), 10), r, views::qz));
        });
        server.on("/app/qzArticle/addClickByQzArticleId.do", r -> {
            JsonObject a = store.get("qzArticles", r.lng("qzArticleId", 0));
            Json.check(a != null, "内容不存在");
            views.browse(r, "qzArticles", a);
            return Json.ok();
        });
        server.on("/app/qzArticle/getQzArticleDetailById.do", r -> {
            JsonObject a = store.get("qzArticles", r.lng("qzArticleId", 0));
            Json.check(a != null && (Json.lng(a, "articleStatus") == 1 || Json.lng(a, "createdById") == r.userId()), "内容不存在或已删除");
            views.browse(r, "qzArticles", a);
            return Json.ok(views.qz(a, r));
        });
        server.on("/app/qzArticle/submitQzArticle.do", r -> {
            JsonObject user = r.user();
            JsonObject type = store.get("qzTypes", r.lng("typeId", 0));
            Json.check(type != null, "请选择圈子");
            Json.check(!r.str("title").trim().isEmpty() || !r.str("coverPicture").isEmpty() || !r.str("videoUrl").isEmpty(), "请填写内容或添加图片、视频");
            String topic = r.str("qzTopicId");
            Json.check(topic.isEmpty() || store.get("topics", r.lng("qzTopicId", 0)) != null, "话题不存在");
            JsonObject rec = r.bodyCopy();
            rec.remove("id");
            rec.addProperty("createdById", Json.lng(user, "id"));
            rec.addProperty("createdByType", "app");
            rec.addProperty("articleStatus", 1);
            rec.addProperty("articleStatusStr", "已发布");
            rec.addProperty("publishDate", Json.now());
            rec.addProperty("creationDate", Json.now());
            store.add("qzArticles", rec);
            return Json.okMsg("发布成功", Json.lng(rec, "id"));
        });
    }

    private List<JsonObject> topics(long type, String name) {
        List<JsonObject> rows = store.where("topics", t -> (type == 0 || Json.lng(t, "typeId") == type) && Json.str(t, "topicName").contains(name));
        rows.sort(NewsRoutes.SORT);
        return rows;
    }

    /** Published posts (and the reader's own), newest first. */
    private List<JsonObject> posts(Predicate<JsonObject> test, Req r) {
        List<JsonObject> rows = store.where("qzArticles", a -> (Json.lng(a, "articleStatus") == 1 || Json.lng(a, "createdById") == r.userId()) && test.test(a));
        rows.sort(Comparator.comparing((JsonObject a) -> Json.lng(a, "topMark")).thenComparing(NewsRoutes.NEWEST.reversed()).reversed());
        return rows;
    }
}
