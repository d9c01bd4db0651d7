/*
 * Popup for picking a delivery day and a time slot, with a day list and a time list fed by two
 * adapters. Its package-level fields are shared with DayItemClickListener and
 * TimeItemClickListener. orderTimeDays and timesByDay line up by day index, and selectedDayIndex
 * and selectedDay track the current day. A time tap turns the slot into a range string through
 * buildTimeRange and closes the picker. Tapping the shadow slides the panel out and closes the
 * window after a delay.
 */
package com.prinotix.riso.ordercenter.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderTimeDay;
import com.prinotix.riso.ordercenter.databinding.RisoTimeContentBinding;
import com.prinotix.riso.ordercenter.databinding.RisoTimeLayoutBinding;
import com.prinotix.riso.ordercenter.databinding.RisoTimeTitleBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OrderTimePickerView extends PopupWindow implements View.OnClickListener {


    RisoTimeLayoutBinding binding;
    List<OrderTimeDay> orderTimeDays;
    /**
     * One list of slot labels per day, at the same index as orderTimeDays; each label must hold a
     * dash between start and end, such as "9-10".
     */
    List<ArrayList<String>> timesByDay;
    DayAdapter dayAdapter;
    TimeAdapter timeAdapter;
    int selectedDayIndex = 0; // 选择日期的位置
    String selectedDay; // 选中的日期
    Context context;
    /**
     * May be null, in which case a time tap only closes the picker.
     */
    RisoCurrentTimeListener listener;

    public interface RisoCurrentTimeListener {
        void onTimeSelected(final String time, final String currentTime);
    }

    /**
     * Takes the text before the first dash and appends ":00", so "9-10" gives "9:00".
     */
    private String getStartTime(String tspan) {
        return tspan.substring(0, tspan.indexOf("-")) + ":00".trim();
    }

    /**
     * Takes the text after the first dash and appends ":00", so "9-10" gives "10:00".
     */
    private String getEndTime(String tspan) {
        return tspan.substring(tspan.indexOf("-") + 1) + ":00".trim();
    }

    /**
     * For day D and slot "9-10", both times are padded, giving "D 09:00,D 10:00".
     */
    final String buildTimeRange(String deliveryDay, String szTime) {
        StringBuilder sbRes = new StringBuilder();
        sbRes.append(deliveryDay);
        sbRes.append(" ");
        sbRes.append(padHour(getStartTime(szTime)));
        sbRes.append(",");
        sbRes.append(deliveryDay);
        sbRes.append(" ");
        sbRes.append(padHour(getEndTime(szTime)));
        return sbRes.toString();
    }


    /**
     * Pads a one-digit hour with a zero and keeps the minutes: "9:00" becomes "09:00", while
     * "10:00" is returned as is. The input must contain a colon.
     */
    public String padHour(String spec) {
        String hour = spec.substring(0, spec.indexOf(":"));
        String minute = spec.substring(spec.indexOf(":") + 1);
        if (hour.length() == 1) {
            hour = "0" + hour;
            return hour + ":" + minute;
        }
        return spec;
    }

    /**
     * Slides the panel down by its parent's height over 300 ms; fill-after holds it at the end
     * position while it is also set GONE.
     */
    public void hidePanel() {

        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        ta.setDuration(300);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setFillAfter(true);
        binding.lyRisoTime.startAnimation(ta);
        binding.lyRisoTime.setVisibility(View.GONE);
    }

    /**
     * 点击遮罩时隐藏选时间框并延时关闭窗口
     *
     * @param v 被点击的View
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.lyShadow) {
            hidePanel();
            // The 400 ms delay is longer than the 300 ms slide, so the animation can finish before
            // the window closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 400);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Paints the selected day row white and the others grey; days and context must be set by its
     * creator.
     */
    class DayAdapter extends BaseAdapter {

        private List<OrderTimeDay> days;
        private Context context;
        private int selectedIndex;

        public void setSelectedIndex(int i) {
            selectedIndex = i;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return (days == null) ? 0 : days.size();
        }

        @Override
        public String getItem(int position) {
            return days.get(position).getDeliveryDayDesc();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.riso_time_title, null);
            }

            // A new holder is made on each call, so recycled views are rebound every time.
            DayViewHolder viewHolder = new DayViewHolder(convertView);
            if (days.get(position) != null) {
                viewHolder.bind(days.get(position).getDeliveryDayDesc(), position);
            }

            return convertView;
        }

        private class DayViewHolder {
            private RisoTimeTitleBinding binding;

            public DayViewHolder(View view) {
                binding = DataBindingUtil.bind(view);
            }

            public void bind(@NonNull String data, @NonNull int position) {
                binding.tvTitle.setText(data);
                if (selectedIndex == position) {
                    binding.rootLayout.setBackgroundResource(R.color.color_FFFFFF);
                } else {
                    binding.rootLayout.setBackgroundResource(R.color.color_F5F5F5);
                }
            }
        }
    }

    /**
     * Rows read picker.selectedDayIndex, so picker must be set before the list is drawn.
     */
    class TimeAdapter extends BaseAdapter {

        public List<String> times;
        private Context context;

        private int selectedIndex;

        OrderTimePickerView picker;

        public void setSelectedIndex(int i) {
            selectedIndex = i;
            notifyDataSetChanged();
        }

        /**
         * Stores the list reference and redraws; selectedIndex is not reset, so the tick stays at
         * the same position in the new day's list.
         */
        public void setTimes(List<String> times) {
            this.times = times;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return (times == null) ? 0 : times.size();
        }

        @Override
        public String getItem(int position) {
            return times.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.riso_time_content, null);
            }

            TimeViewHolder viewHolder = new TimeViewHolder(convertView);
            viewHolder.bind(times.get(position), position);
            return convertView;
        }

        private class TimeViewHolder {
            private RisoTimeContentBinding binding;

            public TimeViewHolder(View view) {
                binding = DataBindingUtil.bind(view);
            }

            public void bind(@NonNull String data, @NonNull int position) {
                // The hint appears only on the first slot of the first day, and only when
                // StoreUtlis.getNextDay() is not "1".
                if ((position == 0) && (picker.selectedDayIndex == 0) && !"1".equals(StoreUtlis.getNextDay())) {
                    binding.tvHint.setVisibility(View.VISIBLE);
                } else {
                    binding.tvHint.setVisibility(View.GONE);
                }

                binding.tvContent.setText(data);
                // INVISIBLE rather than GONE keeps the image's space, so row text does not shift
                // when the selection moves.
                if (selectedIndex == position) {
                    binding.imgDeliveryTime.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDeliveryTime.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
