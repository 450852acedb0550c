package com.smart.oem.client;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.brasalia.six.cloud.phone.R;

import androidx.appcompat.app.AppCompatActivity;

import util.SharedPrefs;

/** A guide page, shown until it is tapped once; the tap stores the setting named by the guide_type extra. */
public class GuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int guideType = getIntent().getIntExtra("guide_type", 0);
        TextView guide = new TextView(this);
        guide.setGravity(Gravity.CENTER);
        guide.setText(guideType == 2 ? R.string.guidePlay : R.string.guideTap);
        guide.setOnClickListener(v -> {
            SharedPrefs.getInstance(this).saveBoolean(String.valueOf(guideType), true);
            finish();
        });
        setContentView(guide);
    }
}
