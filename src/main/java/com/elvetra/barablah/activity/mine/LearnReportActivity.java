/*
 * Opens the learning report layout, binds its AnalyzeView through ButterKnife and fills it with
 * the fixed values 0, 0.5 and 0.9.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.AnalyzeView;

public class LearnReportActivity extends AppCompatActivity {
    @BindView(R.id.aview)
    AnalyzeView aview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_report);
        ButterKnife.bind(this);
        // These are constants; nothing is read from the intent or a request.
        aview.setData(0, 0.5f, 0.9f);
    }
}
