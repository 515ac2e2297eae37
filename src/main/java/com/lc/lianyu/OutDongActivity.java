/*
 * Lets the user compose a post of text, topic tags and either up to six photos or one video, then
 * publishes it. Topic picks come back through topicLauncher, are stored in tagList and are
 * appended to the text as coloured #tags. Media go through a permission request, then the picker
 * with its sandbox copy and compression, and then into the adapter. On submit, commit uploads each
 * file separately, addImage collects the returned names in urls under a lock, and doCommit sends
 * text, names and tags once every upload has reported success. The shared type field, set by the
 * last picker result, decides whether those names go out as images or as a video.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lc.lianyu.adapter.UploadPhotoAdapter;
import com.lc.lianyu.api.DongOutApi;
import com.lc.lianyu.api.UploadImgApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.UploadPhotoBean;
import com.lc.lianyu.databinding.ActivityOutBbsBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.dialog.PicOrVideoDialog;
import com.lc.lianyu.util.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class OutDongActivity extends BaseActivity<ActivityOutBbsBinding> {
    /**
     * Grid of chosen media; it also holds the slot limit and supplies the file paths that commit
     * uploads.
     */
    UploadPhotoAdapter adapter;
    ActivityResultLauncher<Intent> topicLauncher;
    /**
     * 1 for photos and 2 for a video; it is set by the last picker result and read by doCommit.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started; the callback receives the topics chosen in
        // TopicSelectActivity.
        topicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A missing data intent means the topic screen closed without a result, so the
                // text and tags stay as they were.
                if (result.getData() == null) return;

                if (result.getData().getStringExtra("talks") != null && !result.getData().getStringExtra("talks").isEmpty()) {

                    Log.e("----tt", result.getData().getStringExtra("talks"));
                    // talks holds only the latest selection, while tagList keeps every tag picked
                    // so far and is what gets submitted.
                    talks = result.getData().getStringExtra("talks");
                    // Drops the final character whenever a comma is present, so a result such as
                    // "a,b," becomes "a,b" before it is split into tags.
                    talks = talks.contains(",") ? talks.substring(0, talks.length() - 1) : talks;
                    String[] split = talks.split(",");
                    for (int i = 0; i < split.length; i++) {
                        tagList.add(split[i]);
                    }
                    // Turns "a,b" into "#a #b" and appends it plus a trailing space to the text
                    // already typed, so "hi" becomes "hi#a #b ".
                    String tagText = "#" + talks.replace(",", " #");
                    String content = binding.edContent.getText().toString() + tagText + " ";
                    Log.e("sssssss", tagText);
                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                    // The text is rebuilt from plain toString(), which loses earlier spans, so
                    // every tag picked so far is recoloured. Pattern.quote makes tag characters
                    // match literally. The span covers "#" plus the tag.
                    for (int i = 0; i < tagList.size(); i++) {
                        String temp = "#" + tagList.get(i);
                        Pattern pattern = Pattern.compile(Pattern.quote(temp)); // 使用正则表达式
                        Matcher matcher = pattern.matcher(content);
                        // Every occurrence is coloured, so a tag that appears twice in the text is
                        // highlighted both times.
                        while (matcher.find()) {
                            // 匹配到的字符串在整段文字中的开始位置
                            int startIndex = matcher.start();
                            // 匹配到的字符串在整段文字中的结束位置：匹配字符串的长度加上匹配到的开始位置加1
                            int endIndex = tagList.get(i).length() + startIndex + 1;
                            // 设置前景色（字体的颜色）
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#e183dd")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                    // Setting the builder replaces the field's text; with
                    // SPAN_EXCLUSIVE_INCLUSIVE, characters typed directly after a tag take its
                    // colour too.
                    binding.edContent.setText(builder);

                }
            }
        });
    }

    @Override
    protected void iniClick() {
        binding.llTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the topic picker through the launcher so the selection returns to the
                // callback registered in onCreate.
                topicLauncher.launch(new Intent(OutDongActivity.this, TopicSelectActivity.class));
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text blocks submission and shows the field's hint as the toast;
                // attachments and tags alone are not enough to post.
                if (binding.edContent.getText().toString().isEmpty()) {
                    ToastUtils.showShort(binding.edContent.getHint().toString());
                    return;
                }
                commit();
            }
        });
    }

    /**
     * Starts this screen from any Context, passing id as the "id" extra.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, OutDongActivity.class).putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("发布动态").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        // Capacity follows type: six slots for photos, one for a video.
        binding.rv.setAdapter(adapter = new UploadPhotoAdapter(type == 1 ? 6 : 1));
        adapter.addOnItemChildClickListener(R.id.btn_del, (adapter, view, position) -> {
            // The adapter decides whether the tapped slot can be removed; deleteImage runs only
            // then, otherwise a toast says the image cannot be deleted.
            if (this.adapter.clickDeleteImage(position)) {
                this.adapter.deleteImage();
            } else {
                ToastUtils.showShort("无法删除图片");
            }
        });
        adapter.addOnItemChildClickListener(R.id.iv_img, (adapter, view, position) -> {
            // Only a slot the adapter accepts as an add slot opens the flow: first a dialog about
            // storage and camera access, then, on confirm, a choice between photos and video.
            if (this.adapter.clickAddImage(position)) {
                final CustomDialog customDialog = new CustomDialog(this);
                customDialog.setText("提示", "需要获取您的手机文件存储权限，摄像头权限拍摄照片以便您上传图片", "取消", "确定");
                customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                    @Override
                    public void OnSure() {
                        PicOrVideoDialog dialog = new PicOrVideoDialog(OutDongActivity.this);
                        dialog.setOnCustomClicker(new PicOrVideoDialog.OnCustomClicker() {
                            @Override
                            public void OnPic() {
                                // Photos are requested with a count of 6 and video with 0; only
                                // the photo branch passes the count on.
                                checkPermission(1, 6);
                                dialog.dismiss();
                            }

                            @Override
                            public void OnVideo() {
                                checkPermission(2, 0);
                                dialog.dismiss();
                            }
                        });
                        dialog.showPopupWindow();
                    }

                    @Override
                    public void OnCancel() {

                    }
                });
                customDialog.showPopupWindow();

            } else {
                ToastUtils.showShort("无法添加图片");
            }
        });
    }

    /**
     * The type parameter is the kind chosen in the dialog; the field follows once media are picked.
     */
    private void checkPermission(int type, int count) {
        String[] permissions = new String[]{type == 2 ? Permission.READ_MEDIA_VIDEO : Permission.READ_MEDIA_IMAGES,
                Permission.CAMERA};
        String[] permissions_under = new String[]{Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.CAMERA};
        String[] permissions_android11 = new String[]{Permission.MANAGE_EXTERNAL_STORAGE,
                Permission.CAMERA};
        // Android 13 or a target of 13 asks for READ_MEDIA_IMAGES, or READ_MEDIA_VIDEO for a
        // video. Android 11 and 12 ask for MANAGE_EXTERNAL_STORAGE. Older versions ask for read
        // and write storage. Camera is always included.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // permissions stays the media set built above.
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissions = permissions_android11;
            } else {
                permissions = permissions_under;
            }
        }
        // A picker opens only when every requested permission is granted; a partial grant does
        // nothing here, and denials go to the callback's default handling.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean allGranted) {
                        if (allGranted) {
                            // Type 1 opens the photo picker with the count passed in and type 2
                            // the single-video picker; any other value opens nothing.
                            if (type == 1) {
                                showPhoto(count);
                            } else if (type == 2) {
                                showVideo();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });
    }

    private void showVideo() {
        // Opens a one-video picker that records or lists clips of at most 15 seconds; its result
        // replaces the photos and switches the screen into video mode.
        PictureSelector.create(OutDongActivity.this)
                .openGallery(SelectMimeType.ofVideo())
                .setMaxSelectNum(1)// 最大选择数量
                .isPreviewImage(false)// 是否可预览图片
                .isPreviewAudio(false)// 是否可预览音频
                .isPreviewVideo(false)//是否预览视频
                .setRecordVideoMaxSecond(15)//设置录制时长
                .setFilterVideoMaxSecond(15)//过滤视频时长
                .isPreviewFullScreenMode(false)// 预览图片和视频是否全屏模式，仅预览图片有效
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setSandboxFileEngine((context, srcPath, mineType, call) -> call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)))
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(1000).setCompressListener(new OnNewCompressListener() {
                    // ignoreBy(1000) sets Luban's size threshold in KB, below which a file is left
                    // uncompressed; the start event is ignored.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String s, File file) {
                        // Reports the compressed file's absolute path against the source path s;
                        // the null check covers a missing picker callback.
                        if (call != null) call.onCallback(s, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        // On a compression error the source is reported with a null path in place
                        // of a compressed one.
                        if (call != null) call.onCallback(s, null);
                    }
                }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<UploadPhotoBean> list = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            // Prefers the compressed file, then the sandbox copy, then the
                            // original path; for example, an uncompressed item with an empty
                            // sandbox path uploads from its real path.
                            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : TextUtils.isEmpty(localMedia.getSandboxPath()) ? localMedia.getRealPath() : localMedia.getSandboxPath();
                            UploadPhotoBean bean = new UploadPhotoBean();
                            // type "2" marks the bean as a video, and state 2 is the same value
                            // checked below when older items are moved to state 3.
                            bean.type = "2";
                            bean.setPath(path);
                            bean.setState(2);
                            list.add(bean);
                        }
                        // A video replaces the chosen photos; the grid then holds it alone.
                        for (UploadPhotoBean old : adapter.getItems()) {
                            if (old.getState() == 2) {
                                old.setState(3);
                            }
                        }
                        // type is switched before the items are added, so a later doCommit sends
                        // the uploaded name as video; the limit also drops to one slot.
                        type = 2;
                        adapter.setMaxSize(1);
                        adapter.addImage(list);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only calls clearState on the adapter and adds no items.
                        adapter.clearState();
                    }
                });

    }

    /**
     * The picker limit comes from the adapter's current item count: 6 minus the count plus one, so
     * with 3 items up to 4 can be picked.
     */
    private void showPhoto(int selectNum) {
        PictureSelector.create(OutDongActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(6 - adapter.getItemCount() + 1)// 最大图片选择数量
                .isPreviewImage(false)// 是否可预览图片
                .isPreviewAudio(false)// 是否可预览音频
                .isPreviewVideo(false)//是否预览视频
                .isPreviewFullScreenMode(false)// 预览图片和视频是否全屏模式，仅预览图片有效
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setSandboxFileEngine((context, srcPath, mineType, call) -> call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)))
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(1000).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String s, File file) {
                        if (call != null) call.onCallback(s, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        if (call != null) call.onCallback(s, null);
                    }
                }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<UploadPhotoBean> list = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            // Same path choice as for video: compressed file, else sandbox copy,
                            // else real path.
                            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : TextUtils.isEmpty(localMedia.getSandboxPath()) ? localMedia.getRealPath() : localMedia.getSandboxPath();
                            UploadPhotoBean bean = new UploadPhotoBean();
                            bean.setPath(path);
                            bean.type = "1";
                            bean.setState(2);
                            list.add(bean);
                        }
                        // Photos switch the mode back to images with six slots; unlike the video
                        // path, existing items keep their state before the new ones are added.
                        type = 1;
                        adapter.setMaxSize(6);
                        adapter.addImage(list);
                    }

                    @Override
                    public void onCancel() {
                        adapter.clearState();
                    }
                });
    }

    List<UploadPhotoBean> list = new ArrayList<>();
    /**
     * Raw text of the most recent topic result.
     */
    String talks = "";
    /**
     * Every topic picked while this screen is open, in pick order; it is never cleared, so a topic
     * picked twice stays twice and all entries are sent with the post.
     */
    List<String> tagList = new ArrayList<>();

    private void commit() {
        // Cleared first so names from an earlier attempt are neither counted nor sent again.
        urls.clear();
        List<String> imgPath = adapter.getImgPath();
        // With no media the post goes out at once; otherwise one loop starts every file's upload
        // and doCommit waits until addImage has seen them all.
        if (imgPath.isEmpty()) {
            doCommit();
        } else {
            for (String s : imgPath) {
                uploadImage(s, imgPath.size());
            }
        }
    }

    /**
     * Server file names from the successful uploads of the current submit; doCommit joins them
     * into the request.
     */
    List<String> urls = new ArrayList<>();

    private void uploadImage(String filepath, int size) {
        // Uploads one file with UploadImgApi; size is the total number of files in this submit, so
        // the completion check knows when all have arrived.
        EasyHttp.post(this).api(new UploadImgApi(new File(filepath))).request(new OnUpdateListener<UploadImgApi.DataBean>() {
            @Override
            public void onUpdateStart(Call call) {
                ToastUtils.showShort("上传中");
            }

            @Override
            public void onUpdateSuccess(UploadImgApi.DataBean result) {
                // Stores the server's filename for this file.
                addImage(result.filename, size, true);
            }

            @Override
            public void onUpdateFail(Exception e) {
                ToastUtils.showShort("上传失败：" + e.getMessage());
                // A failure passes ok as false, so no name is added and the count cannot reach
                // size in this submit; tapping submit again restarts every upload.
                addImage("", size, false);
            }

            @Override
            public void onUpdateProgressChange(int progress) {

            }
        });
    }

    /**
     * synchronized so that the add and the size check happen together for each callback; when the
     * stored names reach size, for example the third of three, doCommit runs.
     */
    private synchronized void addImage(String url, int size, boolean ok) {
        if (ok) {
            urls.add(url);
        }
        if (urls.size() == size) {
            doCommit();
        }
    }

    private void doCommit() {
        String img = "";
        String video = "";
        // Joins non-empty names with commas, so ["a.jpg","b.jpg"] gives "a.jpg,b.jpg,", and the
        // next line trims the trailing comma.
        for (int i = 0; i < urls.size(); i++) {
            if (!urls.get(i).isEmpty()) {
                video += (urls.get(i) + ",");
            }
        }
        video = video.contains(",") ? video.substring(0, video.length() - 1) : video;
        // In photo mode the joined names move to img and video is sent empty; in video mode they
        // stay in video.
        if (type == 1) {
            img = video;
            video = "";
        }
        Log.e("--type", type + "img:" + img + "video:" + video);
        // Sends the text, the image or video names, and every topic picked. Success closes
        // the screen, and failure keeps it open for another try.
        EasyHttp.post(this).api(new DongOutApi(binding.edContent.getText().toString(), img, video, TextUtils.join(",", tagList))).request(new OnHttpListener<BaseResBean>() {
            @Override
            public void onHttpSuccess(BaseResBean result) {
                // Shows the server's message and closes the screen.
                ToastUtils.showShort(result.message);
                finish();
            }

            @Override
            public void onHttpStart(Call call) {
                ToastUtils.showLong("提交中");
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
