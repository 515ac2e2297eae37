/*
 * Submits a report made of text and images about the item whose id and report type arrive as
 * intent extras. Images are picked after a permission check through PictureSelector, copied into
 * the app sandbox, compressed, and then shown in an UploadPhotoAdapter created with 6. On submit
 * each image path is uploaded as its own request, and the returned file names collect in urls.
 * Once their count equals the number of images, the report is posted through NoNameReportApi for
 * type "2" or DongReportApi for type "1". The urls list is the state shared between the upload
 * callbacks and the final request.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.adapter.UploadPhotoAdapter;
import com.lc.lianyu.api.DongReportApi;
import com.lc.lianyu.api.NoNameReportApi;
import com.lc.lianyu.api.UploadImgApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.UploadPhotoBean;
import com.lc.lianyu.databinding.ActivityReportBinding;
import com.lc.lianyu.util.GlideEngine;
import com.lc.lianyu.util.Util;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {
    /**
     * Holds the picked images. It is created in iniView with 6, the same limit that
     * checkPermission passes on to the picker.
     */
    UploadPhotoAdapter adapter;
    /**
     * Server file names of uploaded images. It is cleared at each submit and filled only by
     * addImage.
     */
    List<String> urls = new ArrayList<>();

    @Override
    protected void iniClick() {
        binding.btnSubmit.setOnClickListener(v -> commit());
    }

    /**
     * report_type travels as the "type" extra and selects the endpoint in doCommit. id is
     * forwarded unchanged to that endpoint.
     */
    public static void start(Context context, String id, String report_type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", report_type);
        context.startActivity(intent);
    }


    @Override
    protected void iniView() {
        binding.titleBar.setTitle("匿名举报").
                setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.
                setBackgroundColor(getResources().

                        getColor(R.color.white));
        binding.titleBar.
                addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name)
                .setOnClickListener(v ->
                        finish());
        binding.rv.setAdapter(adapter = new UploadPhotoAdapter(6));
        // Both deleting and adding are guarded by the adapter: only positions it accepts take
        // effect, and any other position shows a toast. Adding goes through checkPermission with
        // the same limit of 6 the adapter was built with.
        adapter.addOnItemChildClickListener(R.id.btn_del, (baseQuickAdapter, view, position) -> {
            if (adapter.clickDeleteImage(position)) {
                adapter.deleteImage();
            } else {
                ToastUtils.showShort("无法删除图片");
            }
        });
        adapter.addOnItemChildClickListener(R.id.iv_img, (baseQuickAdapter, view, position) -> {
            if (adapter.clickAddImage(position)) {
                checkPermission(6);
            } else {
                ToastUtils.showShort("无法添加图片");
            }
        });
    }

    /**
     * Chooses the permission set by platform level. With a target or runtime of API 33 or later it
     * asks for READ_MEDIA_IMAGES and CAMERA. Otherwise API 30 to 32 asks for
     * MANAGE_EXTERNAL_STORAGE and CAMERA, and anything lower asks for read and write external
     * storage plus CAMERA.
     */
    private void checkPermission(int maxSelect) {
        String[] permission;
        if (getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{"android.permission.READ_MEDIA_IMAGES",
                    "android.permission.CAMERA"};
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permission = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"};
            } else {
                permission = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"};
            }
        }

        //判断权限是否已经申请
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (all) {
                            showPhoto(maxSelect);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial falls back to the library's default handling.
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });
    }

    /**
     * The selection cap is the limit minus the adapter's current item count plus one. For example,
     * with a limit of 6 and 3 items the picker allows 4 more.
     */
    private void showPhoto(int selectMax) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(selectMax - adapter.getItemCount() + 1)
                .isPreviewImage(false)
                .isPreviewAudio(false)
                .isPreviewVideo(false)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    // Each picked file is copied into the app sandbox, and the copy's path is
                    // returned against its source path.
                    call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                })
                .setCompressEngine((CompressFileEngine) (context, list, call) -> {
                    // Luban compresses the batch and leaves files under the ignoreBy size of 1000
                    // KB as they are. Each result is reported per source path. On error it reports
                    // null, so no compressed path is recorded for that file.
                    Luban.with(context).load(list)
                            .ignoreBy(1000)
                            .setCompressListener(new OnNewCompressListener() {

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch();
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<UploadPhotoBean> imgSelPath = new ArrayList<>();
                        // Path preference for each item: the compressed file if compression ran,
                        // else the sandbox copy, else the real path. Each path becomes an
                        // UploadPhotoBean with state 2, and all of them are added to the adapter
                        // in one batch.
                        for (final LocalMedia media : result) {
                            String path;
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else {
                                path = TextUtils.isEmpty(media.getSandboxPath()) ? media.getRealPath() : media.getSandboxPath();
                            }
                            UploadPhotoBean bean = new UploadPhotoBean();
                            bean.setPath(path);
                            bean.setState(2);
                            imgSelPath.add(bean);
                        }
                        adapter.addImage(imgSelPath);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only resets the adapter state; no images are added.
                        adapter.clearState();
                    }

                });
    }

    /**
     * Content must be non-blank after trimming; otherwise the field's hint is shown as the
     * message. At least one image is required before anything is uploaded.
     */
    private void commit() {
        if (TextUtils.isEmpty(binding.edContent.getText().toString().trim())) {
            ToastUtils.showShort(binding.edContent.getHint().toString());
            return;
        }
        // Cleared first so names from an earlier submit don't count toward this one.
        urls.clear();
        List<String> imgPath = adapter.getImgPath();
        if (imgPath.isEmpty()) {
            ToastUtils.showShort("请上传举报图片");
            return;
        }
        if (imgPath.isEmpty()) {
            doCommit();
        } else {
            // All uploads start together, and each is told the total so that addImage can
            // recognise when the last name has arrived.
            for (String path : imgPath) {
                uploadImage(path, imgPath.size());
            }
        }
    }

    /**
     * Uploads one file. Success passes the returned filename to addImage; failure shows the error
     * and calls addImage without adding a name.
     */
    private void uploadImage(String path, int length) {
        EasyHttp.post(this)
                .api(new UploadImgApi(new File(path)))
                .request(new OnUpdateListener<UploadImgApi.DataBean>() {
                    @Override
                    public void onUpdateStart(Call call) {
                        ToastUtils.showShort("上传图片中");
                    }

                    @Override
                    public void onUpdateSuccess(UploadImgApi.DataBean result) {
                        addImage(result.filename, length, true);
                    }

                    @Override
                    public void onUpdateFail(Exception e) {
                        ToastUtils.showShort("上传失败：" + e.getMessage());
                        addImage("", length, false);
                    }

                    @Override
                    public void onUpdateProgressChange(int progress) {

                    }
                });
    }

    /**
     * Synchronized so that concurrent callers cannot interleave the add with the size check. The
     * report is sent the moment the number of stored names equals length. With 3 images, the third
     * successful callback brings urls to 3 and triggers doCommit once.
     */
    private synchronized void addImage(String url, int length, boolean success) {
        if (success) {
            urls.add(url);
        }
        if (urls.size() == length) {
            doCommit();
        }
    }

    private void doCommit() {
        // The type extra decides the endpoint: "2" uses NoNameReportApi, "1" uses DongReportApi,
        // and any other value sends nothing. Both receive the id extra, the content text as typed
        // and urls joined by Util.listToString. On success the server message is shown and the
        // screen closes.
        if (getIntent().getStringExtra("type").equals("2")) {
            EasyHttp.post(this)
                    .api(new NoNameReportApi(getIntent().getStringExtra("id"), binding.edContent.getText().toString(), Util.listToString(urls)))
                    .request(new OnHttpListener<HttpData<Object>>() {
                        @Override
                        public void onHttpSuccess(HttpData<Object> bean) {
                            ToastUtils.showShort(bean.getMessage());
                            finish();
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onHttpEnd(Call call) {

                        }

                        @Override
                        public void onHttpStart(Call call) {

                        }
                    });
        } else if (getIntent().getStringExtra("type").equals("1")) {
            EasyHttp.post(this)
                    .api(new DongReportApi(getIntent().getStringExtra("id"), binding.edContent.getText().toString(), Util.listToString(urls)))
                    .request(new OnHttpListener<HttpData<Object>>() {
                        @Override
                        public void onHttpSuccess(HttpData<Object> bean) {
                            ToastUtils.showShort(bean.getMessage());
                            finish();
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onHttpEnd(Call call) {

                        }

                        @Override
                        public void onHttpStart(Call call) {

                        }
                    });
        }

    }
}
