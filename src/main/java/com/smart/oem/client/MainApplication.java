package com.smart.oem.client;

import android.content.Context;
import android.content.Intent;

/** Brings the smart client's main screen back to the front, from wherever the user is. */
public class MainApplication {
    private static final MainApplication INSTANCE = new MainApplication();
    private Context context;

    public static MainApplication getMainApplication() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    public void toMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
