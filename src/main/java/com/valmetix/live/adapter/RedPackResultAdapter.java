/*
 * Lists red-pack winners, one row each with avatar, nickname, time and coins won. The inflater is
 * built once from the constructor's context. The list is held by reference, so changes to it show
 * up only after a notify call.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.live.R;
import com.valmetix.live.bean.RedPackWinner;

import java.util.List;

public class RedPackResultAdapter extends RecyclerView.Adapter<RedPackResultAdapter.ResultViewHolder> {

    private List<RedPackWinner> items;
    private LayoutInflater inflater;

    public RedPackResultAdapter(Context context, List<RedPackWinner> list) {
        items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder resultViewHolder, int i) {
        // Each bind fully rewrites all four views, so recycled rows keep none of their earlier
        // values.
        RedPackWinner bean = items.get(i);
        resultViewHolder.bind(bean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ResultViewHolder(inflater.inflate(R.layout.item_red_pack_result, viewGroup, false));
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView time;
        TextView winCoin;

        public ResultViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            winCoin = itemView.findViewById(R.id.win_coin);
        }

        void bind(RedPackWinner bean) {
            // The avatar goes through ImageLoader's avatar-placeholder variant rather than the
            // plain load used elsewhere.
            ImageLoader.loadWithAvatarPlaceholder(bean.getAvatar(), avatar);
            name.setText(bean.getUserNiceName());
            time.setText(bean.getTime());
            winCoin.setText(bean.getWinCoin());
        }
    }
}
