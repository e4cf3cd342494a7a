/*
 * Walks the login flow from MainActivity's drawer header into LoginActivity. sendOtp fills the
 * phone field and taps send, and verify fills the OTP field and taps verify. The AppHost server
 * supplies the OTP it issued for each number. The tests cover the input checks, a new number whose
 * profile is created after VerifyOTP, a number already on the server, and the resend countdown,
 * which is driven by advancing the main looper's clock.
 */
package biz.brimenix.ringtone.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.databinding.LayoutOtpVerificationBinding;
import app.databinding.LayoutMobileNumberBinding;
import biz.brimenix.ringtone.AppHost;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

/** Log in with a phone number and an OTP, from the drawer header's login button. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    /** Opens LoginActivity from the drawer header's login button. */
    private static LoginActivity openLogin(MainActivity main) {
        header(main, 1).performClick();
        // The header's login button starts LoginActivity from main, and follow returns that
        // started activity.
        return AppHost.follow(main, LoginActivity.class);
    }

    private static void sendOtp(LoginActivity login, String number) {
        login.getBinding().leftIncluded.phoneInput.setText(number);
        login.getBinding().leftIncluded.sendOtpButton.performClick();
    }

    private static void verify(LoginActivity login, String otp) {
        login.getBinding().rightIncluded.otpInput.setText(otp);
        login.getBinding().rightIncluded.verifyButton.performClick();
    }

    /** The header's texts: 1 the login button, 2 the number. */
    private static TextView header(MainActivity main, int child) {
        return (TextView) ((ViewGroup) main.getBinding().navigationView.getHeaderView(0)).getChildAt(child);
    }

    @Test
    public void aNewNumberLogsInWithItsOtpAfterTheChecksTurnBackMistakes() {
        MainActivity main = AppHost.launch();
        LoginActivity login = openLogin(main);
        LayoutMobileNumberBinding phone = login.getBinding().leftIncluded;
        // An empty number is rejected locally with a field error.
        sendOtp(login, "");
        assertEquals("Enter mobile number", String.valueOf(phone.phoneInput.getError()));
        // A ten-digit number is rejected. otpFor("880191946000") staying null shows that no OTP
        // request reached the server for it.
        sendOtp(login, "0191946000");
        assertEquals("Enter valid mobile number!", String.valueOf(phone.phoneInput.getError()));
        assertNull(AppHost.server.otpFor("880191946000"));

        // A valid local number is sent with "88" in front: 01919460001 becomes 8801919460001, the
        // key otpFor is queried with.
        sendOtp(login, "01919460001");
        // The OTP form shows only after the server answers, so the test waits for the right
        // container to become visible.
        AppHost.idleUntil(() -> login.getBinding().rightContainer.getVisibility() == View.VISIBLE);
        String otp = AppHost.server.otpFor("8801919460001");
        // Only the first three digits of the OTP are entered, and they are refused with "Please
        // enter otp!" before any verification.
        verify(login, otp.substring(0, 3));
        assertEquals("Please enter otp!", String.valueOf(login.getBinding().rightIncluded.otpInput.getError()));
        verify(login, otp);
        // A finishing LoginActivity marks the end of the login.
        AppHost.idleUntil(login::isFinishing);

        // a new number: VerifyOTP answers "Success", UpdateProfile makes the profile, its id is the session's
        assertEquals("Success", login.getViewModel().getVerifyOtpState().getValue().data.result);
        // The new profile's identifier from the login state is the id saved as USER_ID.
        String id = String.valueOf(login.getViewModel().getLoginState().getValue().data.identifier);
        assertEquals(id, AppHost.prefs().getString("USER_ID", "-1"));
        AppHost.idleUntil(() -> main.isAuthenticated);
        assertEquals("8801919460001", header(main, 2).getText().toString());
        assertEquals(View.VISIBLE, header(main, 2).getVisibility());
    }

    @Test
    public void aKnownNumberLogsInWithTheIdVerifyOtpAnswers() {
        // The profile is created on the server first, so this number is already known when it logs
        // in.
        String id = AppHost.profile("8801919460002");
        MainActivity main = AppHost.launch();
        LoginActivity login = openLogin(main);
        sendOtp(login, "01919460002");
        AppHost.idleUntil(() -> login.getBinding().rightContainer.getVisibility() == View.VISIBLE);
        verify(login, AppHost.server.otpFor("8801919460002"));
        AppHost.idleUntil(login::isFinishing);

        // For a known number, VerifyOTP's result is the user id itself and the login state stays
        // null, so no profile is created.
        assertEquals(id, login.getViewModel().getVerifyOtpState().getValue().data.result);
        assertNull(login.getViewModel().getLoginState().getValue());
        assertEquals(id, AppHost.prefs().getString("USER_ID", "-1"));
        AppHost.idleUntil(() -> "8801919460002".equals(header(main, 2).getText().toString()));
    }

    @Test
    public void resendComesBackWhenTheCountdownEndsAndStartsItAgain() {
        LoginActivity login = openLogin(AppHost.launch());
        sendOtp(login, "01919460003");
        LayoutOtpVerificationBinding otp = login.getBinding().rightIncluded;
        AppHost.idleUntil(() -> otp.countDownText.getText().length() > 0);
        String first = otp.countDownText.getText().toString();
        // After 20 seconds the countdown shows a two-digit number starting with 3 or 4, differs
        // from its first text, and resend is still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(otp.countDownText.getText().toString().matches("[34]\\d সেকেন্ড পর আবার কোড পাঠান"));
        assertNotEquals(first, otp.countDownText.getText().toString());
        assertEquals(View.GONE, otp.resendButton.getVisibility());
        // 20 + 41 = 61 seconds in total is past the countdown's end: resend shows and the
        // countdown text hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(View.VISIBLE, otp.resendButton.getVisibility());
        assertEquals(View.GONE, otp.countDownText.getVisibility());

        // Tapping resend hides the button again and restarts the countdown, and the OTP the server
        // then holds still logs in.
        otp.resendButton.performClick();
        AppHost.idleUntil(() -> otp.resendButton.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, otp.countDownText.getVisibility());
        verify(login, AppHost.server.otpFor("8801919460003"));
        AppHost.idleUntil(login::isFinishing);
    }
}
