/*
 * View model for SettingFragment that holds no state.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.setting;

import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {
}
