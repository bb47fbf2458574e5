package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Turns stored records into the entities the app reads, adding what depends on the reader and on
 * other records: like / favourite state (0 = done, 1 = not, as the detail screens read it), counts,
 * friendly dates, cover fields and share links. Also records likes, favourites, comments and
 * browsing, which are kept per user in the tables praises, favorites, comments and browses.
 */
final class Views {
    private final ContentServer server;
    private final Store store;

    Views(ContentServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** The table a like, favourite or comment points into, from the content model id the app sends. */
    static String source(int contentModelId) {
        return contentModelId == 10 ? "oaArticles" : contentModelId == 17 ? "qzArticles" : "articles";
    }

    List<JsonObject> map(List<JsonObject> rows, Req r, BiFunction<JsonObject, Req, JsonObject> view) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(view.apply(row, r));
        }
        return out;
    }

    // ---- per-user marks ----

    boolean marked(String kind, Req r, String table, long id) {
        long user = r.userId();
        return user != 0 && store.count(kind, m -> Json.lng(m, "appUserId") == user && of(m, table, id)) > 0;
    }

    int count(String kind, String table, long id) {
        return store.count(kind, m -> of(m, table, id));
    }

    static boolean of(JsonObject mark, String table, long id) {
        return Json.same(mark, "source", table) && Json.lng(mark, "sourceId") == id;
    }

    /** Adds (on) or removes (off) the user's like or favourite of a record. */
    void mark(String kind, Req r, int contentModelId, long id, boolean on) {
        String table = source(contentModelId);
        Json.check(store.get(table, id) != null, "内容不存在");
        long user = Json.lng(r.user(), "id");
        store.remove(kind, m -> Json.lng(m, "appUserId") == user && of(m, table, id));
        if (on) {
            JsonObject m = new JsonObject();
            m.addProperty("appUserId", user);
            m.addProperty("source", table);
            m.addProperty("sourceId", id);
            m.addProperty("contentModelId", contentModelId);
            m.addProperty("creationDate", Json.now());
            store.add(kind, m);
        }
    }

    /** Counts a view of the record, and keeps it in the reader's history when signed in. */
    void browse(Req r, String table, JsonObject record) {
        record.addProperty("click", Json.lng(record, "click") + 1);
        if (r.user != null) {
            long user = r.userId();
            long id = Json.lng(record, "id");
            store.remove("browses", m -> Json.lng(m, "appUserId") == user && of(m, table, id));
            JsonObject m = new JsonObject();
            m.addProperty("appUserId", user);
            m.addProperty("source", table);
            m.addProperty("sourceId", id);
            m.addProperty("creationDate", Json.now());
            store.add("browses", m);
        }
    }

    // ---- views ----

    /** The fields every content view shares. */
    JsonObject base(String table, JsonObject record, Req r) {
        JsonObject o = record.deepCopy();
        long id = Json.lng(record, "id");
        int praises = count("praises", table, id);
        int comments = count("comments", table, id);
        o.addProperty("praiseCount", praises);
        o.addProperty("praiseType", marked("praises", r, table, id) ? 0 : 1);
        o.addProperty("favoriteType", marked("favorites", r, table, id) ? 0 : 1);
        o.addProperty("haveComment", comments > 0 ? 1 : 0);
        o.addProperty("commentCountStr", String.valueOf(comments));
        o.addProperty("virtualPraiseCountStr", String.valueOf(praises));
        o.addProperty("virtualFavoriteCountStr", String.valueOf(count("favorites", table, id)));
        o.addProperty("click", Json.lng(record, "click"));
        o.addProperty("clickStr", Json.str(record, "click").isEmpty() ? "0" : String.valueOf(Json.lng(record, "click")));
        o.addProperty("virtualClickStr", o.get("clickStr").getAsString());
        String date = Json.str(record, "publishDate");
        if (!date.isEmpty()) {
            String shown = date.substring(0, Math.min(16, date.length()));
            o.addProperty("diffDateTime", Json.ago(date));
            for (String field : new String[]{"updateTimeStr", "creationDateStr", "publishDateStr", "createTimeStr"}) {
                if (!o.has(field)) {
                    o.addProperty(field, shown);
                }
            }
        }
        o.addProperty("shareArticleUrl", ContentServer.BASE + "h5/" + table + "/" + id);
        Json.alias(o, "articleUrl", "shareArticleUrl");
        covers(o);
        return o;
    }

    /** Fills articleCoverPicture, ...1..3, the list, the comma form and a default show type. */
    private static void covers(JsonObject o) {
        List<String> list = Json.strings(o, "articleCoverPictureList");
        if (list.isEmpty()) {
            list = Json.strings(o, "articleCoverPicture");
        }
        o.add("articleCoverPictureList", Json.strArray(list));
        for (int i = 0; i < Math.min(3, list.size()); i++) {
            o.addProperty("articleCoverPicture" + (i + 1), list.get(i));
        }
        if (!list.isEmpty()) {
            o.addProperty("articleCoverPicture", list.get(0));
        }
        o.addProperty("coverPictures", String.join(",", list));
        if (!o.has("coverPictureShowType")) {
            o.addProperty("coverPictureShowType", list.isEmpty() ? "wutu" : list.size() >= 3 ? "three" : "default");
        }
    }

    /** NewsItemEntity (lists) and NewsDetailEntity / NewsPicEntity / VideoEntity (detail). */
    JsonObject news(JsonObject a, Req r) {
        JsonObject o = base("articles", a, r);
        Json.alias(o, "title", "articleTitle");
        Json.alias(o, "content", "articleContent");
        Json.alias(o, "author", "articleAuthor");
        Json.alias(o, "videoImgUrl", "articleCoverPicture");
        Json.alias(o, "posterUrl", "articleCoverPicture");
        return o;
    }

    /** VideoListEntity. */
    JsonObject video(JsonObject a, Req r) {
        JsonObject o = news(a, r);
        Json.alias(o, "videoTitle", "articleTitle");
        Json.alias(o, "videoCoverPicture", "articleCoverPicture");
        Json.alias(o, "videoSource", "articleSource");
        // The cover's width/height ratio, "0" when unknown (the short-video grid sizes rows by it).
        o.addProperty("coverPictureScaleFirst", Json.str(a, "coverPictureScaleFirst").isEmpty() ? "0" : Json.str(a, "coverPictureScaleFirst"));
        o.addProperty("videoClick", o.get("clickStr").getAsString());
        return o;
    }

    /** AudioEntity. */
    JsonObject audio(JsonObject a, Req r) {
        JsonObject o = news(a, r);
        Json.alias(o, "audioTitle", "articleTitle");
        Json.alias(o, "audioCoverPicture", "articleCoverPicture");
        Json.alias(o, "audioSource", "articleSource");
        o.addProperty("audioClick", Json.lng(a, "click"));
        return o;
    }

    /** LiveBroadcastEntity, with the reader's booking. */
    JsonObject live(JsonObject a, Req r) {
        JsonObject o = news(a, r);
        o.addProperty("articleId", Json.lng(a, "id"));
        Json.alias(o, "source", "articleSource");
        Json.alias(o, "liveSummary", "summary");
        o.addProperty("categoryName", Json.str(store.get("channels", Json.lng(a, "categoryId")), "articleTypeName"));
        LocalDateTime start = Json.time(Json.str(a, "startTime"));
        o.addProperty("liveStatus", NewsRoutes.liveStatus(a));
        o.addProperty("startTimeOfSecond", start == null ? 0 : start.atZone(ZoneId.systemDefault()).toEpochSecond());
        long user = r.userId();
        JsonObject booking = store.first("appointments", b -> Json.lng(b, "appUserId") == user
                && Json.lng(b, "appLivesId") == Json.lng(a, "id") && Json.lng(b, "appointmentStatus") == 1);
        o.addProperty("appointmentStatus", booking == null ? 0 : 1);
        o.addProperty("appointmentRecordId", booking == null ? 0 : Json.lng(booking, "id"));
        return o;
    }

    /** SearchEntity: publishDate is a number of milliseconds there. */
    JsonObject search(JsonObject a, Req r) {
        JsonObject o = news(a, r);
        o.addProperty("articleId", Json.lng(a, "id"));
        LocalDateTime t = Json.time(Json.str(a, "publishDate"));
        o.addProperty("publishDate", t == null ? 0 : t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        Json.alias(o, "content", "summary");
        JsonObject channel = store.get("channels", Json.lng(a, "categoryId"));
        o.addProperty("categoryName", Json.str(channel, "articleTypeName"));
        return o;
    }

    /** OANewsEntity. */
    JsonObject oaArticle(JsonObject a, Req r) {
        JsonObject o = base("oaArticles", a, r);
        o.addProperty("articleId", Json.lng(a, "id"));
        Json.alias(o, "thumbImage", "articleCoverPicture");
        Json.alias(o, "articleTitle", "title");
        Json.alias(o, "articleContent", "content");
        Json.alias(o, "articleSource", "author");
        return o;
    }

    /** QzArticleEntity. */
    JsonObject qz(JsonObject a, Req r) {
        JsonObject o = base("qzArticles", a, r);
        List<String> pictures = Json.strings(a, "coverPicture");
        o.addProperty("coverPictureFirst", pictures.isEmpty() ? Json.str(a, "posterUrl") : pictures.get(0));
        Json.alias(o, "coverPictureScaleFirst", "coverPictureFirst");
        // The circle screens read this as the first picture's width/height ratio; "0" when unknown.
        o.addProperty("coverPictureScaleFirst", Json.str(a, "coverPictureScaleFirst").isEmpty() ? "0" : Json.str(a, "coverPictureScaleFirst"));
        String title = Json.str(a, "title");
        o.addProperty("partOfTitle", title.length() > 40 ? title.substring(0, 40) + "…" : title);
        JsonObject type = store.get("qzTypes", Json.lng(a, "typeId"));
        o.addProperty("typeCode", Json.str(type, "typeCode"));
        JsonObject topic = store.get("topics", Json.lng(a, "qzTopicId"));
        o.addProperty("qzTopicName", Json.str(topic, "topicName"));
        JsonObject author = store.get("users", Json.lng(a, "createdById"));
        if (author != null) {
            o.addProperty("createdByStr", Json.str(author, "nickName"));
            o.addProperty("creationUserImg", Json.str(author, "userImg"));
        }
        o.addProperty("virtualClick", o.get("clickStr").getAsString());
        o.addProperty("virtualPraiseCount", o.get("virtualPraiseCountStr").getAsString());
        o.addProperty("virtualFavoriteCount", o.get("virtualFavoriteCountStr").getAsString());
        o.addProperty("reportFlag", 0);
        return o;
    }

    /** Any record of a table as a NewsItemEntity, for history and favourites lists. */
    JsonObject asNewsItem(String table, JsonObject rec, Req r) {
        JsonObject o = table.equals("qzArticles") ? qz(rec, r) : table.equals("oaArticles") ? oaArticle(rec, r) : news(rec, r);
        Json.alias(o, "articleTitle", "title");
        Json.alias(o, "articleSource", "createdByStr");
        if (table.equals("qzArticles")) {
            o.addProperty("contentModelId", 17);
            o.addProperty("qzTypeId", Json.lng(rec, "typeId"));
            o.addProperty("articleCoverPicture", o.get("coverPictureFirst").getAsString());
        } else if (table.equals("oaArticles")) {
            o.addProperty("contentModelId", 10);
        }
        return o;
    }

    // ---- pages ----

    /**
     * h5/{table}/{id}: a plain page of the record (the share link), ending with the share text
     * "<cipher>_endwnpoint" the app recognises on the clipboard. h5/page/{name}: a page of the
     * "pages" table.
     */
    String page(String path) {
        String[] parts = path.split("/");
        JsonObject rec = null;
        String title = "";
        String body = "";
        String share = "";
        if (parts.length >= 3 && parts[1].equals("page")) {
            rec = store.first("pages", p -> Json.same(p, "name", parts[2]));
            title = Json.str(rec, "title");
            body = Json.str(rec, "content");
        } else if (parts.length >= 3) {
            try {
                rec = store.get(parts[1], Long.parseLong(parts[2]));
            } catch (NumberFormatException ignored) {
                rec = null;
            }
            if (rec != null) {
                title = Json.str(rec, "articleTitle") + Json.str(rec, "title");
                body = Json.str(rec, "articleContent") + Json.str(rec, "content");
                JsonObject item = new JsonObject();
                item.addProperty("id", Json.lng(rec, "id"));
                item.addProperty("contentModelId", parts[1].equals("oaArticles") ? 10 : parts[1].equals("qzArticles") ? 17 : Json.lng(rec, "contentModelId"));
                item.addProperty("articleTitle", title);
                share = server.accounts.shareCipher(item.toString()) + "_endwnpoint";
            }
        }
        if (rec == null) {
            return "<html><body><p>页面不存在</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3><div>" + body.replace(ContentServer.BASE, server.baseUrl())
                + "</div><p id=\"share\" style=\"display:none\">" + share + "</p></body></html>";
    }

    /**
     * shop/...: the web shop the app opens for the "dianshang" channel. Every page carries the two
     * functions the app calls: mobilePatriarchActDetails(phone, token) signs the shop in with the
     * app's user (kept in the page's localStorage) and returns "ok"; mobileLoginOut(x) signs it
     * out and returns "ok". The home page lists the points goods; the user centre sends a shop
     * that is not signed in to pages/users/login/index.
     */
    String shop(String path) {
        String page = path.substring("shop/".length());
        String home = server.baseUrl() + "shop/";
        String title;
        StringBuilder body = new StringBuilder();
        switch (page) {
            case "":
                title = "商城";
                for (JsonObject p : store.all("scoreProducts")) {
                    body.append("<p>").append(escape(Json.str(p, "productName"))).append(" ")
                            .append(escape(Json.str(p, "marketPrice"))).append("元</p>");
                }
                body.append("<a href=\"").append(home).append("pages/goods_cate/goods_cate\">分类</a> ")
                        .append("<a href=\"").append(home).append("pages/order_addcart/order_addcart\">购物车</a> ")
                        .append("<a href=\"").append(home).append("pages/user/index\">我的</a>");
                break;
            case "pages/users/login/index":
                title = "登录";
                body.append("<p id=\"state\">正在登录…</p>");
                break;
            case "pages/user/index":
                title = "个人中心";
                body.append("<p id=\"user\"></p><script>var u=localStorage.getItem('shopUser');"
                        + "if(!u){location.href='").append(home).append("pages/users/login/index';}"
                        + "else{document.getElementById('user').textContent=u;}</script>");
                break;
            default:
                title = "商城";
                body.append("<p>").append(escape(page)).append("</p>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
                + "function mobilePatriarchActDetails(phone,token){if(!phone||!token){return '';}"
                + "localStorage.setItem('shopUser',phone);localStorage.setItem('shopToken',token);"
                + "setTimeout(function(){location.href='" + home + "pages/user/index';},0);return 'ok';}"
                + "function mobileLoginOut(x){localStorage.removeItem('shopUser');localStorage.removeItem('shopToken');return 'ok';}"
                + "</script></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JsonArray none() {
        return new JsonArray();
    }
}
