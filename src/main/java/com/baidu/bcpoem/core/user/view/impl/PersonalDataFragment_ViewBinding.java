/*
 * Connects PersonalDataFragment to its inflated layout. The constructor finds five labels and five
 * bars, assigns the labels to the fragment's fields, and gives each bar a listener that forwards
 * clicks to onViewClicked. unbind reverses this by detaching the listeners and clearing the
 * labels, and it may be called only once.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PersonalDataFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    public PersonalDataFragment fragment;
    /**
     * The bar views are kept so unbind can remove their listeners.
     */
    public View genderBar;
    public View birthdayBar;
    public View locationBar;
    public View educationBar;
    public View professionBar;

    @UiThread
    public PersonalDataFragment_ViewBinding(PersonalDataFragment target, View source) {
        this.fragment = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // a TextView, so a layout change fails here rather than later as a NullPointerException.
        target.mUserGender = Utils.findRequiredViewAsType(source, R.id.user_gender, "field 'mUserGender'", TextView.class);
        target.mUserBirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'mUserBirthday'", TextView.class);
        target.mUserLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'mUserLocation'", TextView.class);
        target.mUserEducation = Utils.findRequiredViewAsType(source, R.id.user_education, "field 'mUserEducation'", TextView.class);
        target.mUserProfession = Utils.findRequiredViewAsType(source, R.id.user_profession, "field 'mUserProfession'", TextView.class);
        View view;
        // The description string appears only in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.user_gender_bar, "method 'onViewClicked'");
        this.genderBar = view;
        // Each bar gets its own listener instance, but all five call the same onViewClicked, which
        // tells them apart by view id.
        view.setOnClickListener(new PersonalDataFragment_ViewBinding$GenderBarClickListener(target));
        view = Utils.findRequiredView(source, R.id.user_birthday_bar, "method 'onViewClicked'");
        this.birthdayBar = view;
        view.setOnClickListener(new PersonalDataFragment_ViewBinding$BirthdayBarClickListener(target));
        view = Utils.findRequiredView(source, R.id.user_location_bar, "method 'onViewClicked'");
        this.locationBar = view;
        view.setOnClickListener(new PersonalDataFragment_ViewBinding$LocationBarClickListener(target));
        view = Utils.findRequiredView(source, R.id.user_education_bar, "method 'onViewClicked'");
        this.educationBar = view;
        view.setOnClickListener(new PersonalDataFragment_ViewBinding$EducationBarClickListener(target));
        view = Utils.findRequiredView(source, R.id.user_profession_bar, "method 'onViewClicked'");
        this.professionBar = view;
        view.setOnClickListener(new PersonalDataFragment_ViewBinding$ProfessionBarClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDataFragment target = this.fragment;
        // A second call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            // After this the fragment's label fields are null, so code that runs after unbinding
            // must not touch them.
            target.mUserGender = null;
            target.mUserBirthday = null;
            target.mUserLocation = null;
            target.mUserEducation = null;
            target.mUserProfession = null;
            // Removing the listeners drops their references to the fragment.
            this.genderBar.setOnClickListener((View.OnClickListener) null);
            this.genderBar = null;
            this.birthdayBar.setOnClickListener((View.OnClickListener) null);
            this.birthdayBar = null;
            this.locationBar.setOnClickListener((View.OnClickListener) null);
            this.locationBar = null;
            this.educationBar.setOnClickListener((View.OnClickListener) null);
            this.educationBar = null;
            this.professionBar.setOnClickListener((View.OnClickListener) null);
            this.professionBar = null;
        }
    }
}
