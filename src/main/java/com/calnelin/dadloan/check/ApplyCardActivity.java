/*
 * Reads the article Type from the starting intent, titles the screen from it and asks
 * CheckingPresenter for that Type's articles. As the presenter's callback, it parses the JSON
 * answer with Gson into the list and its adapter, and a tapped row's URL and title go to
 * WebActivity.
 */
package com.calnelin.dadloan.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.ui.BaseActivity;
import com.calnelin.dadloan.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the theme articles of the "Type" extra (0 办卡, 1 提额, 3 分期, 9 全部); a row opens its
 * web page.
 */
public class ApplyCardActivity extends BaseActivity implements OkHttpCallBack {

    private ListView listView;
    /**
     * The list is empty until a successful answer replaces it, and the click listener reads this
     * field, so it must be the same list the adapter shows.
     */
    private List<StrategyInfo.ThemeListBean> themeListBeen = new ArrayList<>();
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("Type", 9);
        setContentView(R.layout.activity_apply_card, getTitleName(type), 0);
        listView = findViewById(R.id.apply_card_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", themeListBeen.get(i).getH5Url());
                intent.putExtra("titleName", themeListBeen.get(i).getTitle());
                startActivity(intent);
            }
        });
        IChecking model = new CheckingPresenter(this);
        model.getStrategy(type);
    }

    /**
     * Any value but 0, 1 or 3, such as 2 or the default 9, gets the title 全部.
     */
    private String getTitleName(int type) {
        switch (type) {
            case 0:
                return "办卡";
            case 1:
                return "提额";
            case 3:
                return "分期";
            default:
                return "全部";
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        // The anonymous TypeToken subclass keeps the generic argument, so InnerData is parsed as a
        // StrategyInfo rather than a plain map.
        ResponseMessage<StrategyInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<StrategyInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            themeListBeen = responseMessage.getInnerData().getThemeList();
            listView.setAdapter(new ApplyCardAdapter(mContext, themeListBeen, type));
        } else {
            showToast(responseMessage.getMessage());
        }
    }

    @Override
    public void onFailed() {
        showToast("网络错误,请稍后重试");
    }
}
