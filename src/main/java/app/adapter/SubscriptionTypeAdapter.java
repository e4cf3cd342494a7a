package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import biz.brimenix.ringtone.R;

import app.ui.listener.OnResultListener;
import app.databinding.AbstractTextBinding;
import app.model.response.subscriptionhistory.SubscriptionHistory;

import java.util.List;

public class SubscriptionTypeAdapter extends RecyclerView.g_2<SubscriptionTypeAdapter.SubscriptionTypeViewHolder> {

    private List<? extends SubscriptionHistory> items;
    private final OnResultListener handler;

    public SubscriptionTypeAdapter(OnResultListener handler) {
        this.handler = handler;
    }

    @Override
    public SubscriptionTypeViewHolder p(ViewGroup parent, int viewType) {
        AbstractTextBinding binding = f_2.e(LayoutInflater.from(parent.getContext()), R.layout.row_subscription_type, parent, false);
        binding.setPresenter(handler);
        return new SubscriptionTypeViewHolder(binding);
    }

    /**
     * The first call simply stores newItems. Later calls compare against the current list before
     * replacing it. Passing null throws when its size is read.
     */
    public void setItems(List<? extends SubscriptionHistory> newItems) {
        if (items == null) {
            items = newItems;
            k(0, newItems.size());
        } else {
            androidx.recyclerview.widget.f_2.c_2 result = androidx.recyclerview.widget.f_2.a(new androidx.recyclerview.widget.f_2.b_2() {
                @Override
                public int e() {
                    return items.size();
                }

                @Override
                public int d() {
                    return newItems.size();
                }

                @Override
                public boolean b(int oldItemPosition, int newItemPosition) {
                    // Old and new rows are paired by id only. equals is invoked on the old id,
                    // which therefore must not be null.
                    return items.get(oldItemPosition).id.equals(newItems.get(newItemPosition).id);
                }

                @Override
                public boolean a(int oldItemPosition, int newItemPosition) {
                    SubscriptionHistory newItem = newItems.get(newItemPosition);
                    SubscriptionHistory oldItem = items.get(oldItemPosition);
                    // Unchanged means same id and same status. Edits to other fields go unnoticed.
                    // The new item's id and status must be non-null.
                    return newItem.id.equals(oldItem.id) && newItem.status.equals(oldItem
                            .status);
                }
            });
            // The comparison callback reads the items field rather than a copy, so this swap must
            // happen only after the comparison has been computed.
            items = newItems;
            result.e(this);
        }
    }

    @Override
    public int c() {
        // items is null before the first setItems, so the count is zero.
        return items == null ? 0 : items.size();
    }

    @Override
    public void n(SubscriptionTypeViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.m();
    }

    class SubscriptionTypeViewHolder extends RecyclerView.d0 {

        private final AbstractTextBinding binding;

        SubscriptionTypeViewHolder(AbstractTextBinding binding) {
            super(binding.q());
            this.binding = binding;
        }
    }
}
