/*
 * Binds a list of AppItem entries to rows that show an icon, a count on a button, a name and a
 * time, inflating the row layout whose id was given to the constructor. AppItem is a plain holder.
 * Its fields start as a null name and package, an empty time and a zero count and image.
 */
package cn.valsatro.messengermaster.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valsatro.messengermaster.R;

import java.util.List;

public class RecentAppAdapter extends ArrayAdapter {
    /**
     * Layout id of one row, reused by getView for every position.
     */
    private final int resourceId;

    public RecentAppAdapter(Context context, int textViewResourceId, List<AppItem> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getItem returns Object because the class extends the raw ArrayAdapter type, hence the
        // cast to AppItem.
        AppItem app = (AppItem)getItem(position);

        // 项目内容布局文件
        View view = LayoutInflater.from(getContext()).inflate(resourceId, null);

        // The row layout must contain appImageView, appButton, txtName and txtTime. Otherwise
        // findViewById yields null and the setter calls below throw.
        ImageView imageView = (ImageView)view.findViewById(R.id.appImageView);
        Button btn = (Button)view.findViewById(R.id.appButton);
        // image holds a drawable resource id, which is 0 unless set.
        imageView.setImageResource(app.getImage());
        // Appending "" turns the int into text, so a count of 5 shows "5". Passing the int alone
        // would pick the setText overload that reads it as a string resource id.
        btn.setText(app.getCount() + "");
        TextView txtName = (TextView)view.findViewById(R.id.txtName);
        txtName.setText(app.getName());
        TextView txtTime = (TextView)view.findViewById(R.id.txtTime);
        txtTime.setText(app.getTime());

        return view;
    }

    /**
     * Row data for the adapter. packageName is stored but never read by getView.
     */
    public static class AppItem {
        private String name = null;
        private int count = 0;
        private String time = "";
        private int image = 0;
        private String packageName = null;

        public AppItem() {}

        /**
         * Parameter order is name, image, packageName, count, time, which differs from the field
         * order, so callers must match this order.
         */
        public AppItem(String name, int image, String packageName, int count, String time) {
            this.name = name;
            this.image = image;
            this.packageName = packageName;
            this.time = time;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
