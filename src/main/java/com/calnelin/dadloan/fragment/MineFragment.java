/*
 * Shows the signed-in user's name and avatar and offers shortcuts to the account screen, a web
 * page, a customer-contact dialog and a cooperation-phone dialog. initValues reads the session,
 * name and avatar from SharedPrefsUtil on every onResume, and the account shortcut forwards the
 * name and avatar read then. Both dialogs read their contact value from shared preferences with a
 * fixed fallback. Their call buttons go through onCall, which checks the CALL_PHONE runtime
 * permission first.
 */
package com.calnelin.dadloan.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.ui.AccountManagerActivity;
import com.calnelin.dadloan.ui.WebActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.calnelin.dadloan.utils.Tools;

public class MineFragment extends BaseFragment2 {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.user_name)
    TextView userName;

    /**
     * Filled by initValues from shared preferences with empty-string defaults; name and userAvatar
     * are passed on to the account screen.
     */
    private String sesionid;
    private String name;
    private String userAvatar;

    /**
     * Request code sent with the CALL_PHONE permission request so the permission result can be
     * matched to it.
     */
    public static int REQUEST_CODE_ASK_CALL_PHONE = 123;

    @Override
    protected int getLayoutResId() {
        return R.layout.fg_mine;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {


    }

    @OnClick({R.id.user_rl, R.id.ll_refuse_to_pay,R.id.ll_service,R.id.ll_cooperation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_rl:
                // Uses the name and avatar read at the last onResume.
                Intent intent = new Intent(getActivity(), AccountManagerActivity.class);
                intent.putExtra("userName",name);
                intent.putExtra("avatar",userAvatar);
                startActivity(intent);
                break;
            case R.id.ll_refuse_to_pay:
                // Opens WebActivity with a fixed page address and title.
                Intent i = new Intent(getActivity(), WebActivity.class);
                i.putExtra("url", "http://h5.app.example/advert1");
                i.putExtra("titleName", "拒就赔");
                getActivity().startActivity(i);
                break;
            case R.id.ll_service:
                showContactDialog();
                break;
            case R.id.ll_cooperation:
                showPhoneDialog();
                break;
        }
    }

    private void initValues(){
        sesionid = SharedPrefsUtil.getValue("SessionId", "");
        name = SharedPrefsUtil.getValue("userName", "");
        userAvatar = SharedPrefsUtil.getValue("avatar", "");
        // Logged out shows the login prompt and leaves the avatar view untouched. Logged in loads
        // the avatar with center-crop and the blue placeholder while loading, and Glide
        // disk-caches both the original and the resized image.
        if (!isCheckedLogin()) {
            userName.setText("立即登录");
        } else {
            userName.setText(name);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_mine_blue)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(userAvatar).apply(options).into(avatar);
        }
    }

    private void showContactDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contact, null);
        TextView wX = (TextView) view.findViewById(R.id.dialog_copy);
        TextView tel = (TextView) view.findViewById(R.id.dialog_call_phone);
        TextView weChat = (TextView) view.findViewById(R.id.we_chat);

        // The dialog is shown before its width is set. The width is then 90 percent of the screen,
        // e.g. 1080 pixels gives 972.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // An empty WeChat preference falls back to a fixed id, and the copy button below uses the
        // same rule, so it copies exactly what is displayed.
        if (!SharedPrefsUtil.getValue("WeChat", "").isEmpty()) {
            weChat.setText(SharedPrefsUtil.getValue("WeChat", ""));
        } else {
            weChat.setText("example_wechat");
        }

        WindowManager m = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (outMetrics.widthPixels * 0.9);    //宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p);     //设置生效


        wX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (!SharedPrefsUtil.getValue("WeChat", "").isEmpty()) {
                    cm.setText(SharedPrefsUtil.getValue("WeChat", ""));
                } else {
                    cm.setText("example_wechat");
                }
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials Api.CALL_PHONE regardless of preferences.
                onCall(Api.CALL_PHONE);
                dialog.dismiss();
            }
        });

    }

    private void showPhoneDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_phone, null);
        TextView wX = (TextView) view.findViewById(R.id.dialog_copy);
        TextView tel = (TextView) view.findViewById(R.id.dialog_call_phone);
        TextView phone = (TextView) view.findViewById(R.id.phone_num);

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The shown number is ContactMobile when set, otherwise Api.CALL_PHONE; the call button
        // below chooses the same way.
        if (!SharedPrefsUtil.getValue("ContactMobile", "").isEmpty()) {
            phone.setText(SharedPrefsUtil.getValue("ContactMobile", ""));
        } else {
            phone.setText(Api.CALL_PHONE);
        }



        WindowManager m = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (outMetrics.widthPixels * 0.9);    //宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p);     //设置生效


        wX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the fixed WeChat fallback text rather than any preference value.
                cm.setText("example_wechat");
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPrefsUtil.getValue("ContactMobile", "").isEmpty()) {
                    onCall(SharedPrefsUtil.getValue("ContactMobile", ""));
                } else {
                    onCall(Api.CALL_PHONE);
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * From API 23 the call goes ahead only if CALL_PHONE is already granted. Otherwise the
     * permission is requested with REQUEST_CODE_ASK_CALL_PHONE and this method returns without
     * dialing. Below API 23 it dials directly.
     */
    public void onCall(String  phone) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CALL_PHONE);
            if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
            }else{
                Tools.callPhone(phone, getActivity());
            }
        }else {
            Tools.callPhone(phone, getActivity());
        }
    }

    @Override
    public void onResume() {
        // Reloads the preferences on each resume, so values changed while the fragment was hidden
        // are shown when it returns.
        super.onResume();
        initValues();
    }
}
