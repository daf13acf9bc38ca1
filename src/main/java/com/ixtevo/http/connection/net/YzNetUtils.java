package com.ixtevo.http.connection.net;

import com.google.gson.Gson;
import com.ixtevo.base.INet;
import com.ixtevo.http.connection.YzHttpConnection;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxProgressSubscriber.Progress;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ObfuseTableBase64;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends the app's API requests. A request is the YzNetParams' URL with its fields form-encoded in
 * a POST body (METHOD_GET puts them in the query instead); the JSON answer is parsed into the
 * class the caller names (its raw text kept in the bean). A request without an HTTP answer, or
 * with a status other than 2xx, fails with an RxException holding the status (-1 for none) and
 * the network error text, and counts as a connection failure for the host manager.
 * <p>
 * The cache forms read the answer last saved for the same request (delivered with isCache set,
 * alongside the network answer, or instead of it with cacheOnly) and/or save a successful answer
 * for the next time.
 */
public class YzNetUtils {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    private static final Gson GSON = new Gson();

    public static <T> ObservableWrapper<T> submitRequest(YzNetParams params, Class<T> cls) {
        return submitRequest(METHOD_POST, false, false, params, cls);
    }

    public static <T> ObservableWrapper<T> submitRequest(int method, YzNetParams params, Class<T> cls) {
        return submitRequest(method, false, false, params, cls);
    }

    public static <T> ObservableWrapper<T> submitRequest(boolean readCache, boolean saveCache, YzNetParams params, Class<T> cls) {
        return submitRequest(METHOD_POST, readCache, saveCache, params, cls);
    }

    public static <T> ObservableWrapper<T> submitRequest(int method, boolean readCache, boolean saveCache,
                                                         YzNetParams params, Class<T> cls) {
        return submitRequest(method, readCache, saveCache, false, params, cls);
    }

    /** cacheOnly: a saved answer, when there is one, is the only answer (no request is made). */
    public static <T> ObservableWrapper<T> submitRequest(int method, boolean readCache, boolean saveCache,
                                                         boolean cacheOnly, YzNetParams params, Class<T> cls) {
        String cacheKey = cacheKey(params);
        Observable<T> net = Observable.fromCallable(() -> {
            String json = execute(method, params);
            T bean = parse(json, cls, false);
            if (saveCache && (!(bean instanceof INet) || ((INet) bean).httpRequestHasData())) {
                saveCache(cacheKey, json);
            }
            return bean;
        });
        if (!readCache) {
            return new ObservableWrapper<>(net);
        }
        Observable<T> cache = Observable.<T>create(emitter -> {
            IGetYzHttpConnection store = YzHttpConnection.getInstance().getiGetYzHttpConnection();
            String json = store == null ? null : store.getCacheData(cacheKey);
            if (json != null) {
                emitter.onNext(parse(json, cls, true));
            }
            emitter.onComplete();
        }).onErrorResumeNext(Observable.<T>empty());
        if (cacheOnly) {
            return new ObservableWrapper<>(cache.switchIfEmpty(net));
        }
        return new ObservableWrapper<>(Observable.merge(cache.subscribeOn(Schedulers.io()), net.subscribeOn(Schedulers.io())));
    }

    /**
     * Sends the fields and the files (as a multipart POST, files[i] under names[i], the last name
     * serving the rest) and emits the bytes sent so far, then the parsed answer.
     */
    public static <T> ObservableWrapper<Progress<T>> uploadFile(YzNetParams params, String[] files, String[] names, Class<T> cls) {
        return new ObservableWrapper<>(Observable.<Progress<T>>create(emitter -> {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : params.getParams().entrySet()) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
            for (int i = 0; files != null && i < files.length; i++) {
                File file = new File(files[i]);
                builder.addFormDataPart(names[Math.min(i, names.length - 1)], file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            RequestBody body = new ProgressBody<>(builder.build(), emitter);
            String json = send(new Request.Builder().url(params.getUrl()).post(body).build());
            emitter.onNext(new Progress<>(body.contentLength(), body.contentLength(), parse(json, cls, false)));
            emitter.onComplete();
        }));
    }

    private static String execute(int method, YzNetParams params) throws IOException {
        Request.Builder request = new Request.Builder();
        if (method == METHOD_GET) {
            HttpUrl url = HttpUrl.parse(params.getUrl());
            if (url == null) {
                throw new RxException(-1, YzHttpConnection.getInstance().getNetErrorText());
            }
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> field : params.getParams().entrySet()) {
                urlBuilder.addQueryParameter(field.getKey(), field.getValue());
            }
            request.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : params.getParams().entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            request.url(params.getUrl()).post(form.build());
        }
        return send(request.build());
    }

    private static String send(Request request) {
        YzHttpConnection connection = YzHttpConnection.getInstance();
        IGetYzHttpConnection hooks = connection.getiGetYzHttpConnection();
        try (Response response = connection.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                LogUtils.e("http " + response.code() + " " + request.url());
                if (hooks != null) {
                    hooks.onConnectFail();
                }
                throw new RxException(response.code(), connection.getNetErrorText());
            }
            String json = response.body() == null ? "" : response.body().string();
            if (hooks != null) {
                hooks.onConnectSuccess();
            }
            return json;
        } catch (IOException e) {
            LogUtils.e("http failed " + request.url() + ": " + e);
            if (hooks != null) {
                hooks.onConnectFail();
            }
            RxException failure = new RxException(-1, connection.getNetErrorText());
            failure.initCause(e);
            throw failure;
        }
    }

    private static <T> T parse(String json, Class<T> cls, boolean cached) {
        T bean = GSON.fromJson(json, cls);
        if (bean == null) {
            throw new RxException(-1, YzHttpConnection.getInstance().getNetErrorText());
        }
        if (bean instanceof INet) {
            ((INet) bean).setOrgJson(json);
            ((INet) bean).setIsCache(cached);
        }
        return bean;
    }

    /** The same request (bar the network type) gives the same key. */
    private static String cacheKey(YzNetParams params) {
        TreeMap<String, String> fields = new TreeMap<>(params.getParams());
        fields.remove("net");
        return params.getUrl() + "?" + fields;
    }

    /** Stored URL-encoded, then table-encoded; the store's reader undoes both. */
    private static void saveCache(String key, String json) {
        IGetYzHttpConnection store = YzHttpConnection.getInstance().getiGetYzHttpConnection();
        if (store == null) {
            return;
        }
        try {
            store.saveCache(key, ObfuseTableBase64.encode(URLEncoder.encode(json, "UTF-8")));
        } catch (Exception e) {
            LogUtils.e("http cache not saved: " + e);
        }
    }

    /** Counts the bytes written and reports them on the upload's emitter. */
    private static class ProgressBody<T> extends RequestBody {
        private final RequestBody body;
        private final ObservableEmitter<Progress<T>> emitter;

        ProgressBody(RequestBody body, ObservableEmitter<Progress<T>> emitter) {
            this.body = body;
            this.emitter = emitter;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    emitter.onNext(new Progress<>(written, total, null));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
