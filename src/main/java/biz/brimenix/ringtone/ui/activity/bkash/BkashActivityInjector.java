package biz.brimenix.ringtone.ui.activity.bkash;

import com.appsflyer.AppsFlyerLib;

public final class BkashActivityInjector {

  public static void injectAppsFlyer(BkashActivity instance, AppsFlyerLib appsFlyer) {
    instance.appsFlyer = appsFlyer;
  }
}
