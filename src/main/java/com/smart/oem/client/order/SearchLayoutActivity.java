/*
 * Builds a simple screen entirely in code: a FrameLayout holding a title, an icon and an edit
 * text, added in that order so the input is drawn on top, set as the content view. The lifecycle
 * overrides only call through to super. The setters only replace the stored references, so they do
 * not change which views appear on screen.
 */
package com.smart.oem.client.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SearchLayoutActivity extends AppCompatActivity {
    public EditText inputView;
    public TextView titleView;
    public FrameLayout rootLayout;
    public ImageView iconView;

    public EditText getInputView() {
        return inputView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after onCreate, so the getters return null before it runs.
        rootLayout = new FrameLayout(this);
        titleView = new TextView(this);
        iconView = new ImageView(this);
        inputView = new EditText(this);
        rootLayout.addView(titleView);
        rootLayout.addView(iconView);
        rootLayout.addView(inputView);
        setContentView(rootLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replacing a view here does not remove the old one from rootLayout or add the new one.
     */
    public void setInputView(EditText inputView) {
        this.inputView = inputView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setRootLayout(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }
}
