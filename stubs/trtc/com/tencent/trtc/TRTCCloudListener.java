package com.tencent.trtc;

/**
 * Stand-in for TRTC's listeners; the app only processes the local camera frames.
 */
public abstract class TRTCCloudListener {

    /** Gets each local frame before it is shown; writes its result into dest. */
    public interface TRTCVideoFrameListener {
        void onGLContextCreated();

        int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dest);

        void onGLContextDestory();
    }
}
