/*
 * Profile-edit request body holding areaId, birthday, englishName, gender, headicon, id and
 * nickname; its two constructors differ only in whether headicon is supplied.
 */
package com.elvetra.barablah.request_param_bean;

/**
 * description: 我的->个人信息编辑
 */
public class MineUpdateRequest {
    private int areaId;
    private String birthday;
    private String englishName;
    private String gender; //性别
    private String headicon;//头像
    private int id;
    private String nickname;

    public MineUpdateRequest(int areaId, String birthday, String englishName, String gender, String headicon, int id, String nickname) {
        this.areaId = areaId;
        this.birthday = birthday;
        this.englishName = englishName;
        this.gender = gender;
        this.headicon = headicon;
        this.id = id;
        this.nickname = nickname;
    }

    /**
     * Omits headicon, which stays null, so a request built here carries no avatar value.
     */
    public MineUpdateRequest(int areaId, String birthday, String englishName, String gender, int id, String nickname) {
        this.areaId = areaId;
        this.birthday = birthday;
        this.englishName = englishName;
        this.gender = gender;
        this.id = id;
        this.nickname = nickname;
    }
}
