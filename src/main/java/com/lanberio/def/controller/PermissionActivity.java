/*
 * Runs a screen-less permission request. A caller starts the activity with a list of permission
 * names, and onCreate checks each one. When any ungranted permission calls for a rationale, it
 * shows an explanation dialog first, then asks the system for the whole list. The result callback
 * ends the activity whatever the outcome, so each launch covers one request round. The static
 * launcher sends only the list, so requestCode is then read as its default of 0, and the result
 * check compares against that.
 */
package com.lanberio.def.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quatavex.onlinekid.R;

import java.util.ArrayList;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback{
    //请求权限列表
    public static final String PERMISSION_LIST_KEY = "request_permission_list";
    //请求权限列表请求码
    public static final String PERMISSION_LIST_REQUEST_CODE = "request_permission_code";

    /**
     * Filled only in onCreate with permissions that are not granted and for which the system says
     * a rationale should be shown; its size alone picks the dialog path over the direct request.
     */
    private ArrayList<String> needExplainPermissions;
    private ArrayList<String> permissions;
    /**
     * Kept so onRequestPermissionsResult can match the reply to this request; it is 0 when the
     * intent carries no code, as with reqeustPermission.
     */
    private int requestCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before anything else so the window draws under a transparent status bar on API
        // 21 and above.
        invasionStatusBar(this);

        Intent intent = getIntent();
        //需要解释的权限列表
        needExplainPermissions = new ArrayList<>();
        //获取请求的权限列表
        permissions = intent.getStringArrayListExtra(PERMISSION_LIST_KEY);
        //获取请求多个权限的请求codes
        requestCode = intent.getIntExtra(PERMISSION_LIST_REQUEST_CODE,0);

        // An empty list ends the activity at once without asking the system anything.
        if (permissions.size() > 0){
            int count = 0;
            // The array sent to the system holds every requested permission, including ones
            // already granted; the grant check only decides whether the explanation dialog is
            // needed.
            String[] permissionArray =  new String[permissions.size()];
            for (String permission : permissions) {
                permissionArray[count] = permission;
                count++;

                //检查该权限是否已经获取
                int result = ContextCompat.checkSelfPermission(this, permission);
                // 权限没有开启
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // A permission that is not granted but gets no rationale, such as one never
                    // asked for before, is left out of the explanation list and goes straight to
                    // the system dialog.
                    if (shouldRequest(permission)) {
                        needExplainPermissions.add(permission);
                    }
                }
            }
            // If any denied permission should show a rationale, it is explained first and the
            // system dialog follows the confirm; cancelling the explanation finishes.
            if (needExplainPermissions.size() > 0) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.need_necessary_permissions)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only after the user confirms, with the same array and code
                                // as the direct path below.
                                ActivityCompat.requestPermissions(PermissionActivity.this, permissionArray, requestCode);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        })
                        .show();
            }else {
                ActivityCompat.requestPermissions(PermissionActivity.this, permissionArray, requestCode);
            }
        }else {
            finish();
        }
    }

    /**
     * 检查是否需要向用户解释该权限
     */
    private boolean shouldRequest(String permission) {
        // This is true when the user denied the permission before without choosing not to be asked
        // again; on a first request it is false.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                permission)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A reply carrying another code skips this block but still reaches finish below.
        if (requestCode == this.requestCode){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> deniedPermissions = new ArrayList<>();
                ArrayList<String> deniedResults = new ArrayList<>();

                for (int index = 0; index < grantResults.length; index++){
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED){
                        deniedPermissions.add(permissions[index]);
                        deniedResults.add(grantResults[index] + "");
                    }
                }
            }
        }
        // Both granted and denied outcomes close the screen; the caller has to check the
        // permissions itself to learn the result.
        finish();
    }

    private static void invasionStatusBar(Activity activity){
        //版本号大于等于21时才去侵入状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = activity.getWindow();
            View decoderView = window.getDecorView();
            //让view不根据系统条变化而变化
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decoderView.setSystemUiVisibility(decoderView.getSystemUiVisibility() | option);
            //设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     *
     * @param context 上下文
     * @param permissions 需要请求的权限列表
     */
    public static void reqeustPermission(Context context, ArrayList<String> permissions){
        // A null context or list starts nothing. Only the list is put in the intent, so the
        // activity falls back to request code 0.
        if (context != null && permissions != null){
            Intent intent = new Intent();
            intent.putExtra(PERMISSION_LIST_KEY,permissions);
            intent.setClass(context,PermissionActivity.class);
            context.startActivity(intent);
        }
    }
}
