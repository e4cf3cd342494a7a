/*
 * Keeps the inflated row_latest binding so CategoryAdapter can set each song and position on it;
 * its root becomes the item view.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowLatestBinding;

public class LatestViewHolder extends RecyclerView.ViewHolder {

    public final RowLatestBinding binding;

    public LatestViewHolder(RowLatestBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
