/*
 * Array adapter that shows each country's name in a country_component row. The spinner's closed
 * view and its dropdown both go through bindView. A row is inflated only when no recycled view is
 * supplied.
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
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO;

import java.util.List;

public class CountriesAdapter extends ArrayAdapter<CountriesDTO> {

    public CountriesAdapter(Context context, List<CountriesDTO> values, boolean hideFlagName) {
        super(context, R.layout.country_component, values);
        Log.d("ADP_POSITION", "ADAPTER_CALLED");
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    /**
     * Reuses convertView when given; a recycled row keeps its old text until setText below
     * overwrites it. getItem(position) must be non-null, or getCountryName throws.
     */
    public final View bindView(int position, View convertView, ViewGroup parent) {
        Log.d("ADP_POSITION",String.valueOf(position));
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.country_component,
                    parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.countryTextView);
        ImageView flagImageView = (ImageView) convertView.findViewById(R.id.flagImgView);

        textView.setText(getItem(position).getCountryName());

        return convertView;
    }
}
