/*
 * Shows ServiceItem objects as RecyclerView rows through data binding, and every row gets the same
 * OnItemLoadedListener. The caller passes each new full list to setItems. The first list is
 * reported as a plain insert. Each later list is diffed against the held list by id and status, so
 * only changed rows are notified and rebound. onBindViewHolder reads rows from the held list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowPaymentBinding;
import app.model.response.service.ServiceItem;
import app.ui.listener.OnItemLoadedListener;

import biz.brimenix.ringtone.R;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    /**
     * Stays null until the first setItems call, which is the case the null check in getItemCount
     * handles; the list is the caller's own object, not a copy.
     */
    private List<? extends ServiceItem> items;
    private final OnItemLoadedListener handler;

    public PaymentAdapter(OnItemLoadedListener handler) {
        this.handler = handler;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowPaymentBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.row_payment, parent, false);
        // The handler is set once, when the row is inflated, so a recycled holder keeps it and
        // binding only swaps the model.
        binding.setHandler(handler);
        return new PaymentViewHolder(binding);
    }

    public void setItems(List<? extends ServiceItem> newItems) {
        // With no earlier list there is nothing to diff against, so a first list of three items is
        // reported as three insertions at positions 0 to 2.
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
                    return items.get(oldItemPosition).id.equals(newItems.get(newItemPosition).id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ServiceItem newItem = newItems.get(newItemPosition);
                    ServiceItem oldItem = items.get(oldItemPosition);
                    return newItem.id.equals(oldItem.id) && newItem.status.equals(oldItem.status);
                }
            });
            // Assigned only after calculateDiff has finished, because the callback reads this
            // field as the old list; assigning it earlier would compare the new list with itself.
            items = newItems;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        holder.binding.setModel(items.get(position));
        // Applies the new model now rather than on the next frame, so the row is laid out with its
        // current content.
        holder.binding.executePendingBindings();
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {

        private final RowPaymentBinding binding;

        public PaymentViewHolder(RowPaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
