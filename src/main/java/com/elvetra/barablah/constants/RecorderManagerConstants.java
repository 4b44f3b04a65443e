/*
 * Collects the keys and defaults for video recording: two extra keys that share PREFIX_EXTRA, the
 * .mp4 suffix, a default duration of 30, and an enum for choosing the camera.
 */
package com.elvetra.barablah.constants;

/**
 * Module:   RecorderManagerConstants
 *
 *
 * Description: 录制视频常量
 */

public class RecorderManagerConstants {

    public static final String EXTRA_RECORD_VIDEO_REQUEST_OPTION
            = "EXTRA_record_video_request_option";
    public static final String EXTRA_RECORD_VIDEO_RESULT_INFO
            = "EXTRA_record_video_result_info";
    /**
     * Both extra keys above begin with this prefix.
     */
    public static final String PREFIX_EXTRA
            = "EXTRA_";
    public static final String SUFFIX_MP4
            = ".mp4";

    /**
     * default record duration
     */
    public static final int DEFAULT_RECORD_VIDEO_DURATION = 30;



    /**
     * CAMERA_NOT_SET lets code tell "no choice made" apart from front or back.
     */
    public enum CameraType {
        CAMERA_NOT_SET,
        CAMERA_FRONT,
        CAMERA_BACK
    }
}
