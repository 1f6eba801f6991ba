/*
 * Lists at most two open group-buy entries for a product. Each row shows the organiser's round
 * avatar, a masked name, how many people are still needed, a live countdown to the group's end
 * time and a join button. Button clicks go to the JoinGroupClickListener given at construction,
 * together with the row position, so the caller decides what joining does. Rows reuse their views
 * through the ViewHolder stored in each view's tag.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.ProductGroupModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tool.GlideRoundTransform;
import tool.ZETTextUtils;

public class ProductGroupAdapter extends BaseAdapter {

    private Context context;
    private List<ProductGroupModel.ContractRootModel.BusContModel.DatasModel> dataList;
    /**
     * Called from the join button of every row, without a null check, so a non-null listener must
     * be supplied.
     */
    private JoinGroupClickListener listener;

    /**
     * The raw List is assigned unchecked to the typed field, so its elements must be DatasModel
     * instances or getView's read of an item fails.
     */
    public ProductGroupAdapter(Context context, List dataList, JoinGroupClickListener listener) {

        this.context = context;
        this.dataList = dataList;
        this.listener = listener;

    }

    @Override
    public int getCount() {

        // Caps the rows at two however many groups are supplied. The list must not be null.
        return dataList.size() <= 2 ? dataList.size() : 2;

    }

    @Override
    public Object getItem(int position) {

        return dataList.get(position);

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.product_group_item, null);
            holder.headerIcon = (ImageView) convertView.findViewById(R.id.icon_tuanzhang_iv);
            holder.headerNameTV = (TextView) convertView.findViewById(R.id.name_tuanzhang_tv);
            holder.joinBtn = (Button) convertView.findViewById(R.id.cantuan_btn);
            holder.needCountTV = (TextView) convertView.findViewById(R.id.group_need_count);
            holder.groupTimeTV = (CountdownView) convertView.findViewById(R.id.group_on_time);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        ProductGroupModel.ContractRootModel.BusContModel.DatasModel model = dataList.get(position);

        // Only names longer than 10 characters reveal anything, namely "*" followed by their last
        // four characters. An 11-character name ending in "5678" shows "*5678". Shorter, empty or
        // missing names all show "****".
        if (!ZETTextUtils.isEmptyString(model.getMemberName())) {

            if (model.getMemberName().length() > 10) {

                holder.headerNameTV.setText("*" + model.getMemberName().substring(model.getMemberName().length() - 4, model.getMemberName().length()));

            } else {

                holder.headerNameTV.setText("****");

            }

        } else {

            holder.headerNameTV.setText("****");

        }

        // The count still needed is the required total minus the current members, with no
        // clamping. A total of 5 with 3 joined shows "还差2人成团".
        holder.needCountTV.setText("还差" + (model.getLumpPeoples() - model.getThisPeoles()) + "人成团");

        try {

            // The end time is parsed in the device's default time zone, and the countdown starts
            // with the milliseconds left until then. If parsing fails, the exception is only
            // printed, so the row still binds but its countdown is not started.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            Date endDate = df.parse(model.getEndTime());
            Date currentDate = new Date();
            holder.groupTimeTV.start(endDate.getTime() - currentDate.getTime());

        } catch (Exception e) {

            e.printStackTrace();

        }

        // The corner radius is half the icon's laid-out width, so the icon is a circle from the
        // first bind.
        Glide.with(context)
                .load(model.getMemberPicture())
                .centerCrop()
                .transform(new GlideRoundTransform(context, holder.headerIcon.getLayoutParams().width / 2))
                .placeholder(R.mipmap.group_header_default)
                .crossFade()
                .into(holder.headerIcon);

        // A new listener is set on every bind because a recycled button must report the position
        // it now shows, not the one it was created for.
        holder.joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onJoinGroupButtonClickListener(position, v);

            }
        });

        return convertView;

    }

    public interface JoinGroupClickListener {
        public void onJoinGroupButtonClickListener(int position, View view);
    }

    public class ViewHolder {

        ImageView headerIcon;
        TextView headerNameTV;
        Button joinBtn;
        TextView needCountTV;
        CountdownView groupTimeTV;

    }

}
