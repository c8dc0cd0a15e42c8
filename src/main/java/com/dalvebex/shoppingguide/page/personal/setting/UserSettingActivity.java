/*
 * Settings screen that shows the signed-in account and a logout button, which clears the login
 * through LoginChecker and closes the screen. When nobody is signed in, the button is hidden and
 * the account label keeps its layout text.
 */
package com.dalvebex.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app1285065.R;

/**
 * 设置：当前登录账号与退出登录
 */
public class UserSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        View logout = findViewById(R.id.setting_logout);
        if (LoginChecker.isLoggedIn(this)) {
            ((TextView) findViewById(R.id.setting_account)).setText(LoginChecker.getAccount(this));
        } else {
            logout.setVisibility(View.GONE);
        }
        // The listener is set in both cases, but it can only be reached while the button is
        // visible.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginChecker.logout(UserSettingActivity.this);
                finish();
            }
        });
    }
}
