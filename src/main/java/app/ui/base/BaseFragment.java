/*
 * Generic base for data-bound fragments. onCreate applies the stored language, onCreateView
 * inflates the subclass layout, and onViewCreated builds the view model and starts watching the
 * session. Fields are filled through BaseFragmentInjector; DaggerFragment injects them when the
 * fragment attaches, so they are set before onCreate reads preferences. navigateTo relies on the
 * host being MainActivity and reads its navigator field.
 */
package app.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import biz.brimenix.ringtone.ui.activity.main.MainActivity;

import app.core.ContentViewModel;
import app.core.SessionManager;
import app.model.response.msisdn.MsisdnInfo;
import app.prefs.UiPrefs;
import app.viewmodel.MapViewModelFactory;

import java.util.Locale;

public abstract class BaseFragment<T extends ViewDataBinding, V extends ViewModel> extends dagger.android.support.DaggerFragment {

    private T binding;
    private V viewModel;
    // kept per fragment, so that each fragment observes the session with an observer of its own
    private MsisdnInfo authInfo;

    /**
     * Package-private so BaseFragmentInjector can assign it. It is read in onViewCreated.
     */
    MapViewModelFactory viewModelFactory;

    UiPrefs preferences;

    public SessionManager authViewModel;

    public ContentViewModel subscriptionViewModel;

    public abstract int getLayoutId();

    public abstract Class<V> getViewModelClass();

    public T getBinding() {
        return binding;
    }

    public V getViewModel() {
        return viewModel;
    }

    /**
     * getContext returns null once the fragment is detached. Any exception from building or
     * showing the toast is printed, not thrown.
     */
    public void showToast(String text) {
        try {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The cast fails if the host is any activity other than MainActivity, and requireActivity
     * throws when detached. A null navigator skips navigation silently.
     */
    public void navigateTo(int action, Bundle bundle) {
        NavController controller = ((MainActivity) requireActivity()).navigator;
        if (controller != null) {
            controller.navigate(action, bundle);
        }
    }

    /**
     * Edits the configuration of the Resources returned by getResources, the same steps
     * BaseActivity uses for its own locale.
     */
    private void setLocale(String language) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(language.toLowerCase()));
        } else {
            configuration.locale = new Locale((language.toLowerCase()));
        }

        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Observing with the view lifecycle owner removes the observer when the view is destroyed, so
     * each new view registers one fresh observer. Only AUTHENTICATED updates authInfo; other
     * statuses keep the last value.
     */
    private void observeAuth() {
        authViewModel.getSessionData().observe(getViewLifecycleOwner(), authResource -> {
            if (authResource != null) {
                switch (authResource.status) {
                    case AUTHENTICATED:
                        authInfo = authResource.data;
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after DaggerFragment has injected preferences during attach.
        setLocale(preferences.getLanguage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        Log.d("Base_Fragment", "onCreateView");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so each fragment instance has its own view model. A recreated
        // view gets the existing instance back.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
        observeAuth();
    }

}
