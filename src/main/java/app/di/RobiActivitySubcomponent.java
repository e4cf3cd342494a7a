/*
 * Injector for RobiActivity; its nested Factory produces an AndroidInjector for each RobiActivity.
 */
package app.di;

import biz.brimenix.ringtone.ui.activity.robi.RobiActivity;

import dagger.android.AndroidInjector;

public interface RobiActivitySubcomponent extends AndroidInjector<RobiActivity> {

  interface Factory extends AndroidInjector.Factory<RobiActivity> {}
}
