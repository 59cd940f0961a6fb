/*
 * Shows a list of strings in an ArrayAdapter, using the country_component layout for both the
 * closed view and each drop-down row. getView and getDropDownView both delegate to bindItemView,
 * which reuses a recycled row when given one and writes the item at the requested position into
 * countryTextView.
 */
package com.pririvik.androidapp.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvik.androidapp.R;

import java.util.List;

public class TestAdapter extends ArrayAdapter<String> {

    public TestAdapter(Context context, List<String> categoriesList, boolean isPlayerProfile) {
        super(context, R.layout.country_component, categoriesList);
        Log.d("ADP_POSITION","ADAPTER_CALLED");
    }

    public final View bindItemView(int position, View convertView, ViewGroup viewgroup) {

        Log.d("ADP_POSITION",String.valueOf(position));

        // Inflating with attachToRoot false lets the parent add the row itself; a non-null
        // convertView is a recycled row of this layout and is reused as is.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.country_component, viewgroup, false);
        }

        TextView act_main_filter_text_view = (TextView) convertView.
                findViewById(R.id.countryTextView);
        ImageView act_main_filter_flag = (ImageView) convertView.
                findViewById(R.id.flagImgView);
        act_main_filter_text_view.setText(getItem(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup viewgroup) {
        return bindItemView(position, convertView, viewgroup);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        return bindItemView(position, convertView, viewgroup);
    }

}
