/*
 * Shows a list of songs in one of five row layouts, picked once from the category string given at
 * construction and compared case-insensitively with CategoryTab names. onCreateViewHolder inflates
 * the matching data-binding row and sets the listeners and tab on it. onBindViewHolder runs the
 * same test, casts the holder to the matching class and sets the song and its position. Songs come
 * only through setItems: the first call reports the whole list as inserted, and later calls diff
 * the old list against the new one by song id and dispatch just the changes.
 */
package biz.brimenix.ringtone.ui.activity.main.fragments.home.category.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.FreeViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.LatestViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.LibraryViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.GanViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.holder.SingerViewHolder;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

import app.databinding.RowLibraryBinding;
import app.databinding.RowMusicBinding;
import app.databinding.RowSingerBinding;
import app.databinding.RowFreeBinding;
import app.databinding.RowLatestBinding;
import app.model.response.song.Song;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first setItems call, and getItemCount reports 0 meanwhile; only setItems
     * assigns it, always as a whole list.
     */
    private List<? extends Song> items;
    /**
     * Final, so create and bind always take the same branch; any value other than latest, singer,
     * gan or free, preview included, falls to the library row.
     */
    private final String userCategory;
    private final CategoryActionListener actionListener;
    /**
     * Set only on the gan, free and default rows; the latest and singer rows get just the action
     * listener.
     */
    private final CategoryItemListener itemListener;

    public CategoryAdapter(String category, CategoryActionListener listener,
                           CategoryItemListener itemListener) {
        this.userCategory = category;
        this.actionListener = listener;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding;
        // The cast cannot mismatch here because onCreateViewHolder chose the holder class by this
        // same test on the same final string.
        if (userCategory.equalsIgnoreCase(CategoryTab.latest.toString())) {
            LatestViewHolder latestViewHolder = (LatestViewHolder) holder;
            latestViewHolder.binding.setSong(items.get(position));
            latestViewHolder.binding.setPosition(position);

            binding = latestViewHolder.binding;
        } else if(userCategory.equalsIgnoreCase(CategoryTab.singer.toString())) {
            SingerViewHolder singerViewHolder = (SingerViewHolder) holder;
            singerViewHolder.binding.setSong(items.get(position));
            singerViewHolder.binding.setPosition(position);

            binding = singerViewHolder.binding;
        } else if(userCategory.equalsIgnoreCase(CategoryTab.gan.toString())) {
            GanViewHolder ganViewHolder = (GanViewHolder) holder;
            ganViewHolder.binding.setSong(items.get(position));
            ganViewHolder.binding.setPosition(position);

            binding = ganViewHolder.binding;
        } else if(userCategory.equalsIgnoreCase(CategoryTab.free.toString())) {
            FreeViewHolder freeViewHolder = (FreeViewHolder) holder;
            freeViewHolder.binding.setSong(items.get(position));
            freeViewHolder.binding.setPosition(position);

            binding = freeViewHolder.binding;
        } else {
            LibraryViewHolder libraryViewHolder = (LibraryViewHolder) holder;
            libraryViewHolder.binding.setSong(items.get(position));
            libraryViewHolder.binding.setPosition(position);

            binding = libraryViewHolder.binding;
        }
        // Applies the song and position at once instead of on the next frame, so a recycled row is
        // not drawn with its previous song.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every holder one adapter makes is of the same class, so the list
        // never mixes row layouts.
        RecyclerView.ViewHolder holder;
        if (userCategory.equalsIgnoreCase(CategoryTab.latest.toString())) {
            RowLatestBinding latestItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.row_latest, parent, false);

            latestItemBinding.setActionListener(actionListener);
            latestItemBinding.setCategoryTab(CategoryTab.latest);

            holder = new LatestViewHolder(latestItemBinding);
        } else if(userCategory.equalsIgnoreCase(CategoryTab.singer.toString())) {
            RowSingerBinding singerItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.row_singer, parent, false);

            singerItemBinding.setActionListener(actionListener);
            singerItemBinding.setCategoryTab(CategoryTab.singer);

            holder = new SingerViewHolder(singerItemBinding);
        } else if(userCategory.equalsIgnoreCase(CategoryTab.gan.toString())) {
            RowMusicBinding ganItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.row_music, parent, false);

            ganItemBinding.setActionListener(actionListener);
            ganItemBinding.setItemListener(itemListener);
            ganItemBinding.setCategoryTab(CategoryTab.gan);

            holder = new GanViewHolder(ganItemBinding);
        } else if(userCategory.equalsIgnoreCase(CategoryTab.free.toString())) {
            RowFreeBinding freeItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.row_free, parent, false);

            freeItemBinding.setActionListener(actionListener);
            freeItemBinding.setItemListener(itemListener);
            freeItemBinding.setCategoryTab(CategoryTab.free);

            holder = new FreeViewHolder(freeItemBinding);
        } else {
            RowLibraryBinding libraryItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.row_library, parent, false);

            libraryItemBinding.setActionListener(actionListener);
            libraryItemBinding.setItemListener(itemListener);
            // The default branch tags rows as library whatever the category string was, for
            // example preview or an unknown name.
            libraryItemBinding.setCategoryTab(CategoryTab.library);

            holder = new LibraryViewHolder(libraryItemBinding);
        }
        return holder;
    }

    public void setItems(final List<? extends Song> newItems) {
        // First call: there is nothing to diff against, so every position is reported inserted;
        // for example, three songs give notifyItemRangeInserted(0, 3).
        if (items == null) {
            items = newItems;
            notifyItemRangeInserted(0, items.size());
        } else {
            // Diff the old list against the new one and dispatch only the changes
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Song newItem = newItems.get(newItemPosition);
                    Song oldItem = items.get(oldItemPosition);
                    return newItem.songId.equals(oldItem.songId) &&
                            newItem.artistName.equalsIgnoreCase(oldItem.artistName);
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return items.get(oldItemPosition).songId.equals(newItems.get(newItemPosition).songId);
                }
            });

            // calculateDiff runs synchronously and reads items through the callback as the old
            // list, so the swap must come after it; it comes before dispatch so binds triggered by
            // the dispatched updates read the new list.
            items = newItems;
            result.dispatchUpdatesTo(this);
        }
    }
}
