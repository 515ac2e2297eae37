/*
 * Robolectric tests drive HomeSearchActivity: search() builds the screen, types a keyword, fires
 * the keyboard's search action and lets the replies arrive, and each test reads the adapter rows
 * that result. The tests cover the row text with age, height, place and distance worked out from
 * the MMKV "lng"/"lat" values, the refusals for an empty keyword and for a logged-out row tap, and
 * that every new keyword starts paging again from its first page. shown() counts the adapter's
 * data list.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.profile;
import static com.lc.lianyu.Harness.pull;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.Period;

/**
 * J8: searching members by keyword from the keyboard's search action, with their distance, and
 * opening a found member's profile.
 */
public class HomeSearchTest extends AppTestBase {

    @Test
    public void keywordFindsMembersWithDistanceAndRowOpensProfile() {
        // Only this member gets a location; it lies 0.01 degrees of latitude north of the viewer's
        // stored place.
        JsonObject near = profile(signUp("13800093001"), 2, "i9搜甲", "home", "苏州");
        api("my/update_location", near.get("token").getAsString(), "lng", "120.0", "lat", "30.01");
        profile(signUp("13800093002"), 2, "i9搜乙");
        loginAs("13800093000");
        // The viewer's place is written to MMKV before the screen opens, so distances are measured
        // from 120.0, 30.0.
        MMKV.defaultMMKV().encode("lng", "120.0");
        MMKV.defaultMMKV().encode("lat", "30.0");
        HomeSearchActivity search = search("i9搜");

        RecyclerView rv = search.binding.rv;
        assertEquals(2, rv.getAdapter().getItemCount());
        // The expected age is worked out at run time from a 2000-01-01 birthday, so the expected
        // text keeps up with the date; for example, any day in 2025 gives 25.
        int age = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears();
        // 0.01 degrees of latitude is about 111.2 km × 0.01 ≈ 1.11 km, which is the distance
        // expected for the located member.
        assertEquals("[i9搜甲, " + age + "岁 | 165cm | 苏州 | 1.11km]", texts(rv.getLayoutManager().findViewByPosition(0)).toString());
        assertEquals("[i9搜乙, " + age + "岁 | 165cm | 杭州 | 0.00km]", texts(rv.getLayoutManager().findViewByPosition(1)).toString());
        click(rv.getLayoutManager().findViewByPosition(0));
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(near.get("m_id").getAsString(), profile.getStringExtra("id"));
    }

    @Test
    public void emptyKeywordAndLoggedOutRowAreStopped() {
        // No one is logged in during this test, so tapping the found row must lead to
        // LoginActivity.
        profile(signUp("13800093101"), 1, "i9查丙");
        HomeSearchActivity search = search("");
        // An empty keyword is refused locally with a toast; the real search follows on the same
        // screen.
        waitToast("请输入昵称搜索");
        search.binding.edSearch.setText("i9查丙");
        search.binding.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(search.binding.rv.getLayoutManager().findViewByPosition(0));
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSearchPagesOnItsOwn() {
        // Twelve members, i9多10 to i9多21, are enough for a second page after the first 10; one
        // more, i9少, matches the other keyword.
        for (int i = 10; i < 22; i++) {
            profile(signUp("138000932" + i), 2, "i9多" + i);
        }
        profile(signUp("13800093301"), 2, "i9少");
        HomeSearchActivity search = search("i9多");
        // After cancelling, a load-more pull must not fetch anything for the old keyword.
        tap("取消");
        pull(search.binding.fresh, true);
        assertEquals("cancelled, nothing loaded", 0, shown(search));

        search.binding.edSearch.setText("i9少");
        search.binding.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A keyword with a single match stays at one row after a load-more pull.
        pull(search.binding.fresh, true);
        assertEquals(1, shown(search));

        search.binding.edSearch.setText("i9多");
        search.binding.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Going back to the first keyword restarts at its first page of 10, and the next pull adds
        // the last 2.
        assertEquals(10, shown(search));
        pull(search.binding.fresh, true);
        assertEquals(12, shown(search));
    }

    private static int shown(HomeSearchActivity search) {
        // Counts the adapter's data items rather than getItemCount.
        return ((BaseQuickAdapter<?, ?>) search.binding.rv.getAdapter()).getItems().size();
    }

    /** Opens the search screen, types the keyword and presses the keyboard's search key. */
    private static HomeSearchActivity search(String keyword) {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class,
                new Intent().putExtra("id", "")).setup().get();
        EditText box = search.binding.edSearch;
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return search;
    }
}
