/*
 * Builds its screen entirely in code. onCreate creates a FrameLayout, adds a TextView, an
 * ImageView and an EditText to it in that order, and sets it as the content view. Public fields
 * and getters give other code direct access to these views. Each setter only replaces its field's
 * reference. The remaining lifecycle overrides only call the superclass.
 */
package com.smart.oem.client.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class RootContainerActivity extends AppCompatActivity{
  public FrameLayout root;
  public TextView titleView;
  public ImageView iconView;
  public EditText inputView;

  public TextView getTitleView(){
    return titleView;
  }

  public ImageView getIconView(){
    return iconView;
  }

  public EditText getInputView(){
    return inputView;
  }

  public FrameLayout getRoot(){
    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    root=new FrameLayout(this);
    titleView=new TextView(this);
    iconView=new ImageView(this);
    inputView=new EditText(this);
    // A FrameLayout overlaps its children, so the order of these calls decides stacking: inputView
    // ends up drawn on top.
    root.addView(titleView);
    root.addView(iconView);
    root.addView(inputView);
    setContentView(root);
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
   * The view already in root stays on screen. A replacement appears only if the caller also adds
   * it to the layout.
   */
  public void setTitleView(TextView titleView){
    this.titleView=titleView;
  }

  public void setIconView(ImageView iconView){
    this.iconView=iconView;
  }

  public void setInputView(EditText inputView){
    this.inputView=inputView;
  }

  public void setRoot(FrameLayout root){
    this.root=root;
  }
}
