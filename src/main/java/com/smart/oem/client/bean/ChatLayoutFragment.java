/*
 * Creates its whole view tree in code each time onCreateView runs: a row holding a title, an icon
 * and an input field, plus a relative and a constraint container, all stacked in one frame. Every
 * field stays null before that first call and points to new objects after each later call, so
 * anything cached from the getters goes stale when the view is recreated. The overridden lifecycle
 * callbacks add nothing beyond the superclass, and the setters only swap references. The fields,
 * view tree and behaviour match ChatInputFragment.
 */
package com.smart.oem.client.bean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

public class ChatLayoutFragment extends Fragment {

    private LinearLayout linearContainer;
    private FrameLayout rootFrame;
    private ConstraintLayout constraintContainer;
    private TextView titleText;
    private RelativeLayout relativeContainer;
    private ImageView iconImage;
    private EditText inputText;

    /**
     * The fragment manager needs this public no-argument constructor to re-instantiate the
     * fragment after a configuration change or process death.
     */
    public ChatLayoutFragment() {
    }

    public LinearLayout getLinearContainer() {
        return linearContainer;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    public ConstraintLayout getConstraintContainer() {
        return constraintContainer;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public RelativeLayout getRelativeContainer() {
        return relativeContainer;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public EditText getInputText() {
        return inputText;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {
        // The inflater, container and saved state are not used; all views are constructed
        // directly, and requireContext throws IllegalStateException if the fragment is not
        // attached.
        linearContainer = new LinearLayout(requireContext());
        rootFrame = new FrameLayout(requireContext());
        relativeContainer = new RelativeLayout(requireContext());
        constraintContainer = new ConstraintLayout(requireContext());

        titleText = new TextView(requireContext());
        iconImage = new ImageView(requireContext());
        inputText = new EditText(requireContext());

        // In a LinearLayout's default horizontal orientation the three views line up left to right
        // as added.
        linearContainer.addView(titleText);
        linearContainer.addView(iconImage);
        linearContainer.addView(inputText);

        // FrameLayout draws children on top of one another from the top-left, so later containers
        // overlay the text row.
        rootFrame.addView(linearContainer);
        rootFrame.addView(relativeContainer);
        rootFrame.addView(constraintContainer);

        // The frame is returned so the fragment manager attaches it to the container.
        return rootFrame;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Reassigning a field leaves the on-screen view tree unchanged, and the next onCreateView call
     * replaces whatever was set here.
     */
    public void setLinearContainer(LinearLayout linearContainer) {
        this.linearContainer = linearContainer;
    }

    public void setRootFrame(FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    public void setConstraintContainer(ConstraintLayout constraintContainer) {
        this.constraintContainer = constraintContainer;
    }

    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public void setRelativeContainer(RelativeLayout relativeContainer) {
        this.relativeContainer = relativeContainer;
    }

    public void setIconImage(ImageView iconImage) {
        this.iconImage = iconImage;
    }

    public void setInputText(EditText inputText) {
        this.inputText = inputText;
    }
}
