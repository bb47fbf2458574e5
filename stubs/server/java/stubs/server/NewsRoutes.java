package stubs.server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * App start-up data, home channels and feeds, article / picture / video / live / audio reading,
 * search, special topics, leaders, the e-paper, and what readers do to content: likes,
 * favourites, comments, views, plus the "mine" lists built from them.
 */
final class NewsRoutes {
    private final ContentServer server;
    private final Store store;
    private final Views views;

    NewsRoutes(ContentServer server) {
        this.server = server;
        this.store = server.store;
        this.views = server.views;
    }

    /** Newest first by publishDate, then by id. */
    static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject a) -> Json.str(a, "publishDate")).thenComparing(a -> Json.lng(a, "id")).reversed();
    /** Items with a top mark first, then newest. */
    static final Comparator<JsonObject> FEED = Comparator
            .comparing((JsonObject a) -> Json.str(a, "topMarkStr").isEmpty()).thenComparing(NEWEST);
    /** By the "sort" field, then id. */
    static final Comparator<JsonObject> SORT = Comparator
            .comparing((JsonObject a) -> Json.lng(a, "sort")).thenComparing(a -> Json.lng(a, "id"));

    static List<JsonObject> articles(Store store, Predicate<JsonObject> test, Comparator<JsonObject> order) {
        List<JsonObject> rows = store.where("articles", test);
        rows.sort(order);
        return rows;
    }

    private List<JsonObject> articles(Predicate<JsonObject> test, Comparator<JsonObject> order) {
        return articles(store, test, order);
    }

    static JsonObject counted(JsonObject reply, int total, int page) {
        reply.addProperty("count", total);
        reply.addProperty("curr", page);
        return reply;
    }

    void register() {
        // ---- start-up ----
        server.on("/app/appSet/getAppAllSet.do", r -> {
            JsonObject settings = store.single("appSettings");
            settings.addProperty("privateKey", server.accounts.sharePrivateKey());
            return Json.ok(settings);
        });
        server.on("/app/appstartadpage/getAppStartAdpage.do", r -> Json.ok(store.single("popAd"), store.single("bubbleAd")));
        server.on("/app/introduceFigure/getIntroduceFigure.do", r -> Json.ok(store.single("introduceFigure")));
        server.on("/app/guideFigure/getGuideFigure.do", r -> Json.ok(store.single("guideFigure")));
        server.on("/app/module/getModuleList.do", r -> Json.ok(sorted("navBars"), sorted("floatModules")));
        server.on("/app/appAboutOurProduct/getAboutOurProduct.do", r -> Json.ok(store.single("about")));

        // ---- home channels ----
        server.on("app/articleType/getArticleTypeListTreeNew.do", this::channelTree);
        server.on("/app/articleType/getArticleTypeListTreeByCategoryIds.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : r.str("categoryIds").split(",")) {
                JsonObject c = id.trim().matches("\\d+") ? store.get("channels", Long.parseLong(id.trim())) : null;
                if (c != null) {
                    out.add(channel(c, 0, 0));
                }
            }
            return Json.ok(out);
        });
        server.on("/app/user/updateUserCategory.do", r -> {
            JsonObject user = r.user();
            user.addProperty("userCategory", r.str("userCategory"));
            user.addProperty("userOtherCategory", r.str("userOtherCategory"));
            return Json.okMsg("保存成功");
        });
        server.on("/app/article/getArticleListByArticleTypeId.do", this::channelFeed);
        server.on("/app/hotArticle/getHotArticleList.do", r -> {
            List<JsonObject> hot = articles(a -> Json.bool(a, "hot"), Comparator.comparing((JsonObject a) -> Json.lng(a, "click")).reversed());
            return Json.ok(views.map(hot, r, views::news), store.single("hotListHeader"));
        });
        server.on("/app/newsColumn/getNewsColumnListById.do", r -> {
            JsonObject column = store.get("newsColumns", r.lng("newsColumnId", 0));
            Json.check(column != null, "栏目不存在");
            List<JsonObject> rows = articles(a -> Json.lng(a, "newsColumnId") == Json.lng(column, "id"), NEWEST);
            JsonObject head = column.deepCopy();
            head.addProperty("articleTitle", Json.str(column, "newsColumnTitle"));
            return counted(Json.ok(views.map(Json.page(rows, r.page(), 10), r, views::news), head), rows.size(), r.page());
        });
        server.on("/app/article/searchArticleByKeyWord.do", r -> {
            String word = r.need("keyWord", "关键词").toLowerCase();
            String type = r.str("type");
            String[] fields = type.equals("content") ? new String[]{"articleContent", "summary"}
                    : type.equals("author") ? new String[]{"articleAuthor", "articleSource"} : new String[]{"articleTitle"};
            List<JsonObject> found = articles(a -> !a.has("compilationId") && Arrays.stream(fields)
                    .anyMatch(f -> Json.str(a, f).toLowerCase().contains(word)), NEWEST);
            List<JsonObject> rows = views.map(Json.page(found, r.page(), r.limit()), r, views::search);
            return counted(Json.ok(r.str("keyWord"), rows), found.size(), r.page());
        });

        // ---- articles ----
        server.on("/app/article/getArticleDetail.do", r -> Json.ok(views.news(read(r, r.lng("id", 0)), r)));
        server.on("/app/article/getArticlePictureDetail.do", r -> Json.ok(views.news(read(r, r.lng("id", 0)), r)));
        server.on("/app/article/getArticleVideoDetail.do", r -> Json.ok(views.news(read(r, r.lng("id", 0)), r)));
        server.on("app/article/getSectionNameByArticleIdNew.do", r -> {
            JsonObject topic = read(r, r.lng("specialTopicArticleId", 0));
            JsonObject view = views.news(topic, r);
            JsonObject out = new JsonObject();
            out.add("posterUrl", view.get("posterUrl"));
            out.add("shareArticleUrl", view.get("shareArticleUrl"));
            List<String> heads = Json.strings(topic, "headPictureList");
            out.add("headPictureList", heads.isEmpty() ? view.get("articleCoverPictureList") : Json.strArray(heads));
            List<JsonObject> sections = store.where("topicSections", s -> Json.lng(s, "specialTopicId") == Json.lng(topic, "id"));
            sections.sort(SORT);
            out.add("sectionList", Json.array(sections));
            return Json.ok(out);
        });
        server.on("/app/article/getArticleListByArticleSpecialTopicId.do", r -> {
            long section = r.lng("articleSpecialTopicId", 0);
            List<JsonObject> rows = articles(a -> Json.lng(a, "sectionId") == section, FEED);
            return Json.okPage(views.map(rows, r, views::news), r.page(), r.limit());
        });
        server.on("/app/politicalSituation/getPoliticalSituationList.do", r -> Json.okPage(sorted("leaders"), r.page(), r.limit()));
        server.on("/app/politicalSituation/getLeaderCurriculumVitaeById.do", r -> {
            JsonObject leader = store.get("leaders", r.lng("id", 0));
            Json.check(leader != null, "人物不存在");
            return Json.ok(leader);
        });
        server.on("/app/politicalSituation/getAboutNewsById.do", r -> {
            List<JsonObject> rows = articles(a -> Json.listHas(a, "leaderIds", r.lng("id", 0)), NEWEST);
            return Json.okPage(views.map(rows, r, views::news), r.page(), r.limit());
        });
        server.on("/app/tbpaper/getNewPaper.do", r -> Json.ok(store.single("paper")));
        server.on("/app/tbpaper/getShareInfoByPaperUrl.do", r -> {
            String url = URLDecoder.decode(r.need("paperUrl", "版面地址"), StandardCharsets.UTF_8);
            JsonObject paper = store.single("paper");
            String stored = url.replace(server.baseUrl(), ContentServer.BASE);
            JsonObject page = store.first("paperPages", p -> Json.same(p, "paperUrl", stored));
            JsonObject share = new JsonObject();
            share.addProperty("paperUrl", url);
            share.addProperty("title", page != null ? Json.str(page, "title") : Json.str(paper, "title"));
            share.addProperty("imgUrl", page != null ? Json.str(page, "imgUrl") : Json.str(paper, "imgUrl"));
            return Json.ok(share);
        });

        // ---- video, audio, live ----
        server.on("/app/videoType/getVideoTypeList.do", r -> Json.ok(sorted("videoTypes")));
        server.on("/app/videoType/getVideoByTypeId.do", r -> {
            long type = r.lng("typeId", 0);
            List<JsonObject> rows = articles(a -> (Json.lng(a, "contentModelId") == 4 || Json.lng(a, "contentModelId") == 13)
                    && !a.has("compilationId") && inType(a, type), NEWEST);
            if (r.has("swipeDirection")) {
                return Json.ok(views.map(swipe(rows, r.lng("minArticleId", 0), r.str("swipeDirection"), r.limit()), r, views::video));
            }
            return Json.okPage(views.map(rows, r, views::video), r.page(), r.limit());
        });
        server.on("/app/video/addClickByVideoId.do", r -> {
            views.browse(r, "articles", read(r, r.lng("videoId", 0)));
            return Json.ok();
        });
        server.on("/app/videoType/getVideoCompilationByTypeId.do", r -> compilations(r, 15, views::video));
        server.on("/app/audioType/getAudioCompilationByTypeId.do", r -> compilations(r, 16, views::audio));
        server.on("/app/article/getVideoCompilationDetailListByArticleIdId.do",
                r -> Json.okPage(views.map(episodes(r.lng("articleId", 0)), r, views::video), r.page(), 10));
        server.on("/app/article/getAudioCompilationDetailListByArticleIdId.do",
                r -> Json.okPage(views.map(episodes(r.lng("articleId", 0)), r, views::audio), r.page(), 10));
        server.on("/app/article/getVideoCompilationDetailByCompilationId.do", r -> episode(r, "relatedVideoList", views::video));
        server.on("/app/article/getAudioCompilationDetailByCompilationId.do", r -> episode(r, "relatedAudioList", views::audio));
        server.on("/app/article/getLiveList.do", this::liveList);
        server.on("/app/article/getLiveArticleDetail.do", r -> Json.ok(views.live(read(r, r.lng("articleId", 0)), r)));
        server.on("/app/article/getRecommendedLiveArticleList.do", r -> {
            long id = r.lng("articleId", 0);
            List<JsonObject> rows = articles(a -> Json.lng(a, "contentModelId") == 5 && Json.lng(a, "id") != id, NEWEST);
            return Json.okPage(views.map(rows, r, views::live), r.page(), 10);
        });
        server.on("/app/appLive/liveAppointmentOrCancel.do", this::appointment);

        // ---- likes, favourites, comments ----
        server.on("/app/userPraise/addUserPraise.do", r -> {
            boolean on = r.num("praiseType", 0) == 0;
            int model = r.num("contentModelId", 0);
            long id = r.lng("praiseSourceId", 0);
            views.mark("praises", r, model, id, on);
            // The answer is the item's new like count, which list rows show in place.
            return Json.okMsg(on ? "点赞成功" : "已取消点赞", String.valueOf(views.count("praises", Views.source(model), id)));
        });
        server.on("/app/userFavorite/addUserFavorite.do", r -> {
            boolean on = r.num("favoriteType", 0) == 0;
            int model = r.num("contentModelId", 0);
            long id = r.lng("favoriteSourceId", 0);
            views.mark("favorites", r, model, id, on);
            return Json.okMsg(on ? "收藏成功" : "已取消收藏", String.valueOf(views.count("favorites", Views.source(model), id)));
        });
        server.on("/app/userComment/submitUserComment.do", r -> {
            JsonObject user = r.user();
            String text = r.need("commentContent", "评论内容");
            Json.check(text.length() <= 500, "评论不能超过500字");
            int model = r.num("contentModelId", 0);
            String table = Views.source(model);
            long id = r.lng("commentSourceId", 0);
            Json.check(store.get(table, id) != null, "内容不存在");
            JsonObject c = new JsonObject();
            c.addProperty("appUserId", Json.lng(user, "id"));
            c.addProperty("source", table);
            c.addProperty("sourceId", id);
            c.addProperty("contentModelId", model);
            c.addProperty("commentContent", text);
            c.addProperty("creationDate", Json.now());
            store.add("comments", c);
            return Json.okMsg("评论成功", "");
        });
        server.on("/app/userComment/getPassUserCommentList.do", r -> {
            String table = Views.source(r.num("contentModelId", 0));
            long id = r.lng("commentSourceId", 0);
            List<JsonObject> rows = newest(store.where("comments", c -> Views.of(c, table, id)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject author = store.get("users", Json.lng(c, "appUserId"));
                JsonObject o = new JsonObject();
                o.addProperty("appUserId", Json.str(c, "appUserId"));
                o.addProperty("nickName", author == null ? "已注销用户" : Json.str(author, "nickName"));
                o.addProperty("userImg", Json.str(author, "userImg"));
                o.addProperty("commentContent", Json.str(c, "commentContent"));
                o.addProperty("commentTime", Json.ago(Json.str(c, "creationDate")));
                out.add(o);
            }
            return Json.okPage(out, r.page(), 10);
        });

        // ---- mine: favourites, comments, history ----
        server.on("/app/user/getMyFavoriteRecord.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : mine("favorites", r)) {
                JsonObject item = item(f, r);
                if (item != null) {
                    item.addProperty("id", Json.lng(f, "id"));
                    item.addProperty("articleId", Json.lng(f, "sourceId"));
                    item.addProperty("favoriteSourceId", Json.lng(f, "sourceId"));
                    item.addProperty("contentModelId", Json.lng(f, "contentModelId"));
                    item.addProperty("favoriteRecordTitle", Json.str(item, "articleTitle"));
                    item.addProperty("favoriteRecordSource", Json.str(item, "articleSource"));
                    item.addProperty("favoriteRecordDateTimeStr", Json.str(f, "creationDate"));
                    // An item without a cover answers "", which the app reads as no cover.
                    item.addProperty("articleCoverPicture", Json.str(item, "articleCoverPicture"));
                    out.add(item);
                }
            }
            return Json.okPage(out, r.page(), r.limit());
        });
        server.on("/app/user/getMyCommentRecord.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine("comments", r)) {
                JsonObject item = item(c, r);
                if (item != null) {
                    String text = Json.str(c, "commentContent");
                    item.addProperty("id", Json.lng(c, "id"));
                    item.addProperty("commentSourceId", Json.lng(c, "sourceId"));
                    item.addProperty("contentModelId", Json.lng(c, "contentModelId"));
                    item.addProperty("appUserId", r.userId());
                    item.addProperty("nickName", Json.str(r.user, "nickName"));
                    item.addProperty("commentContent", text);
                    item.addProperty("commentContentShort", text.length() > 50 ? text.substring(0, 50) + "…" : text);
                    item.addProperty("commentRecordTitle", Json.str(item, "articleTitle"));
                    item.addProperty("commentRecordSource", Json.str(item, "articleSource"));
                    item.addProperty("commentRecordDateTimeStr", Json.str(c, "creationDate"));
                    out.add(item);
                }
            }
            return Json.okPage(out, r.page(), r.limit());
        });
        server.on("/app/user/getMyBrowseRecord.do", r -> {
            List<JsonObject> all = mine("browses", r);
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject b : Json.page(all, r.page(), 10)) {
                JsonObject item = item(b, r);
                if (item != null) {
                    days.computeIfAbsent(Json.str(b, "creationDate").substring(0, 10), d -> new ArrayList<>()).add(item);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            days.forEach((day, items) -> {
                JsonObject group = new JsonObject();
                group.addProperty("browseRecordDate", day);
                group.add("recordList", Json.array(items));
                out.add(group);
            });
            return counted(Json.ok(out), all.size(), r.page());
        });
    }

    // ---- channels ----

    private List<JsonObject> sorted(String table) {
        List<JsonObject> rows = store.all(table);
        rows.sort(SORT);
        return rows;
    }

    /** A channel as News2Entity, with its sub-channels (the local channel's nearest first). */
    private JsonObject channel(JsonObject c, double lon, double lat) {
        JsonObject o = c.deepCopy();
        List<JsonObject> kids = store.where("channels", k -> Json.lng(k, "parentId") == Json.lng(c, "id"));
        kids.sort(SORT);
        if (Json.same(c, "lbsMark", "0") && (lon != 0 || lat != 0)) {
            kids.sort(Comparator.comparingDouble(k -> Math.hypot(Json.dbl(k, "longitude") - lon, Json.dbl(k, "latitude") - lat)));
        }
        List<JsonObject> children = new ArrayList<>();
        kids.forEach(k -> children.add(channel(k, lon, lat)));
        o.add("childMenu", Json.array(children));
        o.addProperty("haveChildType", !children.isEmpty());
        for (String field : new String[]{"lbsMark", "categoryLink", "videoListType", "systemModuleCode"}) {
            if (!o.has(field)) {
                o.addProperty(field, field.equals("lbsMark") ? "1" : "");
            }
        }
        return o;
    }

    /**
     * data: the reader's channels (fixed ones, then their choice, or the default set); data1: all
     * top channels; data2: the local channel; data3: the channels not chosen.
     */
    private Object channelTree(Req r) {
        double lon = r.dbl("longitude");
        double lat = r.dbl("latitude");
        List<JsonObject> tops = store.where("channels", c -> Json.lng(c, "parentId") == 0);
        tops.sort(SORT);
        List<String> choice = r.user == null ? new ArrayList<>() : Json.strings(r.user, "userCategory");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject c : tops) {
            boolean fixed = c.has("appDragSort") && Json.lng(c, "appDragSort") == 0;
            if (fixed || choice.isEmpty() && !Json.str(c, "defaultShow").equals("false")) {
                chosen.add(c);
            }
        }
        for (String id : choice) {
            tops.stream().filter(c -> Json.str(c, "id").equals(id) && !chosen.contains(c)).forEach(chosen::add);
        }
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        JsonObject local = null;
        for (JsonObject c : tops) {
            JsonObject view = channel(c, lon, lat);
            all.add(view);
            if (!chosen.contains(c)) {
                others.add(view);
            }
            if (Json.same(c, "lbsMark", "0")) {
                local = view;
            }
        }
        for (JsonObject c : chosen) {
            mine.add(channel(c, lon, lat));
        }
        return Json.ok(mine, all, local, others);
    }

    /** data: news; data1: banner; data2: notices; data3: function modules; data4: leaders. */
    private Object channelFeed(Req r) {
        long id = r.lng("articleTypeId", 0);
        JsonObject channel = store.get("channels", id);
        boolean recommend = channel != null && Json.same(channel, "categoryLink", "tuijian");
        List<JsonObject> all = articles(a -> !a.has("compilationId")
                && (Json.lng(a, "categoryId") == id || recommend && Json.bool(a, "recommend")), FEED);
        List<JsonObject> news = new ArrayList<>();
        List<JsonObject> banner = new ArrayList<>();
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject a : all) {
            (Json.bool(a, "banner") ? banner : Json.bool(a, "notice") ? notices : news).add(a);
        }
        int page = r.page();
        List<JsonObject> rows = views.map(Json.page(news, page, r.limit()), r, views::news);
        List<JsonObject> leaders = new ArrayList<>();
        if (page == 1) {
            for (JsonObject column : store.where("newsColumns", c -> Json.lng(c, "categoryId") == id)) {
                rows.add(0, columnItem(column, r));
            }
            leaders = store.where("leaders", l -> Json.lng(l, "categoryId") == id);
            leaders.sort(SORT);
        } else {
            banner.clear();
            notices.clear();
        }
        List<JsonObject> modules = store.where("functionModules", m -> Json.listHas(m, "categoryIds", id));
        modules.sort(SORT);
        return counted(Json.ok(rows, views.map(banner, r, views::news), views.map(notices, r, views::news), modules, leaders),
                news.size(), page);
    }

    private JsonObject columnItem(JsonObject column, Req r) {
        JsonObject dto = column.deepCopy();
        List<JsonObject> items = articles(a -> Json.lng(a, "newsColumnId") == Json.lng(column, "id"), NEWEST);
        dto.add("articleList", Json.array(views.map(Json.page(items, 1, 3), r, views::news)));
        if (!dto.has("moreVideo")) {
            dto.addProperty("moreVideo", 0);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", Json.lng(column, "id"));
        item.addProperty("articleListType", "newsColumn");
        item.addProperty("articleTitle", Json.str(column, "newsColumnTitle"));
        item.add("appNewsColumnDTO", dto);
        return item;
    }

    // ---- reading ----

    /** An article that exists, counted as read. */
    private JsonObject read(Req r, long id) {
        JsonObject a = store.get("articles", id);
        Json.check(a != null, "内容不存在或已下线");
        views.browse(r, "articles", a);
        return a;
    }

    private static boolean inType(JsonObject a, long type) {
        return Json.lng(a, "videoTypeId") == type || Json.lng(a, "categoryId") == type;
    }

    /**
     * Cursor paging over a newest-first list: "up" gives older items after the cursor, "down"
     * newer ones nearest first, anything else starts at the cursor (or the newest item).
     */
    static List<JsonObject> swipe(List<JsonObject> newestFirst, long cursor, String direction, int limit) {
        List<JsonObject> out = new ArrayList<>();
        if (direction.equals("down")) {
            for (int i = newestFirst.size() - 1; i >= 0 && out.size() < limit; i--) {
                if (Json.lng(newestFirst.get(i), "id") > cursor) {
                    out.add(newestFirst.get(i));
                }
            }
            return out;
        }
        for (JsonObject a : newestFirst) {
            long id = Json.lng(a, "id");
            boolean take = direction.equals("up") ? id < cursor : cursor == 0 || id <= cursor;
            if (take && out.size() < limit) {
                out.add(a);
            }
        }
        return out;
    }

    private Object compilations(Req r, int model, BiFunction<JsonObject, Req, JsonObject> view) {
        long type = r.lng("typeId", 0);
        List<JsonObject> rows = articles(a -> Json.lng(a, "contentModelId") == model && inType(a, type), NEWEST);
        return Json.okPage(views.map(rows, r, view), r.page(), 10);
    }

    private List<JsonObject> episodes(long compilation) {
        return articles(a -> Json.lng(a, "compilationId") == compilation, SORT);
    }

    /** One episode (or a compilation's first one) with the other episodes of its compilation. */
    private Object episode(Req r, String relatedField, BiFunction<JsonObject, Req, JsonObject> view) {
        JsonObject a = store.get("articles", r.lng("compilationId", 0));
        Json.check(a != null, "内容不存在或已下线");
        if (!a.has("compilationId")) {
            List<JsonObject> list = episodes(Json.lng(a, "id"));
            Json.check(!list.isEmpty(), "合集暂无内容");
            a = list.get(0);
        }
        long id = Json.lng(a, "id");
        views.browse(r, "articles", a);
        JsonObject out = view.apply(a, r);
        List<JsonObject> related = episodes(Json.lng(a, "compilationId"));
        related.removeIf(e -> Json.lng(e, "id") == id);
        out.add(relatedField, Json.array(views.map(related, r, view)));
        return Json.ok(out);
    }

    /** liveStatus from the start and end times when the live has them: 1 upcoming, 2 live, 4 replay. */
    static int liveStatus(JsonObject a) {
        LocalDateTime start = Json.time(Json.str(a, "startTime"));
        LocalDateTime end = Json.time(Json.str(a, "endTime"));
        LocalDateTime now = LocalDateTime.now();
        if (start != null && now.isBefore(start)) {
            return 1;
        }
        if (start != null && end != null) {
            return now.isBefore(end) ? 2 : 4;
        }
        return (int) Json.lng(a, "liveStatus");
    }

    private Object liveList(Req r) {
        int status = r.num("liveStatus", 0);
        String day = r.str("publishDateStr");
        List<JsonObject> lives = articles(a -> Json.lng(a, "contentModelId") == 5
                && (status == 0 || liveStatus(a) == status)
                && (day.isEmpty() || Json.str(a, "startTime").startsWith(day) || Json.str(a, "publishDate").startsWith(day)), NEWEST);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Json.page(lives, r.page(), 10)) {
            JsonObject v = views.live(a, r);
            v.addProperty("liveStatus", liveStatus(a));
            rows.add(v);
        }
        List<JsonObject> groups = new ArrayList<>();
        if (r.str("needGroupFlag").equals("true")) {
            String[] names = {"直播预告", "正在直播", "精彩回看"};
            int[] codes = {1, 2, 4};
            for (int g = 0; g < 3; g++) {
                int code = codes[g];
                List<JsonObject> members = new ArrayList<>();
                for (JsonObject v : rows) {
                    int s = (int) Json.lng(v, "liveStatus");
                    if ((s == 3 ? 2 : s == 1 || s == 2 ? s : 4) == code) {
                        members.add(v);
                    }
                }
                if (!members.isEmpty()) {
                    groups.add(group(names[g], code, members));
                }
            }
        } else if (!rows.isEmpty()) {
            groups.add(group("", status, rows));
        }
        return counted(Json.ok(groups), lives.size(), r.page());
    }

    private static JsonObject group(String name, int status, List<JsonObject> members) {
        JsonObject g = new JsonObject();
        g.addProperty("groupName", name);
        g.addProperty("liveStatus", status);
        g.add("list", Json.array(members));
        return g;
    }

    /** Books (appointmentStatus 1) or cancels (0) a reminder for an upcoming live. */
    private Object appointment(Req r) {
        long user = Json.lng(r.user(), "id");
        long liveId = r.lng("appLivesId", 0);
        JsonObject live = store.get("articles", liveId);
        Json.check(live != null && Json.lng(live, "contentModelId") == 5, "直播不存在");
        int status = r.num("appointmentStatus", 0) == 1 ? 1 : 0;
        Json.check(status == 0 || liveStatus(live) == 1, "直播已开始，无需预约");
        JsonObject booking = store.first("appointments", b -> Json.lng(b, "appUserId") == user && Json.lng(b, "appLivesId") == liveId);
        if (booking == null) {
            booking = new JsonObject();
            booking.addProperty("appUserId", user);
            booking.addProperty("appLivesId", liveId);
            booking.addProperty("livesName", Json.str(live, "articleTitle"));
            booking.addProperty("reminderStatus", 0);
            store.add("appointments", booking);
        }
        booking.addProperty("appointmentStatus", status);
        return Json.okMsg(status == 1 ? "预约成功" : "已取消预约", booking);
    }

    // ---- mine ----

    private List<JsonObject> mine(String table, Req r) {
        long user = Json.lng(r.user(), "id");
        return newest(store.where(table, m -> Json.lng(m, "appUserId") == user));
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "creationDate")).thenComparing(m -> Json.lng(m, "id")).reversed());
        return rows;
    }

    /** The record a like, favourite, comment or view points to, as a news item; null once removed. */
    private JsonObject item(JsonObject mark, Req r) {
        String table = Json.str(mark, "source");
        JsonObject rec = store.get(table, Json.lng(mark, "sourceId"));
        return rec == null ? null : views.asNewsItem(table, rec, r);
    }
}
