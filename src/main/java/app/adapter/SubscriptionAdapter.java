/*
 * Binds Subscription objects to RecyclerView rows and gives every row the same OnDataListener.
 * setItems replaces the shown list. The first call notifies a range insert. Each later call
 * computes a DiffUtil result between the held list and the new one, swaps the lists, then
 * dispatches that result to this adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowSubscriptionBinding;
import app.model.response.subscription.Subscription;
import app.ui.listener.OnDataListener;

import biz.brimenix.ringtone.R;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    /**
     * Null until setItems first runs, and getItemCount reports 0 in that state, so no row is bound
     * before data arrives.
     */
    private List<? extends Subscription> items;
    private final OnDataListener handler;

    public SubscriptionAdapter(OnDataListener handler) {
        this.handler = handler;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubscriptionBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.row_subscription, parent,
                        false);
        binding.setListener(handler);
        return new SubscriptionViewHolder(binding);
    }

    public void setItems(List<? extends Subscription> newItems) {
        if (items == null) {
            items = newItems;
            // newItems has its size read here straight away, so this path needs a non-null list.
            notifyItemRangeInserted(0, newItems.size());
        } else {
            androidx.recyclerview.widget.DiffUtil.DiffResult result = androidx.recyclerview.widget.DiffUtil.calculateDiff(new androidx.recyclerview.widget.DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows count as the same item when their id fields are equal, so with old ids
                    // [a, b] and new ids [b, c] the diff reports a removed and c inserted, while b
                    // is at most moved or changed.
                    return items.get(oldItemPosition).id.equals(newItems.get(newItemPosition).id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Subscription newItem = newItems.get(newItemPosition);
                    Subscription oldItem = items.get(oldItemPosition);
                    // Only id and status are compared, so a difference in any other field does not
                    // mark the row as changed and it is not rebound for it.
                    return newItem.id.equals(oldItem.id) && newItem.status.equals(oldItem.status);
                }
            });
            // The list is swapped before dispatch so that getItemCount and onBindViewHolder
            // already match the notifications that follow.
            items = newItems;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
    }

    class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        private final RowSubscriptionBinding binding;

        SubscriptionViewHolder(RowSubscriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
