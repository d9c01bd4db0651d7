/*
 * Shows one FineTeaView per ResourceEntity, each inflated from home_item_fine_tea_view. Binding
 * hands the entity to the view through setList and then calls refreshVisibility, leaving all
 * rendering to FineTeaView.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.ResourceEntity;
import com.ixrarex.riso.shell.view.FineTeaView;

import java.util.List;

public class RisoSpecialEditionAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ResourceEntity> entities = null;

    private LayoutInflater inflater;


    public RisoSpecialEditionAdpater(Context context, List<ResourceEntity> entities) {
        inflater = LayoutInflater.from(context);
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        // A null entity list counts as empty and shows no rows.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.home_item_fine_tea_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(entities.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private FineTeaView fineTeaView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The FineTeaView is looked up once per holder and reused for every entity bound to
            // it.
            fineTeaView = itemView.findViewById(R.id.ftv_product);
        }
        public void bind(ResourceEntity entities){
            // The data is handed over first, and refreshVisibility is then called on the view that
            // now holds it.
            fineTeaView.setList(entities);
            fineTeaView.refreshVisibility();
        }
    }
}
