/*
 * Builds the contribution ranking list from two delegates chosen by position alone. Position 0
 * uses a larger first-place layout, and every later position uses the regular guard layout. Both
 * fill avatar, nickname, sex icon and level badge the same way. They differ in how the
 * contribution is printed, and only the regular rows show a guard type icon.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.R;
import com.valmetix.live.bean.ContributionInfo;

import java.util.List;

/**
 * 贡献榜
 */

public class GuardListAdapter extends MultiTypeAdapter<ContributionInfo> {

    public GuardListAdapter(Context context, List<ContributionInfo> dataList) {
        super(context, dataList);

        // Matches only position 0, while the second delegate matches only positions above 0, so
        // each row has exactly one delegate.
        addDelegate(new ItemViewDelegate<ContributionInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_guard_first;
            }

            @Override
            public boolean isForViewType(ContributionInfo item, int position) {
                return position == 0;
            }

            @Override
            public void convert(CommonViewHolder holder, final ContributionInfo t, int position) {
                ImageLoader.loadWithAvatarPlaceholder(t.getAvatar(), (ImageView) holder.getView(R.id.avatar));
                holder.setText(R.id.name, t.getUserNiceName());
                holder.setImageResource(R.id.sex, SexIconHelper.getSexIconRes(t.getSex()));
                LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(t.getLevel());
                // Without level info the badge is cleared, so a recycled row does not keep another
                // user's level.
                if (levelInfo != null) {
                    ImageLoader.load(levelInfo.getThumb(), (ImageView) holder.getView(R.id.level));
                } else {
                    ((ImageView) holder.getView(R.id.level)).setImageDrawable(null);
                }
                // Built as HTML so that only the contribution number takes the font color. For a
                // contribution of 300 it reads the localized label, then 300 in that color, then
                // the vote unit.
                holder.setText(R.id.votes, Html.fromHtml(StringUtils.getString(R.string.guard_week_con)
                        + "  <font color='#ffdd00'>" + t.getContribute() + "</font>  "
                        + UserManager.getInstance().getVoteUnit()));
            }
        });

        addDelegate(new ItemViewDelegate<ContributionInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_guard;
            }

            @Override
            public boolean isForViewType(ContributionInfo item, int position) {
                return position > 0;
            }

            @Override
            public void convert(CommonViewHolder holder, final ContributionInfo t, int position) {
                ImageLoader.loadWithAvatarPlaceholder(t.getAvatar(), (ImageView) holder.getView(R.id.avatar));
                holder.setText(R.id.name, t.getUserNiceName());
                holder.setImageResource(R.id.sex, SexIconHelper.getSexIconRes(t.getSex()));
                LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(t.getLevel());
                if (levelInfo != null) {
                    ImageLoader.load(levelInfo.getThumb(), (ImageView) holder.getView(R.id.level));
                } else {
                    ((ImageView) holder.getView(R.id.level)).setImageDrawable(null);
                }
                // Plain text here, so 300 with a unit of "votes" gives "300 votes".
                holder.setText(R.id.votes, String.format("%s %s",
                        t.getContribute(), UserManager.getInstance().getVoteUnit()));
                // Type 1 shows icon_guard_type_0 and any other type shows icon_guard_type_1.
                // LiveUserAdapter uses the same pairing for guard types 1 and 2.
                holder.setImageDrawable(R.id.icon,
                        ContextCompat.getDrawable(context, t.getType() == 1
                                ? R.drawable.icon_guard_type_0
                                : R.drawable.icon_guard_type_1));
            }
        });
    }
}
