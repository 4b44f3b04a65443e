package com.elvetra.barablah.utils;

import com.tencent.mmkv.MMKV;

/**
 * All values live in the default MMKV instance under fixed key strings; renaming a key leaves
 * earlier values unreadable.
 */
public class MMKVUtils {

    /**
     * 保存注册用户id
     *
     * @param registerId 注册用户id
     */
    public static void saveRegisterId(int registerId) {
        MMKV.defaultMMKV().encode("register_id", registerId);
    }

    /**
     * 获取注册用户id
     * @return 注册用户id
     */
    public static int getRegisterId() {
        // -1 comes back when no id has been saved.
        return MMKV.defaultMMKV().decodeInt("register_id", -1);
    }

    /**
     * 保存登录者token信息
     * @param userToken 用户token信息
     */
    public static void saveUserToken(String userToken) {
        MMKV.defaultMMKV().encode("user_token", userToken);
    }

    /**
     * 获取登录用户的token信息
     * @return 用户token信息
     */
    public static String getUserToken() {
        // Gives an empty string, never null, when no token is stored, so callers should test for
        // emptiness.
        return MMKV.defaultMMKV().decodeString("user_token", "");
    }

    /**
     * 保存用户等级称呼
     * @param gradeName 用户等级称呼
     */
    public static void saveGradeName(String  gradeName) {
        MMKV.defaultMMKV().encode("gradeName", gradeName);
    }

    /**
     * 获取用户等级称呼
     * @return 用户等级称呼
     */
    public static String getGradeName() {
        // Empty string when no grade name has been saved.
        return MMKV.defaultMMKV().decodeString("gradeName", "");
    }

    /**
     * 保存用户等级id
     * @param gradeScoreId 用户等级id
     */
    public static void saveGradeScoreId(int gradeScoreId) {
        MMKV.defaultMMKV().encode("gradeScoreId", gradeScoreId);
    }

    /**
     * 获取用户等级id
     * @return 用户等级id
     */
    public static int getGradeScoreId() {
        // -1 when no grade id has been saved.
        return MMKV.defaultMMKV().decodeInt("gradeScoreId", -1);
    }
}
