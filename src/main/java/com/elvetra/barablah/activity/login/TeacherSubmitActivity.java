/*
 * Teacher registration screen that only inflates activity_teacher_submit; no views are bound and
 * no requests are made.
 */
package com.elvetra.barablah.activity.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvetra.barablah.R;

/**
* @package: com.elvetra.barablah.activity.login
* @className:TeacherSubmitActivity.java
* @description:老师注册页面
*/
public class TeacherSubmitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_submit);
    }
}
