/*
 * Robolectric tests of the credit-card tab, run against the stub server. A logged-in user sees two
 * pages of cards. The apply and progress buttons open a WebActivity at server URLs, and applying
 * sends one click report of type 20. A logged-out user is sent to the login screen and no report
 * is sent. Each check compares Device's printed screen through Steps.shows or reads a row's views
 * directly.
 */
package com.calnelin.dadloan;

import static com.calnelin.dadloan.Steps.logIn;
import static com.calnelin.dadloan.Steps.shows;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnelin.dadloan.stub.Device;
import com.calnelin.dadloan.stub.StubServer;
import com.calnelin.dadloan.ui.NewLoginActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    /** Row n of the card list (EasyRecyclerView > SwipeRefreshLayout > RecyclerView). */
    private static View row(Device device, int n) {
        // Child 1, not 0, because SwipeRefreshLayout adds its own spinner view before the
        // RecyclerView.
        ViewGroup swipe = (ViewGroup) ((ViewGroup) device.find("credit_recycler")).getChildAt(0);
        // Returns null, and so throws here, for a row that has not been laid out, so only rows
        // already bound can be read.
        return ((RecyclerView) swipe.getChildAt(1)).findViewHolderForAdapterPosition(n).itemView;
    }

    /** The server's click records of type 20 (card applications). */
    private static List<Map<String, String>> cardReports() {
        // Report values are strings, so the type is compared as "20", not as a number.
        return StubServer.clicks().stream().filter(c -> "20".equals(c.get("ActionClickType"))).collect(Collectors.toList());
    }

    @Test
    public void loggedInUserSeesPagedCardsAndOpensApplyAndProgressPages() throws Exception {
        Device device = new Device();
        String base = System.getProperty("dadloan.baseUrl");
        device.start(NewLoginActivity.class);
        logIn(device, "13600000501");
        device.tap("dialog_cancel");
        device.tap(device.findText("信用卡"));
        // Page 1 (5 cards) and, by load-more, page 2 (2 cards) of stubs/data/cards.json.
        shows(device, "row 0: 星河银行白金卡 | 免年费 | 积分翻倍 | 首刷送好礼 | 在线办卡 | 办卡进度 |",
                "row 6: 北辰银行标准卡 | 办卡快 | 额度高 | 开卡礼 |", "row 7: 没有更多了");
        assertEquals(View.VISIBLE, row(device, 2).findViewById(R.id.recommend_iv).getVisibility());
        assertEquals(View.GONE, row(device, 3).findViewById(R.id.recommend_iv).getVisibility());
        // The server's picture, cropped to the view (the placeholder icon keeps its own size).
        ImageView picture = row(device, 0).findViewById(R.id.credit_card_iv);
        assertEquals(picture.getWidth(), ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // The count before the tap is the index the new report will land at.
        int reports = cardReports().size();
        device.tap(row(device, 1).findViewById(R.id.apply_online_btn));
        shows(device, "opened .ui.WebActivity {titleName=在线办卡, url=" + base + "/page/card/2}");
        // The report is sent from its own thread.
        for (int i = 0; i < 50 && cardReports().size() == reports; i++) {
            Thread.sleep(100);
        }
        // The expected session is whatever login stored under SessionId.
        assertEquals("{ActionClickType=20, Extend1=2, resource=3, Sessionid=" + SharedPrefsUtil.getValue("SessionId", "") + "}",
                cardReports().get(reports).toString());
        // Back returns to the card list so the row can be found again.
        device.back();
        device.tap(row(device, 1).findViewById(R.id.apply_progress_btn));
        shows(device, "opened .ui.WebActivity {titleName=办卡进度, url=" + base + "/page/progress/2}");
    }

    @Test
    public void bothButtonsOpenLoginWhenLoggedOut() {
        Device device = new Device();
        device.start(MainActivity.class);
        device.tap("dialog_cancel");
        device.tap(device.findText("信用卡"));
        // Snapshot before the taps; the equality at the end proves neither button sent a report
        // while logged out.
        List<Map<String, String>> reports = cardReports();
        for (String button : new String[]{"apply_online_btn", "apply_progress_btn"}) {
            device.tap(button);
            shows(device, "* opened .ui.NewLoginActivity\n", "toast: 请先登陆！");
            device.back();
        }
        assertEquals(reports, cardReports());
    }
}
