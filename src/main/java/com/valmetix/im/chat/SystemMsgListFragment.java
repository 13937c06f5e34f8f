/*
 * Shows the platform's system messages as a paged list. initView sets up a SmartListGroup over the
 * layout's RefreshListView, gives it a loading page whose reload starts the group again, and gives
 * it a data provider. That provider fetches each page from ConversationRepository and wraps the
 * data in the Adapter below. Each row shows one message's content and addtime.
 */
package com.valmetix.im.chat;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.im.R;
import com.valmetix.im.data.ConversationRepository;
import com.valmetix.im.model.SystemMessage;

import io.reactivex.Observable;

import java.util.List;

/**
 * The platform's system messages, newest first, a page at a time.
 */
public class SystemMsgListFragment extends AbsFragment {

    /**
     * Set once in initView; the loading page's reload callback reads it.
     */
    private SmartListGroup<SystemMessage> listGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.view_sys_msg;
    }

    @Override
    protected void initView() {
        RefreshListView refreshListView = findViewById(R.id.refreshListView);
        SmartListGroup<SystemMessage> group = new SmartListGroup<>();
        group.bindListView(refreshListView);
        group.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        group.bindLifecycle(this);
        // Uses the no-system-message layout; onReload starts loading again through the stored
        // group.
        group.setLoadingPage(new RetryLoadingView(R.layout.view_no_data_sys_msg) {
            @Override
            public void onReload(TextView reloadView) {
                listGroup.start();
            }
        });
        group.setDataProvider(new ListDataProvider<SystemMessage>() {
            @Override
            public RecyclerView.Adapter<?> createAdapter(List<SystemMessage> data) {
                return new Adapter(data);
            }

            @Override
            public Observable<List<SystemMessage>> loadPage(int page) {
                return ConversationRepository.getSystemMessages(page);
            }
        });
        // Assigned before start, so the reload callback finds the group rather than null.
        listGroup = group;
        group.start();
    }

    private static class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * The list the data provider hands over, kept as the same reference, so the row count and
         * the bound rows follow that list.
         */
        private final List<SystemMessage> data;

        Adapter(List<SystemMessage> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SystemMessage message = data.get(position);
            holder.content.setText(message.getContent());
            holder.time.setText(message.getAddtime());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so binding a recycled row only sets the
            // two texts.
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
        }
    }
}
