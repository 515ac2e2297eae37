/*
 * Tests the settings screen reached from the My tab. open signs in, can give the account a female
 * profile through the API, starts MainActivity into the static main field and opens
 * SystemSettingActivity. The tests follow entries to the screens they start, fetched through next,
 * and check their content. open sets main and both tests read it later, so it must run first.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.next;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebSettings;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * J32: the settings screen reached from the My tab: clearing the image cache, about with the
 * version and the agreement pages, feedback, the risk banner page and the verification prompt for
 * female users.
 */
public class SettingsTest extends AppTestBase {

    static MainActivity main;


    @Test
    public void clearCacheAboutAgreementFeedbackAndBanner() throws IOException {
        SystemSettingActivity settings = open("13800130501", false);
        // For this account both tvAuth and tvFee stay hidden.
        assertEquals(View.GONE, settings.binding.tvAuth.getVisibility());
        assertEquals(View.GONE, settings.binding.tvFee.getVisibility());
        // A file placed in Glide's photo cache directory must be gone after clearing.
        File cached = new File(Glide.getPhotoCacheDir(settings), "photo.0");
        assertTrue(cached.createNewFile());
        tap("清除缓存");
        waitToast("清除完成");
        assertTrue(!cached.exists());

        tap("关于我们");
        AboutUsActivity about = next(settings);
        assertEquals("一个真诚交友的平台，愿每一次相遇都有温度。", about.binding.tvAbout.getText().toString());
        assertEquals("版本号：1.0", about.binding.tvVersion.getText().toString());
        tap("用户协议");
        WebActivity page = next(about);
        assertEquals("用户协议", page.binding.topbar.getTopBar().getTitleView().getText().toString());
        // The agreement page loads its URL and forbids mixed content.
        assertTrue(shadowOf(page.binding.web).getLastLoadedUrl().endsWith("agree_view?title=agreement"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.web.getSettings().getMixedContentMode());

        tap("意见反馈");
        // The feedback screen is fetched from main, not from settings.
        FeedbackActivity feedback = next(main);
        tap("确定");
        waitToast("请输入您的意见或建议");
        feedback.binding.edContent.setText("希望增加语音房");
        tap("确定");
        waitToast("感谢你的反馈");
        assertTrue(feedback.isFinishing());

        // Tapping inside main's decor view reaches the main screen's tabs; iv_tips on the messages
        // tab opens the risk-tips page.
        tap(main.getWindow().getDecorView(), "消息");
        settle();
        click(find(R.id.iv_tips));
        WebActivity tips = next(main);
        assertEquals("交友风险提示", tips.binding.topbar.getTopBar().getTitleView().getText().toString());
        assertTrue(shadowOf(tips.binding.web).getLastLoadedUrl().endsWith("agree_view?title=tips"));
    }

    @Test
    public void femaleUserIsAskedToVerify() {
        SystemSettingActivity settings = open("13800130502", true);
        // The female profile set in open makes tvFee visible.
        assertEquals(View.VISIBLE, settings.binding.tvFee.getVisibility());
        // The verification prompt offers two choices: verifying now starts AuthActivity, and
        // declining finishes settings with main left on its first tab.
        tap("真人认证");
        settle();
        tap("立即认证");
        assertEquals(AuthActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap("真人认证");
        settle();
        tap("暂不认证");
        settle();
        assertTrue(settings.isFinishing());
        assertEquals(0, main.binding.viewpager.getCurrentItem());
    }

    /** Signs up, opens the app, goes to the My tab and opens settings from there. */
    static SystemSettingActivity open(String phone, boolean female) {
        String token = loginAs(phone).get("token").getAsString();
        if (female) {
            // sex 2 is what the female flag sends, together with the other profile fields in the
            // same call.
            api("my/information_improvement", token, "sex", "2", "birthday", "1998-05-01", "height", "165",
                    "education", "1", "home", "杭州");
        }
        // Marks the agreement as accepted before MainActivity is built.
        MMKV.defaultMMKV().encode("agree", "1");
        // Location granted: the home tab asks nothing that would cover the settings' dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap("我的");
        settle();
        tap("系统设置");
        // Returns the activity started by tapping the system settings entry.
        return next(main);
    }
}
