package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.databinding.ActivityMeiyanBinding;
import com.meihu.beauty.bean.MeiYanDataBean;
import com.meihu.beauty.utils.MhDataManager;
import com.meihu.beauty.utils.SPUtil;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.List;

/**
 * Beauty settings screen. It previews the camera through TRTC, passes each frame through
 * MhDataManager and saves the chosen values under "meiyan".
 */
public class MeiYanSetActivity extends BaseActivity<ActivityMeiyanBinding> {
    TRTCCloud trtcCloud;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MeiYanSetActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniClick() {

    }

    private void MHinit() {
        MhDataManager.getInstance().create(this);
    }

    @Override
    protected void iniView() {

        binding.titleBar.setTitle("美颜设置").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(view -> {
            finish();

        });
        // The TRTC instance comes from TUICallEngine. It is released in onDestroy through
        // destroySharedInstance.
        trtcCloud = TUICallEngine.createInstance(getApplicationContext()).getTRTCCloudInstance();
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = 56;
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        trtcCloud.setVideoEncoderParam(param);

        // Frames arrive as 2D GL textures. The beauty manager renders each source texture, and the
        // texture id it returns replaces the one in dest.
        trtcCloud.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, new TRTCCloudListener.TRTCVideoFrameListener() {
            @Override
            public void onGLContextCreated() {

            }

            @Override
            public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dest) {
                dest.texture.textureId = MhDataManager.getInstance().render(src.texture.textureId, src.width, src.height);
                return 0;
            }

            @Override
            public void onGLContextDestory() {

            }
        });
        // Preview starts only if every requested permission is granted. Any denial closes the
        // screen.
        checkPermission();
        MHinit();
        // Saves the current beauty values as JSON under "meiyan" and closes the screen.
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MeiYanDataBean data = new MeiYanDataBean();
                data.setMeiYanValueBean(MhDataManager.getInstance().getMeiYanValue());
                Log.e("-----bean",MhDataManager.getInstance().getMeiYanValue().toString());
                SPUtil sp =new SPUtil(MeiYanSetActivity.this);
                String json= new Gson().toJson(data);
                sp.commitString("meiyan",json);
                Log.e("-----bean22",json);
                Log.e("-----bean33",sp.getString("meiyan",""));
                ToastUtils.showShort("设置成功");
                finish();
            }
        });
    }
    private void checkPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            trtcCloud.startLocalPreview(true, binding.txvideo);//开启本地预览
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        finish();
                    }
                });
    }

    @Override
    public void iniData() {
        super.iniData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared TRTC instance used for the preview.
        TRTCCloud.destroySharedInstance();
    }
}
