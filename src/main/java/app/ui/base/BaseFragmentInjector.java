/*
 * Provides static setters that write each dependency into a BaseFragment. Sharing the package lets
 * them reach the package-private viewModelFactory and preferences fields. Each call overwrites the
 * field. The UiPrefs and factory setters must run before onCreate and onViewCreated read those
 * fields.
 */
package app.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.core.ContentViewModel;
import app.core.SessionManager;
import app.prefs.UiPrefs;
import app.viewmodel.MapViewModelFactory;

public final class BaseFragmentInjector {

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectContentViewModel(BaseFragment<T, V> activity, ContentViewModel viewModel) {
        activity.subscriptionViewModel = viewModel;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectViewModelFactory(BaseFragment<T, V> activity, MapViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectSessionManager(BaseFragment<T, V> activity, SessionManager sessionManager) {
        activity.authViewModel = sessionManager;
    }

    public static <T extends ViewDataBinding, V extends ViewModel>
    void injectUiPrefs(BaseFragment<T, V> activity, UiPrefs preferences) {
        activity.preferences = preferences;
    }

}
