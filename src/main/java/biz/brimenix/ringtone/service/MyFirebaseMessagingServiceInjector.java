/*
 * Assigns the token store into the messaging service's package-private field during dagger member
 * injection.
 */
package biz.brimenix.ringtone.service;

import app.prefs.TokenPrefs;

public final class MyFirebaseMessagingServiceInjector {

  public static void injectTokenStore(MyFirebaseMessagingService instance, TokenPrefs tokenStore) {
    instance.tokenStore = tokenStore;
  }
}
