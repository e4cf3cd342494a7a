/*
 * Starts restoring the session as soon as it is constructed: a stored user id loads that profile
 * into the session manager, otherwise the session is logged out. The activity then observes the
 * session manager's state and can save a referrer id.
 */
package biz.brimenix.ringtone.ui.activity.splash;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.SessionManager;
import app.prefs.UserPrefs;
import app.model.response.msisdn.MsisdnInfo;
import app.repository.AuthResource;
import app.data.profile.ProfileRepository;

public class SplashViewModel extends ViewModel {

    private final ProfileRepository loginUseCase;
    private final SessionManager authRepository;
    private final UserPrefs preferences;

    SplashViewModel(ProfileRepository loginUseCase, SessionManager authRepository, UserPrefs preferences) {
        this.loginUseCase = loginUseCase;
        this.authRepository = authRepository;
        this.preferences = preferences;
        checkSavedLogin();
    }

    private void authenticate(String userId) {
        Log.d("SplashViewModel", "authWithId: " + userId);
        // The profile load stream is handed to the session manager, whose session data
        // getAuthState exposes.
        authRepository.bindSessionData(loginUseCase.loadProfile(userId));
    }

    private void checkSavedLogin() {
        // A stored id of "-1", compared ignoring case, sends the session to logout instead of
        // loading a profile.
        if (!preferences.getUserId().equalsIgnoreCase("-1")) {
            authenticate(preferences.getUserId());
        } else {
            authRepository.logout();
        }
    }

    LiveData<AuthResource<MsisdnInfo>> getAuthState() {
        return authRepository.getSessionData();
    }

    void saveReferrer(String userId) {
        preferences.setInvitedBy(userId);
    }
}
