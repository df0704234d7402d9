/*
 * Sends cloud search requests of three kinds over HTTP and delivers the results to a single
 * CloudListener. Each public entry point sets the request kind b and the token flag d, builds the
 * final URL with e, and sends it through d using the AsyncHttpClient. The reply handler is an
 * instance of b bound to this object. f parses replies, and a(int) reports failures with empty
 * results. Both choose the result type from b at the time they run, and both call the listener
 * while holding lock a, the same lock that a(CloudListener) takes to swap it.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements ICloudCenter {

    private AsyncHttpClient f;
    private CloudListener c;
    /**
     * Guards c: listener swaps and callbacks both take this lock, so a swap waits for any running
     * callback to return.
     */
    protected final Lock a = new ReentrantLock();
    /**
     * Request kind: 10001 for search, 10002 for detail and 10003 for rgc, set by a(String),
     * b(String) and c(String) respectively.
     */
    private int b;
    /**
     * Never reassigned in this class, so every URL built by e gets a sign parameter.
     */
    private boolean e = true;
    /**
     * When true, e appends a token parameter; c(String) sets it, while a(String) and b(String)
     * clear it.
     */
    private boolean d = true;
    String h;
    Handler g;


    /**
     * 回调空结果及错误码
     * @param errorCode 状态码
     */
    private void a(int errorCode) {
        // Delivers an empty result of the current kind with errorCode, e.g. -4 from e when no auth
        // token exists or -1 from f on unparseable JSON; any other b value delivers nothing.
        switch (this.b) {
            case 10001:
                CloudSearchResult localResult = new CloudSearchResult();
                this.a.lock();

                try {
                    this.c.onGetSearchResult(localResult, errorCode);
                } finally {
                    this.a.unlock();
                }

                return;
            case 10002:
                DetailSearchResult result = new DetailSearchResult();
                this.a.lock();

                try {
                    if (this.c != null) {
                        this.c.onGetDetailSearchResult(result, errorCode);
                    }
                } finally {
                    this.a.unlock();
                }

                return;
            case 10003:
                CloudRgcResult rgcResult = new CloudRgcResult();
                this.a.lock();

                try {
                    this.c.onGetCloudRgcResult(rgcResult, errorCode);
                } finally {
                    this.a.unlock();
                }
            default:
        }
    }

    static void access$3100(a client, int errorCode) {
        client.a(errorCode);
    }

    /**
     * 是否在主线程
     */
    final boolean a() {
        // Compares the calling thread's Looper with the main one; a thread with no Looper gets
        // null and therefore false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 发送http请求操作
     */
    private boolean d(String url) {
        // A null URL, which e returns for empty input or a missing token, sends nothing and
        // returns false.
        if (url == null) {
            return false;
        } else {
            this.f.get(url, new b(this));
            return true;
        }
    }

    /**
     * 构造Url进行http请求
     */
    private String e(String params) {
        String url = null;
        // Null or empty params produce null without notifying the listener.
        if (params != null && !params.equals("")) {
            url = params;
            String token = HttpClient.getAuthToken();
            // The token is fetched even when d is false, so a missing token fails every request
            // kind with -4.
            if (token == null) {
                this.a(-4);
                return null;
            }
            if (this.d) {
                token = AppMD5.encodeUrlParamsValue(token);
                url = params + "&token=" + token;
            }
            // The phone info is appended after the optional token and before signing, so the
            // signature covers it.
            url+= HttpClient.getPhoneInfo();
            if(this.e) {
                String sn = url;
                // The signature covers only the encoded query part of the URL built so far,
                // everything after the ?, and is then appended as &sign=.
                Uri.Builder builder = Uri.parse(sn).buildUpon();
                sn = builder.build().getEncodedQuery();
                String sig = AppMD5.getSignMD5String(sn);
                url += "&sign=" + sig;
            }
            return url;
        }
        return null;
    }

    /**
     * 对json进行解析
     */
    final void f(String jsonString) {
        JSONObject object;
        // Unparseable JSON is logged and reported to the listener as error -1 with an empty result.
        try {
            object = new JSONObject(jsonString);
        } catch (JSONException exception) {
            exception.printStackTrace();
            this.a(-1);
            return;
        }

        // b must still hold the kind of the request this reply answers; starting another request
        // before the reply arrives changes how this reply is parsed.
        switch (this.b) {
            case 10001:
                CloudSearchResult localResult = new CloudSearchResult();

                // A failure inside parseFromJSON is only logged, and the partly filled result is
                // still delivered with whatever status it holds.
                try {
                    localResult.parseFromJSON(object);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                this.a.lock();

                try {
                    this.c.onGetSearchResult(localResult, localResult.status);
                } finally {
                    this.a.unlock();
                }

                return;
            case 10002:
                DetailSearchResult detailResult = new DetailSearchResult();

                try {
                    detailResult.parseFromJSON(object);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                this.a.lock();

                try {
                    if (this.c != null) {
                        this.c.onGetDetailSearchResult(detailResult, detailResult.status);
                    }
                } finally {
                    this.a.unlock();
                }

                return;
            case 10003:
                CloudRgcResult rgcResult = new CloudRgcResult();

                try {
                    rgcResult.parseFromJSON(object);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                this.a.lock();

                try {
                    this.c.onGetCloudRgcResult(rgcResult, rgcResult.status);
                } finally {
                    this.a.unlock();
                }
            default:
        }
    }

    public a() {
        this.f = new AsyncHttpClient();
        this.g = new Handler(Looper.getMainLooper());
    }

    @Override
    public void a(CloudListener listener) {
        this.a.lock();
        this.c = listener;
        this.a.unlock();
    }

    /**
     * 对传进来的单个url进行本地搜索请求
     */
    @Override
    public boolean a(String url) {
        this.b = 10001;
        // Search and detail requests go out without the token parameter; only c(String) adds it.
        this.d = false;
        return this.d(this.e(url));
    }

    /**
     * 执行详情检索请求
     */
    @Override
    public boolean b(String url) {
        this.b = 10002;
        this.d = false;
        return this.d(this.e(url));
    }

    /**
     * 执行rgc检索请求
     */
    @Override
    public boolean c(String url) {
        this.b = 10003;
        this.d = true;
        return this.d(this.e(url));
    }
}
