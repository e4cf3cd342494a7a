/*
 * Keeps the inflated row_library binding so CategoryAdapter can set each song and position on it;
 * its root becomes the item view.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowLibraryBinding;

public class LibraryViewHolder extends RecyclerView.ViewHolder {

    public final RowLibraryBinding binding;

    public LibraryViewHolder(RowLibraryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
