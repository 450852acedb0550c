/*
 * Shows a minimal form built in code: onCreate puts a title, an icon and an input field in a frame
 * and makes that frame the content view. A recreated activity runs onCreate again and builds new
 * views for the fields. The other lifecycle overrides only call the superclass.
 */
package com.smart.oem.client.bean;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InputFormActivity extends AppCompatActivity {

    private TextView titleText;
    private EditText inputText;
    private FrameLayout rootFrame;
    private ImageView iconImage;

    public InputFormActivity() {
    }

    public TextView getTitleText() {
        return titleText;
    }

    public EditText getInputText() {
        return inputText;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        rootFrame = new FrameLayout(this);
        titleText = new TextView(this);
        iconImage = new ImageView(this);
        inputText = new EditText(this);

        // FrameLayout stacks its children at the top-left, so the input field draws over the icon,
        // which draws over the title.
        rootFrame.addView(titleText);
        rootFrame.addView(iconImage);
        rootFrame.addView(inputText);
        setContentView(this.rootFrame);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    /**
     * Replacing a field here leaves the screen unchanged, because the content view still holds the
     * views created in onCreate.
     */
    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public void setInputText(EditText inputText) {
        this.inputText = inputText;
    }

    public void setRootFrame(FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    public void setIconImage(ImageView iconImage) {
        this.iconImage = iconImage;
    }
}
