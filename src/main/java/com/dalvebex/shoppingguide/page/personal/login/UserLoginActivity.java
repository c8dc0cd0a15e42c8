/*
 * Sign-in screen: the submit button reads the account and password, rejects empty input locally,
 * and posts both to user/login. On status 0 it stores the account with the returned token through
 * LoginChecker and finishes. A nonzero status shows the server message, and a network failure
 * shows a generic error; in both cases the form stays open for another try.
 */
package com.dalvebex.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvebex.shoppingguide.net.ApiResult;
import com.dalvebex.shoppingguide.net.HttpRequestBuilder;
import com.dalvebex.shoppingguide.page.index.personal.bean.UserInfoBean;
import com.dalvebex.shoppingguide.util.common.Logger;
import com.dalvebex.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app1285065.R;

import rx.functions.Action1;

/**
 * 登录：账号密码登录，成功后保存登录状态并关闭
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The account is trimmed but the password is sent as typed, so spaces in it are kept; an
        // account of only spaces counts as empty.
        final String account = ((EditText) findViewById(R.id.login_account)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.login_password)).getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Parameters are passed as alternating key and value arguments.
        HttpRequestBuilder.api(this, "user/login", "account", account, "password", password)
                .subscribe(new Action1<ApiResult<UserInfoBean>>() {
                    @Override
                    public void call(ApiResult<UserInfoBean> result) {
                        // Only status 0 counts as success, and only then is the token read from
                        // the response data.
                        if (result.getStatus() == 0) {
                            LoginChecker.login(UserLoginActivity.this, account, result.getData().getToken());
                            finish();
                        } else {
                            // The server message is shown as given, and the fields keep their
                            // content.
                            Toast.makeText(UserLoginActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.error("UserLoginActivity--login-->" + throwable);
                        Toast.makeText(UserLoginActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
