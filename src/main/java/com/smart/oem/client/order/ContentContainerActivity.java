/*
 * Builds its whole screen in code. onCreate creates a FrameLayout holding a TextView, an ImageView
 * and an EditText, and makes that frame the content view. The public fields and getters expose
 * those views to other code. The setters only repoint the fields and leave the layout as it is.
 * The other lifecycle overrides just call the superclass.
 */
package com.smart.oem.client.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ContentContainerActivity extends AppCompatActivity{
  public FrameLayout root;
  public TextView titleView;
  public ImageView iconView;
  public EditText inputView;

  public TextView getTitleView(){
    return titleView;
  }

  public FrameLayout getRoot(){
    return root;
  }

  public ImageView getIconView(){
    return iconView;
  }

  public EditText getInputView(){
    return inputView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    root=new FrameLayout(this);
    titleView=new TextView(this);
    iconView=new ImageView(this);
    inputView=new EditText(this);
    // Children of a FrameLayout overlap, and the add order sets the draw order, so inputView is
    // drawn over iconView and titleView.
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
   * Only the field changes: the old view stays inside root, and the new one is shown only if the
   * caller adds it to the layout.
   */
  public void setTitleView(TextView titleView){
    this.titleView=titleView;
  }

  public void setRoot(FrameLayout root){
    this.root=root;
  }

  public void setIconView(ImageView iconView){
    this.iconView=iconView;
  }

  public void setInputView(EditText inputView){
    this.inputView=inputView;
  }
}
