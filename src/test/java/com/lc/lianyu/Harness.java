package com.lc.lianyu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.lc.lianyu.Conn.Constant;
import com.lc.server.StubServer;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;


import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test and start helpers: the server stand-in on this machine with the settings that point the app
 * at it, waiting for replies, and reading what the screens show.
 */
public final class Harness {

    static StubServer server;

    private Harness() {
    }

    /** Starts the server once per JVM and points the API base, the picture host and the http proxy at it. */
    public static StubServer startServer() {
        if (server == null) {
            server = StubServer.start(0);
            String port = String.valueOf(server.port());
            System.setProperty(BaseApplication.API_PROPERTY, "http://127.0.0.1:" + port + "/api/");
            System.setProperty(BaseApplication.PIC_PROPERTY, "http://127.0.0.1:" + port);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's pending requests finish and their replies run on the looper. */
    public static void settle() {
        long start = System.currentTimeMillis();
        waitFor(() -> {
            Dispatcher calls = EasyConfig.getInstance().getClient().dispatcher();
            return System.currentTimeMillis() - start > 200 && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** Cuts the app off from the server (a network outage) or connects it again. */
    public static void network(boolean up) {
        EasyConfig.getInstance().setServer(up ? System.getProperty(BaseApplication.API_PROPERTY) : "http://127.0.0.1:1/api/");
    }

    /** Holds back the replies to the requests that match by the given time, as a slow network would. */
    public static void slow(Predicate<IRequestApi> which, long millis) {
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        EasyConfig.getInstance().setHandler(new IRequestHandler() {
            @Override
            public Object requestSucceed(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception {
                if (which.test(api)) {
                    Thread.sleep(millis);
                }
                return handler.requestSucceed(owner, api, response, type);
            }

            @Override
            public Exception requestFail(LifecycleOwner owner, IRequestApi api, Exception e) {
                return handler.requestFail(owner, api, e);
            }
        });
    }

    /** Every window the app shows (activities, dialogs, popups). */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Method getRootView = global.getMethod("getRootView", String.class);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(instance)) {
                roots.add((View) getRootView.invoke(instance, name));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** The texts shown in the view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view with the id in any window, topmost window first. */
    public static <V extends View> V find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = search(roots.get(i), id);
            if (view != null) {
                return (V) view;
            }
        }
        throw new AssertionError("no view " + id);
    }

    /** Depth-first search by id (popup windows do not answer findViewById for their content). */
    private static View search(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All texts on screen, topmost window last. */
    public static List<String> screen() {
        List<String> out = new ArrayList<>();
        for (View window : windows()) {
            out.addAll(texts(window));
        }
        return out;
    }

    /** Texts of the toasts shown so far (ToastUtils shows a custom view). */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** Waits until a toast with the text is shown after the ones earlier waits matched. */
    public static void waitToast(String text) {
        waitFor(() -> {
            List<String> all = toasts();
            return all.subList(toastsSeen > all.size() ? 0 : toastsSeen, all.size()).contains(text)
                    || ShadowToast.showedToast(text);
        });
        toastsSeen = toasts().lastIndexOf(text) + 1;
    }

    /** Toasts already matched by waitToast in this test; a later wait looks only at newer ones. */
    static int toastsSeen;

    /** A request straight to the server (test setup); returns the reply envelope. */
    public static JsonObject api(String path, String token, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        return post(path, token, form.build());
    }

    /** Posts the body (a form, a multipart upload) to the API path; returns the reply's envelope. */
    public static JsonObject post(String path, String token, RequestBody body) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/" + path).post(body);
        if (token != null) {
            request.header("X-User-Token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest SMS code the server logged for the phone. */
    public static String smsCode(String phone) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains(phone + " code ")) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no code for " + phone);
    }

    /** Registers a user on the server; returns the reply's data (token, m_id, sig). */
    public static JsonObject signUp(String phone) {
        api("Obtain/phoneCode", null, "phone", phone);
        return api("login/register", null, "phone", phone, "code", smsCode(phone), "password", "abc12345")
                .getAsJsonObject("data");
    }

    /** Registers a user and stores the session where the login screens store it. */
    public static JsonObject loginAs(String phone) {
        JsonObject user = signUp(phone);
        MMKV.defaultMMKV().encode("token", user.get("token").getAsString());
        MMKV.defaultMMKV().encode("id", user.get("m_id").getAsString());
        MMKV.defaultMMKV().encode("sig", user.get("sig").getAsString());
        MMKV.defaultMMKV().encode("tel", phone);
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("token", user.get("token").getAsString()).commit();
        return user;
    }

    /** The text of the latest toast, "" when none. */
    public static String lastToast() {
        List<String> all = toasts();
        return all.isEmpty() ? "" : all.get(all.size() - 1);
    }

    /** Waits until the activity starts another one and returns that start's intent. */
    public static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Signs the user in to the IM stand-in as the app does (test setup: messages sent as that user). */
    public static void imLogin(String user) {
        TUILogin.login(RuntimeEnvironment.getApplication(), Constant.IM_SDK_ID, user, "sig", new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        settle();
    }

    /** The visible text view showing exactly the text, topmost window first. */
    public static TextView withText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = withText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no text " + text);
    }

    private static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the activity started last (here, from the given one), as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the topmost shown text: the view or its nearest clickable parent, a list row by its item. */
    public static void tap(String text) {
        tap(withText(text));
    }

    /** Taps the text shown in one window, e.g. a dialog's decor view. */
    public static void tap(View window, String text) {
        tap(withText(window, text));
    }

    /** Taps a view that shows no text (an icon, a row) as a finger would: only where it has a size on screen. */
    public static void click(View view) {
        onScreen(view);
        view.performClick();
    }

    private static void onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("not on screen: " + view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? v.getId() : view.getId()) + " in " + v);
            }
        }
    }

    private static void tap(View view) {
        onScreen(view);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    /** Answers the activity's last permission request as the user would in the system dialog. */
    public static void answerPermissions(Activity activity, boolean grant) {
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** Fills in the user's profile (sex 1 male, 2 female; fields override or add form pairs); returns the user. */
    public static JsonObject profile(JsonObject user, int sex, String nickname, String... fields) {
        List<String> form = new ArrayList<>(Arrays.asList("sex", String.valueOf(sex), "birthday", "2000-1-1",
                "height", "165", "education", "4", "home", "杭州", "hobby", "爬山", "nickname", nickname));
        form.addAll(Arrays.asList(fields));
        api("my/information_improvement", user.get("token").getAsString(), form.toArray(new String[0]));
        return user;
    }

    /** Pulls a list down (refresh) or up (load more) as a finger would; false when the layout refused. */
    public static boolean pull(SmartRefreshLayout layout, boolean up) {
        boolean started = up ? layout.autoLoadMore() : layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    /** Lets the next gallery open at once: media permissions granted, the gallery's double-tap guard clear. */
    public static void galleryReady() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the tap that opens PictureSelector and chooses the files in it (its gallery does not run
     * here). PictureSelector ignores an open within 600 ms of the last by SystemClock, which
     * Robolectric restarts for each test.
     */
    public static void pick(Runnable open, File... files) {
        galleryReady();
        SelectorProviders.getInstance().reset();
        open.run();
        settle();
        pick(files);
    }

    /** Chooses the files in the open gallery as it does: images through its compress engine, then the result. */
    public static void pick(File... files) {
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        ArrayList<Uri> images = new ArrayList<>();
        Map<String, String> compressed = new ConcurrentHashMap<>();
        for (File file : files) {
            boolean image = !file.getName().endsWith(".mp4");
            LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), image ? "image/jpeg" : "video/mp4");
            media.setRealPath(file.getPath());
            chosen.add(media);
            if (image) {
                images.add(Uri.fromFile(file));
            }
        }
        if (!images.isEmpty() && config.compressFileEngine != null) {
            config.compressFileEngine.onStartCompress(RuntimeEnvironment.getApplication(), images,
                    (source, out) -> compressed.put(Uri.parse(source).getPath(), String.valueOf(out)));
            waitFor(() -> compressed.size() == images.size());
        }
        for (LocalMedia media : chosen) {
            String out = compressed.get(media.getRealPath());
            media.setCompressed(out != null && !out.equals("null"));
            media.setCompressPath(out);
        }
        config.onResultCallListener.onResult(chosen);
        settle();
    }

    /** Clicks the link that covers the text in the view (topic links, "删除" after a comment). */
    public static void clickSpan(TextView view, String text) {
        Spanned shown = (Spanned) view.getText();
        int at = shown.toString().indexOf(text);
        ClickableSpan[] links = shown.getSpans(at, at + text.length(), ClickableSpan.class);
        if (at < 0 || links.length == 0) {
            throw new AssertionError("no link on " + text + " in " + shown);
        }
        links[0].onClick(view);
    }

    /** A file of the given size in the app's cache, standing in for a photo or clip on the device. */
    public static File mediaFile(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** The bytes the server keeps under an uploaded name such as "/uploads/12ab.jpg". */
    public static byte[] uploaded(String name) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + name).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().bytes();
        }
    }

    /** Publishes a post for the user (fields as the publish screen sends them); returns its c_id. */
    public static String publish(String token, String... fields) {
        api("Community/release", token, fields);
        return api("my/my_community", token).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("c_id").getAsString();
    }

    /** Starts a screen with the string extras its start method puts and lets its first requests finish. */
    public static <A extends Activity> A open(Class<A> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }
}
