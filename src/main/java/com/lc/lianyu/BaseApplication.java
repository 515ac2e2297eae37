package com.lc.lianyu;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.lc.lianyu.Conn.Constant;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Sets up storage, the toast helper, the list refresh header/footer and the HTTP client.
 */
public class BaseApplication extends Application {

    /** System property that points the API at another server, e.g. http://127.0.0.1:8080/api/. */
    public static final String API_PROPERTY = "lianyu.api";

    /** System property that points picture paths at another host than Constant.PIC_WEB, e.g. http://127.0.0.1:8080. */
    public static final String PIC_PROPERTY = "lianyu.pic";

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Utils.init(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        initHttp(this);
    }

    /**
     * Configures EasyHttp: the server, the stored token as X-User-Token on every request, and
     * replies whose code is not 200 turned into a failure carrying the server's message.
     */
    public static void initHttp(Application application) {
        EasyConfig.with(new OkHttpClient.Builder().build())
                .setServer(System.getProperty(API_PROPERTY, Constant.SERVER_WEB))
                .setInterceptor((api, headers) -> {
                    String token = MMKV.defaultMMKV().getString("token", "");
                    if (!token.isEmpty()) {
                        headers.put("X-User-Token", token);
                    }
                })
                .setHandler(new IRequestHandler() {
                    @Override
                    public Object requestSucceed(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception {
                        String text = response.body().string();
                        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                        if (json.get("code").getAsInt() != 200) {
                            throw new Exception(json.has("message") ? json.get("message").getAsString() : text);
                        }
                        return new Gson().fromJson(text, type);
                    }

                    @Override
                    public Exception requestFail(LifecycleOwner owner, IRequestApi api, Exception e) {
                        return e;
                    }
                })
                .into();
    }
}
