/*
 * Activity with a code-built layout: onCreate sets a new FrameLayout as content and adds a
 * TextView, an ImageView and an EditText to it, each also held in a public field with a getter and
 * setter. The other lifecycle overrides just call super. The fields are null before onCreate, and
 * assigning one through its setter leaves the layout's children unchanged.
 */
package com.smart.oem.client.util;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TextHostActivity extends AppCompatActivity {
    public FrameLayout frameLayout;
    public EditText editText;
    public ImageView imageView;
    public TextView textView;

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        frameLayout = new FrameLayout(this);
        setContentView(frameLayout);
        textView = new TextView(this);
        imageView = new ImageView(this);
        editText= new EditText(this);
        // FrameLayout stacks children in add order, so the EditText ends up drawn above the
        // ImageView and the TextView, all at the top-left corner.
        frameLayout.addView(textView);
        frameLayout.addView(imageView);
        frameLayout.addView(editText);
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

    public void setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
