/*
 * Shows each Plot_Pojo as a row containing only its plot name. The adapter keeps the list it was
 * given, the item count follows that list's size, and each bind writes the name at that position
 * into the row's single TextView.
 */
package com.fenretro.hruat.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretro.hruat.Model.Plot_Pojo;
import com.fenretro.hruat.R;

import java.util.ArrayList;

public class PlotAdapter extends RecyclerView.Adapter<PlotAdapter.CustomHolder> {

    private View view;
    private Context context;
    private ArrayList<Plot_Pojo> plot_pojoArrayList;

    public PlotAdapter(Context context, ArrayList<Plot_Pojo> plot_pojoArrayList) {

        this.context = context;
        this.plot_pojoArrayList = plot_pojoArrayList;
    }

    @Override
    public PlotAdapter.CustomHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.plot_adapter, null );
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlotAdapter.CustomHolder holder, final int position) {

        // Each bind reads the item fresh from the list at the given position, and no per-row state
        // is kept in the adapter.
        final Plot_Pojo plot_pojo  = plot_pojoArrayList.get(position);
        holder.mtextViewPlot.setText(plot_pojo.getPlot_name());

    }

    @Override
    public int getItemCount() {
        return plot_pojoArrayList.size();
    }

    /**
     * Finds the plot-name TextView once per inflated plot_adapter row, and later binds reuse it.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        TextView mtextViewPlot ;
        public CustomHolder(final View itemView) {
            super(itemView);

            mtextViewPlot = itemView.findViewById(R.id.tvPlotName);

        }
    }
}
