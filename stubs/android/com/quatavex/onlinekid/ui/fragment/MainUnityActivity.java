/* Stand-in for the Unity player's AR class screen (the Unity host is not rebuilt here): a plain stand-in that lets the project's code run. */
package com.quatavex.onlinekid.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quatavex.onlinekid.R;

/**
 * Says that it stands in for the AR class; its button closes it.
 */
public class MainUnityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_unity);
        findViewById(R.id.btn_unity_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
