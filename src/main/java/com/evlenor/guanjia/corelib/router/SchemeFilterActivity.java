/*
 * Receives scheme links, hands the link's Uri to ARouter for routing, and finishes at once so that
 * only the routed page remains.
 */
package com.evlenor.guanjia.corelib.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 描述:接收 scheme 跳转, 通过路由转发到目标页面, 然后关闭本身.
 */
public class SchemeFilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        ARouter.getInstance().build(uri).navigation();
        // finish runs right after navigation is requested, whether or not routing found a target.
        finish();
    }
}
