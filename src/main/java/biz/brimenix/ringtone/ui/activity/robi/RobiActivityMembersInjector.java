/*
 * Sets the activity's package-private analytics field directly from the supplied AppsFlyerLib
 * instance.
 */
package biz.brimenix.ringtone.ui.activity.robi;

import com.appsflyer.AppsFlyerLib;

public final class RobiActivityMembersInjector {
  public static void injectAppsFlyerLib(RobiActivity instance, AppsFlyerLib appsFlyerLib) {
    instance.appsFlyerLib = appsFlyerLib;
  }
}
