/*
 * Exercises UserInfoActivity under Robolectric against the server that Harness talks to. Each test
 * creates members through signUp and profile, logs in as a different member, and opens the profile
 * with open(). It then taps views by their text, waits for toasts, and checks the intents that the
 * page and its SettingActivity menu start. The block test keeps the page's ActivityController so
 * it can pause and resume the page. That shows whether the next menu intent carries the changed
 * block state. The chat test logs into the IM SDK and sets the MMKV "sex" value before it taps
 * "私聊".
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.profile;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lc.lianyu.Conn.Constant;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * J9: a member's profile with details, photos and first posts, following, the "..." menu to block
 * and report the member, and starting a chat.
 */
public class UserInfoTest extends AppTestBase {

    @Test
    public void profileShowsDetailsPhotosPostsAndFollowToggles() throws Exception {
        JsonObject her = signUp("13800094001");
        // The avatar goes through the same multipart upload endpoint the app uses, and the
        // returned filename becomes the profile's img. ivImg therefore has a real picture to load
        // later.
        String avatar = upload(her.get("token").getAsString(), Harness.uploaded("/static/banner/feed.jpg"));
        // Sex 2 with key/value pairs. "file" holds two comma-separated paths, which is why picRv
        // is expected to hold 2 items. The assertion below pairs constellation "3" with 巨蟹座.
        profile(her, 2, "i9小雨", "constellation", "3", "introduce", "i9喜欢旅行",
                "file", "/uploads/i9a.jpg,/uploads/i9b.jpg", "img", avatar);
        api("Community/release", her.get("token").getAsString(), "content", "i9去西湖");
        // The page is opened by a second member, so the follow button and its toggling apply.
        loginAs("13800094000");
        UserInfoActivity page = open(her).get();

        // The expected age counts whole years from 1 January 2000 to today, so it stays right as
        // the date moves. For example, on 1 June 2025 it gives 25.
        int age = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears();
        // Six views are joined with spaces into one string, so a single failure shows every field
        // at once.
        assertEquals("i9小雨 " + age + "岁 165cm 巨蟹座 本科 | 爬山 | 杭州 i9喜欢旅行", page.binding.tvNick.getText() + " "
                + page.binding.tvAge.getText() + " " + page.binding.tvHeight.getText() + " " + page.binding.tvStart.getText()
                + " " + page.binding.tvDes.getText() + " " + page.binding.tvContent.getText());
        assertEquals(2, page.binding.picRv.getAdapter().getItemCount());
        // The avatar loads asynchronously, so the test polls until the ImageView holds a
        // BitmapDrawable instead of checking once.
        waitFor(() -> page.binding.ivImg.getDrawable() instanceof BitmapDrawable);
        assertTrue(texts(page.binding.dongRv).contains("i9去西湖"));

        assertEquals("+关注", page.binding.btnFocus.getText().toString());
        tap("+关注");
        waitToast("关注成功");
        // The label is polled after the toast. This way the test does not depend on whether the
        // label changes before or after the toast shows.
        waitFor(() -> page.binding.btnFocus.getText().toString().equals("已关注"));
        tap("已关注");
        waitToast("已取消关注");
        waitFor(() -> page.binding.btnFocus.getText().toString().equals("+关注"));

        tap("更多动态");
        // This reads the next intent recorded for the page. "更多动态" must start MyDongListActivity
        // with her m_id as "id".
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(MyDongListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(her.get("m_id").getAsString(), more.getStringExtra("id"));
    }

    @Test
    public void menuBlocksUnblocksAndReportsTheMemberWithAPhoto() throws Exception {
        JsonObject him = profile(signUp("13800094101"), 1, "i9大山");
        // The viewer's token is kept so the server's is_blacklist can be read directly below.
        String me = loginAs("13800094100").get("token").getAsString();
        ActivityController<UserInfoActivity> page = open(him);
        Intent menu = menu(page.get());
        // Before blocking, the menu intent carries isBlack 1. After blocking, it carries 2, the
        // same value the server reports as is_blacklist.
        assertEquals(1, menu.getIntExtra("isBlack", 0));
        // SettingActivity is built from the captured intent, so it gets the same extras the page
        // passed.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, menu).setup().get();
        click(setting.binding.ivBlack);
        waitToast("已拉黑");
        // A crossfade of 1 shows the blocked image and 0 the unblocked one.
        assertEquals(1f, setting.binding.ivBlack.getCrossfade(), 0);
        assertEquals(2, api("index/member_information", me, "m_id", him.get("m_id").getAsString())
                .getAsJsonObject("data").get("is_blacklist").getAsInt());
        // The page is paused, resumed and settled before the menu opens again. The new intent is
        // expected to carry 2, so the page must refetch the member in that cycle.
        page.pause().resume();
        settle();
        assertEquals(2, menu(page.get()).getIntExtra("isBlack", 0));
        // Unblocking uses the same SettingActivity instance that did the block.
        click(setting.binding.ivBlack);
        waitToast("已取消拉黑");
        assertEquals(0f, setting.binding.ivBlack.getCrossfade(), 0);

        click(setting.binding.tvReport);
        Intent report = shadowOf(setting).getNextStartedActivity();
        assertEquals("2", report.getStringExtra("type"));
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // An empty form is refused for its content first. Once the content is filled in, it is
        // refused for the missing photo.
        tap("提交");
        waitToast("请输入举报内容");
        form.binding.edContent.setText("i9冒充他人");
        tap("提交");
        waitToast("请上传举报图片");

        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so the picker does not stop to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // The picker ignores a tap within 600 ms (uptime) of its last one, which a static keeps across tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // Tapping iv_img opens the picture selector, whose result listener is invoked by hand
        // below.
        click(form.findViewById(R.id.iv_img));
        File photo = new File(app.getCacheDir(), "i9.jpg");
        // The file only needs to exist so that the media's real path points at a readable file.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        // Calling the selector's onResultCallListener stands in for the user picking this one
        // photo. The list is built as the ArrayList type that onResult takes.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        assertEquals(2, form.binding.rv.getAdapter().getItemCount());
        tap("提交");
        waitToast("举报成功，我们会尽快处理");
        // A successful report closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void chatOpensUnlessBlockedOrNotVerified() {
        JsonObject her = profile(signUp("13800094201"), 2, "i9小月");
        JsonObject me = profile(loginAs("13800094200"), 1, "i9小林");
        // The local MMKV "sex" mirrors the viewer's profile sex. Later in this test a viewer with
        // sex 2 is refused with "请先真人认证".
        MMKV.defaultMMKV().encode("sex", 1);
        // The login callback turns an error into an AssertionError, so a failed IM login is not
        // silently ignored.
        TUILogin.login(RuntimeEnvironment.getApplication(), Constant.IM_SDK_ID, me.get("m_id").getAsString(), "sig",
                new TUICallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        ActivityController<UserInfoActivity> page = open(her);
        tap("私聊");
        settle();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(her.get("m_id").getAsString(), chat.getStringExtra("chatId"));
        // The chat target's m_id is also expected in the "data" preferences under "give id".
        assertEquals(her.get("m_id").getAsString(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("data", Context.MODE_PRIVATE).getString("give id", ""));

        // She blocks the viewer through the API with her own token. The page is then paused and
        // resumed so it picks up the new state before "私聊" is tapped again.
        api("index/member_blacklist", her.get("token").getAsString(), "m_id", me.get("m_id").getAsString());
        page.pause().resume();
        settle();
        tap("私聊");
        waitToast("抱歉 您已被拉黑");

        // A third, newly signed-up member with sex 2 views the male member. Chat must be refused
        // until real-person verification.
        profile(loginAs("13800094202"), 2, "i9小芳");
        MMKV.defaultMMKV().encode("sex", 2);
        open(me);
        tap("私聊");
        waitToast("请先真人认证");
    }

    /** Opens the member's profile as UserInfoActivity.start does and lets its three requests finish. */
    private static ActivityController<UserInfoActivity> open(JsonObject member) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("id", member.get("m_id").getAsString());
        // setup() takes the activity through create, start and resume. The controller is returned
        // so tests can pause and resume it.
        ActivityController<UserInfoActivity> page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        settle();
        return page;
    }

    /** Taps the title bar's "..." button; returns the SettingActivity it starts. */
    private static Intent menu(UserInfoActivity page) {
        // tv_num is the title bar view that opens the "..." menu.
        click(page.findViewById(R.id.tv_num));
        Intent menu = shadowOf(page).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), menu.getComponent().getClassName());
        return menu;
    }

    /** Uploads a picture as the app's upload call does; returns the name the server keeps it under. */
    private static String upload(String token, byte[] picture) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.jpg", RequestBody.create(picture, MediaType.get("image/jpeg"))).build();
        // The upload response's "filename" is what profile stores as the avatar path.
        return Harness.post("upload/upload", token, body).get("filename").getAsString();
    }
}
