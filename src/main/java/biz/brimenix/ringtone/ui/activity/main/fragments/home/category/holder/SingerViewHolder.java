/*
 * Keeps the inflated row_singer binding so CategoryAdapter can set each song and position on it;
 * its root becomes the item view.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowSingerBinding;

public class SingerViewHolder extends RecyclerView.ViewHolder {

    public final RowSingerBinding binding;

    public SingerViewHolder(RowSingerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
