/*
 * Binds each Withdraw in a list to one row of the success_item layout, showing mobile, method,
 * refer, date and amount. The list is stored by reference, not copied, so the fragments that clear
 * and refill it change what this adapter shows. The context argument is not kept.
 */
package com.jalsatra.bdcashbundo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsatra.bdcashbundo.model.Withdraw;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    List<Withdraw> items;

    public TransactionAdapter(Context context, List<Withdraw> items) {
        this.items=items;
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call, so it reflects the list's current
        // contents.
        return items.size();
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // Row views are looked up once in the holder, and binding only sets their text.
        holder.mobileText.setText(items.get(position).getMobile());
        holder.methodText.setText(items.get(position).getMethod());
        holder.referText.setText(items.get(position).getRefer());
        holder.dateText.setText(items.get(position).getDate());
        // Amount is a Long, so String.valueOf shows "1500" for 1500L and the text "null" when the
        // field is absent.
        holder.amountText.setText(String.valueOf((items.get(position).getAmount())));
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.success_item,parent,false);
        return new TransactionViewHolder(view);
    }
    class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView amountText;
        private TextView mobileText;
        private TextView methodText;
        private TextView referText;
        public TransactionViewHolder(View itemView) {
            super(itemView);
            mobileText=itemView.findViewById(R.id.mobilenos);
            methodText = itemView.findViewById(R.id.mathuds);
            amountText = itemView.findViewById(R.id.balanceids);
            referText = itemView.findViewById(R.id.referelids);
            dateText = itemView.findViewById(R.id.dateids);
        }
    }
}
