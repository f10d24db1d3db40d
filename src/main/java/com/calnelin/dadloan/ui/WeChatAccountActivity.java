package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

/**
 * WeChat account page. Shows the stored "WeChat" setting, or the built-in id when it is empty (the
 * same rule as MineFragment's contact dialog), and copies it to the clipboard.
 */
public class WeChatAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_account, "微信公众号", 0);
        final String weChat;
        if (!SharedPrefsUtil.getValue("WeChat", "").isEmpty()) {
            weChat = SharedPrefsUtil.getValue("WeChat", "");
        } else {
            weChat = "example_wechat";
        }
        ((TextView) findViewById(R.id.wechat_tv)).setText(weChat);

        findViewById(R.id.wechat_copy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setText(weChat);
                showToast("复制成功");
            }
        });
    }
}
