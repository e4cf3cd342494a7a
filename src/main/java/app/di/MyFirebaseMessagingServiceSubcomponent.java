/*
 * Injector for MyFirebaseMessagingService; its nested Factory produces an AndroidInjector for each
 * service instance.
 */
package app.di;

import biz.brimenix.ringtone.service.MyFirebaseMessagingService;

import dagger.android.AndroidInjector;

public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {

  interface Factory extends AndroidInjector.Factory<MyFirebaseMessagingService> {}
}
