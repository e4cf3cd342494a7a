package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChoiceItemBindingBase;
import app.model.response.subscription.Subscription;
import app.ui.listener.OnDataListener;

import biz.brimenix.ringtone.R;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.g_2<SubscriptionAdapter.SubscriptionViewHolder> {

    private List<? extends Subscription> items;
    private final OnDataListener handler;

    public SubscriptionAdapter(OnDataListener handler) {
        this.handler = handler;
    }

    @Override
    public SubscriptionViewHolder p(ViewGroup parent, int viewType) {
        ChoiceItemBindingBase binding = f_2
                .e(LayoutInflater.from(parent.getContext()), R.layout.row_subscription, parent,
                        false);
        binding.setListener(handler);
        return new SubscriptionViewHolder(binding);
    }

    /**
     * The first call stores the list directly. Later calls compare old and new before swapping. A
     * null newItems fails on its size.
     */
    public void setItems(List<? extends Subscription> newItems) {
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
                    // The id alone decides whether two rows are the same subscription. A null id
                    // in the old list throws here.
                    return items.get(oldItemPosition).id.equals(newItems.get(newItemPosition).id);
                }

                @Override
                public boolean a(int oldItemPosition, int newItemPosition) {
                    Subscription newItem = newItems.get(newItemPosition);
                    Subscription oldItem = items.get(oldItemPosition);
                    // Rows with equal id and status count as unchanged, even if other fields
                    // differ. A null id or status on the new item throws.
                    return newItem.id.equals(oldItem.id) && newItem.status.equals(oldItem.status);
                }
            });
            // Keep this after the comparison call. The anonymous callback reads the field itself,
            // so swapping first would make both sides the new list.
            items = newItems;
            result.e(this);
        }
    }

    @Override
    public int c() {
        // Zero rows until setItems has been called once.
        return items == null ? 0 : items.size();
    }

    @Override
    public void n(SubscriptionViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.m();
    }

    class SubscriptionViewHolder extends RecyclerView.d0 {

        private final ChoiceItemBindingBase binding;

        SubscriptionViewHolder(ChoiceItemBindingBase binding) {
            super(binding.q());
            this.binding = binding;
        }
    }
}
