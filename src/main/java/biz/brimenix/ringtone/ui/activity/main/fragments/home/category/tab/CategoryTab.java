/*
 * Tab names; CategoryAdapter compares its category string against them, ignoring case.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab;

public enum CategoryTab {
    latest, singer, gan, library, free, preview
}
