/*
 * Turns a list of WebsiteItem records into grid cells. The list given to the constructor is the
 * data that ArrayAdapter's getItem indexes, so the cell count and the positions in getView follow
 * it.
 */
package cn.valsatro.messengermaster.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valsatro.messengermaster.R;

import java.util.List;

/**
 * Adapter for the cells of WebsiteItem. Every cell is inflated from social_item and shows the
 * item's icon and name.
 */
public class GridViewAdapter extends ArrayAdapter<GridViewAdapter.WebsiteItem> {

    public GridViewAdapter(Context context, List<WebsiteItem> objects) {
        super(context, R.layout.social_item, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getItem returns the element of the constructor's list at this position; a null element
        // would throw on the next lines.
        WebsiteItem website = getItem(position);

        // Each call inflates a new view instead of reusing convertView, and with a null parent the
        // layout's root layout parameters are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_item, null);

        ImageView imageView = (ImageView)view.findViewById(R.id.img);
        // image holds a drawable resource id, so it goes straight to setImageResource; link and
        // packageName are not read by the adapter.
        imageView.setImageResource(website.getImage());
        TextView textView = (TextView)view.findViewById(R.id.text);
        textView.setText(website.getName());

        return view;
    }

    /**
     * Data for one cell: the website's name, web link, icon drawable and app package name.
     */
    public static class WebsiteItem {
        private String name;
        private String link;
        private int image;
        /**
         * Kept for callers that need the app's package; the adapter itself only shows name and
         * image.
         */
        private String packageName;

        public WebsiteItem(String name, String link, int image, String packageName) {
            this.name = name;
            this.link = link;
            this.image = image;
            this.packageName = packageName;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public int getImage() {
            return image;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
