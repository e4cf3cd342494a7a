package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;

/**
 * Keeps the gan row's binding so the adapter can set song and position when the row is rebound.
 */
public class GanViewHolder extends RecyclerView.ViewHolder {

    public final CategoryItemBinding binding;

    public GanViewHolder(CategoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
