/*
 * Generic base for data-bound activities. In onCreate it applies the stored language, picks a
 * theme by layout, inflates the subclass layout, builds the view model and starts observing
 * session and subscription state. Its dependencies sit in fields that BaseActivityInjector fills.
 * dagger.android injects them inside super.onCreate, so everything after that call can read them.
 * isAuthenticated and isSubscribed are public flags, kept current by the observers for subclasses
 * to read. Helpers show toasts, hide the keyboard and start other screens, optionally passing one
 * bundle under a fixed extra key.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import biz.brimenix.ringtone.R;

import app.core.ContentViewModel;
import app.core.SessionManager;
import app.logging.LogController;
import app.model.response.msisdn.MsisdnInfo;
import app.ui.dialog.LoadingDialog;
import app.prefs.TokenPrefs;
import app.prefs.UiPrefs;
import app.viewmodel.MapViewModelFactory;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Locale;

public abstract class BaseActivity<T extends ViewDataBinding, V extends ViewModel> extends DaggerAppCompatActivity {

    private T binding;
    private V viewModel;

    /**
     * Package-private so BaseActivityInjector in the same package can assign it. It is read in
     * onCreate to create the view model.
     */
    MapViewModelFactory viewModelFactory;

    TokenPrefs session;

    public LogController appConfig;

    UiPrefs preferences;

    /**
     * Source of session LiveData. observeState derives isAuthenticated from it.
     */
    public SessionManager authViewModel;

    /**
     * Source of subscription loading LiveData. observeState derives isSubscribed from it.
     */
    public ContentViewModel subscriptionViewModel;

    public boolean isAuthenticated = false;

    public boolean isSubscribed = false;

    public LoadingDialog loadingDialog;

    /**
     * Besides being inflated, this id is compared with activity_main and activity_login to choose
     * the theme.
     */
    public abstract int getLayoutId();

    public abstract Class<V> getViewModelClass();

    public T getBinding() {
        return binding;
    }

    public V getViewModel() {
        return viewModel;
    }

    public void showToast(String text) {
        Toast.makeText(
                this,
                text,
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Reads the bundle that startScreenWithBundle stores under KEY_BUNDLE. It returns null when
     * the activity was started without one, for example through startScreen.
     */
    public Bundle getIntentBundle() {
        return getIntent().getBundleExtra("KEY_BUNDLE");
    }

    /**
     * The focused view is needed only for its window token. With no focus, or no input method
     * service, nothing happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void startScreen(Class<? extends AppCompatActivity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * The started activity reads this bundle back through getIntentBundle, which uses the same
     * key.
     */
    public void startScreenWithBundle(Class<? extends AppCompatActivity> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);

        intent.putExtra("KEY_BUNDLE", bundle);
        startActivity(intent);
    }

    /**
     * Edits the shared Resources configuration in place. The language is lowercased, so "EN" and
     * "en" give the same Locale. A null language throws on toLowerCase.
     */
    private void setLocale(String language) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        // Configuration.setLocale exists only from API 17. Older versions assign the public locale
        // field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(language.toLowerCase()));
        } else {
            configuration.locale = new Locale((language.toLowerCase()));
        }

        // Writes the edited configuration back, so resource lookups made afterwards, including the
        // layout inflated in onCreate, use the new locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void observeState() {
        authViewModel.getSessionData().observe(this, authResource -> {
            if (authResource != null) {
                switch (authResource.status) {
                    case AUTHENTICATED:
                        MsisdnInfo info = authResource.data;
                        // AUTHENTICATED with null data leaves isAuthenticated as it was. Any
                        // status not listed in the switch also changes nothing.
                        if (info != null) {
                            isAuthenticated = true;
                        }
                        break;
                    case NOT_AUTHENTICATED:
                        isAuthenticated = false;
                        break;
                }
            }
        });

        subscriptionViewModel.getLoadingData().observe(this, loadingResource -> {
            if (loadingResource != null) {
                switch (loadingResource.status) {
                    case SUCCESS:
                        // A SUCCESS without data keeps the previous flag. Otherwise the value is
                        // unboxed into isSubscribed.
                        if (loadingResource.data != null) {
                            isSubscribed = loadingResource.data;
                        }
                        break;
                    case ERROR:
                        Log.d("Base_Activity", "CheckSubscription: " + loadingResource.message);
                        break;
                    case LOADING:
                        Log.d("Base_Activity", "CheckSubscription: " + "Loading");
                        break;
                }
            }
        });
    }

    /**
     * Maps the stored theme name to a login style. A name outside "One" to "Eight" sets no style,
     * and a null name throws in the string switch.
     */
    private void applyLoginTheme() {
        switch (preferences.getTheme()) {
            case "One":
                setTheme(R.style.LoginTheme_One);
                break;
            case "Two":
                setTheme(R.style.LoginTheme_Two);
                break;
            case "Three":
                setTheme(R.style.LoginTheme_Three);
                break;
            case "Four":
                setTheme(R.style.LoginTheme_Four);
                break;
            case "Five":
                setTheme(R.style.LoginTheme_Five);
                break;
            case "Six":
                setTheme(R.style.LoginTheme_Six);
                break;
            case "Seven":
                setTheme(R.style.LoginTheme_Seven);
                break;
            case "Eight":
                setTheme(R.style.LoginTheme_Eight);
                break;
        }
    }

    /**
     * Uses the same eight names as applyLoginTheme, but maps them to the main app styles.
     */
    private void applyAppTheme() {
        switch (preferences.getTheme()) {
            case "One":
                setTheme(R.style.AppTheme_One);
                break;
            case "Two":
                setTheme(R.style.AppTheme_Two);
                break;
            case "Three":
                setTheme(R.style.AppTheme_Three);
                break;
            case "Four":
                setTheme(R.style.AppTheme_Four);
                break;
            case "Five":
                setTheme(R.style.AppTheme_Five);
                break;
            case "Six":
                setTheme(R.style.AppTheme_Six);
                break;
            case "Seven":
                setTheme(R.style.AppTheme_Seven);
                break;
            case "Eight":
                setTheme(R.style.AppTheme_Eight);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, where preferences gets injected, and before setContentView,
        // so the inflated layout uses the chosen locale.
        setLocale(preferences.getLanguage());

        // The theme is set only for these two layouts, and it has to come before setContentView to
        // affect the inflated views.
        if (getLayoutId() == R.layout.activity_main) {
            applyAppTheme();
        } else if (getLayoutId() == R.layout.activity_login) {
            applyLoginTheme();
        }

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData expressions in the layout refresh while this activity is active.
        binding.setLifecycleOwner(this);
        // Scoped to this activity, so the same instance is returned after a configuration change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
        // Must follow injection, because it dereferences authViewModel and subscriptionViewModel.
        observeState();

        // Created on every onCreate. Subclasses show or hide it around their own work.
        loadingDialog = new LoadingDialog(this);
    }
}
