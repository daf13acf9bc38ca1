/*
 * Keeps one cached response string per key in the http_cache_2 table through a private DAO.
 * saveCache URL-encodes the data as UTF-8, passes it through ObfuseTableBase64.encode, stamps the
 * current time and writes the row by updating first and inserting only when no row matched.
 * getCacheByHttpKey hands the stored bean back with its data still encoded, so decoding is left to
 * the caller.
 */
package com.ixnetor.community.db.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixtevo.utils.ObfuseTableBase64;
import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 接口返回数据的缓存（http_cache_2 表），每个接口 key 一行。
 * 数据先 URL 编码再混淆后存储，读取方（YzConfig）按相反顺序还原
 */
public class HttpCacheManager {
    private static volatile HttpCacheManager instance;

    private final HttpCacheDAO mCacheDAO = new HttpCacheDAO();

    private HttpCacheManager() {
    }

    /**
     * Double-checked lazy creation: the volatile field keeps another thread from seeing a
     * half-built instance, and the lock is only taken while instance is still null.
     */
    public static HttpCacheManager getInstance() {
        if (instance == null) {
            synchronized (HttpCacheManager.class) {
                if (instance == null) {
                    instance = new HttpCacheManager();
                }
            }
        }
        return instance;
    }

    public Table.HttpCacheBean getCacheByHttpKey(String httpKey) {
        return mCacheDAO.queryByKey(httpKey);
    }

    public void saveCache(String httpKey, String data) {
        String encoded;
        try {
            encoded = ObfuseTableBase64.encode(URLEncoder.encode(data, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch should not run; if it did,
            // nothing is written and any older row for the key stays as it was.
            return;
        }
        Table.HttpCacheBean bean = new Table.HttpCacheBean(httpKey, System.currentTimeMillis(), encoded);
        // Update-then-insert keeps one row per key: a key that already has a row gets its data and
        // time replaced, while a first save updates 0 rows and falls through to the insert.
        if (mCacheDAO.updateByKey(bean) <= 0) {
            mCacheDAO.insert(bean);
        }
    }

    private static class HttpCacheDAO extends BaseSingleTableDAO<Table.HttpCacheBean> {

        Table.HttpCacheBean queryByKey(String httpKey) {
            // The key is bound as a selection argument rather than joined into the SQL text.
            return commonQuery("http_url_key=?", new String[]{httpKey});
        }

        int updateByKey(Table.HttpCacheBean bean) {
            return commonUpdate(bean, "http_url_key=?", new String[]{bean.getHttpKey()});
        }

        @Override
        protected ContentValues getContentValues(Table.HttpCacheBean item) {
            ContentValues values = new ContentValues();
            values.put("http_url_key", item.getHttpKey());
            values.put("http_json_data", item.getJsonData());
            values.put("http_time", item.getTime());
            return values;
        }

        @Override
        protected Table.HttpCacheBean itemFromCursor(Cursor cursor) {
            // Constructor order is key, time, data, the same order saveCache uses when building
            // the bean.
            return new Table.HttpCacheBean(getString(cursor, "http_url_key"), getLong(cursor, "http_time"),
                    getString(cursor, "http_json_data"));
        }

        @Override
        protected String getTableName() {
            return "http_cache_2";
        }
    }
}
