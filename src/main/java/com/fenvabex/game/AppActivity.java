/*
 * Game activity: on create it stores the application context in Utils, then builds the Huawei ad
 * executor and starts it. On destroy it destroys that executor before the activity itself goes
 * down.
 */
package com.fenvabex.game;

import android.app.Activity;
import android.os.Bundle;

import com.fenvabex.huaweiad.ads.HWExecutor;
import com.fenvabex.utils.Utils;

public class AppActivity extends Activity {

    HWExecutor executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.init(this);
        executor = new HWExecutor(this);
        executor.onCreate();
    }

    @Override
    protected void onDestroy() {
        executor.onDestroy();
        super.onDestroy();
    }
}
