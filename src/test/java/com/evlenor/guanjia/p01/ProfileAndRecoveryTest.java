package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.newguide.GuideActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.forgetpwd.UnifiedFindPwdActivity;
import com.evlenor.guanjia.module.user.forgetpwd.UnifiedResetPwdActivity;
import com.evlenor.guanjia.module.user.forgetpwd.UnifiedVerifyCodeActivity;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P01 jobs 1 and 3 (unified): the first-launch guide and password recovery. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndRecoveryTest {

    private static final String PHONE = "13800000001";

    @After
    public void restore() {
        JsonObject account = Host.server().store().find("accounts", "phone", PHONE);
        account.addProperty("password", "Gj123456");
    }

    @Test
    public void guideLastPageGoesToLogin() {
        PrivacyManager.getInstance().setAccepted(true);
        GuideActivity.start(RuntimeEnvironment.getApplication());
        assertEquals(false, GuideActivity.isFirstGuide());
        GuideActivity guide = Screens.open(GuideActivity.class);
        Banner banner = guide.findViewById(R.id.banner);
        banner.setCurrentItem(4, false);
        Host.idle();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        boolean loggedIn = SessionManager.getInstance().isLoggedIn();
        pages.getChildAt(0).performClick();
        Screens.started(loggedIn ? MainActivity.class : CombineLoginActivity.class);
    }

    @Test
    public void passwordIsRecoveredWithAnSmsCode() {
        PrivacyManager.getInstance().setAccepted(true);
        CombineLoginActivity.launch(RuntimeEnvironment.getApplication());
        Screens.open(CombineLoginActivity.class).findViewById(R.id.forget_password).performClick();
        UnifiedFindPwdActivity find = Screens.open(UnifiedFindPwdActivity.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText(PHONE);
        find.findViewById(R.id.btn_next_step).performClick();
        Host.idle();
        UnifiedVerifyCodeActivity verify = Screens.open(UnifiedVerifyCodeActivity.class);
        String code = Host.server().store().smsCode(PHONE);
        int[] boxes = {R.id.et_code_one, R.id.et_code_two, R.id.et_code_three, R.id.et_code_four, R.id.et_code_five, R.id.et_code_six};
        for (int i = 0; i < 6; i++) {
            ((EditText) verify.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        Host.idle();
        UnifiedResetPwdActivity reset = Screens.open(UnifiedResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.et_first_pwd)).setText("Gj999999a");
        ((EditText) reset.findViewById(R.id.et_second_pwd)).setText("Gj999999b");
        reset.findViewById(R.id.btn_change).performClick();
        assertEquals("两次密码不一致", Screens.toast());
        ((EditText) reset.findViewById(R.id.et_second_pwd)).setText("Gj999999a");
        reset.findViewById(R.id.btn_change).performClick();
        Host.idle();
        assertEquals("密码重置成功", Screens.toast());
        assertEquals("Gj999999a", Host.server().store().find("accounts", "phone", PHONE).get("password").getAsString());
    }

    @Test
    public void recoveryRefusesAMalformedPhoneAndAWrongCode() {
        UnifiedFindPwdActivity.start(RuntimeEnvironment.getApplication());
        UnifiedFindPwdActivity find = Screens.open(UnifiedFindPwdActivity.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText("1380000");
        find.findViewById(R.id.btn_next_step).performClick();
        assertEquals(find.getString(R.string.user_unified_phone_error_tips), Screens.toast());
        ((EditText) find.findViewById(R.id.et_phone)).setText(PHONE);
        find.findViewById(R.id.btn_next_step).performClick();
        Host.idle();
        UnifiedVerifyCodeActivity verify = Screens.open(UnifiedVerifyCodeActivity.class);
        String wrong = Host.server().store().smsCode(PHONE).startsWith("0") ? "111111" : "000000";
        int[] boxes = {R.id.et_code_one, R.id.et_code_two, R.id.et_code_three, R.id.et_code_four, R.id.et_code_five, R.id.et_code_six};
        for (int i = 0; i < 6; i++) {
            ((EditText) verify.findViewById(boxes[i])).setText(wrong.substring(i, i + 1));
        }
        Host.idle();
        assertEquals("验证码错误", Screens.toast());
    }
}
