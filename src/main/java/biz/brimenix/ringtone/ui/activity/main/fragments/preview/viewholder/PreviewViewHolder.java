/*
 * Wraps a RowRingtoneBinding so the adapter can set data on a row; the binding's root becomes
 * itemView.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.preview.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowRingtoneBinding;

public class PreviewViewHolder extends RecyclerView.ViewHolder {

    public final RowRingtoneBinding binding;

    public PreviewViewHolder(RowRingtoneBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
