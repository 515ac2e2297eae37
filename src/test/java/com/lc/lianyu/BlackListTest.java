/*
 * Builds a blacklist through the API: two members get profiles, and a third member, who then logs
 * in, blocks both. The test then opens the blacklist screen and checks its rows, the profile it
 * opens, removal through a row's "移除" button, and the message shown when the server no longer
 * holds the entry. The tall window qualifier leaves room for the rows the test reads by child
 * index.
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
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;

/**
 * J11: the members I blocked, removing one, and the server's refusal for one already removed.
 */
@Config(qualifiers = "w320dp-h2000dp")
public class BlackListTest extends AppTestBase {

    @Test
    public void blockedMembersAreListedAndRemoved() {
        // This member gets no "home", while the second is given "北京"; the expected row text below
        // shows "杭州" for this one.
        JsonObject first = profile(signUp("13800096001"), 2, "i9拉黑甲");
        JsonObject second = profile(signUp("13800096002"), 1, "i9拉黑乙", "home", "北京");
        String me = loginAs("13800096000").get("token").getAsString();
        api("index/member_blacklist", me, "m_id", first.get("m_id").getAsString());
        api("index/member_blacklist", me, "m_id", second.get("m_id").getAsString());
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class, new Intent().putExtra("id", ""))
                .setup().get();
        settle();

        // The expected age is worked out from the fixed birthday written in this line and today's
        // date, so the row text is not pinned to one number.
        int age = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears();
        // The member blocked last is listed first, and each row yields three texts: the name, "age
        // | height | place" and "移除".
        assertEquals(Arrays.asList("i9拉黑乙", age + "岁 | 165cm | 北京", "移除", "i9拉黑甲", age + "岁 | 165cm | 杭州", "移除"),
                texts(list.binding.rv));
        // Child 1 is the row of the member blocked first, so the profile that is started must
        // carry that member's m_id.
        click(list.binding.rv.getChildAt(1));
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(first.get("m_id").getAsString(), profile.getStringExtra("id"));

        tap(list.binding.rv.getChildAt(0), "移除");
        waitToast("已移出黑名单");
        settle();
        assertEquals(Arrays.asList("i9拉黑甲", age + "岁 | 165cm | 杭州", "移除"), texts(list.binding.rv));
        // The server agrees with the screen: one entry is left after the removal.
        assertEquals(1, api("my/blacklist", me, "page", "1", "limit", "10").getAsJsonObject("data").get("total").getAsInt());

        // The entry is removed on the server without the screen knowing, so the row is still shown
        // and the next tap meets the server's refusal, after which the row must stay.
        api("my/blacklist_remove", me, "m_id", first.get("m_id").getAsString());
        tap(list.binding.rv.getChildAt(0), "移除");
        waitToast("该用户不在黑名单中");
        assertEquals("i9拉黑甲", texts(list.binding.rv).get(0));
    }
}
