/*
 * Holds three views of the category list screen, two containers and a recycler view, which a
 * subclass looks up and hands to the constructor once; the fields are final, so they stay fixed
 * for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the category list screen: progress and not-found containers around a recycler view.
 */
public abstract class FragmentRingtoneListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final LinearLayout notFoundContainer;
    @NonNull
    public final RecyclerView categoryList;


    /**
     * Only stores the views it is given; the subclass decides which found view goes into each
     * parameter.
     */
    protected FragmentRingtoneListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout progressContainer, LinearLayout notFoundContainer
            , RecyclerView categoryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressContainer;
        this.notFoundContainer = notFoundContainer;
        this.categoryList = categoryList;
    }

}
