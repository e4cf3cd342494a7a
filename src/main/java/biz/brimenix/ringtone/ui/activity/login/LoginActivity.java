/*
 * Drives a two-step phone login: the left panel takes a mobile number and requests a one-time
 * code, and the right panel takes the code, shows a resend countdown and verifies it. Click
 * handlers pass input to LoginViewModel, and observers attached in onCreate react to each LiveData
 * state by toggling buttons, spinners and panels. Once the session reports AUTHENTICATED, the user
 * id is saved and the screen closes.
 */
package biz.brimenix.ringtone.ui.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import biz.brimenix.ringtone.R;

import app.prefs.UserPrefs;
import app.databinding.ActivityLoginBinding;
import app.repository.AuthResource;
import app.ui.base.BaseActivity;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Assigned from outside by NavigatorInjector.injectUserPrefs and read only when the auth state
     * turns AUTHENTICATED, so it must be set before that happens.
     */
    UserPrefs userPrefs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        observeState();
        setClickListeners();

    }

    private void observeState() {
        // The view model posts the remaining seconds as text on each tick and the literal "Finish"
        // when the timer ends. A case-insensitive match on that sentinel swaps the countdown text
        // for the resend button; any other value is formatted into count_down_timer.
        getViewModel().getCountDown().observe(this, str -> {
            if (str != null) {
                if (str.equalsIgnoreCase("Finish")) {
                    getBinding().rightIncluded.resendButton.setVisibility(View.VISIBLE);
                    getBinding().rightIncluded.countDownText.setVisibility(View.GONE);
                } else {
                    getBinding().rightIncluded.countDownText.setText(String.format(getResources().getString(R.string.count_down_timer), str));
                }
            }
        });

        getViewModel().getOtpRequestState().observe(this, r -> {
            if (r != null) {
                switch (r.status) {
                    case SUCCESS:
                        getBinding().leftContainer.setVisibility(View.GONE);
                        getBinding().rightContainer.setVisibility(View.VISIBLE);
                        getBinding().rightIncluded.resendButton.setVisibility(View.GONE);
                        getBinding().rightIncluded.countDownText.setVisibility(View.VISIBLE);
                        // Each successful request, including one from the resend button, starts a
                        // fresh 60-second countdown, which is why resend is hidden again just
                        // above.
                        getViewModel().startCountDown();
                        break;

                    case LOADING:
                        getBinding().leftIncluded.sendOtpButton.setVisibility(View.GONE);
                        getBinding().leftIncluded.sendOtpProgress.setVisibility(View.VISIBLE);
                        break;

                    case ERROR:
                        getBinding().leftIncluded.sendOtpButton.setVisibility(View.VISIBLE);
                        getBinding().leftIncluded.sendOtpProgress.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // On SUCCESS the response text decides the next step, while LOADING and ERROR only toggle
        // the verify button and its spinner.
        getViewModel().getVerifyOtpState().observe(this, r -> {
            if (r != null) {
                switch (r.status) {
                    case SUCCESS:
                        if (r.data != null) {
                            // A result of "Success" in any case goes through submitLogin, whose
                            // outcome arrives in the login state below. Any other result string is
                            // treated as the user identifier and passed straight to authWithId.
                            if (r.data.result.equalsIgnoreCase("Success")) {
                                getViewModel().submitLogin();
                            } else {
                                getViewModel().authWithId(r.data.result);
                            }
                        }
                        break;

                    case LOADING:
                        getBinding().rightIncluded.verifyButton.setVisibility(View.GONE);
                        getBinding().rightIncluded.verifyProgress.setVisibility(View.VISIBLE);
                        break;

                    case ERROR:
                        getBinding().rightIncluded.verifyButton.setVisibility(View.VISIBLE);
                        getBinding().rightIncluded.verifyProgress.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // There is no LOADING branch here, so the verify spinner shown during verification stays
        // up until auth succeeds or this ERROR branch restores the button.
        getViewModel().getLoginState().observe(this, r -> {
            if (r != null) {
                switch (r.status) {
                    case SUCCESS:
                        if (r.data != null) {
                            // The numeric identifier is turned into a string (42 becomes "42") and
                            // used to load the profile into the session.
                            getViewModel().authWithId(String.valueOf(r.data.identifier));
                        }
                        break;

                    case ERROR:
                        Log.d("LoginActivity", "Error: " + r.message);
                        getBinding().rightIncluded.verifyButton.setVisibility(View.VISIBLE);
                        getBinding().rightIncluded.verifyProgress.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Fires for any session update, but only an AUTHENTICATED state carrying data stores the
        // id and closes the screen.
        getViewModel().getAuthState().observe(this, authResponse -> {
            if (authResponse != null && authResponse.status == AuthResource.AuthStatus.AUTHENTICATED) {
                if (authResponse.data != null) {
                    userPrefs.setUserId(String.valueOf(authResponse.data.id));
                    onBackPressed();
                    finish();
                }
            }
        });

    }

    private void setClickListeners() {

        // Empty input and any length other than 11 characters get an inline error, and no request
        // is sent.
        getBinding().leftIncluded.sendOtpButton.setOnClickListener(v -> {
            String phoneNumber = getBinding().leftIncluded.phoneInput.getText().toString();
            if (!phoneNumber.isEmpty()) {
                if (phoneNumber.length() == 11) {
                    hideKeyboard();
                    // "88" is prepended and the result is stored on the view model, so an 11-digit
                    // entry becomes 13 digits. The resend button, verifyOtp and submitLogin all
                    // reuse this stored value.
                    getViewModel().phoneNumber = "88" + phoneNumber;
                    getViewModel().requestOtp(getViewModel().phoneNumber);
                } else {
                    getBinding().leftIncluded.phoneInput.setError("Enter valid mobile number!");
                }
            } else {
                getBinding().leftIncluded.phoneInput.setError("Enter mobile number");
            }
        });

        getBinding().rightIncluded.verifyButton.setOnClickListener(v -> {
            String otp = getBinding().rightIncluded.otpInput.getText().toString();
            // Only a code of exactly 4 characters is sent.
            if (otp.length() == 4) {
                hideKeyboard();
                getViewModel().verifyOtp(otp);
            } else {
                getBinding().rightIncluded.otpInput.setError("Please enter otp!");
            }
        });

        // Resend reuses the number stored by the last send and skips validation.
        getBinding().rightIncluded.resendButton.setOnClickListener(v -> getViewModel().requestOtp(getViewModel().phoneNumber));

        // The keyboard's Done action acts like pressing the panel's button and returns true to
        // consume the event; other actions fall through to default handling.
        getBinding().leftIncluded.phoneInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                getBinding().leftIncluded.sendOtpButton.performClick();
                return true;
            }
            return false;
        });

        getBinding().rightIncluded.otpInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                getBinding().rightIncluded.verifyButton.performClick();
                return true;
            }
            return false;
        });

    }

}
