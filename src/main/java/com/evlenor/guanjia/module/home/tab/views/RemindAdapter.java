/*
 * Supplies reminder entries as banner pages, each inflated from the remind item layout with a type
 * label, a content text and two default blocks. onCreateHolder looks up the four views once and
 * stores them in the holder. onBindView sets both texts on every bind and switches both blocks
 * together: visible for default entries, gone for all others.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.tab.data.RemindEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RemindAdapter extends BannerAdapter<RemindEntity, RemindAdapter.RemindViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    public RemindAdapter(Context context, List<RemindEntity> datas) {
        super(datas);
        this.context = context;
        // Created once from the constructor's context and reused for every page this adapter
        // creates.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindView(RemindViewHolder holder, RemindEntity data, int position, int size) {
        // Both texts are set before the visibility branch, for default and normal entries alike.
        holder.typeView.setText(data.getTypeName());
        holder.contentView.setText(data.getContent());
        if (data.isDefault()) {
            // Both blocks change in the same branch, so for any one item they are always both
            // shown or both gone.
            holder.typeDefaultBlock.setVisibility(View.VISIBLE);
            holder.contentDefaultBlock.setVisibility(View.VISIBLE);
        } else {
            holder.typeDefaultBlock.setVisibility(View.GONE);
            holder.contentDefaultBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public RemindViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params; the banner's
        // RecyclerView attaches the view itself.
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.home_tab_remind_item, parent, false);
        TextView typeView = itemView.findViewById(R.id.type);
        View typeDefaultBlock = itemView.findViewById(R.id.type_default_block);
        TextView contentView = itemView.findViewById(R.id.content);
        View contentDefaultBlock = itemView.findViewById(R.id.content_default_block);
        // contentView is passed before typeDefaultBlock, which matches the constructor's parameter
        // order rather than the order in which the views were found.
        return new RemindViewHolder(itemView, typeView, contentView, typeDefaultBlock, contentDefaultBlock);
    }

    /**
     * Holds direct view references so binding a page needs no lookups.
     */
    public static class RemindViewHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        View typeDefaultBlock;
        TextView contentView;
        View contentDefaultBlock;

        public RemindViewHolder(@NonNull View itemView, @NonNull TextView typeView, @NonNull TextView contentView, @NonNull View typeDefaultBlock, @NonNull View contentDefaultBlock) {
            super(itemView);
            this.typeView = typeView;
            this.contentView = contentView;
            this.typeDefaultBlock = typeDefaultBlock;
            this.contentDefaultBlock = contentDefaultBlock;
        }
    }
}
