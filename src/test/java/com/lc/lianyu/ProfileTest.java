/*
 * Tests the profile editor UpdateInfoActivity and the verification screen AuthActivity against the
 * test server. Fields are set through choose, which opens a field's picker and confirms an option,
 * and through date, which sets the three date wheels; photos arrive through pick with generated
 * media files. Each save is then checked by its toast, by reading the profile back through
 * my/get_information, and by reopening the screen to compare what it loads.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.mediaFile;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.pick;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J21 editing the profile (pickers, avatar and photos, required fields) and J22 real-name verification. */
public class ProfileTest extends AppTestBase {

    @Test
    public void profileIsEditedWithPickersAndPhotosThenShownAgain() throws Exception {
        // The token is kept to read the saved profile back from the server after the screen
        // closes.
        String token = loginAs("13800120011").get("token").getAsString();
        UpdateInfoActivity a = edit();
        a.binding.edNick.setText("小明");
        a.binding.edName.setText("王小明");
        a.binding.edHome.setText("杭州");
        choose(a.binding.tvSex, "男");
        choose(a.binding.tvHeight, "160");
        choose(a.binding.tvEducation, "本科");
        date(a, 1995, 3, 7);
        // The avatar goes through pick: clicking ivHeader and confirming opens the chooser that
        // receives face.png.
        pick(() -> {
            click(a.binding.ivHeader);
            tap("确定");
        }, mediaFile("face.png", 64));
        // Nine files fill every photo slot; clicking the first cell of the grid takes them all in
        // one pick.
        File[] photos = new File[9];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = mediaFile("p" + i + ".png", 64);
        }
        pick(() -> {
            click(a.binding.picRv.getChildAt(0).findViewById(R.id.iv_img));
            tap("确定");
        }, photos);
        // Uploads finish in the background, so saving waits until all nine slots hold a path, none
        // is the empty placeholder, and the avatar path starts with /uploads/.
        waitFor(() -> a.pics.size() == 9 && !a.pics.contains("") && a.headerPic.startsWith("/uploads/"));
        // Clearing the launches made by the pickers lets the null check below see only what saving
        // started.
        shadowOf(a).clearNextStartedActivities();
        tap("确定");
        waitToast("保存成功");
        assertTrue(a.isFinishing());
        assertNull("opened from the My page, which stays below", shadowOf(a).getNextStartedActivity());

        JsonObject info = api("my/get_information", token).getAsJsonObject("data");
        assertEquals("王小明", info.get("name").getAsString());
        // The picker values 1995, 3 and 7 are stored unpadded, as 1995-3-7.
        assertEquals("1995-3-7", info.get("birthday").getAsString());
        assertEquals(a.headerPic, info.get("img").getAsString());
        UpdateInfoActivity again = edit();
        // Waiting on the sex field shows the reopened screen has loaded the saved profile before
        // the other fields are compared.
        waitFor(() -> again.binding.tvSex.getText().toString().equals("男"));
        assertEquals("小明 王小明 160 本科", again.binding.edNick.getText() + " " + again.binding.edName.getText() + " "
                + again.binding.tvHeight.getText() + " " + again.binding.tvEducation.getText());
        // With nine photos the grid has no add tile, so it counts 9; after one deletion it holds
        // eight photos plus the add tile, still 9, and slot 8 of pics is empty again.
        assertEquals("nine photos and no add tile", 9, again.binding.picRv.getAdapter().getItemCount());
        click(again.binding.picRv.getChildAt(0).findViewById(R.id.btn_del));
        assertEquals("eight photos and the add tile again", 9, again.binding.picRv.getAdapter().getItemCount());
        assertEquals("", again.pics.get(8));
    }

    @Test
    public void requiredFieldsAreCheckedInOrderThenTheServerJudgesTheDate() {
        loginAs("13800120012");
        UpdateInfoActivity a = edit();
        tap("确定");
        waitToast("请选择性别");
        choose(a.binding.tvSex, "女");
        tap("确定");
        waitToast("请选择出生日期");
        date(a, 2049, 1, 1);
        tap("确定");
        waitToast("请选择身高");
        choose(a.binding.tvHeight, "155");
        tap("确定");
        waitToast("请选择学历");
        choose(a.binding.tvEducation, "高中");
        tap("确定");
        waitToast("请填写家乡");
        a.binding.edHome.setText("苏州");
        tap("确定");
        waitToast("请选择正确的出生日期");
    }

    @Test
    public void verificationSendsFourUploadedPhotosAndShowsPending() throws Exception {
        loginAs("13800120013");
        AuthActivity a = verify();
        assertEquals("nothing submitted yet", View.GONE, a.binding.llAuth.getVisibility());
        tap("确定");
        waitToast("请输入姓名");
        a.binding.edName.setText("王小红");
        tap("确定");
        waitToast("请输入身份账号");
        // Ten characters pass the empty-field check but fail the ID format check, which runs only
        // after all four photos are in place.
        a.binding.edId.setText("1101051990");
        tap("确定");
        waitToast("请上传身份证正面");
        pick(() -> click(a.binding.ivPic1), mediaFile("id_front.png", 64));
        waitFor(() -> a.pic1.contains("/uploads/"));
        tap("确定");
        waitToast("请上传身份证反面");
        for (View slot : new View[]{a.binding.ivPic2, a.binding.ivPic3, a.binding.ivPic4}) {
            // Each of the other three slots gets its own pick, with a file named after the slot's
            // view id so the files differ.
            pick(() -> click(slot), mediaFile("id" + slot.getId() + ".png", 64));
        }
        // Four uploaded paths joined and split on /uploads/ give five pieces, for example
        // "/uploads/a/uploads/b/uploads/c/uploads/d" gives "", a, b, c, d, so a length of 5 means
        // all four uploads are done.
        waitFor(() -> (a.pic1 + a.pic2 + a.pic3 + a.pic4).split("/uploads/").length == 5);
        tap("确定");
        waitToast("请输入正确的身份证号");
        a.binding.edId.setText("11010519900307002X");
        tap("确定");
        waitToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());

        AuthActivity again = verify();
        // Reopened after submitting, the screen loads the pending state and the submitted name.
        waitFor(() -> again.binding.tvState.getText().toString().equals("待审核 请等待"));
        assertEquals("王小红", again.binding.edName.getText().toString());
    }

    private static UpdateInfoActivity edit() {
        // isNew false opens the editor over an existing profile, as the My page does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateInfoActivity.class).putExtra("isNew", false);
        UpdateInfoActivity a = Robolectric.buildActivity(UpdateInfoActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static AuthActivity verify() {
        AuthActivity a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * Clicks the field, confirms the tapped option, and asserts the field now shows that option.
     */
    private static void choose(TextView field, String option) {
        click(field);
        settle();
        tap(option);
        tap("确定");
        assertEquals(option, field.getText().toString());
    }

    /**
     * Sets year, month and day on the first three wheels of datePicker in that order, then
     * confirms; ymd must hold at least three values.
     */
    private static void date(UpdateInfoActivity a, int... ymd) {
        click(a.binding.tvBirth);
        settle();
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) a.datePicker.getWheelLayout().getChildAt(i)).setValue(ymd[i]);
        }
        tap("确定");
    }
}
