/*
 * Shares one AsyncHttpClient across all API calls. get, post and downloadFile turn a path into an
 * absolute URL with getAbsoluteApiUrl, let addToken attach the login token, and then send the
 * request through getClient. getClient creates the client lazily and applies the system proxy
 * properties again on every call; init only adds a persistent cookie store.
 */
package app.texas.com.devilfishhouse.http;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.garrolor.AppConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.File;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.params.ConnRoutePNames;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * 网络请求：路径拼接 AppConfig.HOST；发往 HOST 的请求都带上登录 token（请求头与参数 token 各一份）。
 * 客户端在首次请求时创建，init 之前也可以请求。
 */
public class ApiHttpClient {
    /**
     * Shared by every request; created and reconfigured only inside the synchronized getClient.
     */
    private static AsyncHttpClient client;

    public static void init(Context context) {
        getClient().setCookieStore(new PersistentCookieStore(context));
    }

    static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(20 * 1000);
        }
        // 跟随系统代理设置（http.proxyHost / http.proxyPort）
        String proxy = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(proxy)) {
            client.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        } else {
            // Integer.getInteger falls back to 80 when http.proxyPort is absent or not a number;
            // e.g. setting only http.proxyHost gives port 80.
            client.setProxy(proxy, Integer.getInteger("http.proxyPort", 80));
        }
        return client;
    }

    public static String getAbsoluteApiUrl(String url) {
        // Any http or https URL is passed through unchanged.
        if (url.startsWith("http")) {
            return url;
        }
        // One leading slash is dropped; e.g. "/news/list" and "news/list" both become
        // AppConfig.HOST + "news/list".
        return AppConfig.HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 发往本服务器且已登录时，把 token 放进参数并返回 token 请求头；否则返回 null
     */
    static Header[] addToken(String absUrl, RequestParams params) {
        String token = AppContext.getToken();
        if (TextUtils.isEmpty(token) || !absUrl.startsWith(AppConfig.HOST)) {
            return null;
        }
        // This changes the caller's params object, so params must not be null when a token is
        // present.
        params.put("token", token);
        return new Header[]{new BasicHeader("token", token)};
    }

    public static void get(String url, RequestParams params, ResponseHandler handler) {
        String absUrl = getAbsoluteApiUrl(url);
        getClient().get(null, absUrl, addToken(absUrl, params), params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandler handler) {
        String absUrl = getAbsoluteApiUrl(url);
        getClient().post(null, absUrl, addToken(absUrl, params), params, null, handler);
    }

    /**
     * 下载文件到相册目录（DCIM），文件名取地址最后一段；同名文件已存在时另起名
     */
    public static void downloadFile(String url, final ResponseHandler handler) {
        String absUrl = getAbsoluteApiUrl(url);
        // getLastPathSegment decodes escapes, so File.getName keeps only the part after any
        // decoded slash, and the file stays inside downloadDir.
        String name = new File(Uri.parse(absUrl).getLastPathSegment()).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            // An empty, "." or ".." name would not name a file in the directory, so a time-based
            // name replaces it.
            name = "download_" + System.currentTimeMillis();
        }
        download(absUrl, new FileAsyncHttpResponseHandler(new File(downloadDir(), name), false, true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                handler.onSuccess(statusCode, headers, file.getAbsolutePath(), file);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // Removes the partial file before reporting the failure.
                deleteTargetFile();
                handler.onFailure(statusCode, throwable);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                handler.onProgress(bytesWritten, totalSize);
            }
        });
    }

    static File downloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    static void download(String absUrl, FileAsyncHttpResponseHandler fileHandler) {
        // A fresh, empty params object lets addToken add the token as a query parameter on
        // downloads from HOST.
        RequestParams params = new RequestParams();
        getClient().get(null, absUrl, addToken(absUrl, params), params, fileHandler);
    }
}
