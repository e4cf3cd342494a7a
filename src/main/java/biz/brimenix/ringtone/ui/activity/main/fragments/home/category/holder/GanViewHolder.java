/*
 * Keeps the row_music binding used for the gan category so CategoryAdapter can rebind song and
 * position; its root is the item view.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowMusicBinding;

public class GanViewHolder extends RecyclerView.ViewHolder {

    public final RowMusicBinding binding;

    public GanViewHolder(RowMusicBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
