/*
 * Runs an identity verification form made of a name, an ID number and four photos. On load,
 * iniData fetches the current record with AuthShowApi, shows its status and prefills the form
 * unless the status is 2. Tapping a photo slot passes that slot's number through a permission
 * request, a single-image picker, a sandbox copy, Luban compression and an upload. The returned
 * filename is stored in the matching pic field and drawn into its view. The submit button checks
 * all six inputs in order and then posts AuthApi; on success it shows the server message and
 * closes.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lc.lianyu.api.AuthApi;
import com.lc.lianyu.api.AuthShowApi;
import com.lc.lianyu.api.UploadImgApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.databinding.ActivityAuthBinding;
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

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AuthActivity extends BaseActivity<ActivityAuthBinding> {
    List<String> pics = new ArrayList<>();
    BaseQuickAdapter<String, QuickViewHolder> picAdapter;
    /**
     * The pic1 to pic4 fields hold the filenames returned by the upload for the front, the back
     * and the two hand-held shots. An empty string means not yet uploaded and blocks submit.
     * Prefilling in iniData only draws images and never sets these fields, so each slot must be
     * uploaded in this session before submitting.
     */
    String pic1 = "";
    String pic2 = "";
    String pic3 = "";
    String pic4 = "";
    int PIC_MAX = 9;
    /**
     * Holds the last is_auth value from AuthShowApi: 1 approved, 2 hides the status block and
     * skips prefill, 3 pending, 4 failed. Any other value leaves the block visible with its layout
     * contents.
     */
    private int auth = 0;


    @Override
    protected void iniClick() {
        // Each image view passes its slot number from 1 to 4 through the permission, picker and
        // upload chain, so the result lands in the matching pic field and view.
        binding.ivPic1.setOnClickListener(v -> {
            checkPermission(1);

        });
        binding.ivPic2.setOnClickListener(v -> {
            checkPermission(2);

        });

        binding.ivPic3.setOnClickListener(v -> {
            checkPermission(3);

        });
        binding.ivPic4.setOnClickListener(v -> {
            checkPermission(4);

        });
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: name, ID number, then pics 1 to 4. The first missing
                // item shows its toast and stops, so the request is sent only when all six are
                // present.
                if (binding.edName.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (binding.edId.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入身份账号");
                    return;
                }

                if (pic1.isEmpty()) {
                    ToastUtils.showShort("请上传身份证正面");
                    return;
                }
                if (pic2.isEmpty()) {
                    ToastUtils.showShort("请上传身份证反面");
                    return;
                }
                if (pic3.isEmpty()) {
                    ToastUtils.showShort("请上传手持身份证正面");
                    return;
                }
                if (pic4.isEmpty()) {
                    ToastUtils.showShort("请上传手持身份证反面");
                    return;
                }
                // On failure the form and the uploaded filenames stay, so the user can retry
                // without uploading again.
                EasyHttp.post(AuthActivity.this).api(new AuthApi(binding.edName.getText().toString(), binding.edId.getText().toString(), pic1, pic2, pic3, pic4)).request(new OnHttpListener<BaseResBean>() {
                    @Override
                    public void onHttpSuccess(BaseResBean result) {
                        ToastUtils.showShort(result.message);
                        AuthActivity.this.finish();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
            }
        });

    }


    private String getPics() {
        String pics = "";
        for (String pic : this.pics) {
            if (!pic.isEmpty()) {
                pics += pic + ",";
            }
        }
        return pics;
    }


    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void iniView() {
        binding.titleBar.setTitle("真人认证").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> {
            finish();
        });
        iniDefault();
    }

    private void iniDefault() {

    }

    @Override
    public void iniData() {
        // The status block is made visible before the status branch runs, so status 2 hides it
        // again right after.
        super.iniData();

        EasyHttp.post(this).api(new AuthShowApi()).request(new OnHttpListener<AuthShowApi.Data>() {
            @Override
            public void onHttpSuccess(AuthShowApi.Data result) {
                binding.llAuth.setVisibility(View.VISIBLE);
                auth = result.data.is_auth;
                if (auth == 1) {
                    binding.ivTag.setImageResource(R.mipmap.ic_auth_right);
                    binding.tvState.setText("审核通过");
                } else if (auth == 2) {
                    binding.llAuth.setVisibility(View.GONE);
                } else if (auth == 3) {
                    binding.ivTag.setImageResource(R.mipmap.ic_auth_ing);
                    binding.tvState.setText("待审核 请等待");
                } else if (auth == 4) {
                    binding.ivTag.setImageResource(R.mipmap.ic_auth_error);
                    binding.tvState.setText("审核失败！请重新提交");
                }

                // For every status except 2, the stored name, ID number and four image addresses
                // are drawn into the form. Only the views change here, not pic1 to pic4.
                if (auth != 2) {
                    binding.edName.setText(result.data.m_name);
                    binding.edId.setText(result.data.m_idcard);
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, result.data.m_img_x, binding.ivPic1, 3);
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, result.data.m_img_y, binding.ivPic2, 3);
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, result.data.m_img_xx, binding.ivPic3, 3);
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, result.data.m_img_yy, binding.ivPic4, 3);
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());

            }
        });


    }

    /**
     * Both targetSdkVersion and the running SDK must be below Android 13 (TIRAMISU) to use the
     * storage permissions. Then Android 11 (R) and up asks for MANAGE_EXTERNAL_STORAGE and older
     * releases ask for read plus write external storage. Otherwise the request is for
     * READ_MEDIA_IMAGES. CAMERA is added in each case. For example, an app targeting 33 on an
     * Android 12 device fails the first test and asks for READ_MEDIA_IMAGES.
     */
    private void checkPermission(int type){
        String[] permission;
        if (getApplicationContext().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ) {
            //过时的apk Api版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                permission = new String[]{Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA};
            }else {
                permission = new String[]{Permission.READ_EXTERNAL_STORAGE,Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA};
            }
        } else {
            permission = new String[]{Permission.READ_MEDIA_IMAGES,  Permission.CAMERA};
        }

        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens only when every requested permission is granted. A
                        // partial grant does nothing further.
                        if (all) {
                            showPhoto(type);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });
    }

    /**
     * The picker allows one image with previews off. Its sandbox and compress engines run before
     * forResult delivers the chosen media.
     */
    private void showPhoto(int type) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isPreviewImage(false)
                .isPreviewAudio(false)
                .isPreviewVideo(false)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    // Copies the chosen file into app-private storage and reports the copy's path
                    // back to the picker as the sandbox path.
                    call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                })
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    // ignoreBy(1000) is Luban's threshold in KB; files under it are not
                    // compressed.
                    Luban.with(context).load(source).ignoreBy(1000).setCompressListener(new OnNewCompressListener() {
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
                                // Both the success and error paths answer the callback, with null
                                // as the compressed path on error.
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();

                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            String path = "";
                            // A compressed file uploads from its compress path. Otherwise the
                            // sandbox path is used if present, and the real path if not. For
                            // example, an uncompressed image with a sandbox copy uploads from the
                            // sandbox path.
                            if (localMedia.isCompressed()) {
                                path = localMedia.getCompressPath();
                            } else {
                                path = TextUtils.isEmpty(localMedia.getSandboxPath()) ? localMedia.getRealPath() : localMedia.getSandboxPath();
                            }
                            // With at most one image selectable, this loop normally uploads a
                            // single file for the tapped slot.
                            uploadImage(type, path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void uploadImage(int type, String path) {
        // The start toast fires when the upload call begins. Progress updates are ignored.
        EasyHttp.post(this).api(new UploadImgApi(new File(path))).request(new OnUpdateListener<UploadImgApi.DataBean>() {
            @Override
            public void onUpdateStart(Call call) {
                ToastUtils.showShort("上传图片中");
            }

            @Override
            public void onUpdateProgressChange(int progress) {
            }

            @Override
            public void onUpdateSuccess(UploadImgApi.DataBean result) {
                // Only the slot matching type is updated and redrawn from the returned filename. A
                // type outside 1 to 4 uploads the file but stores nothing.
                if (type == 1) {
                    pic1 = result.filename;
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, pic1, binding.ivPic1, 1);
                } else if (type == 2) {
                    pic2 = result.filename;
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, pic2, binding.ivPic2, 1);
                } else if (type == 3) {
                    pic3 = result.filename;
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, pic3, binding.ivPic3, 1);
                } else if (type == 4) {
                    pic4 = result.filename;
                    GlideEngine.createGlideEngine().loadImage(AuthActivity.this, pic4, binding.ivPic4, 1);
                }
            }

            @Override
            public void onUpdateFail(Exception e) {
                // On failure the slot keeps its previous filename, so an earlier successful upload
                // still counts at submit.
                ToastUtils.showShort("上传失败：" + e.getMessage());
            }
        });
    }
}
