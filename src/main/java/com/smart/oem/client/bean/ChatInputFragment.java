/*
 * Builds a chat input screen in code, without XML: each onCreateView call creates a title, an icon
 * and an input field, puts them in a row, and stacks that row with two empty containers inside a
 * frame returned as the fragment's view. The fields are null until the first onCreateView call,
 * and a later call, such as one after the view is recreated, replaces them with new instances.
 * Read them through the getters only while the view exists. The lifecycle overrides only call the
 * superclass, and the setters change stored references without touching the view tree.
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

public class ChatInputFragment extends Fragment {

    private RelativeLayout relativeContainer;
    private EditText inputText;
    private FrameLayout rootFrame;
    private ConstraintLayout constraintContainer;
    private ImageView iconImage;
    private TextView titleText;
    private LinearLayout linearContainer;

    /**
     * The empty public constructor lets the fragment manager re-create this fragment by reflection
     * after a configuration change or process death.
     */
    public ChatInputFragment() {
    }

    public RelativeLayout getRelativeContainer() {
        return relativeContainer;
    }

    public EditText getInputText() {
        return inputText;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    public ConstraintLayout getConstraintContainer() {
        return constraintContainer;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public LinearLayout getLinearContainer() {
        return linearContainer;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {
        // requireContext throws IllegalStateException when the fragment is not attached; the
        // framework calls onCreateView after attachment.
        linearContainer = new LinearLayout(requireContext());
        rootFrame = new FrameLayout(requireContext());
        relativeContainer = new RelativeLayout(requireContext());
        constraintContainer = new ConstraintLayout(requireContext());

        titleText = new TextView(requireContext());
        iconImage = new ImageView(requireContext());
        inputText = new EditText(requireContext());

        // With LinearLayout's default horizontal orientation, title, icon and input sit side by
        // side in this order.
        linearContainer.addView(titleText);
        linearContainer.addView(iconImage);
        linearContainer.addView(inputText);

        // A FrameLayout layers its children from the top-left corner, so the relative and
        // constraint containers are drawn over the row in the order added.
        rootFrame.addView(linearContainer);
        rootFrame.addView(relativeContainer);
        rootFrame.addView(constraintContainer);

        // The frame is returned as the fragment's view, so the fragment manager attaches it to the
        // container and detaches it when the view is destroyed.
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
     * Only the stored reference changes: the view built in onCreateView stays in the frame, and
     * the next onCreateView overwrites this value.
     */
    public void setRelativeContainer(RelativeLayout relativeContainer) {
        this.relativeContainer = relativeContainer;
    }

    public void setInputText(EditText inputText) {
        this.inputText = inputText;
    }

    public void setRootFrame(FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    public void setConstraintContainer(ConstraintLayout constraintContainer) {
        this.constraintContainer = constraintContainer;
    }

    public void setIconImage(ImageView iconImage) {
        this.iconImage = iconImage;
    }

    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public void setLinearContainer(LinearLayout linearContainer) {
        this.linearContainer = linearContainer;
    }
}
