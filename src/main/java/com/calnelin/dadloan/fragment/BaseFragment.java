package com.calnelin.dadloan.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calnelin.dadloan.ui.BaseActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

/**
 * Base of the app's fragments: the helpers of BaseActivity that fragments use, plus
 * isFastDoubleClick.
 */
public class BaseFragment extends Fragment {
    protected View rootView;
    protected Context mContext;
    private long lastClickTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Fragments show no progress dialog of their own: this hides the host activity's.
     */
    public void hideShowProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideShowProgress();
        }
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Logged in means a SessionId is stored.
     */
    public boolean isCheckedLogin() {
        return !TextUtils.isEmpty(SharedPrefsUtil.getValue("SessionId", ""));
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the previous call came less than 500 ms ago; every call counts as a click.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        lastClickTime = time;
        return interval < 500;
    }
}
