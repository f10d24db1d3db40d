/*
 * Banner page holder: createView makes one centre-cropped ImageView and keeps it in the field,
 * then UpdateUI loads the given banner's image with Glide into that view, so UpdateUI relies on
 * createView having run first on the same holder.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.calnelin.dadloan.mvp.account.entity.Home;

/**
 * One banner page: an image view filled with the banner's image.
 */
public class NetworkImageHolderView implements Holder<Home.BannersBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Home.BannersBean data) {
        Glide.with(context).load(data.getImage()).into(imageView);
    }
}
