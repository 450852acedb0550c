/*
 * Self-contained grid of four columns whose adapter is built in the constructor and reads a
 * private list of FunctionBean. Each cell is a plain TextView showing the name with the icon above
 * it, coloured from the bean's colour resource, and a tap runs the bean's action. setFunction
 * replaces the list and redraws the whole grid.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.bean.FunctionBean;

import java.util.ArrayList;
import java.util.List;

/** A device's functions, four a row: icon over label; a tap runs the function. */
public class FunctionGridView extends RecyclerView {
    /**
     * Backs the adapter directly. It is changed only through setFunction, which also notifies the
     * adapter.
     */
    private final List<FunctionBean> functions = new ArrayList<>();

    public FunctionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                FunctionBean function = functions.get(position);
                TextView cell = (TextView) holder.itemView;
                cell.setText(function.getName());
                // getColor and getIcon are resource ids. The icon goes in the top slot, and 0
                // leaves the other three slots empty.
                cell.setTextColor(cell.getContext().getColor(function.getColor()));
                cell.setCompoundDrawablesWithIntrinsicBounds(0, function.getIcon(), 0, 0);
                // Runs the Runnable from the bean bound at this position when the cell is tapped.
                cell.setOnClickListener(v -> function.getAction().run());
            }

            @Override
            public int getItemCount() {
                return functions.size();
            }
        });
    }

    public void setFunction(List<FunctionBean> list) {
        // The identity check stops a caller that passes this same list back from clearing it
        // before the copy, which would leave the grid empty.
        if (list != functions) {
            functions.clear();
            functions.addAll(list);
        }
        notifyDataChange();
    }

    public void notifyDataChange() {
        // Rebinds every cell, so changes made to the function beans themselves also show.
        getAdapter().notifyDataSetChanged();
    }
}
