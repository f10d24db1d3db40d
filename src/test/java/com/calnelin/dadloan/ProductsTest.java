/*
 * Robolectric tests of the home, new-arrival, loans, loan-market, search and product-detail
 * screens, each driving a Device against the stub server. Most checks tap a view and compare the
 * opened activity and its extras, such as ActionClickType and pid, in Device's printed screen
 * through Steps.shows. The opens helpers go back after each check, so a list of targets can be
 * tapped in turn from one screen. coloured reads a TextView's Spanned text to check which words
 * are drawn in a given colour.
 */
package com.calnelin.dadloan;

import static com.calnelin.dadloan.Steps.logIn;
import static com.calnelin.dadloan.Steps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calnelin.dadloan.stub.Device;
import com.calnelin.dadloan.stub.StubServer;
import com.calnelin.dadloan.ui.ApplayRecordeActivity;
import com.calnelin.dadloan.ui.NewArrivalActivity;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.ui.SearchMoneyActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * The trailing space separates the class from the extras Device prints in braces after it.
     */
    private static final String DETAIL = ".ui.ProductDetailActivit ";
    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh Device.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final Device device = new Device();

    /** Taps, expects "opened" + what, goes back. */
    private void opens(View v, String what) {
        device.tap(v);
        shows(device, "opened " + what);
        // Going back is what lets the next target be found on the screen the test started from.
        device.back();
    }

    private void opens(String id, String what) {
        opens(device.find(id), what);
    }

    /** The parts of a text drawn in that colour, joined by "|". */
    private static String coloured(View v, int colour) {
        // Throws ClassCastException if the text was set without spans.
        Spanned s = (Spanned) ((TextView) v).getText();
        StringBuilder sb = new StringBuilder();
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == colour) {
                // The pieces come in getSpans order; for example, spans over "10" and "3-5" give
                // "10|3-5".
                sb.append(sb.length() > 0 ? "|" : "").append(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)));
            }
        }
        return sb.toString();
    }

    /** Taps the cancel image of the new customer's gift dialog. */
    private void closeGift() {
        // Assumes the gift dialog is still the latest dialog shown.
        device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
    }

    private void image(String id) {
        // The id is the failure message, so a missing image names its view.
        assertNotNull(id, ((ImageView) device.find(id)).getDrawable());
    }

    @Test
    public void homeShowsItsPartsAndEachTargetOpensWhatItsCodeGives() {
        device.start(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeGift();
        shows(device, "pages: 3 |", "借款快报", "快易花 | 上班族专享 最快20分钟放款",
                "| 闪电贷 | 500-5000元 | 0.03% | 安心分期 |", "row 1: 闪电贷", "row 2: 速借宝");
        image("home_ad");
        image("ad_img");
        // The bulletin's three words in red.
        ViewFlipper marquee = (ViewFlipper) device.find("marquee_layout");
        // Shows the third bulletin, the one whose words are checked.
        marquee.setDisplayedChild(2);
        assertEquals("186****0521|快易花|3000", coloured(marquee.getCurrentView().findViewById(R.id.content), 0xfffa5a5c));
        opens(marquee.getCurrentView(), DETAIL + "{ActionClickType=7, pid=106}");
        // The first banner, productdetail:105.
        ViewPager banner = (ViewPager) ((ViewGroup) device.find("convenientBanner")).getChildAt(0);
        // Jumps without smooth scrolling; settle then lets the pager lay out.
        banner.setCurrentItem(0, false);
        device.settle();
        View page = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The page at the pager's left edge is the current one; neighbours lie a page width
            // away.
            page = banner.getChildAt(i).getLeft() == 0 ? banner.getChildAt(i) : page;
        }
        opens(page, DETAIL + "{ActionClickType=2, pid=105}");
        device.row("recyclerview", 2);
        shows(device, "opened " + DETAIL + "{ActionClickType=1, pid=102}");
        device.back();
        device.row("shelf_list", 3);
        shows(device, "opened " + DETAIL + "{ActionClickType=2, pid=108}");
        device.back();
        // Each pair is a view id and the expected opened text; a trailing "\n" asserts that no
        // extras follow the class name.
        String[][] targets = {{"today_recommend_rl", DETAIL + "{ActionClickType=12, pid=106}"},
                {"click", DETAIL + "{ActionClickType=1, pid=102}"},
                {"black_list", ".ui.SearchMoneyActivity2 {sortBy=6}"}, {"accounting", ".ui.SearchMoneyActivity2 {sortBy=7}"},
                {"sign", ".ui.SearchMoneyActivity2 {sortBy=4}"}, {"tv_applay_money", ".ui.SearchMoneyActivity2\n"},
                {"new_pro_rl", ".ui.NewArrivalActivity {fromType=1}"}, {"easy_pass_rl", ".ui.NewArrivalActivity {fromType=2}"},
                {"right_title", ".ui.NewLoginActivity"}};
        for (String[] t : targets) {
            opens(t[0], t[1]);
        }
    }

    @Test
    public void homeRefreshReplacesLoadMoreAppendsAndOfflineShowsTheLastCachedPage() {
        device.start(MainActivity.class);
        // Kept before tapping, so the same dialog's cancel can be tapped after the detail page
        // opens.
        Dialog gift = ShadowDialog.getLatestDialog();
        device.tap(gift.findViewById(R.id.gift_img));
        shows(device, "opened " + DETAIL + "{ActionClickType=1, pid=101}");
        device.tap(gift.findViewById(R.id.dialog_cancel));
        device.back();
        // Refresh replaces the list, so 12 rows remain rather than growing.
        device.refresh("recyclerview");
        shows(device, "list recyclerview (12 rows)");
        device.more("recyclerview");
        device.more("recyclerview");
        // After the second load-more, the last row is the end marker.
        shows(device, "list recyclerview (13 rows)", "row 11: 零钱花", "row 12: 没有更多了");
        // The gift shows on the first start only.
        device.start(MainActivity.class);
        shows(device, "row 1: 闪电贷");
        // Across both starts, exactly one gift dialog was shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.gift_img) != null).count());
        device.more("recyclerview");
        shows(device, "row 11: 零钱花");
        // With no network, the start falls back to the cached list, whose first rows come from the
        // page loaded just before.
        device.offline();
        device.start(MainActivity.class);
        shows(device, "toast: 网络错误,请稍后重试..", "list recyclerview (3 rows)", "pages: 3 |", "row 1: 零钱花");
    }

    @Test
    public void newArrivalsListSort4Or5UnderTheirTitle() {
        // fromType picks the title, the list and the ActionClickType of its rows (8 here, 9 for
        // type 2).
        device.start(new Intent(app, NewArrivalActivity.class).putExtra("fromType", 1));
        shows(device, "[tv_title] \"新口子\"", "list recycler_view (5 rows)", "row 0: 闪电贷", "row 3: 秒批贷");
        image("bg_banner");
        device.more("recycler_view");
        shows(device, "row 4: 没有更多了");
        device.row("recycler_view", 1);
        shows(device, "opened " + DETAIL + "{ActionClickType=8, pid=104}");
        device.start(new Intent(app, NewArrivalActivity.class).putExtra("fromType", 2));
        shows(device, "[tv_title] \"高通过率\"", "row 0: 速借宝", "row 3: 零钱花");
        device.row("recycler_view", 1);
        shows(device, "opened " + DETAIL + "{ActionClickType=9, pid=106}");
    }

    @Test
    public void loansListWhatEachFilterMatchesAndTheFiltersResetEachOther() {
        device.start(MainActivity.class);
        closeGift();
        device.tap(device.findTab("贷款"));
        shows(device, "list recyclerView (21 rows)", "row 0: 闪电贷");
        // One load-more adds a single row, making 22.
        device.more("recyclerView");
        shows(device, "list recyclerView (22 rows)", "row 20: 好借贷");
        device.tap("loan_type");
        device.tap("credit");
        shows(device, "list recyclerView (4 rows)", "row 0: 信用钱包", "row 1: 月光借", "row 2: 小白借款");
        // An amount drops the type: all 18 products from 2000 down, not only the credit ones.
        device.tap("loan_limit");
        device.tap("two_thousand");
        shows(device, "list recyclerView (19 rows)", "row 0: 闪电贷");
        // A type drops the amount: 薪享贷 lends from 5000.
        device.tap("loan_type");
        device.tap("salary");
        shows(device, "list recyclerView (4 rows)", "row 0: 快易花", "row 1: 薪享贷", "row 2: 公积金贷");
        device.row("recyclerView", 1);
        shows(device, "opened " + DETAIL + "{ActionClickType=1, pid=107}");
    }

    @Test
    public void loanMarketTabsSwitchByTapAndSwipeAndListSorts1To3() {
        device.start(MainActivity.class);
        closeGift();
        device.tap(device.findTab("贷款超市"));
        // Starts on page 0 with its list and the shared "今日放款" header.
        shows(device, "pager tab_content (page 0 of 3)", "\"今日放款\"", "row 0: 大额通", "row 1: 公积金贷");
        image("ad_img");
        device.more("recyclerView");
        device.more("recyclerView");
        shows(device, "list recyclerView (14 rows)", "row 12: 好借贷", "row 13: 没有更多了");
        // Tapping a tab title moves the pager and selects that title's text.
        device.tap("ll_rate");
        shows(device, "pager tab_content (page 1 of 3)", "\"今日放款\"", "row 0: 好借贷", "row 1: 闪电贷");
        assertTrue(device.find("tv_rate").isSelected());
        ViewPager pager = (ViewPager) device.find("tab_content");
        pager.computeScroll(); // a frame ends the tap's page scroll
        // Dragging left by 60% of the width goes on to the next page.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Lets the pager finish the scroll and its page-change callbacks before reading the
        // screen.
        device.settle();
        shows(device, "pager tab_content (page 2 of 3)", "\"今日放款\"", "row 0: 公积金贷", "row 1: 大额通");
        assertTrue(device.find("tv_loan").isSelected());
        assertFalse(device.find("tv_rate").isSelected());
        image("ad_img");
        device.row("recyclerView", 1);
        shows(device, "opened " + DETAIL + "{ActionClickType=1, pid=112}");
    }

    @Test
    public void loanMarketBuiltAgainShowsItsPagesWithEachProductOnce() {
        device.start(MainActivity.class);
        closeGift();
        device.tap(device.findTab("贷款超市"));
        device.more("recyclerView");
        shows(device, "list recyclerView (14 rows)");
        device.tap("ll_rate");
        device.more("recyclerView");
        shows(device, "list recyclerView (14 rows)");
        // The loan market fragment is found by its tag.
        FragmentManager fm = ((FragmentActivity) device.activity()).getSupportFragmentManager();
        Fragment market = fm.findFragmentByTag("tab2");
        // commitNow runs synchronously, so the fragment's views are torn down and rebuilt before
        // settle.
        fm.beginTransaction().detach(market).commitNow();
        fm.beginTransaction().attach(market).commitNow();
        device.settle();
        // Back on the page that was shown, each list holds page 1 once.
        shows(device, "pager tab_content (page 1 of 3)", "row 0: 好借贷", "list recyclerView (11 rows)");
        assertTrue(device.find("tv_rate").isSelected());
        // The other tab also holds its page 1 once after the rebuild.
        device.tap("ll_limit");
        shows(device, "row 0: 大额通", "list recyclerView (11 rows)");
    }

    @Test
    public void searchListsWhatTheAmountMatchesWithTheCountInRed() {
        device.start(SearchMoneyActivity2.class);
        // Opaque red in ARGB, the colour of the counts in tv_show.
        int red = 0xffff3b30;
        shows(device, "[tv_show] \"精心为你推荐以下10款,建议同时申请3-5款\"", "list recyclerView (11 rows)");
        assertEquals("10|3-5", coloured(device.find("tv_show"), red));
        device.more("recyclerView");
        shows(device, "[tv_show] \"精心为你推荐以下11款,建议同时申请3-5款\"", "row 10: 零钱花");
        device.type("et_money", "50000");
        // The search key runs the search with the typed amount.
        device.searchKey("et_money");
        shows(device, "[tv_show] \"精心为你推荐以下3款\"", "row 0: 安心分期", "row 1: 薪享贷", "row 2: 公积金贷");
        assertEquals("3", coloured(device.find("tv_show"), red));
        // 3 months leaves out 公积金贷 (from 180 days), 信用卡 leaves out 安心分期.
        device.tap("tv_time");
        device.tap(device.findText("3个月"));
        device.tap("ac_check_second");
        device.tap("complete");
        shows(device, "[tv_show] \"精心为你推荐以下1款\"", "row 0: 薪享贷");
        device.row("recyclerView", 0);
        shows(device, "opened " + DETAIL, "pid=107", "ActionClickType=3", "Time=90", "je=50000");
        device.back();
        device.type("et_money", "999999");
        device.searchKey("et_money");
        // For an amount nothing matches, the list shows and tv_show is absent; shows returns the
        // printed screen for this check.
        assertFalse(shows(device, "list recyclerView").contains("[tv_show]"));
    }

    @Test
    public void applyNeedsALoginThenRecordsReportsAndOpensTheProductPage() {
        // pid 103 with ActionClickType 5, the values the later click report must carry.
        Intent detail = new Intent(app, ProductDetailActivit.class).putExtra("pid", 103).putExtra("ActionClickType", 5);
        device.start(detail);
        shows(device, "[product_name] \"信用钱包\"", "[tv_limit] \"额度:500-3000元\"");
        // Logged out, apply opens the login screen, not the product page.
        device.tap("btn_apply");
        shows(device, "opened .ui.NewLoginActivity");
        logIn(device, "13700137001");
        // Login lands on the main screen, not back on the product page.
        shows(device, "opened .MainActivity");
        device.tap("right_title");
        // Logged in, right_title opens PersonActivity, whereas logged out it opens
        // NewLoginActivity.
        shows(device, "opened .ui.PersonActivity");
        device.start(detail);
        // The new report lands at this index.
        int reports = StubServer.clicks().size();
        device.tap("btn_apply");
        shows(device, "opened .ui.WebActivity {titleName=信用钱包, url=" + System.getProperty("dadloan.baseUrl") + "/page/apply/103}",
                "[tv_title] \"信用钱包\"");
        Map<String, String> click = StubServer.clicks().get(reports);
        assertEquals("5", click.get("ActionClickType"));
        assertEquals("103", click.get("Extend1"));
        // The applied product then heads the application record list.
        device.start(ApplayRecordeActivity.class);
        shows(device, "row 0: 信用钱包");
    }
}
