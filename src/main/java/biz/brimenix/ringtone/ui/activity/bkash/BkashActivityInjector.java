/*
 * Sets the activity's package-private AppsFlyer field, which trackSubscription uses to log the
 * subscribe event.
 */
package biz.brimenix.ringtone.ui.activity.bkash;

import com.appsflyer.AppsFlyerLib;

public final class BkashActivityInjector {

  public static void injectAppsFlyerLib(BkashActivity instance, AppsFlyerLib appsFlyer) {
    instance.appsFlyer = appsFlyer;
  }
}
