/*
 * Robolectric tests of MainActivity2's screens: the income, bonus and labour calculators, the
 * strategy lists and the 我的 button. Each test gets its own Device from checkMode on one tab. The
 * calculator tests first go through refusesEmpty, then check worked results and confirm that input
 * which is not a number leaves them unchanged.
 */
package com.calnelin.dadloan;

import static com.calnelin.dadloan.Steps.logIn;
import static com.calnelin.dadloan.Steps.shows;

import com.calnelin.dadloan.stub.Device;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckModeTest {

    /** MainActivity2 on the tab with this label (车贷计算 is shown first). */
    private static Device checkMode(String tab) {
        Device device = new Device();
        device.start(MainActivity2.class);
        // Tabs are found by their label text rather than by id.
        device.tap(device.findText(tab));
        return device;
    }

    /** Taps 计算 with both fields empty, then with the first filled: each empty one is refused. */
    private static void refusesEmpty(Device device, String first, String value, String firstToast, String secondToast) {
        device.tap("sure");
        shows(device, "toast: " + firstToast);
        device.type(first, value);
        device.tap("sure");
        shows(device, "toast: " + secondToast);
    }

    @Test
    public void incomeCalculatorRefusesEmptyFieldsAndComputesTheIncome() {
        Device device = checkMode("车贷计算");
        refusesEmpty(device, "sre", "10000", "请输入收入额", "请输入工作地址");
        device.type("wx_yj", "北京");
        device.tap("sure");
        // 10000 − 1750 − 660 = 7590, the three results for an income of 10000 in 北京.
        shows(device, "[wx_jn] \"1750.0\"", "[ns] \"660.0\"", "[ds_gz] \"7590.0\"");
        // Not a whole number: the results stay as they were.
        device.type("sre", "abc");
        device.tap("sure");
        shows(device, "[wx_jn] \"1750.0\"", "[ns] \"660.0\"", "[ds_gz] \"7590.0\"");
    }

    @Test
    public void bonusCalculatorTruncatesTheTaxToWholeYuan() {
        Device device = checkMode("个税计算");
        refusesEmpty(device, "sq_yx", "8000", "请输入税前月薪", "请输入年终奖");
        device.type("nzj", "10050");
        device.tap("sure");
        // 3 percent of 10050 is 301.5, cut to 301, and 10050 − 301 leaves 9749.
        shows(device, "[js] \"301\"", "[ds_je] \"9749.0\"");
        // A decimal amount is refused like text, so the results stay as they were.
        device.type("nzj", "100.5");
        device.tap("sure");
        shows(device, "[js] \"301\"", "[ds_je] \"9749.0\"");
    }

    @Test
    public void labourCalculatorTaxesThreePercentAndPaysTheRest() {
        Device device = checkMode("个税计算");
        device.tap(device.findText("劳务报酬"));
        refusesEmpty(device, "sr_lx", "稿酬", "请输入收入类型", "请输入收入额");
        device.type("sre", "1050");
        device.tap("sure");
        // 3 percent of 1050 is 31.5, cut to 31, and 1050 − 31 leaves 1019.
        shows(device, "[js] \"31\"", "[ds_je] \"1019.0\"");
        device.type("sre", "一千");
        device.tap("sure");
        shows(device, "[js] \"31\"", "[ds_je] \"1019.0\"");
    }

    @Test
    public void strategiesListTheServersArticlesAndOpenThem() {
        Device device = checkMode("通用策略");
        String base = System.getProperty("dadloan.baseUrl");
        // The server's articles fill 4 grid rows and 6 list rows; grid rows open strategy pages
        // and list rows open theme pages, with the article id in the URL.
        shows(device, "list grid (4 rows)", "row 1: 如何快速下卡 |", "list myListView (6 rows)", "row 2: 提额的五个技巧 |");
        device.row("grid", 1);
        shows(device, "opened .ui.WebActivity {titleName=如何快速下卡, url=" + base + "/page/strategy/2}");
        device.back();
        device.row("myListView", 2);
        shows(device, "opened .ui.WebActivity {titleName=提额的五个技巧, url=" + base + "/page/theme/3}");
        device.back();
        device.tap("apply_card");
        // Card application opens with Type 0 and a list of 2 articles, which also open theme
        // pages.
        shows(device, "opened .check.ApplyCardActivity {Type=0}", "list apply_card_list (2 rows)", "row 0: 新手办卡指南 |");
        device.row("apply_card_list", 1);
        shows(device, "opened .ui.WebActivity {titleName=哪些银行容易下卡, url=" + base + "/page/theme/2}");
    }

    @Test
    public void myOpensLoginThenThePersonPage() {
        // needHide makes the login return to MainActivity2 rather than MainActivity.
        SharedPrefsUtil.putValue("needHide", true);
        Device device = checkMode("通用策略");
        device.tap("right_title");
        shows(device, "opened .ui.NewLoginActivity");
        // Logged in through that screen, check mode opens MainActivity2 again.
        logIn(device, "13600000601");
        device.tap(device.findText("通用策略"));
        device.tap("right_title");
        // With a session stored, the same button now opens the person page.
        shows(device, "opened .ui.PersonActivity");
    }
}
