package com.smart.oem.client.order;

import androidx.appcompat.app.AppCompatActivity;

/** A screen of the smart client that this tree does not hold; the screens here start it by name. */
public class SelectDeviceActivity extends AppCompatActivity {
}
