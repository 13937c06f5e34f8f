/*
 * Shows live categories as rows with thumbnail, name, description and a radio state; rows that own
 * sub-categories show an arrow and a nested four-column grid of sub-category names. Tapping such a
 * row toggles that grid and records it in expandedPositions so rebinding keeps it. Tapping a row
 * without sub-categories, or any sub-category cell, goes through dispatchClick, which reports a
 * Bundle with classID, className and subClassName to the listener. The layout manager captured on
 * attach scrolls the last row into view when it expands.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.custom.MyRadioButton;
import com.valmetix.common.model.CategoryItem;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.adapter.BaseRecyclerAdapter;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadyClassAdapter extends RecyclerView.Adapter<ReadyClassAdapter.ReadyClassHolder> {
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private Context context;
    private List<CategoryItem> classes;
    /**
     * Positions stored as strings, e.g. row 3 as "3".
     */
    private List<String> expandedPositions;//记录展开的position
    private LinearLayoutManager layoutManager;
    private OnItemClickListener<Bundle> listener;

    public ReadyClassAdapter(Context context, List<CategoryItem> list) {
        this.context = context;
        classes = list;
        expandedPositions = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // Does nothing; every bind replaces it on the row with the expand and collapse handler
        // below.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast needs a LinearLayoutManager or a subclass; the field stays null until attach,
        // which the scroll code checks.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @NonNull
    @Override
    public ReadyClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReadyClassHolder(inflater.inflate(R.layout.item_live_ready_class, parent, false));
    }

    public void setListener(OnItemClickListener<Bundle> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReadyClassHolder holder, int position) {
        CategoryItem categoryBean = classes.get(position);
        holder.bind(categoryBean, position);
    }

    class ReadyClassHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView nameText;
        TextView desText;
        MyRadioButton radioButton;
        RecyclerView subList;
        ImageView narrowIcon;

        public ReadyClassHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            nameText = itemView.findViewById(R.id.name);
            desText = itemView.findViewById(R.id.des);
            radioButton = itemView.findViewById(R.id.radioButton);
            subList = itemView.findViewById(R.id.rv_sub_class);
            narrowIcon = itemView.findViewById(R.id.iv_narrow);
            itemView.setOnClickListener(clickListener);
        }

        void bind(CategoryItem categoryBean, int position) {
            itemView.setTag(categoryBean);
            ImageLoader.load(categoryBean.getThumb(), thumb);
            nameText.setText(categoryBean.getName());
            desText.setText(categoryBean.getDes());
            radioButton.setCheckedState(categoryBean.isChecked());
            // The arrow shows only for rows with sub-categories, and the click handler uses its
            // visibility to choose between toggling and reporting.
            narrowIcon.setVisibility(categoryBean.getSubList().size()==0?View.GONE:View.VISIBLE);
            // Restores expansion from expandedPositions, since a recycled holder may carry another
            // row's visibility.
            subList.setVisibility(expandedPositions.contains(String.valueOf(position)) ? View.VISIBLE : View.GONE);
            //处理子类
            List<String> subClassList = new ArrayList<>();
            // Flattens every map's values into one list of names; keys are not used, so a map with
            // two entries yields two cells.
            for(int i=0;i<categoryBean.getSubList().size();i++){
                HashMap<String,String> hashMap=categoryBean.getSubList().get(i);
                subClassList.addAll(hashMap.values());
            }
            // A new layout manager and adapter are built on every bind, replacing whatever a
            // recycled holder held.
            subList.setLayoutManager(new GridLayoutManager(context,4));
            subList.setAdapter(new BaseRecyclerAdapter<String>(context,R.layout.item_live_ready_sub_class,subClassList) {
                @Override
                protected void convert(CommonViewHolder holder, String values, int i) {
                    holder.setText(R.id.name, values);
                    //存储数据
                    Bundle bundle = new Bundle();
                    bundle.putInt("classID",categoryBean.getId());
                    bundle.putString("className",categoryBean.getName());
                    bundle.putString("subClassName",values);
                    holder.getConvertView().setTag(bundle);
                    holder.getConvertView().setOnClickListener(it->{
                        dispatchClick(holder.getConvertView());
                    });
                }
            });
            //点击事件
            itemView.setOnClickListener(it->{//控制展开与收缩
               if(narrowIcon.getVisibility()==View.VISIBLE){
                   if(subList.getVisibility()==View.VISIBLE){
                       subList.setVisibility(View.GONE);
                       expandedPositions.remove(String.valueOf(position));
                   }else{
                       // Removing before adding keeps the position listed only once.
                       expandedPositions.remove(String.valueOf(position));
                       expandedPositions.add(String.valueOf(position));
                       subList.setVisibility(View.VISIBLE);
                       //滚动到底部
                       if(position==getItemCount()-1){
                           if(layoutManager!=null){
                               layoutManager.scrollToPositionWithOffset(getItemCount()-1,0);
                           }
                       }
                   }
               }else{
                   // Rows without sub-categories report their own CategoryItem tag instead of
                   // expanding.
                   dispatchClick(itemView);
               }
            });
        }

    }
    //分发点击事件
    private void dispatchClick(View v) {
        // Tag type decides the payload: a CategoryItem becomes a Bundle with an empty
        // subClassName, and a Bundle from a sub cell is sent as is; other tags and a null listener
        // are ignored. The position passed is always 0.
        Object tag = v.getTag();
        if (tag != null) {
            if (listener != null) {
                if(tag instanceof CategoryItem){//父类条目
                    CategoryItem categoryBean= (CategoryItem) tag;

                    // A parent with sub-categories reports nothing here; its taps only toggle the
                    // grid.
                    if(categoryBean.getSubList().size()==0){//保存父类数据
                        Bundle bundle = new Bundle();
                        bundle.putInt("classID",categoryBean.getId());
                        bundle.putString("className",categoryBean.getName());
                        bundle.putString("subClassName","");
                        listener.onItemClick(bundle,0);
                    }

                }else if(tag instanceof Bundle){//子类列表
                    // Marks the tapped sub cell selected before reporting it.
                    v.setSelected(true);
                    Bundle bundle= (Bundle) tag;
                    listener.onItemClick(bundle,0);
                }
            }
        }
    }
}
