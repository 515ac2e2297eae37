/*
 * Tests the report screen for a post: one account publishes through the API, a second signs in and
 * opens ReportActivity with the post id and type 1. Photos are added through addPhotos. After a
 * report succeeds, the server log shows which uploaded files it named.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.galleryReady;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.mediaFile;
import static com.lc.lianyu.Harness.open;
import static com.lc.lianyu.Harness.pick;
import static com.lc.lianyu.Harness.publish;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.uploaded;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

/** J17: reporting a post with a text and at least one uploaded photo. */
public class ReportTest extends AppTestBase {

    @Test
    public void reportSendsTextAndUploadedPhotos() throws Exception {
        // publish returns the post id, used both as the screen's extra and to find the report's
        // log line.
        String post = publish(signUp("13800100101").get("token").getAsString(), "content", "可疑动态");
        loginAs("13800100102");
        ReportActivity report = open(ReportActivity.class, "id", post, "type", "1");
        report.binding.edContent.setText("虚假广告");
        addPhotos(report, mediaFile("r1.jpg", 1500), mediaFile("r2.jpg", 2500));
        tap("提交");
        waitToast("举报成功，我们会尽快处理");
        assertTrue(report.isFinishing());

        // The report is logged as "[report] c_id <post> imgs <names>"; the names start 6
        // characters after the index of " imgs " and are split on commas.
        String line = Harness.server.log().stream().filter(l -> l.startsWith("[report] c_id " + post + " imgs ")).findFirst().get();
        String[] names = line.substring(line.indexOf(" imgs ") + 6).split(",");
        assertEquals(2, names.length);
        // The sizes given to mediaFile, 1500 and 2500, add up to the 4000 expected across both
        // uploads.
        assertEquals(4000, uploaded(names[0]).length + uploaded(names[1]).length);
    }

    @Test
    public void reportNeedsTextAPhotoAndALivePost() throws Exception {
        String owner = signUp("13800100103").get("token").getAsString();
        String post = publish(owner, "content", "可疑动态");
        loginAs("13800100104");
        ReportActivity report = open(ReportActivity.class, "id", post, "type", "1");
        tap("提交");
        waitToast("请输入举报内容");
        report.binding.edContent.setText("骚扰");
        tap("提交");
        waitToast("请上传举报图片");
        addPhotos(report, mediaFile("r3.jpg", 1000));
        // Deleting the only photo leaves just the add tile, one child.
        tap(report.binding.rv.getChildAt(0), "删除");
        settle();
        assertEquals(1, report.binding.rv.getChildCount());

        addPhotos(report, mediaFile("r4.jpg", 1000));
        // The post is deleted only once the form is valid, so the refusal can come only from the
        // server.
        api("my/del_community", owner, "c_id", post);
        tap("提交");
        waitToast("动态不存在或已删除");
        assertFalse(report.isFinishing());
    }


    private static void addPhotos(ReportActivity report, java.io.File... photos) throws Exception {
        galleryReady();
        // The last child of the grid is the add tile; clicking it opens the gallery that pick
        // fills.
        click(report.binding.rv.getChildAt(report.binding.rv.getChildCount() - 1).findViewById(R.id.iv_img));
        pick(photos);
    }
}
