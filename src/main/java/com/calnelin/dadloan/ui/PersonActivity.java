/*
 * Shows the account page: the user's name and avatar plus entries for applications, feedback,
 * contact, the WeChat account screen and about. onCreate requests the account with the stored
 * SessionId; accountInfoSuccess shows the result and saves the name and avatar to shared
 * preferences. onResume reads those preferences back on every visit, so the page reflects changes
 * made on other screens. Clicking the name or avatar passes the current values to
 * AccountManagerActivity. The contact dialog copies a fixed account name to the clipboard or
 * places a call, asking for the call permission first on newer Android versions.
 */
package com.calnelin.dadloan.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CircleImageView;
import com.calnelin.dadloan.mvp.account.entity.Account;
import com.calnelin.dadloan.mvp.account.iview.AccountManagerView;
import com.calnelin.dadloan.mvp.account.model.AccountManagerModel;
import com.calnelin.dadloan.mvp.account.presenter.AccountManagerPresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.calnelin.dadloan.utils.Tools;

public class PersonActivity extends BaseActivity implements AccountManagerView {


    /**
     * Request code passed to requestPermissions when the call permission is missing.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.ll_applay)
    LinearLayout llApplay;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    private AccountManagerModel accountManagerModel;
    /**
     * The stored SessionId: onCreate reads it before the account request, and every resume reads
     * it again.
     */
    private String sesionid = "";
    /**
     * Avatar URL and nickname last read from preferences or from the account response, passed on
     * to AccountManagerActivity.
     */
    private String avatar = "";
    private String userName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person, "", 0);
        ButterKnife.bind(this);
        // The dialog stays up until the presenter calls hideLoading.
        showProgressDialog("拼命加载中..");
        accountManagerModel = new AccountManagerPresenter(this, mContext);
        sesionid = SharedPrefsUtil.getValue("SessionId", "");
        accountManagerModel.getAccount(sesionid);

    }

    /**
     * An id with no matching case (ll_share) falls to default and does nothing.
     */
    @OnClick({R.id.left_back, R.id.iv_user_icon, R.id.tv_userName, R.id.ll_applay, R.id.ll_feedback, R.id.ll_contact,
            R.id.ll_weixin, R.id.ll_about, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                break;
            case R.id.iv_user_icon://修改头像
                // The avatar and the name both open the account manager with the same current
                // values.
                Intent in = new Intent(this, AccountManagerActivity.class);
                in.putExtra("userName", userName);
                in.putExtra("avatar", avatar);
                startActivity(in);
                break;
            case R.id.tv_userName:
                Intent intent = new Intent(this, AccountManagerActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("avatar", avatar);
                startActivity(intent);
                break;
            case R.id.ll_applay:
                startAct(ApplayRecordeActivity.class);
                break;
            case R.id.ll_feedback:
                Bundle bundle = new Bundle();
                // The feedback screen gets the session id read on the latest resume.
                bundle.putString("sessionId", sesionid);
                startAct(FeedbackActivity.class, bundle);
                break;
            case R.id.ll_contact:
                showContactDialog();
                break;
            case R.id.ll_weixin:
                startAct(WeChatAccountActivity.class);
                break;
            case R.id.ll_about:
                startAct(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 联系我们 dialog
     */
    private void showContactDialog() {
        // Inflated without a parent; the dialog window is sized after show() below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact, null);
        TextView wX = (TextView) view.findViewById(R.id.dialog_copy);
        TextView tel = (TextView) view.findViewById(R.id.dialog_call_phone);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // A transparent window background, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //调整dialog背景大小
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 90% of the screen, applied after show(): on a screen 1080 pixels wide that
        // is 972 pixels.
        params.width = (int) (outMetrics.widthPixels * 0.9);
        dialog.getWindow().setAttributes(params);
        wX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                copy.setText("sample_account");
                showToast("复制成功");
                dialog.dismiss();
            }
        });
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed whether or not onCall could place the call.
                onCall("12345678901");
                dialog.dismiss();
            }
        });
    }

    public void onCall(String phone) {
        // From Android 6.0 (API 23) CALL_PHONE is granted at run time, so it is checked first;
        // older versions grant it at install, and the call is placed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, this only asks for it and returns; no call is
                // placed on this tap.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                return;
            } else {
                Tools.callPhone(phone, mContext);
            }
        } else {
            Tools.callPhone(phone, mContext);
        }
    }

    @Override
    public void accountInfoSuccess(Account model) {
        // Only status 1 updates the screen; other responses are ignored without a message.
        if (model.getStatus() == 1) {
            tvUserName.setText(model.getInnerData().getNickName());
            avatar = model.getInnerData().getAvatar();

            // Stored so initValues shows the same name and avatar on later resumes; the userName
            // field itself is read again from preferences at that point.
            SharedPrefsUtil.putValue("avatar", avatar);
            SharedPrefsUtil.putValue("userName", model.getInnerData().getNickName());
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_mine_blue)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loaded with the application context and a placeholder until the image arrives;
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(getApplicationContext()).load(avatar).apply(options).into(ivUserIcon);
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试!");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the stored values show before the account
        // response arrives.
        initValues();
    }

    private void initValues() {
        sesionid = SharedPrefsUtil.getValue("SessionId", "");
        userName = SharedPrefsUtil.getValue("userName", "");
        avatar = SharedPrefsUtil.getValue("avatar", "");
        // isCheckedLogin from the base activity decides between the login prompt and the stored
        // name and avatar.
        if (!isCheckedLogin()) {
            tvUserName.setText("立即登录");
        } else {
            tvUserName.setText(userName);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_mine_blue)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getApplicationContext()).load(avatar).apply(options).into(ivUserIcon);
        }
    }
}
