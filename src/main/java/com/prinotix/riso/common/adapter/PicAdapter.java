/*
 * Shows a list of image URL strings as square Fresco cells 80% of the screen wide, each string
 * parsed into a Uri. setData swaps in a whole new list and redraws; a null list yields zero items.
 */
package com.prinotix.riso.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.R;
import com.bl.riso.utils.PhoneUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;//视图层上下文对象
    private List<String> pics;//为列表提供数据的集合

    public PicAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_item_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).bind(pics.get(position), position);
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }

    public void setData(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private SimpleDraweeView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (SimpleDraweeView) itemView.findViewById(R.id.img_pic);
        }

        public void bind(String url, int position) {
            int len = PhoneUtils.getScreenWidth(context);

            // The side is 80% of the screen width in integer pixels, so 1080 px gives 864.
            int size = len * 8 / 10;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            imageView.setLayoutParams(layoutParams);
            // The last cell gets a 30 px right margin on the params already attached to its view,
            // but only when there is more than one picture; a single picture gets none.
            if (position == pics.size() - 1 && position != 0) {
                layoutParams.rightMargin = 30;
            }

            imageView.setImageURI(Uri.parse(url));
        }
    }
}
