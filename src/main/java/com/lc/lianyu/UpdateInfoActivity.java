/*
 * Lets the user fill in or edit their profile. On open it loads the current profile into the form
 * and fetches the height, education and star option lists for the wheel pickers. Photos go through
 * a permission prompt and PictureSelector, are compressed, then uploaded one file at a time; each
 * returned server file name becomes the avatar or joins the photo list. The fields headerPic,
 * education, start and pics collect what the pickers and uploads produce, and the submit button
 * validates the form and posts everything in one UpdateInfoApi request. On success it saves sex
 * locally, pushes the avatar and nickname to the Tencent IM profile, and closes, opening the main
 * screen first when the isNew extra is set.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lc.lianyu.api.EducationListApi;
import com.lc.lianyu.api.HeightListApi;
import com.lc.lianyu.api.InfoDetApi;
import com.lc.lianyu.api.StartListApi;
import com.lc.lianyu.api.UpdateInfoApi;
import com.lc.lianyu.api.UploadImgApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivityUpdateinfoBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.util.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class UpdateInfoActivity extends BaseActivity<ActivityUpdateinfoBinding> {


    /**
     * The pickers are built in iniView and opened by the row clicks in iniClick; each listener
     * writes the chosen text back into its form field.
     */
    DatePicker datePicker;
    OptionPicker sexPicker;
    OptionPicker heightPicker;
    OptionPicker educationPicker;
    OptionPicker startPicker;
    /**
     * Photo file names as the server returns them. setPicList keeps a trailing empty string here
     * that the adapter draws as the add tile, and getPics skips it when submitting.
     */
    List<String> pics = new ArrayList<>();
    /**
     * The avatar path as the server gives it, from the profile load or an avatar upload; it is
     * submitted as is and prefixed with the media host for the IM face URL.
     */
    String headerPic = "";
    /**
     * The education code sent on submit: the server's own value after loading, or the picked
     * position as text (the third option gives "2") after choosing.
     */
    String education = "";
    /**
     * The star-sign code, filled the same way as education: the server value first, then the
     * picker position once the user picks.
     */
    String start = "";
    /**
     * The photo limit. It decides when setPicList stops adding the add tile, and how many images
     * showPhoto lets the user pick.
     */
    int PIC_MAX = 9;

    @Override
    protected void iniClick() {
        // Explains the storage and camera use in a dialog before asking. Type 1 marks the avatar
        // flow, which allows one image and replaces headerPic instead of adding to pics.
        binding.ivHeader.setOnClickListener(v -> {
            CustomDialog dialog = new CustomDialog(UpdateInfoActivity.this);
            dialog.setText("提示", "需要获取您的手机文件存储权限，摄像头权限拍摄照片以便您修改头像", "取消", "确定");
            dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                @Override
                public void OnSure() {
                    checkPermission(1);
                }

                @Override
                public void OnCancel() {

                }
            });
            dialog.showPopupWindow();
        });
        binding.tvBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show();
            }
        });
        binding.tvSex.setOnClickListener(v -> {
            sexPicker.show();
        });
        binding.tvHeight.setOnClickListener(v -> {
            heightPicker.show();
        });
        binding.tvEducation.setOnClickListener(v -> {
            educationPicker.show();
        });
        binding.tvStart.setOnClickListener(v -> {
            startPicker.show();
        });
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sex, birth date, height, education and hometown are required and checked in this
                // order, and only the first gap is reported. Nickname, name, work, income, star,
                // hobby, introduction and photos may be left empty.
                if (binding.tvSex.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (binding.tvBirth.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择出生日期");
                    return;
                }
                if (binding.tvHeight.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择身高");
                    return;
                }
                if (binding.tvEducation.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择学历");
                    return;
                }
                if (binding.edHome.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请填写家乡");
                    return;
                }
                // Sex is sent as "1" when the field shows 男 and "2" otherwise. Education and star
                // are sent as the stored codes, not the titles shown, and the photos as one
                // comma-joined string from getPics.
                EasyHttp.post(UpdateInfoActivity.this)
                        .api(new UpdateInfoApi(headerPic, binding.edNick.getText().toString(),binding.edName.getText().toString(),
                                binding.tvSex.getText().toString().equals("男") ? "1" : "2",
                                binding.tvBirth.getText().toString(),
                                binding.tvHeight.getText().toString(),
                                education,
                                binding.edWork.getText().toString(),
                                binding.edIncome.getText().toString(),
                                start,
                                binding.edHobby.getText().toString(),
                                binding.edHome.getText().toString(),
                                binding.edDes.getText().toString(),
                                getPics()))
                        .request(new OnHttpListener<BaseResBean>() {
                            @Override
                            public void onHttpSuccess(BaseResBean result) {
                                ToastUtils.showShort(result.message);
                                // Only sex is written back locally. commit is synchronous, so the
                                // value is on disk before the screen finishes.
                                SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                                editor.putInt("sex", binding.tvSex.getText().toString().equals("男") ? 1 : 2);
                                editor.commit();
                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                // The IM face URL is the fixed media host followed by the relative
                                // headerPic. A path without a leading slash would run straight
                                // into the host name.
                                v2TIMUserFullInfo.setFaceUrl("http://media.host.example" + headerPic);
                                v2TIMUserFullInfo.setNickname(binding.edNick.getText().toString());
                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("im设置头像", "成功");
                                        // EventLogin is posted only after IM accepts the new info,
                                        // so it fires once the IM avatar and nickname have
                                        // changed.
                                        EventBus.getDefault().post(new EventLogin());
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // An IM failure is only logged. The profile already saved
                                        // on the server stays, and the screen still closes.
                                        Log.e("im设置头像", "失败" + desc);
                                    }
                                });
                                // After sign-up the main screen opens; from the My page it is
                                // already below. Either way this finishes without waiting for IM.
                                if (getIntent().getBooleanExtra("isNew", false)) {
                                    MainActivity.start(UpdateInfoActivity.this, "");
                                }
                                UpdateInfoActivity.this.finish();
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * Joins the non-empty entries, each followed by a comma, so the add tile is dropped. For
     * example ["a.jpg", "", "b.jpg"] gives "a.jpg,b.jpg," with a trailing comma, and a list of
     * only the tile gives "".
     */
    private String getPics() {
        String pics = "";
        for (String pic :
                this.pics) {
            if (!pic.isEmpty()) {
                pics += pic + ",";
            }
        }
        return pics;
    }

    /**
     * Opens this screen with the id and isNew extras. isNew decides whether a successful submit
     * also launches MainActivity.
     */
    public static void start(Context context, String id, boolean isNew) {
        Intent starter = new Intent(context, UpdateInfoActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("isNew", isNew);
        context.startActivity(starter);
    }


    @Override
    protected void iniView() {
        binding.titleBar.setTitle("完善信息").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> {
            finish();
        });
        // The three option requests start here, but their pickers are created further down in
        // iniView. The callbacks therefore rely on the responses arriving after iniView returns.
        iniDefault();
        // Each item is either a server file name, shown with a delete button, or the empty add
        // tile, which starts the photo-upload flow.
        binding.picRv.setAdapter(picAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_add, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
                ImageView pic = holder.getView(R.id.iv_img);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                // Squares about a third of the screen wide. On a 1080 px screen each tile is 1080
                // / 3 - 30 = 330 px on each side.
                params.width = QMUIDisplayHelper.getScreenWidth(getContext()) / 3 - 30;
                params.height = params.width;
                pic.setLayoutParams(params);
                // The empty string marks the add tile. Tapping it asks for permission with type 2,
                // so the uploads are appended to pics rather than replacing the avatar.
                if (item.isEmpty()) {
                    pic.setImageResource(R.mipmap.ic_add_pic);
                    holder.getView(R.id.btn_del).setVisibility(View.GONE);
                    pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomDialog dialog = new CustomDialog(UpdateInfoActivity.this);
                            dialog.setText("提示", "需要获取您的手机文件存储权限，摄像头权限拍摄照片以便您上传图片", "取消", "确定");
                            dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                                @Override
                                public void OnSure() {
                                    checkPermission(2);
                                }

                                @Override
                                public void OnCancel() {

                                }
                            });
                            dialog.showPopupWindow();
                        }
                    });
                } else {
                    GlideEngine.createGlideEngine().loadImage(UpdateInfoActivity.this, item, pic, 2);
                    holder.getView(R.id.btn_del).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_del).setOnClickListener(v -> {
                        // Removes the entry at the bound position, then redraws through
                        // setPicList, which also brings the add tile back when the count drops
                        // below PIC_MAX.
                        pics.remove(position);
                        setPicList();
                    });
                }
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(BaseQuickAdapter<String, ?> adapter, View view, int position) {

            }
        });
        // Birth dates can be picked from 1900-01-01 to 2050-12-31, and the wheel starts on today.
        datePicker = new DatePicker(this);
        datePicker.getWheelLayout().setRange(DateEntity.target(1900, 1, 1),
                DateEntity.target(2050, 12, 31), DateEntity.today());
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The parts are not zero-padded. Picking 7 March 1990 shows and submits
                // "1990-3-7".
                binding.tvBirth.setText(year + "-" + month + "-" + day);
            }
        });
        sexPicker = new OptionPicker(this);
        sexPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                binding.tvSex.setText((String) item);
            }
        });
        // The sex options are fixed here, while the height, education and star lists come from the
        // server in iniDefault.
        sexPicker.setData(Arrays.asList("男", "女"));

        heightPicker = new OptionPicker(this);
        heightPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                binding.tvHeight.setText((String) item);
            }
        });

        educationPicker = new OptionPicker(this);
        educationPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                binding.tvEducation.setText((String) item);
                // The position is stored rather than the title, so the code sent depends on the
                // order of the server's education list.
                education = "" + position;
            }
        });

        startPicker = new OptionPicker(this);
        startPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                binding.tvStart.setText((String) item);
                // Same as education: the index in the server's star list becomes the code that is
                // submitted.
                start = "" + position;
            }
        });
    }

    /**
     * Three independent requests fill the pickers. Failures are ignored, so a picker whose request
     * fails is left without options.
     */
    private void iniDefault() {
        EasyHttp.post(UpdateInfoActivity.this)
                .api(new StartListApi())
                .request(new OnHttpListener<StartListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(StartListApi.DataBean result) {
                        startPicker.setData(result.data);
                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
        EasyHttp.post(UpdateInfoActivity.this)
                .api(new EducationListApi())
                .request(new OnHttpListener<EducationListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(EducationListApi.DataBean result) {
                        educationPicker.setData(result.data);
                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
        EasyHttp.post(UpdateInfoActivity.this)
                .api(new HeightListApi())
                .request(new OnHttpListener<HeightListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(HeightListApi.DataBean result) {
                        heightPicker.setData(result.data);
                    }

                    @Override
                    public void onHttpFail(Exception e) {

                    }
                });
    }

    @Override
    public void iniData() {
        super.iniData();
        // Loads the saved profile into the form, along with the hidden codes and avatar path that
        // submit needs.
        EasyHttp.post(UpdateInfoActivity.this)
                .api(new InfoDetApi())
                .request(new OnHttpListener<InfoDetApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(InfoDetApi.DataBean result) {
                        binding.tvID.setText(result.data.member_id);
                        GlideEngine.createGlideEngine().loadImage(UpdateInfoActivity.this, result.data.img, binding.ivHeader, 1);
                        headerPic = result.data.img;
                        binding.edNick.setText(result.data.nickname);
                        binding.edName.setText(result.data.name);
                        // Sex code 1 shows 男 and 2 shows 女. Any other value leaves the field
                        // empty, so submit will ask the user to choose.
                        binding.tvSex.setText(result.data.sex == 1 ? "男" : result.data.sex == 2 ? "女" : "");
                        binding.tvBirth.setText(result.data.birthday);
                        binding.tvEducation.setText(result.data.education_title);
                        education = result.data.education;
                        binding.tvHeight.setText(result.data.height);
                        binding.tvStart.setText(result.data.constellation_title);
                        start = result.data.constellation;
                        binding.edHobby.setText(result.data.hobby);
                        binding.edHome.setText(result.data.home);
                        binding.edDes.setText(result.data.introduce);
                        binding.edWork.setText(result.data.work);
                        binding.edIncome.setText(result.data.income);
                        // Replaces the photo list with the server's list. setPicList then appends
                        // the add tile when the list holds fewer than PIC_MAX entries.
                        UpdateInfoActivity.this.pics = result.data.file;
                        setPicList();
                        // Stores m_sex and m_id from the response, which are separate fields from
                        // the sex shown in the form.
                        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                        editor.putInt("sex", result.data.m_sex);
                        editor.putString("id", result.data.m_id);
                        editor.commit();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
    BaseQuickAdapter<String, QuickViewHolder> picAdapter;
    /**
     * Strips empty placeholders from pics, then appends a single empty add tile at the end when
     * below PIC_MAX, and refreshes the adapter. With 9 photos no tile is added, so no more can be
     * picked.
     */
    private void setPicList() {
        picAdapter.submitList(pics);
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).isEmpty()) {
                pics.remove(i);
            }
        }
        if (pics.size() == 0 || pics.size() < PIC_MAX) {
            pics.add("");
        }
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for the media and camera permissions for the running Android version, and opens the
     * gallery only when all of them are granted. Type is passed on to decide between the avatar
     * and the photo list.
     */
    final void checkPermission(int type) {
        String[] per;
        // Android 13 and up, by target or by device, uses READ_MEDIA_IMAGES. Android 11 and 12 ask
        // for MANAGE_EXTERNAL_STORAGE, and older versions ask for read and write storage. Camera
        // is requested in every case.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            per = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            per = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        } else {
            per = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
        XXPermissions.with(UpdateInfoActivity.this)
                .permission(per)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // When only part of the set is granted, all is false and nothing opens.
                        if (all) {
                            showPhoto(type);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Defers to the library's default handling of a denial, and this screen
                        // does nothing more.
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });
    }

    /**
     * Opens an image-only gallery with previews turned off. Picked files are copied into the app
     * sandbox, compressed with Luban, and each one is uploaded.
     */
    private void showPhoto(int type) {
        PictureSelector.create(UpdateInfoActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(type == 1 ? 1 : 1 + (PIC_MAX - picAdapter.getItemCount()))
                .isPreviewImage(false)
                .isPreviewAudio(false)
                .isPreviewVideo(false)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                    // Copies the picked file into app-private storage and reports both paths to
                    // the selector, so the upload can read from the sandbox copy.
                    String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                    call.onCallback(srcPath, sandboxPath);
                })
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {//我采用的是鲁班压缩
                    // Files below the ignoreBy threshold are passed through without compression.
                    Luban.with(context)
                            .load(source)
                            .ignoreBy(1000)
                            .setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    if (call != null) {
                                        // A failed compression reports a null path, so the media
                                        // is not marked compressed and onResult falls back to the
                                        // sandbox or real path.
                                        call.onCallback(source, null);
                                    }
                                }

                                @Override
                                public void onStart() {

                                }
                            })
                            .launch();
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<File> files = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            String picPath;
                            // The path is chosen as the compressed file first, then the sandbox
                            // copy, then the original real path.
                            if (localMedia.isCompressed()) {
                                picPath = localMedia.getCompressPath();
                            } else {
                                picPath = TextUtils.isEmpty(localMedia.getSandboxPath()) ? localMedia.getRealPath() : localMedia.getSandboxPath();
                            }
                            // Each picked image starts its own upload request, so the results can
                            // arrive in any order and are appended as each one finishes.
                            uploadImage(type, picPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Uploads one file, and on success routes the returned file name by type: 1 becomes the
     * avatar, anything else is added to the photo list.
     */
    private void uploadImage(int type, String filePath) {
        EasyHttp.post(UpdateInfoActivity.this)
                .api(new UploadImgApi(new File(filePath)))
                .request(new OnUpdateListener<UploadImgApi.DataBean>() {

                    @Override
                    public void onUpdateStart(Call call) {
                        // A toast is shown each time an upload starts, so picking several images
                        // shows it several times.
                        ToastUtils.showShort("上传图片中");
                    }

                    @Override
                    public void onUpdateSuccess(UploadImgApi.DataBean result) {
                        if (type == 1) {
                            // Only headerPic and the preview change here. The profile keeps the
                            // old avatar until the form is submitted.
                            headerPic = result.filename;
                            GlideEngine.createGlideEngine().loadImage(UpdateInfoActivity.this, headerPic, binding.ivHeader, 1);
                        } else {
                            // Appended after the add tile. setPicList then strips the empty entry
                            // and adds a fresh tile at the end while there is still room.
                            pics.add(result.filename);
                            setPicList();
                        }
                    }

                    @Override
                    public void onUpdateFail(Exception e) {
                        ToastUtils.showShort("上传失败：" + e.getMessage());
                    }

                    @Override
                    public void onUpdateProgressChange(int progress) {

                    }
                });
    }

}
