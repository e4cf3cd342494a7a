/*
 * Shows a list of Song objects as data-bound row_ringtone rows. setRingtones is the only way data
 * enters: the first call adopts the list and reports every row as inserted, and later calls diff
 * against the held list so only changed rows update. The adapter reports zero items until that
 * first call.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.preview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.preview.viewholder.PreviewViewHolder;

import app.databinding.RowRingtoneBinding;
import app.model.response.song.Song;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewViewHolder> {

    /**
     * Null until the first setRingtones call; holds the caller's list itself, not a copy.
     */
    private List<? extends Song> ringtones;

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        holder.binding.setRingtone(ringtones.get(position));
        // Applies the new song to the row's views right away rather than on a later frame, so a
        // recycled row never shows the previous song.
        holder.binding.executePendingBindings();
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowRingtoneBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_ringtone, parent, false);

        PreviewViewHolder holder= new PreviewViewHolder(binding);

        return holder;
    }

    public void setRingtones(final List<? extends Song> newRingtones){
        if(ringtones==null){
            ringtones=newRingtones;
            notifyItemRangeInserted(0, newRingtones.size());
        }
        else{
            // Rows match by songId, and a matched row is redrawn only if artistName differs
            // ignoring case. Example: old songIds [1,2] and new [2,3] remove 1, insert 3 and keep
            // 2.
            DiffUtil.DiffResult result= DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return ringtones.size();
                }

                @Override
                public int getNewListSize() {
                    return newRingtones.size();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Song newProduct= newRingtones.get(newItemPosition);
                    Song oldProduct= ringtones.get(oldItemPosition);
                    return newProduct.songId.equals(oldProduct.songId) &&
                            newProduct.artistName.equalsIgnoreCase(oldProduct.artistName);

                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return ringtones.get(oldItemPosition).songId.equals(newRingtones.get(newItemPosition).songId);
                }
            });

            // calculateDiff has already read the old list through the callback, so the field is
            // swapped only now, before the updates are dispatched.
            ringtones= newRingtones;
            result.dispatchUpdatesTo(PreviewAdapter.this);
        }
    }

    @Override
    public int getItemCount() {
        return ringtones == null ? 0 : ringtones.size();
    }

    public Song getRingtone(int position) {

        return ringtones.get(position);
    }
}
