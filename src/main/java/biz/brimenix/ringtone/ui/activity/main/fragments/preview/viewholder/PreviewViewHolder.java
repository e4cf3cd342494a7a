package biz.brimenix.ringtone.ui.activity.main.fragments.preview.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;

/**
 * Keeps the item binding so the adapter can set a new ringtone on rebind.
 */
public class PreviewViewHolder extends RecyclerView.ViewHolder {

    public final ImageItemBinding binding;

    public PreviewViewHolder(ImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
