package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for TRTC's engine (native, not served here) with a plain camera: starting the preview opens
 * a GL context for the frame listener, then the camera's first frame, posted to the main thread, goes
 * through the listener and is shown in the view; destroying the shared instance closes the context.
 */
public class TRTCCloud {
    private static TRTCCloud instance;

    private TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    private TRTCCloudListener.TRTCVideoFrameListener frameListener;
    private boolean previewing;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /** Ends the preview of the shared instance, if any, and drops it. */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.stopLocalPreview();
            instance = null;
        }
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    /** Sets who processes each local frame; only 2D textures are given, else -1 is returned. */
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        if (pixelFormat != TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D
                || bufferType != TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE) {
            return -1;
        }
        frameListener = listener;
        return 0;
    }

    /** Opens the camera; its first frame, processed by the frame listener, is shown in the view. */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (!previewing && frameListener != null) {
            frameListener.onGLContextCreated();
        }
        previewing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (previewing) {
                showFrame(frontCamera, view);
            }
        });
    }

    /** Passes one camera frame through the frame listener and shows the result. */
    private void showFrame(boolean frontCamera, TXCloudVideoView view) {
        boolean portrait = encParam.videoResolutionMode == TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        TRTCCloudDef.TRTCVideoFrame src = new TRTCCloudDef.TRTCVideoFrame();
        src.texture.textureId = 1;
        src.width = portrait ? 360 : 640;
        src.height = portrait ? 640 : 360;
        TRTCCloudDef.TRTCVideoFrame dest = new TRTCCloudDef.TRTCVideoFrame();
        dest.texture.textureId = src.texture.textureId;
        dest.width = src.width;
        dest.height = src.height;
        if (frameListener != null) {
            frameListener.onProcessVideoFrame(src, dest);
        }
        view.showFrame(frontCamera, dest.texture.textureId, dest.width, dest.height);
    }

    /** Closes the camera and the frame listener's GL context. */
    public void stopLocalPreview() {
        if (previewing && frameListener != null) {
            frameListener.onGLContextDestory();
        }
        previewing = false;
    }
}
