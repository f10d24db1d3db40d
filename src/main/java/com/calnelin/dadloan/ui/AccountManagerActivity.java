/*
 * Lets the user see and replace the account's avatar. onCreate fills the views from the intent and
 * builds the upload presenter. onActivityResult turns the picked image into a local file and
 * starts the upload. The presenter answers through upLoadImageSuccess and then hideLoading, or on
 * failure through hideLoading and then httpStatusError.
 */
package com.calnelin.dadloan.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.Avatar;
import com.calnelin.dadloan.mvp.account.iview.UpLoadImageView;
import com.calnelin.dadloan.mvp.account.model.UpLoadImageModel;
import com.calnelin.dadloan.mvp.account.presenter.UpLoadImagePresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Account page. Shows the name and avatar passed as extras "userName" and "avatar". Tapping the
 * avatar row opens the system image picker; the picked image is copied into the cache folder and
 * uploaded, and a successful upload shows and stores the new avatar address. Another row opens
 * the password change screen.
 */
public class AccountManagerActivity extends BaseActivity implements UpLoadImageView {

    /**
     * Tells the picker's result apart in onActivityResult; results with any other request code are
     * ignored there.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;

    private ImageView avatarIv;
    private TextView nameTv;
    private UpLoadImageModel upLoadImageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager, "账户管理", 0);
        avatarIv = (ImageView) findViewById(R.id.account_avatar_iv);
        nameTv = (TextView) findViewById(R.id.account_name_tv);
        // A missing extra gives null, which setText shows as empty text.
        nameTv.setText(getIntent().getStringExtra("userName"));
        showAvatar(getIntent().getStringExtra("avatar"));
        // The presenter takes this activity as its view, so its replies arrive through the
        // callbacks below.
        upLoadImageModel = new UpLoadImagePresenter(this, mContext);

        findViewById(R.id.account_avatar_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
            }
        });
        findViewById(R.id.account_update_pw_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(UpdatePasswordActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and changes nothing.
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The upload takes a File, so the picked Uri is first copied to local storage.
        File file = copyToCache(data.getData());
        if (file == null) {
            showToast("图片读取失败");
            return;
        }
        // The dialog opens only once a file exists; hideLoading closes it after the presenter
        // answers.
        showProgressDialog("头像上传中...");
        // The session id is read from preferences under the key SessionId for each upload.
        upLoadImageModel.upLoadImage(SharedPrefsUtil.getValue("SessionId", ""), file);
    }

    /**
     * Copies the picked content into cacheDir/avatar.jpg, or returns null when it cannot be read.
     */
    private File copyToCache(Uri uri) {
        // Each pick overwrites the same file, so the cache holds only the latest image.
        File file = new File(getCacheDir(), "avatar.jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // ContentResolver.openInputStream can return null, and that counts as a failed read.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1; a 20480-byte image takes three reads of
            // 8192, 8192 and 4096 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The finally block still runs, closing both streams, before the caller gets the file.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // A failed close is only logged; the method's result is already decided.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void showAvatar(String url) {
        // centerCrop fills the view, the placeholder shows until the image loads, and
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_mine_blue)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The application context ties the request to the app's lifecycle rather than this
        // activity's.
        Glide.with(getApplicationContext()).load(url).apply(options).into(avatarIv);
    }

    @Override
    public void upLoadImageSuccess(Avatar data) {
        // Only status 1 carries the new address; any other status only shows the server message.
        if (data.getStatus() == 1) {
            String url = data.getInnerData().getAvatar();
            // Stored under the key avatar, so the new address outlives this screen.
            SharedPrefsUtil.putValue("avatar", url);
            showAvatar(url);
        }
        // The server message shows for every status.
        showToast(data.getMessage());
    }

    @Override
    public void httpStatusError() {
        // By this point hideLoading has already closed the dialog, because the presenter calls it
        // first on failure.
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        // Runs after every answer, success or failure, so it is the one place that closes the
        // upload dialog.
        hideShowProgress();
    }
}
