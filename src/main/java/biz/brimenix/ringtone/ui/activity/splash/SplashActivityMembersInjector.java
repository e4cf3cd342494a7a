/*
 * Assigns the splash activity's view model factory and UI preferences straight into its
 * package-private fields, with one static method for each field.
 */
package biz.brimenix.ringtone.ui.activity.splash;

import app.prefs.UiPrefs;
import app.viewmodel.MapViewModelFactory;

public final class SplashActivityMembersInjector {
  public static void injectViewModelFactory(SplashActivity instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUiPrefs(SplashActivity instance, UiPrefs themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
