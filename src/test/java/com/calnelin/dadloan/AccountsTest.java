/*
 * Robolectric tests that drive the login, register, password, person, about, WeChat and mine
 * screens through a Device. StubServer supplies the SMS codes it sent and the feedback it stored.
 * Each test checks the expected screens, toasts and text with Steps.shows, along with the values
 * left in SharedPrefsUtil. Each test gets a fresh Device and starts with hasShow stored as true.
 * The private helpers at the end fill the register and password forms, log in by SMS code, pick a
 * tab, read the clipboard and wait for Glide to replace a picture.
 */
package com.calnelin.dadloan;

import static com.calnelin.dadloan.Steps.logIn;
import static com.calnelin.dadloan.Steps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnelin.dadloan.stub.Device;
import com.calnelin.dadloan.stub.StubServer;
import com.calnelin.dadloan.ui.AboutUsActivity;
import com.calnelin.dadloan.ui.NewLoginActivity;
import com.calnelin.dadloan.ui.PersonActivity;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.ui.RegisterActivity;
import com.calnelin.dadloan.ui.UpdatePasswordActivity;
import com.calnelin.dadloan.ui.WeChatAccountActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Jobs 6 and 10-15: the login, account and person screens and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * JUnit creates a new instance for each test, so each test has its own Device.
     */
    private final Device d = new Device();
    private String base;

    @Before
    public void setUp() {
        // Expected avatar and page URLs are built from this server address, so they match the
        // server the run points at.
        base = System.getProperty("dadloan.baseUrl");
        SharedPrefsUtil.putValue("hasShow", true);
    }

    @Test
    public void loginWithTheSentCodeStoresTheSessionAndOpensMain() {
        d.start(MainActivity.class);
        d.tap("right_title");
        d.type("phone_et", "13700000401");
        d.tap("get_code");
        shows(d, "opened .ui.NewLoginActivity", "[get_code] \"60秒后重新获取\"", "toast: 验证码已发送",
                "sms 13700000401: 您的登录验证码是" + StubServer.lastCode("13700000401"));
        // The button stays disabled during the 60 second countdown shown on it.
        assertFalse(d.find("get_code").isEnabled());
        d.type("code_et", "1234");
        d.tap("login_tv");
        // A wrong code keeps the login screen open and stores no session.
        shows(d, "== NewLoginActivity ==", "toast: 验证码错误");
        assertEquals("", SharedPrefsUtil.getValue("SessionId", ""));
        d.type("code_et", StubServer.lastCode("13700000401"));
        d.tap("login_tv");
        shows(d, "opened .MainActivity", "toast: 登录成功");
        assertEquals("13700000401", SharedPrefsUtil.getValue("Mobile", ""));
        // The expected name is 用户 plus the last four digits of the number, so 13700000401 gives
        // 用户0401.
        assertEquals("用户0401", SharedPrefsUtil.getValue("userName", ""));
        assertEquals(base + "/img/avatar.png", SharedPrefsUtil.getValue("avatar", ""));
        // A logged-in session id is expected to be 32 characters long.
        assertEquals(32, SharedPrefsUtil.getValue("SessionId", "").length());
    }

    @Test
    public void loginRefusesBadNumbersShortCodesAndOtherCodesAndOpensCheckModeWhenNeedHide() {
        // With needHide stored, a successful login is expected to open MainActivity2 instead of
        // MainActivity.
        SharedPrefsUtil.putValue("needHide", true);
        d.start(NewLoginActivity.class);
        d.type("phone_et", "12800000000");
        d.tap("get_code");
        shows(d, "toast: 请输入正确的手机号", "[get_code] \"获取验证码\"");
        // A refused number keeps the button text and gets no SMS, so the stub has no code for it.
        assertEquals(null, StubServer.lastCode("12800000000"));
        d.type("phone_et", "13700000402");
        d.type("code_et", "123");
        d.tap("login_tv");
        shows(d, "toast: 请输入正确的验证码");
        // A register code does not log in.
        d.tap("login_register_tv");
        d.type("register_phone_et", "13700000402");
        d.tap("register_get_code");
        // Back returns to the login screen with 13700000402 still typed, so only the code field
        // changes.
        d.back();
        d.type("code_et", StubServer.lastCode("13700000402"));
        d.tap("login_tv");
        shows(d, "sms 13700000402: 您的注册验证码是", "== NewLoginActivity ==", "toast: 验证码错误");
        logIn(d, "13700000402");
        shows(d, "opened .MainActivity2");
    }

    @Test
    public void registerAndFindPasswordSendTheirOwnCodesAndSetThePassword() {
        String m = "13700000403";
        d.start(NewLoginActivity.class);
        d.tap("login_register_tv");
        // The first attempt has both mismatched passwords and a wrong code. The mismatch is
        // reported first, and the code error appears only after the mismatch is fixed.
        register(m, "reg111", "reg222", "1234");
        shows(d, "opened .ui.RegisterActivity", "sms " + m + ": 您的注册验证码是", "toast: 两次输入的密码不一致");
        d.type("register_pwd_again_et", "reg111");
        d.tap("register_tv");
        shows(d, "toast: 验证码错误");
        d.type("register_code_et", StubServer.lastCode(m));
        d.tap("register_tv");
        shows(d, "== NewLoginActivity ==", "toast: 注册成功");
        d.tap("login_register_tv");
        // A second registration of the same number is refused even though the code is wrong, so
        // the number check is expected to come before the code check.
        register(m, "reg111", "reg111", "1234");
        shows(d, "toast: 该手机号已注册");
        d.back();
        d.tap("login_find_pw_tv");
        d.type("find_phone_et", m);
        d.tap("find_get_code");
        d.type("find_code_et", StubServer.lastCode(m));
        d.type("find_pwd_et", "new333");
        d.type("find_pwd_again_et", "new444");
        d.tap("find_pw_tv");
        // As with registering, a mismatch is reported before the code is checked, and the
        // find-password SMS has its own wording.
        shows(d, "opened .ui.FindPasswordActivity", "sms " + m + ": 您的找回密码验证码是", "toast: 两次输入的密码不一致");
        d.type("find_pwd_again_et", "new333");
        d.type("find_code_et", "1234");
        d.tap("find_pw_tv");
        shows(d, "toast: 验证码错误");
        d.type("find_code_et", StubServer.lastCode(m));
        d.tap("find_pw_tv");
        shows(d, "== NewLoginActivity ==", "toast: 密码已重置,请重新登录");
        // Login uses the SMS code, so the change from new333 below is what proves the reset stored
        // the new password.
        login(m);
        d.start(UpdatePasswordActivity.class);
        changePassword("new333", "new555");
        shows(d, "toast: 密码修改成功");
    }

    @Test
    public void personPageShowsTheServersAccountAndOpensRecordsFeedbackAndContact() {
        login("13700000404");
        // Applying from product 105 creates the record that the records list shows below.
        d.start(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivit.class).putExtra("pid", 105));
        d.tap("btn_apply");
        // The stored name is stale, so the expected 用户0404 can only come from the server.
        SharedPrefsUtil.putValue("userName", "旧名");
        d.start(PersonActivity.class);
        shows(d, "[tv_userName] \"用户0404\"");
        assertTrue(loaded("iv_user_icon"));
        d.tap("ll_applay");
        shows(d, "opened .ui.ApplayRecordeActivity", "list applay_recycler (2 rows)", "row 0: 安心分期");
        // Tapping the record reopens the detail page of the product applied for, pid 105.
        d.row("applay_recycler", 0);
        shows(d, "opened .ui.ProductDetailActivit {pid=105}");
        d.back();
        d.back();
        d.tap("ll_feedback");
        // Sending with an empty field is refused, and the feedback screen receives the session id
        // as an extra.
        d.tap("feedback_commit_tv");
        shows(d, "opened .ui.FeedbackActivity {sessionId=" + SharedPrefsUtil.getValue("SessionId", "") + "}",
                "toast: 请输入反馈内容");
        d.type("feedback_et", "希望额度再高些");
        d.tap("feedback_commit_tv");
        shows(d, "== PersonActivity ==", "toast: 感谢您的反馈");
        // The stub keeps each feedback as its Mobile and Content.
        assertTrue(StubServer.feedbacks().contains(Map.of("Mobile", "13700000404", "Content", "希望额度再高些")));
        d.tap("ll_weixin");
        d.back();
        d.tap("ll_about");
        d.back();
        shows(d, "opened .ui.WeChatAccountActivity", "opened .ui.AboutUsActivity");
        d.tap("ll_contact");
        d.tap("dialog_copy");
        assertEquals("sample_account", clip());
        d.tap("ll_contact");
        d.tap("dialog_call_phone");
        // Before the permission is granted, the call button only asks for it and no CALL intent
        // goes out.
        assertFalse(shows(d, "REQUEST_PERMISSIONS").contains("action.CALL"));
        d.grant();
        d.tap("ll_contact");
        d.tap("dialog_call_phone");
        // After the grant, the call intent leaves the app with the contact number.
        shows(d, "outside the app: android.intent.action.CALL tel:12345678901");
    }

    @Test
    public void accountPageUploadsThePickedAvatarAndChangesThePassword() throws Exception {
        String m = "13700000405";
        d.start(RegisterActivity.class);
        // null makes register use the code the stub sent last.
        register(m, "old111", "old111", null);
        login(m);
        tab(4);
        d.tap("user_rl");
        // The account screen receives the stored avatar URL and user name as extras.
        shows(d, "opened .ui.AccountManagerActivity {avatar=" + base + "/img/avatar.png, userName=用户0405}");
        Drawable before = ((ImageView) d.find("account_avatar_iv")).getDrawable();
        d.tap("account_avatar_ll");
        d.pick();
        // Picking an image goes through the system image picker, and the result is uploaded.
        shows(d, "outside the app: image picker (image/*)", "toast: 上传成功");
        String url = SharedPrefsUtil.getValue("avatar", "");
        // The new avatar is stored under the server's /avatar/ path, and the ImageView gets a new
        // drawable that Glide loaded.
        assertTrue(url, url.startsWith(base + "/avatar/"));
        assertNotSame(before, ((ImageView) d.find("account_avatar_iv")).getDrawable());
        assertTrue(loaded("account_avatar_iv"));
        d.tap("account_update_pw_ll");
        changePassword("bad111", "new222");
        // A wrong old password keeps the password screen open; the right one closes it and returns
        // to the account screen.
        shows(d, "== UpdatePasswordActivity ==", "toast: 原密码错误");
        changePassword("old111", "new222");
        shows(d, "== AccountManagerActivity ==", "toast: 密码修改成功");
        // The server holds the new avatar: the person page stores what it answers.
        SharedPrefsUtil.putValue("avatar", "");
        d.start(PersonActivity.class);
        // With the stored avatar cleared, opening the person page must write back the same
        // uploaded URL.
        assertEquals(url, SharedPrefsUtil.getValue("avatar", ""));
    }

    @Test
    public void aboutPageShowsItsVersionAndReportsTheServersNewerOne() {
        d.start(AboutUsActivity.class);
        // The page shows V4.0.1, and the check finds V4.0.2 on the server, which is shown in the
        // row and as a toast.
        shows(d, "[about_version_tv] \"当前版本 V4.0.1\"");
        d.tap("about_check_update_ll");
        shows(d, "[about_update_tv] \"发现新版本 V4.0.2\"", "toast: 发现新版本 V4.0.2");
    }

    @Test
    public void weChatPageShowsTheStoredIdOrTheBuiltInOneAndCopiesIt() {
        // A stored id wins; an empty one falls back to example_wechat.
        SharedPrefsUtil.putValue("WeChat", "dk_wx_test");
        d.start(WeChatAccountActivity.class);
        d.tap("wechat_copy_tv");
        shows(d, "[wechat_tv] \"dk_wx_test\"", "toast: 复制成功");
        assertEquals("dk_wx_test", clip());
        SharedPrefsUtil.putValue("WeChat", "");
        d.start(WeChatAccountActivity.class);
        d.tap("wechat_copy_tv");
        shows(d, "[wechat_tv] \"example_wechat\"");
        assertEquals("example_wechat", clip());
    }

    @Test
    public void mineTabShowsLoginOrTheAccountAndItsDialogsCopyAndCall() {
        d.start(MainActivity.class);
        tab(4);
        d.tap("ll_refuse_to_pay");
        d.back();
        // When logged out, the user row invites login, and 拒就赔 opens WebActivity with its title
        // and page address as extras.
        shows(d, "[user_name] \"立即登录\"", "opened .ui.WebActivity {titleName=拒就赔, url=http://h5.app.example/advert1}");
        // The contact numbers come from the server's home info.
        d.tap("ll_service");
        shows(d, "[we_chat] \"daikuan_kefu\"");
        d.tap("dialog_copy");
        assertEquals("daikuan_kefu", clip());
        d.tap("ll_cooperation");
        shows(d, "[phone_num] \"4008001234\"");
        d.tap("dialog_call_phone");
        assertFalse(shows(d, "REQUEST_PERMISSIONS").contains("action.CALL"));
        d.grant();
        d.tap("ll_cooperation");
        d.tap("dialog_call_phone");
        shows(d, "android.intent.action.CALL tel:4008001234");
        d.tap("ll_cooperation");
        d.tap("dialog_copy");
        // The cooperation dialog copies example_wechat, the same fallback as the WeChat page,
        // because this test stores no WeChat id.
        assertEquals("example_wechat", clip());
        d.tap("ll_service");
        d.tap("dialog_call_phone");
        shows(d, "android.intent.action.CALL tel:13000000000");
        d.tap("user_rl");
        // Without a session, the account screen gets empty avatar and name extras.
        shows(d, "opened .ui.AccountManagerActivity {avatar=, userName=}");
        SharedPrefsUtil.putValue("SessionId", "s1");
        SharedPrefsUtil.putValue("userName", "小测");
        SharedPrefsUtil.putValue("avatar", base + "/img/mine.png");
        // Settings changed while another screen is on top appear on the mine tab after back.
        d.back();
        shows(d, "[user_name] \"小测\"");
        assertTrue(loaded("avatar"));
    }

    @Test
    public void aSessionTheServerDoesNotKnowGetsNoRecordsAndSendsNoFeedback() {
        // The stub does not know this session, so both records and feedback are refused with 请先登录,
        // and the records list holds only its end row.
        SharedPrefsUtil.putValue("SessionId", "stale");
        d.start(PersonActivity.class);
        d.tap("ll_applay");
        shows(d, "toast: 请先登录", "list applay_recycler (1 rows)", "row 0: 没有更多了");
        d.back();
        d.tap("ll_feedback");
        d.type("feedback_et", "过期会话的反馈");
        d.tap("feedback_commit_tv");
        shows(d, "== FeedbackActivity ==", "toast: 请先登录");
    }

    /** Fills the open register screen after asking for a code, and registers; null: the code sent. */
    private void register(String mobile, String pwd, String again, String code) {
        d.type("register_phone_et", mobile);
        d.tap("register_get_code");
        d.type("register_code_et", code == null ? StubServer.lastCode(mobile) : code);
        d.type("register_pwd_et", pwd);
        d.type("register_pwd_again_et", again);
        d.tap("register_tv");
    }

    /**
     * Opens the login screen and logs in by SMS code through Steps.logIn.
     */
    private void login(String mobile) {
        d.start(NewLoginActivity.class);
        logIn(d, mobile);
    }

    /**
     * The new password goes into both new fields, so only the old one can be wrong.
     */
    private void changePassword(String old, String pwd) {
        d.type("old_pwd_et", old);
        d.type("new_pwd_et", pwd);
        d.type("new_pwd_again_et", pwd);
        d.tap("update_pwd_tv");
    }

    private void tab(int index) {
        // Taps the child of tab_view at that index; in these tests, index 4 is the mine tab.
        d.tap(((ViewGroup) d.find("tab_view")).getChildAt(index));
    }

    private String clip() {
        // Reads the text clipboard of the activity on top.
        return ((ClipboardManager) d.activity().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** Glide replaced the layout's picture (from a resource) with one it loaded, within a few seconds. */
    private boolean loaded(String id) {
        // getCreatedFromResId is -1 once the drawable no longer comes from a resource; while it
        // still does, the loop settles the Device at most 20 times.
        for (int i = 0; i < 20 && shadowOf(((ImageView) d.find(id)).getDrawable()).getCreatedFromResId() != -1; i++) {
            d.settle();
        }
        return shadowOf(((ImageView) d.find(id)).getDrawable()).getCreatedFromResId() == -1;
    }
}
