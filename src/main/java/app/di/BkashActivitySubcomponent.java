/*
 * Injector for BkashActivity; its nested Factory produces an AndroidInjector for each
 * BkashActivity instance.
 */
package app.di;

import biz.brimenix.ringtone.ui.activity.bkash.BkashActivity;

import dagger.android.AndroidInjector;

public interface BkashActivitySubcomponent extends AndroidInjector<BkashActivity> {

  interface Factory extends AndroidInjector.Factory<BkashActivity> {}
}
