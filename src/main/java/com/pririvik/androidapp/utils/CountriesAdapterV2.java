/*
 * Spinner adapter over a caller-owned country list, using a caller-chosen row layout that must
 * contain countryTextView and flagImgView. The closed spinner view shows the flag, plus the name
 * unless hideName is set. Dropdown rows always show both name and flag. Flags load asynchronously
 * through Glide from each entry's complete flag URL. The list is read on every call, so changes to
 * it show on the next refresh.
 */
package com.pririvik.androidapp.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO;

import java.util.List;

public class CountriesAdapterV2 extends BaseAdapter implements SpinnerAdapter {

    /**
     * Held by reference, not copied; changes the caller makes show after notifyDataSetChanged.
     */
    public List<CountriesDTO> countries;
    public Context context;
    public int layoutResId;
    public boolean hideName;

    public CountriesAdapterV2(Context context,  int staticLayoutId,List<CountriesDTO> fillArray, boolean hideFlagName) {
        this.countries = fillArray;
        this.context = context;
        this.layoutResId = staticLayoutId;
        this.hideName = hideFlagName;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an item's ID changes when entries are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.countryTextView);
        ImageView flagImageView = (ImageView) convertView.findViewById(R.id.flagImgView);

        // With hideName set, the name view is collapsed entirely rather than left empty; otherwise
        // it is filled with the country name.
        if(hideName)
        {
            textView.setVisibility(View.GONE);
        }
        else {
            textView.setText(countries.get(position).getCountryName());
        }
        // Glide binds the request to the ImageView, so a recycled row's earlier flag load is
        // replaced by this one.
        Glide.with(context).load(countries.get(position).getCompleteFlagURL()).into(flagImageView);
        Log.d("ADP_POSITION",String.valueOf(position));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.countryTextView);
        ImageView flagImageView = (ImageView) convertView.findViewById(R.id.flagImgView);

        textView.setText(countries.get(position).getCountryName());
        // Unlike getView, the dropdown ignores hideName and always sets the name text.
        Glide.with(context).load(countries.get(position).getCompleteFlagURL()).into(flagImageView);
        // Customised item layout for the dropdown
        Log.d("ADP_POSITION",String.valueOf(position));
        return convertView;
    }
}
