/*
 * Keeps the login flow's state as LiveData for the activity. It calls the profile repository to
 * request and verify codes and submit the login, mirrors each result into its own
 * MediatorLiveData, runs the resend countdown and hands a loaded profile to the session manager.
 * The phone number stored by requestOtp is read by verifyOtp and submitLogin, so a request must
 * come first.
 */
package biz.brimenix.ringtone.ui.activity.login;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.core.SessionManager;
import app.model.response.IdResponse;
import app.model.response.StringResponse;
import app.model.response.msisdn.MsisdnInfo;
import app.repository.AuthResource;
import app.repository.Resource;
import app.repository.profile.ProfileRepository;

public class LoginViewModel extends ViewModel {

    private final ProfileRepository repository;
    private final SessionManager authManager;
    private CountDownTimer timer;
    /**
     * Empty until the activity writes it or requestOtp runs.
     */
    String phoneNumber = "";

    private MediatorLiveData<String> countDown = new MediatorLiveData<>();
    private MediatorLiveData<Resource<StringResponse>> otpRequestState = new MediatorLiveData<>();
    private MediatorLiveData<Resource<StringResponse>> verifyOtpState = new MediatorLiveData<>();
    private MediatorLiveData<Resource<IdResponse>> loginState = new MediatorLiveData<>();

    public LoginViewModel(ProfileRepository repository, SessionManager authManager) {
        this.repository = repository;
        this.authManager = authManager;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the current countdown so that no ticks are posted after the view model is gone.
        if (timer != null) timer.cancel();
    }

    void authWithId(String userId) {
        Log.d("LoginViewModel", "authWithId: " + userId);
        // The outcome is not returned here; it reaches the activity through getAuthState, which
        // exposes the session manager's data.
        authManager.bindSessionData(repository.getProfile(userId));
    }

    LiveData<String> getCountDown() {
        return countDown;
    }

    LiveData<AuthResource<MsisdnInfo>> getAuthState() {
        return authManager.getSessionData();
    }

    /**
     * Request OTP
     */
    void requestOtp(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // LOADING is posted before the repository call so the UI can show progress. Each source
        // forwards only its first value and is then removed, so repeated calls do not leave
        // several sources attached.
        otpRequestState.postValue(Resource.loading(null));
        LiveData<Resource<StringResponse>> source = repository.requestOtp(phoneNumber);
        otpRequestState.addSource(source, r -> {
            otpRequestState.postValue(r);
            otpRequestState.removeSource(source);
        });
    }

    LiveData<Resource<StringResponse>> getOtpRequestState() {
        return otpRequestState;
    }

    void startCountDown() {
        // Runs 60000 ms in 1000 ms ticks. A tick with 59999 ms left posts "59", and onFinish posts
        // the "Finish" sentinel the activity watches for.
        timer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                String timeStr = String.valueOf(millisUntilFinished / 1000);
                countDown.postValue(timeStr);
            }

            public void onFinish() {
                countDown.postValue("Finish");
            }

        }.start();
    }

    void submitLogin() {
        loginState.postValue(Resource.loading(null));
        LiveData<Resource<IdResponse>> source = repository.submitUserInfo("0", "", phoneNumber, "", null);
        loginState.addSource(source, r -> {
            loginState.postValue(r);
            loginState.removeSource(source);
        });
    }

    LiveData<Resource<IdResponse>> getLoginState() {
        return loginState;
    }

    /**
     * Verify OTP
     */
    void verifyOtp(String otp) {
        verifyOtpState.postValue(Resource.loading(null));
        LiveData<Resource<StringResponse>> source = repository.verifyOtp(phoneNumber, otp);
        verifyOtpState.addSource(source, r -> {
            verifyOtpState.postValue(r);
            verifyOtpState.removeSource(source);
        });
    }

    LiveData<Resource<StringResponse>> getVerifyOtpState() {
        return verifyOtpState;
    }

}
