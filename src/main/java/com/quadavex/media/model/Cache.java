/*
 * Persists app settings and small cached data in KeyValueStore under fixed string keys, through
 * the shared instance returned by getCache. Each save and get pair writes and reads the same key,
 * so values survive restarts and every caller sees one store. Lists and maps are saved as JSON
 * text and parsed back on read, with an empty collection returned when nothing is stored. Two
 * search histories are kept as comma-joined strings with the newest entry first. Read-news entries
 * carry the time they were read, so removeReadNewsID can prune them.
 */
package com.quadavex.media.model;

import android.text.TextUtils;

import com.cyvelor.sdk.model.OidcToken;
import com.google.gson.reflect.TypeToken;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.entity.SmartReplyEntity;

import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.util2.JsonUtils;
import app.util3.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Cache {
    public static final String SHOW_AGREEMENT = "showAgreement";
    /**
     * Created when the class loads and handed out by getCache; the constructor is also public, and
     * any extra instance reads and writes the same keys.
     */
    private static Cache cache = new Cache();
    private String key_login = "login";
    private String key_launch = "launch";
    private String search_history = "searchHis";
    private String wz_search_history = "wzSearchHis";
    private String key_location = "key_location";
    private String font_size = "fontSize";
    private String tat_list = "tagList";
    private String smart_reply = "smart_reply";
    public String ISGRAYTHEME = "isGrayTheme";
    private String key_AppAllSet = "AppAllSet";
    public String KEY_IS_LOGIN_SHOPPING = "shopping_isLogin";
    private String READ_NEWS_ARRAY_IDS = "READ_ARRAY_IDS";
    /**
     * Cap on how many read-news entries may remain after pruning; removeReadNewsID uses it.
     */
    private final int MAX_SAVE_NEWS_ITEMS_COUNT = 200;
    private final int MAX_SAVE_NEWS_ITEMS_TIME = 7; // 天
    private String UPDATE_NEWS_IDS = "UPDATE_NEWS_IDS";

    public Cache() {
    }

    public static Cache getCache() {
        return cache;
    }

    public GetAllSetEntity getAPPAllSet() {
        return JsonUtils.fromJson(KeyValueStore.getString(key_AppAllSet), GetAllSetEntity.class);
    }

    public void saveAPPAllSet(GetAllSetEntity appAllSet) {
        KeyValueStore.put(key_AppAllSet, JsonUtils.toJson(appAllSet));
    }

    public boolean getIsGrayTheme() {
        // Defaults to false when the flag has never been saved.
        return KeyValueStore.getBoolean(ISGRAYTHEME, false);
    }

    public void saveIsGrayTheme(boolean isGrayTheme) {
        KeyValueStore.put(ISGRAYTHEME, isGrayTheme);
    }

    /**
     * 保存登录信息
     *
     * @param msg 登录json
     */
    public void saveLogin(String msg) {
        KeyValueStore.put(key_login, msg);
    }

    /**
     * 保存登录信息
     *
     * @param loginEntity 登录entity
     */
    public void saveLogin(LoginEntity loginEntity) {
        // Writes the same key as the String overload, so the last call replaces the stored login;
        // getLogin reads that key back as a parcelable LoginEntity.
        KeyValueStore.put(key_login, loginEntity);
    }

    /**
     * 清楚登录信息
     */
    public void clearLogin() {
        KeyValueStore.remove(key_login);
    }

    /**
     * 获取登录信息
     */

    public LoginEntity getLogin() {
        return KeyValueStore.getParcelable(key_login, LoginEntity.class);
    }

    /**
     * 保存启动时间
     */
    public void saveLaunch() {
        // Stores wall-clock milliseconds, which getLaunch returns unchanged.
        KeyValueStore.put(key_launch, System.currentTimeMillis());
    }

    /**
     * 获取启动时间
     */
    public long getLaunch() {
        return KeyValueStore.getLong(key_launch);
    }

    /**
     * 保存搜索历史
     *
     * @param his his
     */
    public void saveSearchHis(String his) {
        String historys = KeyValueStore.getString(search_history);
        if (CommonUtils.isNotEmpty(historys)) {
            List<String> asList = PriceFormatter.splitList(historys,
                    ",");
            // A term goes in front only if it is absent; saving an existing term writes nothing,
            // so its place is kept. For example, stored "b,a" plus "c" gives "c,b,a", while adding
            // "a" leaves "b,a".
            if (!asList.contains(his)) {
                StringBuffer sb = new StringBuffer(his).append(",").append(
                        historys);
                KeyValueStore.put(search_history, sb.toString());
            }
        } else {
            // With no stored history the term becomes the whole string, with no comma.
            KeyValueStore.put(search_history, his);
        }
    }

    /**
     * 清除搜索历史
     */
    public void clearSearchHis() {
        KeyValueStore.put(search_history, "");
    }

    /**
     * 删除搜索历史中的一个
     */
    public void clearSearchHisOne(String item) {
        String hisString = KeyValueStore.getString(search_history);
        // A null read skips the rewrite; otherwise the list is rebuilt and saved even when the
        // item is not found.
        if (hisString != null) {
            List<String> history = PriceFormatter.splitList(
                    hisString, ",");

            // Only the first equal entry is removed, and the loop stops right away so the changed
            // list is not iterated again.
            for (String entry : history) {
                if (entry.equals(item)) {
                    history.remove(item);
                    break;
                }
            }
            StringBuffer sb = new StringBuffer();

            for (String entry : history) {
                sb.append(entry).append(",");
            }
            // Drops the trailing comma, so "c,b,a" minus "b" is stored as "c,a"; an emptied list
            // is stored as "".
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            KeyValueStore.put(search_history, sb.toString());
        }
    }

    /**
     * 获取搜索历史
     *
     */
    public List<String> getHistoryList() {
        List<String> historyList;
        historyList = PriceFormatter.splitList(
                KeyValueStore.getString(search_history), ",");
        return historyList;
    }

    /**
     * 保存搜索历史
     *
     * @param wz_his his
     */
    public void saveWZSearchHis(String wz_his) {
        // Same rules as saveSearchHis, under a separate key so the two histories never mix.
        String wz_historys = KeyValueStore.getString(wz_search_history);
        if (CommonUtils.isNotEmpty(wz_historys)) {
            List<String> asList = PriceFormatter.splitList(
                    wz_historys,
                    ",");
            if (!asList.contains(wz_his)) {
                StringBuffer sb = new StringBuffer(wz_his).append(",").append(
                        wz_historys);
                KeyValueStore.put(wz_search_history, sb.toString());
            }
        } else {
            KeyValueStore.put(wz_search_history, wz_his);
        }
    }

    /**
     * 清除搜索历史
     */
    public void clearWZSearchHis() {
        KeyValueStore.put(wz_search_history, "");
    }

    /**
     * 删除搜索历史中的一个
     */
    public void clearWZSearchHisOne(String item) {
        // Mirrors clearSearchHisOne for the second history key.
        String hisString = KeyValueStore.getString(wz_search_history);
        if (hisString != null) {
            List<String> history = PriceFormatter.splitList(
                    hisString, ",");

            for (String entry : history) {
                if (entry.equals(item)) {
                    history.remove(item);
                    break;
                }
            }
            StringBuffer sb = new StringBuffer();

            for (String entry : history) {
                sb.append(entry).append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            KeyValueStore.put(wz_search_history, sb.toString());
        }
    }

    /**
     * 获取搜索历史
     *
     */
    public List<String> getWZHistoryList() {
        List<String> historyList;
        historyList = PriceFormatter.splitList(
                KeyValueStore.getString(wz_search_history), ",");
        return historyList;
    }

    /**
     * 获取登录令牌
     *
     */
    public OidcToken getQWYInfo() {
        // The token sits under a literal key rather than a field; saveQWYInfo, this method and
        // clearQWYInfo all use that same key.
        return KeyValueStore.getObject("gd_login_token", OidcToken.class);
    }

    /**
     * 保存登录令牌
     */
    public void saveQWYInfo(OidcToken sQFInfo) {
        KeyValueStore.putObject("gd_login_token", sQFInfo);
    }

    /**
     * 清除登录令牌
     */
    public void clearQWYInfo() {
        KeyValueStore.remove("gd_login_token");
    }

    /**
     * 获取字体大小
     */
    public int getFontSize() {
        // Returns 14 until saveFontSize has stored a value.
        return KeyValueStore.getIntOrDefault(font_size, 14);
    }

    /**
     * 保存字体大小
     */
    public void saveFontSize(int fontSize) {
        KeyValueStore.put(font_size, fontSize);
    }

    public List<News2Entity> getTagList() {
        // A new list is built on each call, so callers get an empty list when nothing is saved;
        // getSmartReply follows the same pattern.
        List<News2Entity> list = new ArrayList<>();
        String str = KeyValueStore.getString(tat_list);
        if (CommonUtils.isNotEmpty(str)) {
            list.addAll(JsonUtils.parseList(str, News2Entity.class));
        }
        return list;
    }

    public void setTagList(List<News2Entity> list) {
        KeyValueStore.put(tat_list, JsonUtils.toJson(list));
    }

    /**
     * 保存智能回复列表
     */
    public void saveSmartReply(List<SmartReplyEntity> list) {
        KeyValueStore.put(smart_reply, JsonUtils.toJson(list));
    }

    /**
     * 获取智能回复列表
     */
    public List<SmartReplyEntity> getSmartReply() {
        List<SmartReplyEntity> list = new ArrayList<>();
        String str = KeyValueStore.getString(smart_reply);
        if (CommonUtils.isNotEmpty(str)) {
            list.addAll(JsonUtils.parseList(str, SmartReplyEntity.class));
        }
        return list;
    }

    /**
     * 清除智能回复列表
     */
    public void clearSmartReply() {
        KeyValueStore.remove(smart_reply);
    }

    /**
     * 保存已读新闻ID
     *
     * @param readNewsIDMap 已读新闻 map
     */
    public void saveReadNewsID(Map<Integer, Long> readNewsIDMap) {
        // Keys are news ids and values are the millisecond times they were read; removeReadNewsID
        // relies on those times.
        KeyValueStore.put(READ_NEWS_ARRAY_IDS, JsonUtils.toJson(readNewsIDMap));
    }

    /**
     * 获取已读新闻 map
     */
    public Map<Integer, Long> getReadNewsIDMap() {
        String readNewsIDs = KeyValueStore.getString(READ_NEWS_ARRAY_IDS);
        if (!TextUtils.isEmpty(readNewsIDs)) {
            // The anonymous TypeToken subclass keeps the full HashMap<Integer, Long> type, which
            // would otherwise be erased, so the JSON can be restored with Integer keys and Long
            // values.
            return JsonUtils.fromJsonMap(readNewsIDs, new TypeToken<HashMap<Integer, Long>>() {
            }.getType());
        } else {
            return new HashMap<>();
        }
    }

    /**
     * 删除无效时间的已读新闻
     */
    public void removeReadNewsID() {
        String readNewsIDs = KeyValueStore.getString(READ_NEWS_ARRAY_IDS);
        // Reads, prunes and rewrites the map in one pass, and does nothing when no map is stored.
        if (!TextUtils.isEmpty(readNewsIDs)) {
            Map<Integer, Long> map = JsonUtils.fromJsonMap(readNewsIDs, new TypeToken<HashMap<Integer, Long>>() {
            }.getType());
            Iterator<Map.Entry<Integer, Long>> iterator = map.entrySet().iterator();
            long currentTime = System.currentTimeMillis();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Long> next = iterator.next();
                Long value = next.getValue();
                // The window is 7 days, 604,800,000 ms, which fits in an int. An entry read 8 days
                // ago is removed; one read 6 days ago stays.
                if (currentTime - value > (7 * 24 * 60 * 60 * 1000)) {
                    iterator.remove();
                }
            }

            // The count check runs after the age pass. For example, 250 entries all younger than a
            // week exceed 200 and the whole map is cleared, while 150 would be kept.
            if (map.size() > MAX_SAVE_NEWS_ITEMS_COUNT) { //如果数量过多就不看时间直接清空
                map.clear();
            }

            // The pruned map replaces the stored one, so the next getReadNewsIDMap sees only the
            // surviving entries.
            KeyValueStore.put(READ_NEWS_ARRAY_IDS, JsonUtils.toJson(map));
        }
    }


    /**
     * 保存更新新闻ID
     */
    public void saveUpdateNewsIDs(Map<String, ArrayList<Integer>> updateNewsIDs) {
        KeyValueStore.put(UPDATE_NEWS_IDS, JsonUtils.toJson(updateNewsIDs));
    }

    /**
     * 获取 更新新闻ID Map
     */
    public Map<String, ArrayList<Integer>> getUpdateNewsID() {
        String readNewsIDs = KeyValueStore.getString(UPDATE_NEWS_IDS);
        if (!TextUtils.isEmpty(readNewsIDs)) {
            // Same TypeToken approach as getReadNewsIDMap, here keeping String keys that map to
            // lists of Integer ids.
            return JsonUtils.fromJsonMap(readNewsIDs, new TypeToken<HashMap<String, ArrayList<Integer>>>() {
            }.getType());
        } else {
            return new HashMap<>();
        }
    }

}
