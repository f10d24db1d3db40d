/*
 * A fragment that shows strategy entries in a grid and theme entries in a list, both fetched
 * through CheckingPresenter. initView attaches the item click listeners. initData builds the
 * presenter with this fragment and asks it for the strategy data. onSucceed parses the JSON reply,
 * replaces both lists and attaches new adapters built from them. Item clicks open WebActivity with
 * the clicked entry's URL and title. The header buttons open the login or person screen, or
 * ApplyCardActivity with a Type extra.
 */
package com.calnelin.dadloan.check;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.fragment.BaseFragment2;
import com.calnelin.dadloan.ui.NewLoginActivity;
import com.calnelin.dadloan.ui.PersonActivity;
import com.calnelin.dadloan.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckingFragment extends BaseFragment2 implements OkHttpCallBack {


    @BindView(R.id.grid)
    MyGridView grid;
    @BindView(R.id.myListView)
    ListView myListView;
    /**
     * Both lists start out empty, so they are never null before onSucceed replaces them. The click
     * listeners read these fields when a click happens, so they always index the lists that the
     * current adapters were built from.
     */
    private List<StrategyInfo.StrategyListBean> strategyListBeen = new ArrayList<>();
    private List<StrategyInfo.ThemeListBean> themeListBeen = new ArrayList<>();
    private IChecking model;
    private StrategyGridAdapter gridAdapter;
    private ApplyCardAdapter cardAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_checking;
    }

    @Override
    protected void initView(View view) {

        // Position i indexes themeListBeen, which matches the list row because cardAdapter is
        // built from that same list.
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", themeListBeen.get(i).getH5Url());
                intent.putExtra("titleName", themeListBeen.get(i).getTitle());
                startActivity(intent);
            }
        });

        // Position i indexes strategyListBeen, which lines up with gridAdapter because both use
        // the same list.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", strategyListBeen.get(i).getH5Url());
                intent.putExtra("titleName", strategyListBeen.get(i).getTitle());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // The presenter receives this fragment, which implements OkHttpCallBack. getStrategy is
        // the only request this fragment makes.
        model = new CheckingPresenter(this);
        model.getStrategy();
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        Log.d("marj", "onSucceed: " + response);
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
        // ResponseMessage with a StrategyInfo inside. A plain class token would lose the inner
        // type.
        ResponseMessage<StrategyInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<StrategyInfo>>() {
        }.getType());
        // When the result flag is false, the server message is shown as a toast, and the lists and
        // adapters stay as they were.
        if (responseMessage.isResult()) {
            strategyListBeen = responseMessage.getInnerData().getStrategyList();
            themeListBeen = responseMessage.getInnerData().getThemeList();
            gridAdapter = new StrategyGridAdapter(getActivity(), strategyListBeen);
            // The grid adapter is attached only when the bound grid view exists.
            if (grid != null) {
                grid.setAdapter(gridAdapter);
            }

            cardAdapter = new ApplyCardAdapter(getActivity(), themeListBeen, 0);
            myListView.setAdapter(cardAdapter);
        } else {
            Toast.makeText(getActivity(), responseMessage.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed() {

    }

    /**
     * Each of the five views bound here starts exactly one activity. right_title chooses between
     * two screens based on the login state.
     */
    @OnClick({R.id.right_title, R.id.apply_card, R.id.increase_limit, R.id.by_stages, R.id.all_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // isCheckedLogin decides the target: the login screen when it returns false, the
                // person screen otherwise.
                if (!isCheckedLogin()) {
                    Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PersonActivity.class);
                    startActivity(intent);
                }
                // The fade/hold transition applies to whichever of the two activities was just
                // started.
                getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
            case R.id.apply_card:

                Intent intent = new Intent(getActivity(), ApplyCardActivity.class);
                // The four ApplyCardActivity buttons differ only in the Type extra they send: 0,
                // 1, 3 or 9.
                intent.putExtra("Type", 0);
                startActivity(intent);
                break;
            case R.id.increase_limit:

                Intent intent2 = new Intent(getActivity(), ApplyCardActivity.class);
                intent2.putExtra("Type", 1);
                startActivity(intent2);
                break;

            case R.id.by_stages:

                Intent intent3 = new Intent(getActivity(), ApplyCardActivity.class);
                intent3.putExtra("Type", 3);
                startActivity(intent3);

                break;

            case R.id.all_content:

                Intent intent4 = new Intent(getActivity(), ApplyCardActivity.class);
                intent4.putExtra("Type", 9);
                startActivity(intent4);

                break;
        }
    }
}
