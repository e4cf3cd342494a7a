package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBindingBase;

/**
 * Keeps the singer row's binding so the adapter can set song and position each time the row is
 * rebound.
 */
public class SingerViewHolder extends RecyclerView.ViewHolder {

    public final CategoryItemBindingBase binding;

    public SingerViewHolder(CategoryItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
