/*
 * Exercises the greeting phrase list and its add/edit screen. The first test adds a phrase through
 * the UI, edits it and deletes it through the confirm dialog; the second seeds three phrases
 * through the server and deletes two, checking the remaining item and the server's count; the
 * third checks the empty and too-long refusals. Replies arrive off the main thread, so each step
 * waits through settle, waitFor or waitToast before asserting.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.next;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J31: greeting phrases listed, added, edited and deleted from the settings' phrase list.
 */
public class GreetTest extends AppTestBase {

    @Test
    public void addEditAndDeleteAPhrase() {
        loginAs("13800130201");
        // The controller is kept so the list can be paused and resumed, which is how it reloads
        // after the add or edit screen finishes.
        ActivityController<GreetListActivity> screen = Robolectric.buildActivity(GreetListActivity.class).setup();
        GreetListActivity list = screen.get();
        settle();
        tap("添加招呼语");
        // next builds whatever activity the list started last, from its intent.
        GreetAddActivity add = next(list);
        assertEquals("新增打招呼语", add.binding.titleBar.getTopBar().getTitleView().getText().toString());
        add.binding.edContent.setText("你好呀");
        // The counter is characters typed over the limit: three characters give "3/20".
        assertEquals("3/20", add.binding.tvNum.getText().toString());
        tap("确定");
        waitToast("保存成功");
        assertTrue(add.isFinishing());
        // Resuming triggers the reload; waitFor spins the looper until the reply has rebound the
        // rows.
        screen.pause().resume();
        waitFor(() -> texts(list.binding.rv).contains("你好呀"));

        click(row(list, "你好呀").findViewById(R.id.tv_edit));
        // The edit screen is started with the row's phrase, so it opens prefilled and titled for
        // editing.
        GreetAddActivity edit = next(list);
        assertEquals("编辑打招呼语", edit.binding.titleBar.getTopBar().getTitleView().getText().toString());
        assertEquals("你好呀", edit.binding.edContent.getText().toString());
        edit.binding.edContent.setText("晚上好");
        tap("确定");
        waitToast("保存成功");
        screen.pause().resume();
        waitFor(() -> texts(list.binding.rv).contains("晚上好"));
        // The edit replaced the phrase instead of adding a second one.
        assertFalse(texts(list.binding.rv).contains("你好呀"));

        click(row(list, "晚上好").findViewById(R.id.tv_del));
        settle();
        // find searches windows topmost first, so it reaches the confirm button of the dialog over
        // the list.
        click(find(R.id.btn_sure));
        waitToast("删除成功");
        assertFalse(texts(list.binding.rv).contains("晚上好"));
    }

    @Test
    public void deletingRowsKeepsTheOthersShown() {
        String token = loginAs("13800130202").get("token").getAsString();
        for (String title : new String[]{"早上好", "中午好", "晚上好"}) {
            api("index/phrases_set", token, "p_title", title);
        }
        GreetListActivity list = Robolectric.buildActivity(GreetListActivity.class).setup().get();
        settle();
        // The first and last phrases are deleted so the middle one must survive; each delete waits
        // for its toast before the next row is looked up.
        for (String title : new String[]{"早上好", "晚上好"}) {
            click(row(list, title).findViewById(R.id.tv_del));
            settle();
            click(find(R.id.btn_sure));
            waitToast("删除成功");
        }
        // Waits on the adapter's item count rather than on attached children, which can lag during
        // removal.
        waitFor(() -> list.binding.rv.getAdapter().getItemCount() == 1);
        settle();
        // The holder bound to position 0 is the only remaining item.
        TextView only = list.binding.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("中午好", only.getText().toString());
        // The server also keeps exactly one phrase.
        assertEquals(1, api("index/phrases_list", token).getAsJsonArray("data").size());
    }

    @Test
    public void emptyAndOverlongPhrasesAreRefused() {
        loginAs("13800130203");
        // Opened on its own with nothing typed, so the first tap hits the empty-content check.
        GreetAddActivity add = Robolectric.buildActivity(GreetAddActivity.class).setup().get();
        tap("确定");
        waitToast("请输入招呼语");
        add.binding.edContent.setText("一二三四五六七八九十一二三四五六七八九十一");
        // Twenty-one characters, one over the limit; the counter still shows them, so only saving
        // is refused.
        assertEquals("21/20", add.binding.tvNum.getText().toString());
        tap("确定");
        waitToast("打招呼语不能超过20个字");
        // A refused save leaves the screen open.
        assertFalse(add.isFinishing());
    }

    /** The shown row of the list whose phrase is the text. */
    private static View row(GreetListActivity list, String text) {
        for (int i = 0; i < list.binding.rv.getChildCount(); i++) {
            View row = list.binding.rv.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
