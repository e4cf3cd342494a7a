/*
 * Keeps the inflated row_free binding so CategoryAdapter can set each song and position on it; its
 * root becomes the item view.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowFreeBinding;

public class FreeViewHolder extends RecyclerView.ViewHolder {

    public final RowFreeBinding binding;

    public FreeViewHolder(RowFreeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
