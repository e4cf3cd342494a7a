package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RingtoneItemBinding;

/**
 * Keeps the library row's binding, used for every unmatched category, so song and position can be
 * set on rebind.
 */
public class LibraryViewHolder extends RecyclerView.ViewHolder {

    public final RingtoneItemBinding binding;

    public LibraryViewHolder(RingtoneItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
