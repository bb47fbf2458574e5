/*
 * Shows function modules as rows, each with an icon and a name, and reports taps by position. The
 * holder caches the row layout, icon and title. onBindViewHolder fills these from the module at
 * that position and sets a click handler that calls the listener given to setListener, if one is
 * set. A null module list shows no rows.
 */
package com.quadavex.media.ui.chief.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.NewsFunctionalModules;

import app.util2.ImageLoader;

import java.util.List;

public class ChiefFunctionAdapter extends RecyclerView.Adapter {

    //声明一个监听接口,定义方法
    public interface OnFunctionItemClickListener {
        void onItemClick(int position);
    }

    private OnFunctionItemClickListener listener;

    private Context context;
    private List<NewsFunctionalModules> modules;

    public ChiefFunctionAdapter(Context context, List<NewsFunctionalModules> functionalModulesData) {
        this.context = context;
        this.modules = functionalModulesData;
    }

    @Override
    public int getItemCount() {
        // A null module list counts as zero rows rather than throwing.
        return modules == null ? 0 : modules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates viewHolder instances.
        viewHolder myHolder = (viewHolder) holder;
        myHolder.titleView.setText(modules.get(position).getModuleName());
        ImageLoader.loadCircle(myHolder.icon, modules.get(position).getModuleIcon());
        // A new handler is set on each bind and captures the position at bind time, so it reports
        // the right index only while the data has not shifted without a rebind.
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so calling setListener after binding
                // still takes effect.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_chief_item_functional, parent, false);
        return new viewHolder(view);
    }

    // 设置点击监听
    public void setListener(OnFunctionItemClickListener listener) {
        this.listener = listener;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView icon;
        public TextView titleView;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            layout=(LinearLayout) itemView.findViewById(R.id.item_functional_layout);
            icon=(ImageView)itemView.findViewById(R.id.item_functional_image);
            titleView=(TextView) itemView.findViewById(R.id.item_functional_tv);

        }
    }


    /**
     * Returns the adapter's current listener, which is null until setListener is called.
     */
    public static OnFunctionItemClickListener getListener(ChiefFunctionAdapter adapter) {
        return adapter.listener;
    }
}
