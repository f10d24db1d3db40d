/*
 * Shared base for the app's screens. onCreate stores the context that subclasses use afterwards,
 * and the three-argument setContentView gives a layout its title bar and back button. A single
 * ProgressDialog is created when first needed and reused, so show and hide calls from different
 * requests act on the same dialog. Login is judged only by a stored SessionId, and the network by
 * the active connection.
 */
package com.calnelin.dadloan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

/**
 * Base of the app's activities: title bar set-up, progress dialog, toasts, starting screens and
 * the login and network checks.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Set to this in onCreate, so it is null until a subclass's call to super.onCreate has run.
     */
    protected Context mContext;
    /**
     * Created by the first showProgressDialog and kept for all later calls.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Sets the layout and its title bar: tv_title shows title, left_back calls backClick, and
     * right_title is shown for flag 1 and hidden for flag 0. A layout without one of them skips it.
     */
    public void setContentView(int layoutResID, String title, int flag) {
        setContentView(layoutResID);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View leftBack = findViewById(R.id.left_back);
        if (leftBack != null) {
            leftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backClick();
                }
            });
        }
        View rightTitle = findViewById(R.id.right_title);
        if (rightTitle != null) {
            // Any flag other than 0 or 1 leaves right_title as the layout set it.
            if (flag == 1) {
                rightTitle.setVisibility(View.VISIBLE);
            } else if (flag == 0) {
                rightTitle.setVisibility(View.GONE);
            }
        }
    }

    public void showProgressDialog(String message) {
        // Calling this again while the dialog is showing only changes its message. Two overlapping
        // requests therefore share one dialog, and the first hide closes it for both.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideShowProgress() {
        // Does nothing if no dialog was ever created or if it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // putExtras copies the bundle's entries into the intent's extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Logged in means a SessionId is stored.
     */
    public boolean isCheckedLogin() {
        return !TextUtils.isEmpty(SharedPrefsUtil.getValue("SessionId", ""));
    }

    /**
     * The title bar's back button calls this; a subclass can override it, and here it only
     * finishes the screen.
     */
    public void backClick() {
        finish();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is hidden; flag 0 adds no extra
        // condition.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network info means there is no default network, which counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
