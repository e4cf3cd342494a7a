/*
 * Presents SubscriptionHistory records as RecyclerView rows built with data binding, and each row
 * is given the same OnResultListener as its presenter. setItems takes a complete replacement list.
 * The first list is inserted as one block. Later lists are matched to the held list by id and
 * compared by status through DiffUtil, so the adapter sends only the moves, insertions, removals
 * and changes that result.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import biz.brimenix.ringtone.R;

import app.ui.listener.OnResultListener;
import app.databinding.RowSubscriptionTypeBinding;
import app.model.response.subscriptionhistory.SubscriptionHistory;

import java.util.List;

public class SubscriptionTypeAdapter extends RecyclerView.Adapter<SubscriptionTypeAdapter.SubscriptionTypeViewHolder> {

    /**
     * Holds the caller's list itself, not a copy; if that list is changed later without a call to
     * setItems, the adapter's count no longer matches what it has notified.
     */
    private List<? extends SubscriptionHistory> items;
    private final OnResultListener handler;

    public SubscriptionTypeAdapter(OnResultListener handler) {
        this.handler = handler;
    }

    @Override
    public SubscriptionTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubscriptionTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_subscription_type, parent, false);
        // Set once per created row; binding later only replaces the item.
        binding.setPresenter(handler);
        return new SubscriptionTypeViewHolder(binding);
    }

    public void setItems(List<? extends SubscriptionHistory> newItems) {
        if (items == null) {
            items = newItems;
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
                    // Identity is the id field alone, so an old record and a new record with equal
                    // ids are treated as one row that may have moved.
                    return items.get(oldItemPosition).id.equals(newItems.get(newItemPosition).id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SubscriptionHistory newItem = newItems.get(newItemPosition);
                    SubscriptionHistory oldItem = items.get(oldItemPosition);
                    // Status is the only field checked beyond id, so a record whose other fields
                    // changed is not rebound.
                    return newItem.id.equals(oldItem.id) && newItem.status.equals(oldItem
                            .status);
                }
            });
            // Assigned after the diff is computed, since the callback above reads this field as
            // the old side.
            items = newItems;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(SubscriptionTypeViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Forces pending binding work now, so the row reflects this position's record before
        // RecyclerView lays it out.
        holder.binding.executePendingBindings();
    }

    class SubscriptionTypeViewHolder extends RecyclerView.ViewHolder {

        private final RowSubscriptionTypeBinding binding;

        SubscriptionTypeViewHolder(RowSubscriptionTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
