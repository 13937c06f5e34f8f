/*
 * Grid of face images for one page, where each cell's tag holds its face code. Tapping the cell
 * with the code "<" calls onFaceDeleteClick. Tapping any other non-empty code calls onFaceClick
 * with that code and the view id, which bind sets to the face's drawable resource id. Empty codes
 * are padding cells: they get no image and are made unclickable.
 */
package com.valmetix.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmetix.common.R;
import com.valmetix.common.cache.FaceUtils;
import com.valmetix.common.callback.OnFaceClickListener;

import java.util.List;

public class FaceAdapter extends RecyclerView.Adapter<FaceAdapter.FaceViewHolder> {

    private List<String> faces;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public FaceAdapter(List<String> faces, LayoutInflater inflater, final OnFaceClickListener listener) {
        this.faces = faces;
        this.inflater = inflater;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Padding cells carry an empty-string tag rather than null; the isEmpty check
                // below stops them.
                if (v.getTag() == null) {
                    return;
                }
                if (listener != null) {
                    String code = (String) v.getTag();
                    if (!TextUtils.isEmpty(code)) {
                        // "<" is the delete key
                        if ("<".equals(code)) {
                            listener.onFaceDeleteClick();
                        } else {
                            listener.onFaceClick(code, v.getId());
                        }
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return faces.size();
    }

    @Override
    public FaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaceViewHolder(inflater.inflate(R.layout.item_list_face, parent, false));
    }

    @Override
    public void onBindViewHolder(FaceViewHolder holder, int position) {
        holder.bind(faces.get(position));
    }

    class FaceViewHolder extends RecyclerView.ViewHolder {

        ImageView faceView;

        FaceViewHolder(View itemView) {
            super(itemView);
            // The inflated item layout must have an ImageView as its root, because the whole item
            // view is cast to it.
            faceView = (ImageView) itemView;
            faceView.setOnClickListener(clickListener);

        }

        void bind(String code) {
            faceView.setTag(code);
            if (!TextUtils.isEmpty(code)) {
                if ("<".equals(code)) {
                    faceView.setImageResource(R.drawable.icon_face_delete);
                } else {
                    // The resource id doubles as the view id so the click listener can pass it on
                    // to onFaceClick.
                    int resId = FaceUtils.getFaceImageRes(code);
                    faceView.setId(resId);
                    faceView.setImageResource(resId);
                }
            } else {
                faceView.setClickable(false);
            }
        }
    }
}
