/*
 * List adapter for navigation rows: each NavItem becomes a row with a tinted icon and its title.
 * Rows come from a caller-supplied layout that must contain nav_icon and nav_title views, and
 * theming is applied once per inflated row.
 */
package io.aida.plato.components.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.aida.plato.models.NavItem;
import io.aida.plato.activities.base.ThemeConfig;
import io.aida.plato.org9fbc1ec7d65847b68ea309f1411a936d.R;

import java.util.Arrays;
import java.util.List;

public class NavigationItemAdapter extends ArrayAdapter<NavItem> {
    private Context context;
    private int layoutResource;
    private ThemeConfig theme;
    private LayoutInflater inflater;

    public NavigationItemAdapter(Context context, int layoutResource, List<NavItem> objects, ThemeConfig theme) {
        super(context, layoutResource, objects);
        this.context = context;
        this.layoutResource = layoutResource;
        this.inflater = LayoutInflater.from(context);
        this.theme = theme;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavItem item = getItem(position);
        View view;
        NavigationItemAdapter.ViewHolder holder;
        // Only newly inflated rows are looked up and styled; the ViewHolder stored as the tag lets
        // recycled rows skip findViewById and styleTextViews.
        if (convertView == null) {
            holder = new NavigationItemAdapter.ViewHolder();
            // Inflated with a null parent and attachToRoot false, so the ListView attaches the row
            // itself.
            view = inflater.inflate(this.layoutResource,null,false);
            holder.iconView = (ImageView) view.findViewById(R.id.nav_icon);
            holder.titleView = (TextView) view.findViewById(R.id.nav_title);
            theme.styleTextViews(view, Arrays.asList(holder.titleView));
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (NavigationItemAdapter.ViewHolder) convertView.getTag();
        }
        // Tinted on every call, including for recycled rows, because a reused row may now show a
        // different item's icon.
        Bitmap iconBitmap = io.aida.plato.utils.ImageLoader.getTintedBitmap(context,item.getIconResId(),theme.getTextColor());
        holder.iconView.setImageBitmap(iconBitmap);
        holder.titleView.setText(item.getTitle());
        return view;
    }

    private static class ViewHolder {
        private ImageView iconView;
        private TextView titleView;
    }
}
