/*
 * When the class room's JavaScript bridge sends the type "quit", MyClassActivity lets the parent
 * handle it first, then opens MainActivity and finishes itself.
 */
package com.quatavex.onlinekid;

import android.content.Intent;
import android.os.Bundle;

import com.pritalio.libclass.activities.XdyClassActivity;

public class MyClassActivity extends XdyClassActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void js2Native(String type, String params) {
        super.js2Native(type, params);
        // Calling equals on the literal means a null type just doesn't match.
        if ("quit".equals(type)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
