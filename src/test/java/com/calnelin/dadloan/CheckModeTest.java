package com.calnelin.dadloan;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.calnelin.dadloan.check.CheckingFragment;
import com.calnelin.dadloan.check.CheckingPresenter;
import com.calnelin.dadloan.stub.Device;
import com.calnelin.dadloan.stub.StubServer;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckModeTest {

    private static void shows(Device device, String... parts) {
        String screen = device.screen();
        for (String part : parts) {
            assertTrue(screen, screen.contains(part));
        }
    }

    /** MainActivity2 on the tab with this label (车贷计算 is shown first). */
    private static Device checkMode(String tab) {
        Device.startServer();
        Device device = new Device();
        device.start(MainActivity2.class);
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
        shows(device, "[js] \"301\"", "[ds_je] \"9749.0\"");
        device.type("nzj", "100.5");
        device.tap("sure");
        shows(device, "[js] \"301\"", "[ds_je] \"9749.0\"");
    }

    @Test
    public void labourCalculatorTaxesThreePercentAndDeductsTenPercent() {
        Device device = checkMode("个税计算");
        device.tap(device.findText("劳务报酬"));
        refusesEmpty(device, "sr_lx", "稿酬", "请输入收入类型", "请输入收入额");
        device.type("sre", "1050");
        device.tap("sure");
        shows(device, "[js] \"31\"", "[ds_je] \"945.0\"");
        device.type("sre", "一千");
        device.tap("sure");
        shows(device, "[js] \"31\"", "[ds_je] \"945.0\"");
    }

    @Test
    public void strategiesListTheServersArticlesAndOpenThem() {
        String base = Device.startServer();
        Device device = checkMode("通用策略");
        shows(device, "list grid (4 rows)", "row 1: 如何快速下卡 |", "list myListView (6 rows)", "row 2: 提额的五个技巧 |");
        device.row("grid", 1);
        shows(device, "opened .ui.WebActivity {titleName=如何快速下卡, url=" + base + "/page/strategy/2}");
        device.back();
        device.row("myListView", 2);
        shows(device, "opened .ui.WebActivity {titleName=提额的五个技巧, url=" + base + "/page/theme/3}");
        device.back();
        String[][] entries = {{"apply_card", "0", "2 rows", "新手办卡指南"}, {"increase_limit", "1", "2 rows", "提额的五个技巧"},
                {"by_stages", "3", "2 rows", "账单分期与现金分期"}, {"all_content", "9", "6 rows", "新手办卡指南"}};
        for (String[] e : entries) {
            device.tap(e[0]);
            shows(device, "opened .check.ApplyCardActivity {Type=" + e[1] + "}", "list apply_card_list (" + e[2] + ")", "row 0: " + e[3] + " |");
            device.back();
        }
        device.tap("by_stages");
        device.row("apply_card_list", 1);
        shows(device, "opened .ui.WebActivity {titleName=提前还款划算吗, url=" + base + "/page/theme/6}");
    }

    @Test
    public void myOpensLoginThenThePersonPage() {
        SharedPrefsUtil.putValue("needHide", true);
        Device device = checkMode("通用策略");
        device.tap("right_title");
        shows(device, "opened .ui.NewLoginActivity");
        // Logged in through that screen, check mode opens MainActivity2 again.
        device.type("phone_et", "13600000601");
        device.tap("get_code");
        device.type("code_et", StubServer.lastCode("13600000601"));
        device.tap("login_tv");
        device.tap(device.findText("通用策略"));
        device.tap("right_title");
        shows(device, "opened .ui.PersonActivity");
    }

    @Test
    public void refusedAnswerShowsItsMessageAndKeepsTheLists() {
        Device device = checkMode("通用策略");
        CheckingFragment fragment = (CheckingFragment) ((FragmentActivity) device.activity())
                .getSupportFragmentManager().findFragmentByTag("tab2");
        // The server refuses a Type that no article has; the answer goes to the strategy tab.
        new CheckingPresenter(fragment).getStrategy(2);
        device.settle();
        shows(device, "toast: 没有该类型的攻略", "list grid (4 rows)", "list myListView (6 rows)");
    }
}
