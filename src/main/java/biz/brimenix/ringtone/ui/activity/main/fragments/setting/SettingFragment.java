/*
 * Settings screen with three rows, language, theme and unsubscribe, each opened from either its
 * row or its icon. Language and theme choices are stored in the injected UiPrefs. The activity is
 * then restarted from its own intent so the screen is rebuilt under the new setting. A language
 * change also updates the Resources configuration first. Unsubscribe is confirmed in a dialog and
 * handed to MainActivity.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.databinding.FragmentSettingBinding;
import app.ui.listener.OnActionListener;
import app.ui.base.BaseFragment;
import app.ui.dialog.ThemeDialog;
import app.ui.dialog.UnsubscribeDialog;
import app.prefs.UiPrefs;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

import java.util.Locale;

public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingViewModel> {
    private ThemeDialog themeDialog;
    private UnsubscribeDialog unsubscribeDialog;
    /**
     * Set from outside through SettingFragmentMembersInjector. It is read whenever a dialog is
     * used, so it must be set before any row is tapped.
     */
    UiPrefs preferences;

    /**
     * Takes a code such as "en" or "bn" and lowercases it before building the Locale. API 17 and
     * up use Configuration.setLocale, and older versions set the locale field.
     */
    private void setLocale(String language) {
        // change the locale
        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            configuration.setLocale(new Locale(language.toLowerCase()));
        } else {
            configuration.locale = new Locale(language.toLowerCase());
        }
        // Applies the new locale to these Resources now. The restart below then rebuilds the
        // activity so its views load strings for it.
        res.updateConfiguration(configuration, displayMetrics);

        // save it in the preference
        preferences.setLanguage(language);
        // finally restart activity
        restartActivity();
    }

    private void setupClickListeners() {
        // Each setting's row and icon share one handler, so a tap on either opens the same dialog.
        getBinding().languageRow.setOnClickListener(v -> showLanguageDialog());
        getBinding().languageIcon.setOnClickListener(v -> showLanguageDialog());
        getBinding().themeRow.setOnClickListener(v -> openThemeDialog());
        getBinding().themeIcon.setOnClickListener(v -> openThemeDialog());
        getBinding().unsubscribeRow.setOnClickListener(v -> openUnsubscribeDialog());
        getBinding().unsubscribeIcon.setOnClickListener(v -> openUnsubscribeDialog());
    }

    /**
     * Hands the intent from requireActivity() to startActivity unchanged, so its extras are kept.
     */
    private void restartActivity() {
        Intent intent = requireActivity().getIntent();
        requireActivity().finish();
        startActivity(intent);
    }

    /**
     * Builds the theme dialog and the unsubscribe dialog that the setting rows open.
     */
    private void initHelpers() {
        // On a pick the dialog closes first. Only a theme that differs from the stored one is
        // saved and applied through an instant restart; picking the current theme just closes the
        // dialog.
        themeDialog = new ThemeDialog(requireActivity(), selectedTheme -> {
            themeDialog.closeDialog();
            if (!preferences.getTheme().equals(selectedTheme)) {
                preferences.setTheme(selectedTheme);
                restartActivityInstantly();
            }
        });

        // Confirming unsubscribes the user. requireActivity() must be a MainActivity, or the cast throws.
        unsubscribeDialog = new UnsubscribeDialog(requireActivity(), new OnActionListener() {
            @Override
            public void onAction() {
                ((MainActivity)requireActivity()).unsubscribe();
            }
        });
    }

    private void showLanguageDialog() {

        String[] languages = new String[2];

        languages[0] = "English";

        languages[1] = "বাংলা";

        AlertDialog.Builder languageDialog = new AlertDialog.Builder(requireActivity());
        languageDialog.setTitle(getResources().getString(R.string.select_a_language));
        // Index 0 for a stored "en" and 1 for any other stored value, so the Bengali entry is
        // checked whenever the language is not "en".
        int checkedItem = preferences.getLanguage().equals("en") ? 0 : 1;

        languageDialog.setSingleChoiceItems(languages, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing the entry that is already checked skips setLocale and its restart, and
                // the dialog still closes below.
                switch (which) {
                    case 0: {
                        if (checkedItem != which) setLocale("en");
                        break;
                    }
                    case 1: {
                        if (checkedItem != which) setLocale("bn");
                        break;
                    }

                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        languageDialog.create().show();
    }

    private void openThemeDialog() {
        themeDialog.showDialog();
    }

    private void openUnsubscribeDialog() {
        unsubscribeDialog.showDialog();
    }

    @Override
    public Class<SettingViewModel> getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
        // Both dialogs are rebuilt each time the view is created, bound to the current activity.
        initHelpers();
    }


    /**
     * Restarts without transitions. FLAG_ACTIVITY_NO_ANIMATION goes on the reused intent, and
     * overridePendingTransition(0, 0) follows both finish and startActivity to drop the exit and
     * entry animations.
     */
    public void restartActivityInstantly() {
        Intent intent = requireActivity().getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        requireActivity().finish();
        requireActivity().overridePendingTransition(0, 0);
        startActivity(intent);
        requireActivity().overridePendingTransition(0, 0);
    }
}
