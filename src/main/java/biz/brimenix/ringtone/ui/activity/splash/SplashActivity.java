/*
 * Shows a themed splash screen while the session state resolves, then moves to MainActivity.
 * onCreate applies a theme from UI preferences, inflates the layout and gets SplashViewModel
 * through the injected factory. It then watches the auth state to decide when to leave and records
 * a referrer from a Firebase dynamic link if one launched the app. Every handled auth outcome
 * except LOADING schedules the same delayed move to MainActivity.
 */
package biz.brimenix.ringtone.ui.activity.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.prefs.UiPrefs;
import app.databinding.ActivitySplashBinding;
import app.viewmodel.MapViewModelFactory;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

public class SplashActivity extends dagger.android.support.DaggerAppCompatActivity {
    /**
     * Set through SplashActivityMembersInjector; both injected fields must be in place before
     * onCreate, which reads them.
     */
    MapViewModelFactory viewModelFactory;
    private SplashViewModel viewModel;
    private ActivitySplashBinding binding;
    UiPrefs themeProvider;

    private void handleDynamicLink() {
        // The listener is registered with the activity, so it is tied to the activity's lifecycle.
        // A missing link payload or link ends the callback quietly.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, data -> {
            if (data == null) {
                return;
            }
            Uri deepLink;
            deepLink = data.getLink();
            if (deepLink == null) {
                return;
            }
            Log.d("Splash_Activity", "dynamicLinks: " + deepLink);
            // For a link whose query is "invitedBy=abc", "abc" is passed to saveReferrer; links
            // without that parameter store nothing.
            String referredBy = deepLink.getQueryParameter("invitedBy");
            if (referredBy != null) {
                Log.d("Splash_Activity", "ReferrerUid: " + referredBy);
                viewModel.saveReferrer(referredBy);
            }
        });
    }

    private void navigateToMain() {
        // The 800 ms delay keeps the splash visible briefly, and finish removes it so Back from
        // MainActivity does not return here.
        new Handler().postDelayed(() -> {
            final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }, 800);
    }

    private void observeAuthState() {
        viewModel.getAuthState().observe(this, authResource -> {
            if (authResource != null) {
                // LOADING only shows the dots. Each other handled status leads to MainActivity,
                // with NOT_AUTHENTICATED and ERROR hiding the dots first.
                switch (authResource.status) {
                    case LOADING:
                        binding.progressDots.setVisibility(View.VISIBLE);
                        break;
                    case AUTHENTICATED:
                        navigateToMain();
                        break;
                    case NOT_AUTHENTICATED:
                        binding.progressDots.setVisibility(View.INVISIBLE);
                        navigateToMain();
                        break;
                    case ERROR:
                        Log.d("Splash_Activity", "observeData: " + authResource.message);
                        binding.progressDots.setVisibility(View.INVISIBLE);
                        navigateToMain();
                        break;
                }
            }
        });
    }

    public void applyTheme() {
        int themeId;
        // Only the eight names "One" to "Eight" map to a splash style; any other value returns
        // without calling setTheme, leaving the theme the activity already has.
        switch (themeProvider.getTheme()) {
            case "One":
                themeId = R.style.SplashTheme_One;
                break;
            case "Two":
                themeId = R.style.SplashTheme_Two;
                break;
            case "Three":
                themeId = R.style.SplashTheme_Three;
                break;
            case "Four":
                themeId = R.style.SplashTheme_Four;
                break;
            case "Five":
                themeId = R.style.SplashTheme_Five;
                break;
            case "Six":
                themeId = R.style.SplashTheme_Six;
                break;
            case "Seven":
                themeId = R.style.SplashTheme_Seven;
                break;
            case "Eight":
                themeId = R.style.SplashTheme_Eight;
                break;
            default:
                return;
        }
        setTheme(themeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated layout uses it.
        applyTheme();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // The view model is created before observeAuthState and handleDynamicLink, both of which
        // use it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);

        observeAuthState();
        handleDynamicLink();
    }

}
