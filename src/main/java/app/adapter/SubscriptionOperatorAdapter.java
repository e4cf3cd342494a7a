/*
 * Lists ActiveSubscription entries in a RecyclerView, with each row inflated through data binding
 * and given the shared OnDetailListener. New data always arrives as a whole list through setItems.
 * After the first list, DiffUtil works out the changes from each entry's id and status and sends
 * them to the adapter as fine-grained notifications instead of a full refresh.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowSubscriptionOperatorBinding;
import app.model.response.activesubscription.ActiveSubscription;
import app.ui.listener.OnDetailListener;

import biz.brimenix.ringtone.R;

import java.util.List;

public class SubscriptionOperatorAdapter extends RecyclerView.Adapter<SubscriptionOperatorAdapter.SubscriptionOperatorViewHolder> {

    private List<? extends ActiveSubscription> items;
    /**
     * One listener serves every row; it is fixed at construction and copied into each binding when
     * that row is created.
     */
    private final OnDetailListener handler;

    public SubscriptionOperatorAdapter(OnDetailListener handler) {
        this.handler = handler;
    }

    @Override
    public SubscriptionOperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubscriptionOperatorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_subscription_operator, parent, false);
        binding.setListener(handler);
        return new SubscriptionOperatorViewHolder(binding);
    }

    public void setItems(List<? extends ActiveSubscription> newItems) {
        if (items == null) {
            items = newItems;
            // The held list starts empty from the adapter's view, so the whole new list is
            // announced as inserted from position 0.
            notifyItemRangeInserted(0, newItems.size());

        } else {
            // calculateDiff runs synchronously on the calling thread before the field is replaced,
            // and its cost grows with the sizes of both lists.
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
                    return items.get(oldItemPosition).id.equals(newItems.get(newItemPosition).id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ActiveSubscription newItem = newItems.get(newItemPosition);
                    ActiveSubscription oldItem = items.get(oldItemPosition);
                    // An entry whose id matches but whose status differs is reported as changed
                    // and rebound; an entry with equal id and equal status is left as it is.
                    return newItem.id.equals(oldItem.id) && newItem.status.equals(oldItem.status);
                }
            });
            // Replacing the list before dispatching keeps getItemCount and onBindViewHolder
            // consistent with the notifications that dispatchUpdatesTo sends.
            items = newItems;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(SubscriptionOperatorViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Pending binding work is run now, so the row shows this position's entry before
        // RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    class SubscriptionOperatorViewHolder extends RecyclerView.ViewHolder {

        private final RowSubscriptionOperatorBinding binding;

        SubscriptionOperatorViewHolder(RowSubscriptionOperatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
