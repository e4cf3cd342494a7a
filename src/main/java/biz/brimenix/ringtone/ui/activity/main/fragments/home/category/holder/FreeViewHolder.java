package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryBinding;

/**
 * Keeps the free row's binding so the adapter can set song and position when the row is rebound.
 */
public class FreeViewHolder extends RecyclerView.ViewHolder {

    public final CategoryBinding binding;

    public FreeViewHolder(CategoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
