package com.tencent.trtc;

/**
 * Stand-in for TRTC's definitions: the video values the app passes and the frame it is given.
 */
public class TRTCCloudDef {
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int TRTC_VIDEO_PIXEL_FORMAT_Texture_2D = 2;
    public static final int TRTC_VIDEO_BUFFER_TYPE_TEXTURE = 3;

    /** Encoder settings; videoResolutionMode decides whether frames are upright. */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
    }

    /** A GL texture by its id. */
    public static class TRTCTexture {
        public int textureId;
    }

    /** One video frame held in a texture. */
    public static class TRTCVideoFrame {
        public TRTCTexture texture = new TRTCTexture();
        public int width;
        public int height;
    }
}
