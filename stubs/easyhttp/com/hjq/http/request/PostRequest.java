package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for EasyHttp's POST request: the api object's instance fields become form parameters
 * (null ones are left out, a File field turns the body into multipart), the reply goes through the
 * configured handler into the listener's type argument, and the callbacks run on the main thread
 * unless the owner has been destroyed.
 */
public final class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private IRequestApi api;

    public PostRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public PostRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        Map<String, String> headers = new LinkedHashMap<>(config.getHeaders());
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(api, headers);
        }
        Request.Builder builder = new Request.Builder().url(config.getServer() + api.getApi()).post(body());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        Call call = config.getClient().newCall(builder.build());
        post(() -> listener.onHttpStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    Object result = config.getHandler() != null
                            ? config.getHandler().requestSucceed(owner, api, r, resultType(listener))
                            : new Gson().fromJson(r.body().string(), resultType(listener));
                    post(() -> {
                        // Upload progress reaches the listener only once, as 100, after the reply
                        // has been parsed. EasyHttp instead reports it in steps while the file
                        // body is being written.
                        if (listener instanceof OnUpdateListener) {
                            ((OnUpdateListener) listener).onUpdateProgressChange(100);
                        }
                        listener.onHttpSuccess(result);
                    });
                } catch (Exception e) {
                    fail(config, listener, e);
                }
                post(() -> listener.onHttpEnd(call));
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(config, listener, e);
                post(() -> listener.onHttpEnd(call));
            }
        });
    }

    private void fail(EasyConfig config, OnHttpListener<?> listener, Exception e) {
        Exception error = config.getHandler() != null ? config.getHandler().requestFail(owner, api, e) : e;
        post(() -> listener.onHttpFail(error));
    }

    private RequestBody body() {
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasFile = false;
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                if (value instanceof File) {
                    File file = (File) value;
                    hasFile = true;
                    multipart.addFormDataPart(field.getName(), file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")));
                } else {
                    form.add(field.getName(), String.valueOf(value));
                    multipart.addFormDataPart(field.getName(), String.valueOf(value));
                }
            }
        }
        return hasFile ? multipart.build() : form.build();
    }

    /** The type argument that the listener gives OnHttpListener or OnUpdateListener. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    private void post(Runnable runnable) {
        MAIN.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }
}
