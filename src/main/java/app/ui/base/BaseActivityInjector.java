/*
 * Provides static setters that write each dependency into a BaseActivity's fields. Sharing the
 * package lets them reach the package-private viewModelFactory, session and preferences fields.
 * Each call overwrites the field for any binding and view model type. The UiPrefs, factory,
 * SessionManager and ContentViewModel setters must run before BaseActivity.onCreate, which reads
 * those fields.
 */
package app.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.core.ContentViewModel;
import app.core.SessionManager;
import app.logging.LogController;
import app.prefs.TokenPrefs;
import app.prefs.UiPrefs;
import app.viewmodel.MapViewModelFactory;

public final class BaseActivityInjector {

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectViewModelFactory(BaseActivity<T, V> activity, MapViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectTokenPrefs(BaseActivity<T, V> activity, TokenPrefs tokenPrefs) {
        // The TokenPrefs lands in the field named session.
        activity.session = tokenPrefs;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectLogController(BaseActivity<T, V> activity, LogController logController) {
        // The LogController is stored in the field named appConfig.
        activity.appConfig = logController;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectContentViewModel(BaseActivity<T, V> activity, ContentViewModel viewModel) {
        activity.subscriptionViewModel = viewModel;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectSessionManager(BaseActivity<T, V> activity, SessionManager sessionManager) {
        activity.authViewModel = sessionManager;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectUiPrefs(BaseActivity<T, V> activity, UiPrefs preferences) {
        activity.preferences = preferences;
    }

}
